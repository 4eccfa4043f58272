/*
 * Shows the cart held in CustomerDashboardActivity.cart_array, where each row is a list of strings
 * read as id at index 0, name at 1, price at 2 and quantity at 3. onCreate sums quantity times
 * price into the static total and its static label. CartAdapter also rewrites that label when a
 * quantity is edited. getCartData turns the same rows into the RecyclerView's list. The order
 * button rebuilds the total and an item summary from those rows, passes them to a mail app through
 * a send chooser, and closes the cart once the chooser starts.
 */
package com.example.sonal.cofeeapplication;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sonal.attendenceapplication.R;

import java.util.ArrayList;
import java.util.List;

public class CartActivity extends AppCompatActivity {
    public RecyclerView resultRecyclerView;
    private CartAdapter cartAdapter;
    private List<CartClass> cartList = new ArrayList<>();
    /**
     * Set to zero in onCreate and again on each order click before summing, so it never carries
     * the total of an earlier screen.
     */
    public static int total_amount=0;
    /**
     * Static so CartAdapter's quantity watcher can write the recomputed total here; it holds the
     * label of the most recently created CartActivity.
     */
    public static TextView total_amountTextView;
    public static String username;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        setTitle("Cart");
        // Opens the "CofeeApp" database into db before the views are set up.
        CreateDatabase();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        resultRecyclerView = findViewById(R.id.resultRecyclerView);

        total_amountTextView=findViewById(R.id.total_amountTextView);
        orderButton=findViewById(R.id.orderButton);
         total_amount=0;
        // Sums quantity times price per row; for example, rows with price "50", qty "2" and price
        // "30", qty "1" give 2*50 + 1*30 = 130, shown as "Total Amount Rs. 130". Integer.parseInt
        // throws NumberFormatException for a non-numeric string, and this loop runs outside the
        // try below.
        for (int i=0; i<CustomerDashboardActivity.cart_array.size(); i++){
            String pro_qty=CustomerDashboardActivity.cart_array.get(i).get(3);
            String pro_price=CustomerDashboardActivity.cart_array.get(i).get(2);
            total_amount=total_amount+(Integer.parseInt(pro_qty)*Integer.parseInt(pro_price));
        }
        total_amountTextView.setText("Total Amount Rs. "+total_amount);

        // The order button is shown only when the cart has at least one row.
        if (CustomerDashboardActivity.cart_array.size()>0){
            orderButton.setVisibility(View.VISIBLE);
        }else {
            orderButton.setVisibility(View.GONE);
        }
        orderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String TO = "orders@coffeeshop.example";
                String CC = "";
                // Cleared on every click so a second press does not append to the previous
                // summary.
                Data="";
                // The total is summed again from the rows, whose quantities may have changed here.
                total_amount=0;
                for (int i=0; i<CustomerDashboardActivity.cart_array.size(); i++){
                     String pro_name=CustomerDashboardActivity.cart_array.get(i).get(1);
                    String pro_qty=CustomerDashboardActivity.cart_array.get(i).get(3);
                    String pro_price=CustomerDashboardActivity.cart_array.get(i).get(2);
                    total_amount=total_amount+(Integer.parseInt(pro_qty)*Integer.parseInt(pro_price));
                    // Each row adds its name, quantity and price followed by "<br>", and the total
                    // is appended after the last row.
                    Data=Data+" Name: "+pro_name+" Qty: "+pro_qty+" Price "+pro_price+"/ <br>";
                }
                Data=Data+" Total Amount: Rs."+total_amount;
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.setType("text/plain");
                // EXTRA_EMAIL is read as a String array by mail clients
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{TO});
                emailIntent.putExtra(Intent.EXTRA_CC, CC);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Your Order");
                emailIntent.putExtra(Intent.EXTRA_TEXT, Data);
                // finish() runs only after the chooser has started; if no activity can take the
                // intent, the toast is shown and the cart stays open.
                try {
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    finish();
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(CartActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        total_amountTextView.setText("Total AMount: Rs. "+total_amount);

        // Any exception from building the list or wiring the RecyclerView is shown in a toast with
        // its message, and the remaining setup steps are skipped.
        try {
            cartList = getCartData();
            cartAdapter = new CartAdapter(cartList);
            Log.i("HIteshdata", "" + cartList);
            RecyclerView.LayoutManager reLayoutManager = new LinearLayoutManager(getApplicationContext());
            resultRecyclerView.setLayoutManager(reLayoutManager);
            resultRecyclerView.setItemAnimator(new DefaultItemAnimator());
            resultRecyclerView.setAdapter(cartAdapter);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            resultRecyclerView.setLayoutManager(mLayoutManager);
            resultRecyclerView.setItemAnimator(new DefaultItemAnimator());

        }catch (Exception o){
            Toast.makeText(getApplicationContext(),"Erorrrrr--"+o.getMessage().toString(),Toast.LENGTH_LONG).show();
        }

    }
    String Data="";
    public Button orderButton;
    SQLiteDatabase db;
    Cursor cursor;
    public int result;

    /**
     * Builds one CartClass per cart_array row in the same order, so an adapter position equals the
     * cart_array index. CartAdapter relies on this when it writes edited quantities and removes
     * rows by position. An empty cart gives an empty list.
     */
    public List<CartClass> getCartData(){
        List<CartClass> data = new ArrayList<>();
        for (int i=0; i<CustomerDashboardActivity.cart_array.size(); i++) {
            CartClass dataModel = new CartClass();
            String pro_id=CustomerDashboardActivity.cart_array.get(i).get(0);
            final String pro_name=CustomerDashboardActivity.cart_array.get(i).get(1);
            String pro_qty=CustomerDashboardActivity.cart_array.get(i).get(3);
            String pro_price=CustomerDashboardActivity.cart_array.get(i).get(2);
            dataModel.setName(pro_name);
            dataModel.setId(pro_id);
            dataModel.setQty(pro_qty);
            dataModel.setPrice(pro_price);
            data.add(dataModel);
        }
         for (CartClass mo:data) {
             Log.i("Hellomo",""+mo.getDate());
         }
        return data;
    }


    /**
     * Opens the app's private "CofeeApp" database, creating the file if it does not exist.
     */
    public void CreateDatabase(){
        db=openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }
}
