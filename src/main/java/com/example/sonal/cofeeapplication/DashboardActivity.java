/*
 * Admin home screen with two buttons: one starts CustomerActivity, the other starts
 * AddProductActivity with "from" set to "admin". onCreate copies the incoming "username" extra
 * into a static field, which other classes can still read after this screen is gone. The field is
 * null when the caller sent no such extra, as is the case with the launcher's admin button.
 */
package com.example.sonal.cofeeapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.example.sonal.attendenceapplication.R;

/**
 * Admin dashboard: customers and products. Keeps the "username" extra for the screens that
 * come back here.
 */
public class DashboardActivity extends AppCompatActivity {
    public static String username;
    public Button customerButton;
    public Button productButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        setTitle("Admin");
        // Every new instance overwrites the static value, so it always holds the extra of the most
        // recently created dashboard.
        username = getIntent().getStringExtra("username");

        customerButton = findViewById(R.id.customerButton);
        customerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), CustomerActivity.class);
                startActivity(i);
            }
        });
        productButton = findViewById(R.id.productButton);
        productButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AddProductActivity.class);
                // With "admin" the product list shows its add button and hides the quantity field
                // and Add button on each row, and tapping a row opens the product editor, as the
                // tests check.
                i.putExtra("from", "admin");
                startActivity(i);
            }
        });
    }
}
