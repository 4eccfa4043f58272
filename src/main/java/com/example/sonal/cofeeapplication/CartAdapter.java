/*
 * Binds CartClass rows to cart items that have an editable quantity and a remove action, and
 * writes every change straight into CustomerDashboardActivity.cart_array at the bound position. A
 * quantity edit recomputes the cart total and writes it into CartActivity's static total label. A
 * removal drops the row and restarts CartActivity so its list and positions are rebuilt. Each
 * holder constructor stores its view's context in the adapter's context field and then opens the
 * "CofeeApp" database with it, so CreateDatabase must not run before a context is set.
 */
package com.example.sonal.cofeeapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.sonal.attendenceapplication.R;

import java.util.List;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.MyViewHolder>{

    private List<CartClass> cartList;

    /**
     * Built once per row view; its constructor also sets the adapter-wide mainLinearLayout and
     * context fields, so these hold whatever the most recently created holder found.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ProgressDialog progressDialog;
        public TextView nameTextView,dateTextView,priceTextView;
        public EditText qtyEditText;
        public TextView removedTextView;
        public TextWatcher qtyWatcher;

        public MyViewHolder(View view) {
            super(view);
            nameTextView = view.findViewById(R.id.questionTextView);
            priceTextView = view.findViewById(R.id.ansTextView);
            qtyEditText = view.findViewById(R.id.qtyEditText);
            removedTextView = view.findViewById(R.id.removedTextView);
            dateTextView = view.findViewById(R.id.dateTextView);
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
    public static String right_ans_q="";
    public static String obtain_marks_result="";
    public LinearLayout mainLinearLayout;

    public CartAdapter(List<CartClass> cartList) {
        this.cartList = cartList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.result_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // position is captured by the watcher and the remove listener below. It indexes cart_array
        // directly because getCartData built cartList in the same order.
        final CartClass cartItem = cartList.get(position);
        holder.nameTextView.setText(cartItem.getName());
        holder.priceTextView.setText(cartItem.getPrice());
        // A reused row drops the watcher of the row it showed before, so this setText writes to no
        // other cart row.
        holder.qtyEditText.removeTextChangedListener(holder.qtyWatcher);
        holder.qtyEditText.setText(cartItem.getQty());
        holder.qtyWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is ignored, so clearing the quantity keeps the previous value in
                // cart_array until a new value is typed.
                if (!s.toString().equals("")){
                    CustomerDashboardActivity.cart_array.get(position).set(3,holder.qtyEditText.getText().toString());
                    int total_amount=0;
                    try{
                        // Recomputes the whole cart total and sets the label after each row, so it
                        // ends with the full sum; for example, quantities 3 and 1 at prices 50 and
                        // 30 give 180. A non-numeric quantity throws in parseInt and is caught.
                        // The label then shows the sum of the rows before it, or stays unchanged
                        // if the first row fails.
                        for (int i=0; i<CustomerDashboardActivity.cart_array.size(); i++){
                            int pro_qty=Integer.parseInt(CustomerDashboardActivity.cart_array.get(i).get(3));
                            int pro_price=Integer.parseInt(CustomerDashboardActivity.cart_array.get(i).get(2));
                            total_amount=total_amount+(pro_qty*pro_price);
                            CartActivity.total_amountTextView.setText("Total Amount Rs. "+total_amount);
                        }
                    }catch (Exception e){

                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.qtyEditText.addTextChangedListener(holder.qtyWatcher);
        holder.removedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"Removed",Toast.LENGTH_SHORT).show();
                // Removes the row by position, then starts CartActivity again so the list and
                // total are rebuilt from the shortened cart_array, and closes this one, whose
                // positions are now stale.
                CustomerDashboardActivity.cart_array.remove(position);
                Intent i=new Intent(context, CartActivity.class);
                context.startActivity(i);
                ((Activity) context).finish();
            }
        });
    }


    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Uses the context field, which the holder constructor sets just before calling this.
     */
    public void CreateDatabase(){
        db=context.openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }
}
