/*
 * Lists every product from the shared "CofeeApp" database in a RecyclerView, newest first, and
 * uses AddProductAdapter to draw each row. The launching intent's "from" extra is kept in a static
 * field and sets the mode: "customer" hides the add button, and any other value shows it. The
 * adapter reads the same static while binding, so this activity must set it before any row is
 * bound. The add button opens AddProductttActivity to create a product.
 */
package com.example.sonal.cofeeapplication;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.example.sonal.attendenceapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AddProductActivity extends AppCompatActivity {
    public SQLiteDatabase db;
    public Cursor cursor;
    public Button addProductButton;
    public String productNameString;
    public String productPriceString;
    public String productIdString;
    public Button submitButton;
    public LinearLayout addParentLinearLayout;
    public RecyclerView recyclerView;
    private AddProductAdapter productAdapter;
    public EditText nameEditText;
    public EditText priceEditText;
    public Spinner studentSpinner;
    public static String stud_name;
    public static String userrole;
    /**
     * Shared with AddProductAdapter, which reads it in onBindViewHolder and in its row click
     * handlers.
     */
    public static String from;

    private List<AddProductClass> productList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parent);
        CreateDatabase();
        //Setting Title
        getSupportActionBar().setHomeButtonEnabled(true);
        setTitle("Add Product");

        //Find views by id
        recyclerView = findViewById(R.id.parentRecyclerView);
        submitButton = findViewById(R.id.submitButton);
        addProductButton = findViewById(R.id.addParentButton);
        // Every caller must pass the "from" extra, because it is dereferenced directly on the next
        // line.
        from = getIntent().getStringExtra("from");
        //Hide the add button for customers
        if (from.equalsIgnoreCase("customer")) {
            addProductButton.setVisibility(View.GONE);
        } else {
            addProductButton.setVisibility(View.VISIBLE);
        }
        getAllLabels();
        // Data is loaded once here, so products added elsewhere appear only when this activity is
        // created again.
        productList = getProductData();
        productAdapter = new AddProductAdapter(productList);
        Log.i("HIteshdata", "" + productList);
        RecyclerView.LayoutManager reLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(reLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(productAdapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //If click the Add Button the redirect to the next page.
        addProductButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AddProductttActivity.class);
                startActivity(i);
            }
        });
    }

    //getting spinner values
    public List<String> getAllLabels() {
        // Builds a list that starts with a placeholder entry, followed by one value per product
        // row in table order.
        List<String> labels = new ArrayList<String>();

        // Select All Query
        String selectQuery = "select * from product";
        cursor = db.rawQuery(selectQuery, null);
        labels.add("Select Product Name");
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                // Column 1 is read by position, so the product table's column order decides which
                // value ends up here.
                labels.add(cursor.getString(1));
            } while (cursor.moveToNext());
        }

        // closing cursor
        cursor.close();

        return labels;
    }

    public List<AddProductClass> getProductData() {


        List<AddProductClass> data = new ArrayList<>();
        // Rows come back ordered by date_time descending, which puts the most recently inserted
        // products at the top.
        cursor = db.rawQuery("select * from product order by date_time desc", null);

        // moveToNext from the cursor's start position visits each row once, so an empty table
        // yields an empty list.
        while (cursor.moveToNext()) {
            AddProductClass dataModel = new AddProductClass();
            // Columns are looked up by name, so their order in the table does not matter here.
            // getColumnIndexOrThrow throws if a column is missing.
            productIdString = cursor.getString(cursor.getColumnIndexOrThrow("id"));
            productNameString = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            productPriceString = cursor.getString(cursor.getColumnIndexOrThrow("price"));
            dataModel.setName(productNameString);
            dataModel.setPrice(productPriceString);
            dataModel.setId(productIdString);
            data.add(dataModel);
        }
        cursor.close();
        for (AddProductClass mo : data) {
            Log.i("Hellomo", "" + mo.getName());
        }

        return data;
    }


    //Method for getting database.
    public void CreateDatabase() {
        db = openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this screen, returning to whatever started it.
        finish();
    }
}
