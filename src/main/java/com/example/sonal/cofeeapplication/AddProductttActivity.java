/*
 * Form for creating a product: it checks that name and price are non-empty, inserts a row into the
 * product table stamped with the current time, and then reopens the product list in admin mode.
 * The database is opened in onCreate, before the submit listener can fire. The up button and the
 * back key both start DashboardActivity and pass its static username back as an extra.
 */
package com.example.sonal.cofeeapplication;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.Toast;

import com.example.sonal.attendenceapplication.R;

import java.util.Calendar;
import java.util.Date;

public class AddProductttActivity extends AppCompatActivity {
    public EditText nameEditText;
    public EditText priceEditText;
    public Spinner classSpinner;
    public Button submitButton;
    public String name;
    public String email;
    Cursor cursor;
    DBHelper databaseHelper;
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        setTitle("Add Product");

        CreateDatabase();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameEditText = findViewById(R.id.nameEditText);
        priceEditText = findViewById(R.id.priceEditText);
        submitButton = findViewById(R.id.submitButton);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {

                // Only emptiness is checked, so the price is saved exactly as typed.
                if (nameEditText.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Name", Toast.LENGTH_LONG).show();
                } else if (priceEditText.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Price", Toast.LENGTH_LONG).show();
                } else {

                    try {
                        // The time the product is added, not the time the screen opened.
                        Date currentDateTime = Calendar.getInstance().getTime();
                        // Three bound values in column order; the date is stored as Date.toString
                        // text, the field the product list orders by.
                        db.execSQL("insert into product(name,price,date_time) values(?,?,?)",
                                new Object[]{nameEditText.getText().toString(), priceEditText.getText().toString(), String.valueOf(currentDateTime)});

                        Toast.makeText(getApplicationContext(), "Product Added Succesfully", Toast.LENGTH_LONG).show();//display message when product added Succesfully.
                        nameEditText.setText("");
                        priceEditText.setText("");
                        // Any "from" value other than "customer" makes AddProductActivity show its
                        // add button, and makes the adapter offer editing instead of ordering.
                        Intent i = new Intent(getApplicationContext(), AddProductActivity.class);
                        i.putExtra("from","admin");
                        startActivity(i);


                    } catch (Exception e) {
                        // Any insert failure ends up here; the form keeps what was typed.
                        Toast.makeText(getApplicationContext(), e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    //Method for getting database.
    public void CreateDatabase() {
        db = openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including up, opens DashboardActivity with DashboardActivity.username
        // passed back under "username".
        Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
        i.putExtra("username", DashboardActivity.username);
        startActivity(i);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back starts DashboardActivity instead of finishing this screen.
        Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
        i.putExtra("username", DashboardActivity.username);
        startActivity(i);
    }
}
