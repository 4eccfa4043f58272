/*
 * Launcher screen. It opens the "CofeeApp" database and creates the customer and product tables
 * when they are missing, then offers an admin button leading to DashboardActivity and a customer
 * button leading to CustomerDashboardActivity. Table creation runs on every onCreate, but "if not
 * exists" makes repeats harmless. Because the tables are created before either button can be used,
 * every screen reached from here finds both tables.
 */
package com.example.sonal.cofeeapplication;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.example.sonal.attendenceapplication.R;

/**
 * The launcher. Creates the customer and product tables of "CofeeApp" when missing; the other
 * screens read some of their columns by index, so the column order matters.
 */
public class MainDashboardActivity extends AppCompatActivity {
    public Button adminButton;
    public Button customerButton;
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_dashboard);
        CreateDatabase();
        // AppStartTest checks this exact column order. Adding a column here does nothing on a
        // device that already has the table, because "if not exists" skips the whole statement.
        db.execSQL("create table if not exists customer(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,gender TEXT,email TEXT,address TEXT,phone TEXT,username TEXT,password TEXT,date_time TEXT)");
        // AUTOINCREMENT numbers rows from 1 in an empty table, which is why the tests can expect
        // the first product added to have id "1".
        db.execSQL("create table if not exists product(id INTEGER PRIMARY KEY AUTOINCREMENT,name TEXT,price TEXT,date_time TEXT)");

        adminButton = findViewById(R.id.adminButton);
        adminButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), DashboardActivity.class);
                startActivity(i);
            }
        });
        customerButton = findViewById(R.id.customerButton);
        customerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), CustomerDashboardActivity.class);
                startActivity(i);
            }
        });
    }

    //Method for getting database.
    public void CreateDatabase() {
        // Same name and private mode as the other screens' CreateDatabase, so every screen works
        // on one shared database file.
        db = openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }
}
