/*
 * Collects a new customer's details from a form, checks that the required fields are filled, and
 * inserts one row into the customer table of the shared "CofeeApp" SQLite database. onCreate opens
 * the database through CreateDatabase before any listener can run. It then wires the gender
 * spinner so the chosen value is kept in a field, and registers a submit handler that reads every
 * field at click time. After a successful insert the form is cleared and the dashboard is started.
 * The back key and every options-menu item also start another screen instead of finishing this
 * one.
 */
package com.example.sonal.cofeeapplication;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sonal.attendenceapplication.R;

import java.util.Calendar;
import java.util.Date;

public class AddCustomerActivity extends AppCompatActivity {
    public EditText nameEditText;
    public EditText emailEditText;
    public EditText addressEditText;
    public EditText phoneEditText;
    public EditText usernameEditText;
    public EditText passwordEditText;
    public Spinner genderSpinner;
    public Button submitButton;
    /**
     * Last value reported by the spinner's selection listener; it stays null until the spinner
     * reports a selection.
     */
    String gender;

    SQLiteDatabase db;
    DBHelper databaseHelper;
    Cursor cursor;
    /**
     * Position 0 is a placeholder that the submit handler rejects by comparing against the same
     * text, so the two strings must stay identical.
     */
    static String[] genderStrings = {"Select Gender", "Male", "Female"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_customer);
        setTitle("Add Customer");
        // db must be open before the submit listener below can fire, because the insert uses it
        // directly.
        CreateDatabase();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        nameEditText = findViewById(R.id.nameEditText);
        emailEditText = findViewById(R.id.emailEditText);
        addressEditText = findViewById(R.id.addressEditText);
        phoneEditText = findViewById(R.id.phoneEditText);
        usernameEditText = findViewById(R.id.usernameEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        genderSpinner = findViewById(R.id.classSpinner);
        databaseHelper = new DBHelper(this);

        //Setting the values to spinner.
        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
                gender = (String) genderSpinner.getSelectedItem();
                Toast.makeText(getApplicationContext(), gender, Toast.LENGTH_LONG).show();
            }
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        ArrayAdapter<String> adapter_gender = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, genderStrings);
        adapter_gender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(adapter_gender);

        submitButton = findViewById(R.id.submitButton);
        //Registering the submit button.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(View v) {

                // Checks run in order and stop at the first empty field, so one click shows at
                // most one toast. Phone is never checked and may be saved blank.
                if (nameEditText.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Name", Toast.LENGTH_LONG).show();
                } else if ("Select Gender".equals(genderSpinner.getSelectedItem())) {
                    Toast.makeText(getApplicationContext(), "Select Gender", Toast.LENGTH_LONG).show();
                } else if (emailEditText.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Email", Toast.LENGTH_LONG).show();
                } else if (addressEditText.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Address", Toast.LENGTH_LONG).show();
                }else if (usernameEditText.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter Username", Toast.LENGTH_LONG).show();
                }
                else if (passwordEditText.getText().toString().length() == 0) {
                    Toast.makeText(getApplicationContext(), "Enter password", Toast.LENGTH_LONG).show();
                }
                else {

                    try {
                        // The time the customer is added, not the time the screen opened.
                        Date currentDateTime = Calendar.getInstance().getTime();
                        // Values are bound in the same order as the column list. String.valueOf
                        // turns a null gender into the text "null", and the date is stored as
                        // Date.toString text.
                        db.execSQL("insert into customer(name,gender,email,address,phone,username,password,date_time) values(?,?,?,?,?,?,?,?)",
                                new Object[]{nameEditText.getText().toString(), String.valueOf(gender), emailEditText.getText().toString(), addressEditText.getText().toString(), phoneEditText.getText().toString(), usernameEditText.getText().toString(), passwordEditText.getText().toString(), String.valueOf(currentDateTime)});

                        Toast.makeText(getApplicationContext(), "Customer Added Succesfully", Toast.LENGTH_LONG).show();//display message when customer added Succesfully.

                        //Clearing out all the value which are in the EditText.
                        nameEditText.setText("");
                        emailEditText.setText("");
                        phoneEditText.setText("");
                        addressEditText.setText("");
                        usernameEditText.setText("");
                        passwordEditText.setText("");
                        // The dashboard is started without calling finish, so this screen stays on
                        // the back stack.
                        Intent i = new Intent(getApplicationContext(), MainDashboardActivity.class);
                        startActivity(i);
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "errrrrrrrrrrrrrr" + e.getMessage().toString(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    //Method for getting database.
    public void CreateDatabase()
    {
        // Opens the app's private database file, creating it if needed. The other screens open the
        // same name, so they all share its tables.
        db = openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the home button, opens CustomerActivity; the superclass
        // result is still returned.
        Intent i = new Intent(getApplicationContext(), CustomerActivity.class);
        startActivity(i);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back opens the dashboard instead of finishing this activity.
        Intent i = new Intent(getApplicationContext(), MainDashboardActivity.class);
        startActivity(i);
    }
}
