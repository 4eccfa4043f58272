/*
 * Binds CustomerClass rows to list items that show name and phone, and opens
 * CustomerUpdateActivity for a tapped customer. On a tap it looks the customer up again by id in
 * the "customer" table and copies that row's columns into the intent extras. The database and
 * context used for the query and for starting the activity are adapter-wide fields, set by each
 * holder's constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.sonal.attendenceapplication.R;

import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.MyViewHolder> {

    private List<CustomerClass> customerList;

    /**
     * Creating a holder overwrites the adapter-wide context and mainLinearLayout and reopens db,
     * so those fields reflect the latest holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ProgressDialog progressDialog;
        public ImageView vehicle_image;
        public TextView name,phone;
        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.nameTextView);
            phone = view.findViewById(R.id.classTextView);
            mainLinearLayout = view.findViewById(R.id.mainLinearLayout);
            context = view.getContext();
            CreateDatabase();
        }
    }

    public ProgressBar progressBar;
    public Cursor cursor;
    public SQLiteDatabase db;
    public Context context;
    public ImageView vehicle_image;
    public ProgressDialog progressDialog;
    public LinearLayout mainLinearLayout;

    public CustomerAdapter(List<CustomerClass> customerList) {
        this.customerList = customerList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final CustomerClass customer = customerList.get(position);
        holder.name.setText(customer.getName());
        holder.phone.setText(customer.getPhone());
        // Use the layout of the row being bound, not the last one created
        LinearLayout rowLinearLayout = holder.itemView.findViewById(R.id.mainLinearLayout);
        rowLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // customer is captured per bind, so the query uses the id of the tapped row;
                // String.valueOf turns whatever getId returns into the bound argument.
                cursor = db.rawQuery("select * from customer where id=?", new String[]{String.valueOf(customer.getId())});
                while (cursor.moveToNext()) {
                    // Extras are read by position: columns 1 to 7 are taken as name, gender,
                    // email, address, phone, username and password, so the table's column order
                    // must match. One activity starts for each row the id matches, and none if it
                    // matches nothing.
                    Intent intent = new Intent(context, CustomerUpdateActivity.class);
                    intent.putExtra("id", customer.getId());
                    intent.putExtra("name", cursor.getString(1));
                    intent.putExtra("gender", cursor.getString(2));
                    intent.putExtra("email", cursor.getString(3));
                    intent.putExtra("address", cursor.getString(4));
                    intent.putExtra("phone", cursor.getString(5));
                    intent.putExtra("username", cursor.getString(6));
                    intent.putExtra("password", cursor.getString(7));
                    context.startActivity(intent);
                }
                cursor.close();
            }
        });
    }

    @Override
    public int getItemCount() {
        return customerList.size();
    }

    /**
     * Needs context to be set, which the holder constructor does just before calling it.
     */
    public void CreateDatabase(){
        db=context.openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }
}
