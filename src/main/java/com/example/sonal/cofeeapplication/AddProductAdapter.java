/*
 * Turns product rows into list items for AddProductActivity and wires each item according to the
 * static AddProductActivity.from mode. In customer mode, a quantity box and button append the
 * product to the shared CustomerDashboardActivity.cart_array. In any other mode, tapping the row
 * opens ProductUpdateAdminActivity for editing. Each holder, when it is constructed, stores its
 * view's context and opens the database into fields on the adapter, so those fields are shared by
 * all rows.
 */
package com.example.sonal.cofeeapplication;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sonal.attendenceapplication.R;

import java.util.ArrayList;
import java.util.List;

public class AddProductAdapter extends RecyclerView.Adapter<AddProductAdapter.MyViewHolder> {
    public String student_name;
    public SQLiteDatabase db;
    public Cursor cursor;
    /**
     * Kept by reference from the constructor; getItemCount reads its size directly.
     */
    private List<AddProductClass> productList;
    public LinearLayout mainLinearLayout;
    public Context context;
    public ProgressDialog progressDialog;
    public ProgressBar progressBar;
    public ImageView vehicle_image;

    public void CreateDatabase()
    {
        // context must already be set, which the holder constructor does just before calling this.
        db = context.openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView nameTextView;
        public TextView priceNameTextView;
        public TextView address;
        public TextView password;
        public TextView username;
        public EditText qtyEditText;
        public Button addButton;

        public MyViewHolder(View view) {
            super(view);

            priceNameTextView=view.findViewById(R.id.priceNameTextView);
            nameTextView = view.findViewById(R.id.parentNameTextView);
            addButton = view.findViewById(R.id.addButton);
            qtyEditText = view.findViewById(R.id.qtyEditText);
            // Assigns the adapter-wide field, so each new holder overwrites the value stored by
            // the previous one.
            mainLinearLayout = view.findViewById(R.id.mainLinearLayout);
            // Sets the context that the click handlers use for toasts and for starting activities.
            context = view.getContext();
            CreateDatabase();
        }
    }


    public AddProductAdapter(List<AddProductClass> productList) {
        this.productList = productList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parent_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Declared final so the click listeners below capture this row's product.
        final AddProductClass product = productList.get(position);
        holder.nameTextView.setText(product.getName());
        holder.priceNameTextView.setText("Rs. "+product.getPrice());

        // Visibility is set in both branches on every bind because holders are reused across rows.
        if (AddProductActivity.from.equalsIgnoreCase("customer"))
        {
            holder.qtyEditText.setVisibility(View.VISIBLE);
            holder.addButton.setVisibility(View.VISIBLE);
        }else {
            holder.qtyEditText.setVisibility(View.GONE);
            holder.addButton.setVisibility(View.GONE);
        }

        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty quantity would stop the cart from summing its total.
                if (holder.qtyEditText.getText().toString().length() == 0) {
                    Toast.makeText(context, "Enter Quantity", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A cart row is a positional list of strings: id, name, price, quantity. For
                // example, id "3", price "120" and quantity "2" become ["3", name, "120", "2"],
                // and readers of cart_array must use that order.
                ArrayList<String> cartRow = new ArrayList<>();
                cartRow.add(product.getId());
                cartRow.add(product.getName());
                cartRow.add(product.getPrice());
                cartRow.add(holder.qtyEditText.getText().toString());
                // Each click appends a separate row, so adding the same product twice gives two
                // rows rather than one merged quantity.
                CustomerDashboardActivity.cart_array.add(cartRow);
                Toast.makeText(context, "Added", Toast.LENGTH_SHORT).show();
                holder.qtyEditText.setText("");
            }
        });

        // Use the layout of the row being bound, not the last one created
        LinearLayout rowLinearLayout = holder.itemView.findViewById(R.id.mainLinearLayout);
        rowLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In customer mode a tap does nothing. Otherwise the id, name and price are passed
                // under "pro_id", "name" and "price".
                if (!AddProductActivity.from.equalsIgnoreCase("customer")) {
                    Intent intent = new Intent(context, ProductUpdateAdminActivity.class);
                    intent.putExtra("pro_id", product.getId());
                    intent.putExtra("name", product.getName());
                    intent.putExtra("price", product.getPrice());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }
}
