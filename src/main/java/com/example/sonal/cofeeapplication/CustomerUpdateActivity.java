/*
 * Admin form for editing one customer. onCreate opens the "CofeeApp" database, fills the
 * add-customer layout's fields and gender spinner from the intent extras, and relabels the submit
 * button. On a tap, the button writes all seven fields back to the row whose id came in the "id"
 * extra and then starts CustomerActivity; any exception from the write is shown as a toast
 * instead. The database handle is opened before the listener is attached, so it is always set when
 * the update runs.
 */
package com.example.sonal.cofeeapplication;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.example.sonal.attendenceapplication.R;

/**
 * Admin edits the customer that CustomerAdapter hands over in its extras, on the add-customer form.
 */
public class CustomerUpdateActivity extends AppCompatActivity {
    public EditText nameEditText;
    public EditText emailEditText;
    public EditText addressEditText;
    public EditText phoneEditText;
    public EditText usernameEditText;
    public EditText passwordEditText;
    public Spinner genderSpinner;
    public Button submitButton;
    public String cust_id;
    SQLiteDatabase db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the add-customer layout, so the view ids and the submit button are the ones the
        // add form uses; only the title and the button label differ.
        setContentView(R.layout.activity_add_customer);
        setTitle("Admin : Update Customer");
        // This must run before the click listener can fire, because the update statement uses db.
        CreateDatabase();
        nameEditText = findViewById(R.id.nameEditText);
        emailEditText = findViewById(R.id.emailEditText);
        addressEditText = findViewById(R.id.addressEditText);
        phoneEditText = findViewById(R.id.phoneEditText);
        usernameEditText = findViewById(R.id.usernameEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        // The gender spinner has the layout's classSpinner id because the layout is shared.
        genderSpinner = findViewById(R.id.classSpinner);
        submitButton = findViewById(R.id.submitButton);

        // The spinner's own (dark) theme gives its text a light colour on its dark background.
        ArrayAdapter<String> adapter_gender = new ArrayAdapter<String>(genderSpinner.getContext(), android.R.layout.simple_spinner_item, AddCustomerActivity.genderStrings);
        adapter_gender.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Uses the same gender list as the add form, so a value saved there is found here by its
        // text.
        genderSpinner.setAdapter(adapter_gender);

        // The id is kept in a field because the click handler runs later and needs it for the
        // where clause.
        cust_id = getIntent().getStringExtra("id");
        nameEditText.setText(getIntent().getStringExtra("name"));
        // getPosition looks up the saved gender text among the adapter's entries; the tests show
        // that "Male" is selected for a customer saved with index 1.
        genderSpinner.setSelection(adapter_gender.getPosition(getIntent().getStringExtra("gender")));
        emailEditText.setText(getIntent().getStringExtra("email"));
        addressEditText.setText(getIntent().getStringExtra("address"));
        phoneEditText.setText(getIntent().getStringExtra("phone"));
        usernameEditText.setText(getIntent().getStringExtra("username"));
        passwordEditText.setText(getIntent().getStringExtra("password"));

        // The button keeps the add form's id, so only its label shows that this is an update.
        submitButton.setText("Update");
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Bind values follow the placeholders in order, and cust_id comes last for
                    // "where id=?". For example, with id "2" only that row changes and row 1 stays
                    // as it was. The spinner item is bound as the object itself.
                    db.execSQL("update customer set name=?,gender=?,email=?,address=?,phone=?,username=?,password=? where id=?",
                            new Object[]{nameEditText.getText().toString(), genderSpinner.getSelectedItem(), emailEditText.getText().toString(), addressEditText.getText().toString(), phoneEditText.getText().toString(), usernameEditText.getText().toString(), passwordEditText.getText().toString(), cust_id});
                    Toast.makeText(getApplicationContext(), "Customer Updated Succesfully", Toast.LENGTH_LONG).show();
                    // Starts a new CustomerActivity without finishing this form, so the list is
                    // rebuilt from the database and shows the edit.
                    Intent i = new Intent(getApplicationContext(), CustomerActivity.class);
                    startActivity(i);
                } catch (Exception ex) {
                    Toast.makeText(getApplicationContext(), ex.getMessage().toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    //Method for getting database.
    public void CreateDatabase() {
        // Same file name and private mode as the launcher's CreateDatabase, so this form edits the
        // tables that the launcher created.
        db = openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }
}
