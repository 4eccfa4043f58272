/*
 * Lets an admin edit or delete one row of the product table in the app-private SQLite database
 * "CofeeApp". onCreate opens the database, then fills the name and price fields from the intent
 * extras "name" and "price", and keeps the "pro_id" extra as the key for both the UPDATE and the
 * DELETE. Deleting first asks for confirmation in a dialog. After either change succeeds, the
 * product list (AddProductActivity) is opened. Back and every menu item return to
 * DashboardActivity with its static username.
 */
package com.example.sonal.cofeeapplication;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sonal.attendenceapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ProductUpdateAdminActivity extends AppCompatActivity {
    public Spinner classSpinner;
    public EditText nameEditText;
    public EditText priceEditText;
    public EditText addressEditText;
    public EditText passwordEditText;
    public EditText phoneEditText;
    public EditText usernameEditText;
    public TextView classTextView;
    public Button updateButton;
    public Button deleteButton;
    public String name;
    public String price;
    /**
     * Id of the product being edited, taken from the "pro_id" extra; it is the only WHERE key used
     * by update and delete.
     */
    public String pro_id;
    String userrole;
    /**
     * Created once in onCreate and reused on every delete tap, so each tap sets its message and
     * buttons again.
     */
    AlertDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent_update_admin);
        setTitle("Admin : Update Product");
        getSupportActionBar().setHomeButtonEnabled(true);
        // Must run before getAllLabels and any other query, because they all use the db field it
        // assigns.
        CreateDatabase();
        getAllLabels();
        nameEditText = findViewById(R.id.nameEditText);
        priceEditText = findViewById(R.id.priceEditText);
        name = getIntent().getStringExtra("name");
        nameEditText.setText(name);
        pro_id = getIntent().getStringExtra("pro_id");
        cursor = db.rawQuery("select * from product where id=?", new String[]{pro_id});
        cursor.close();
        price = getIntent().getStringExtra("price");
        priceEditText.setText(price);
        updateButton = findViewById(R.id.updateButton);
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Name and price are written exactly as typed. If no row has this id, the
                    // statement changes nothing and the success toast still shows.
                    db.execSQL("update product set name=?,price=?  where  id =? ", new Object[]{nameEditText.getText().toString(), priceEditText.getText().toString(), pro_id});
                    Toast.makeText(getApplicationContext(), "Product Updated Succesfully", Toast.LENGTH_LONG).show();
                    nameEditText.setText("");
                    priceEditText.setText("");
                    Intent i = new Intent(getApplicationContext(), AddProductActivity.class);
                    // The product list needs "from"; update and delete both send "admin".
                    i.putExtra("from", "admin");
                    startActivity(i);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
        deleteButton = findViewById(R.id.deleteButton);
        builder = new AlertDialog.Builder(this);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.setMessage("").setTitle("Are you sure you want to delete?");
                // With cancelable off, back or an outside tap does not close the dialog; only Yes
                // or No does.
                builder.setMessage("Do you want to delete?")
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    // Deletes only the row whose id equals pro_id; a non-matching
                                    // id deletes nothing but still reports success.
                                    db.execSQL("delete from product where id=? ", new Object[]{pro_id});
                                    Toast.makeText(getApplicationContext(), "Product Deleted Succesfully", Toast.LENGTH_LONG).show();
                                    nameEditText.setText("");
                                    priceEditText.setText("");
                                    Intent i = new Intent(getApplicationContext(), AddProductActivity.class);
                                    i.putExtra("from", "admin");
                                    startActivity(i);
                                } catch (Exception ex) {
                                    Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // No only closes the dialog and leaves the product and fields as
                                // they are.
                                dialog.cancel();
                            }
                        });

                AlertDialog alert = builder.create();
                // This title is set on the built dialog and so replaces the one set on the
                // builder.
                alert.setTitle("Confirmaton for delete");
                alert.show();
            }
        });
    }

    /**
     * Returns a placeholder entry followed by the value of column index 1 of every product row, in
     * cursor order. For two products, the list holds three entries. With no rows, only the
     * placeholder is returned.
     */
    public List<String> getAllLabels() {
        List<String> labels = new ArrayList<String>();
        // Select All Query
        cursor = db.rawQuery("select * from product", null);
        labels.add("Select Product Name");
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Index 1 is the table's second column, so this depends on the product table's
                // column order.
                labels.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        // closing cursor
        cursor.close();
        // returning labels
        return labels;
    }

    SQLiteDatabase db;
    String profile;
    /**
     * Shared by onCreate and getAllLabels; each query replaces it, and each use closes it before
     * moving on.
     */
    Cursor cursor;
    public void CreateDatabase() {
        // Opens the database if it exists or creates it, in private mode, so other apps cannot
        // open the file.
        db = openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
        // The username comes from a static field on DashboardActivity, not from this activity's
        // intent.
        i.putExtra("username", DashboardActivity.username);
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including Home, leads to the dashboard.
        Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
        i.putExtra("username", DashboardActivity.username);
        startActivity(i);
        // The dashboard has already been started before the superclass result is returned.
        return super.onOptionsItemSelected(item);
    }

}
