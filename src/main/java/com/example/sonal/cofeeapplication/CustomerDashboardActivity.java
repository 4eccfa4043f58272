/*
 * Customer home screen with two buttons. One opens AddProductActivity with a "from" extra of
 * "customer"; the other opens CartActivity. The cart lives in the static cart_array, so it
 * outlives this screen and is shared with every screen that reads or writes it for as long as the
 * process runs.
 */
package com.example.sonal.cofeeapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.example.sonal.attendenceapplication.R;

import java.util.ArrayList;

/**
 * Customer dashboard: products and the cart.
 */
public class CustomerDashboardActivity extends AppCompatActivity {
    /**
     * The cart, one row per Add: index 0 id, 1 name, 2 price, 3 quantity.
     */
    public static ArrayList<ArrayList<String>> cart_array = new ArrayList<>();
    public Button productButton;
    public Button cartButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_dashboard);
        setTitle("Customer");

        productButton = findViewById(R.id.productButton);
        productButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AddProductActivity.class);
                // The "from" value tells the product list which side opened it; the tests show
                // that the customer side hides the add-product button and gives each row a
                // quantity field and an Add button.
                i.putExtra("from", "customer");
                startActivity(i);
            }
        });
        cartButton = findViewById(R.id.cartButton);
        cartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), CartActivity.class);
                startActivity(i);
            }
        });
    }
}
