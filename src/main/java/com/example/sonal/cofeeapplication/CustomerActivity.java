/*
 * Admin screen that reads every row of the "customer" table in the private "CofeeApp" database and
 * shows the rows twice. A RecyclerView shows name and phone through CustomerAdapter, and a plain
 * ListView shows the first column's text. CreateDatabase must run first in onCreate, because
 * getdata and the later query both use db. The add button only starts AddCustomerActivity, and the
 * rows here are read in onCreate alone.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.example.sonal.attendenceapplication.R;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    private CustomerAdapter customerAdapter;
    private List<CustomerClass> customerList = new ArrayList<>();
    public Button addCustomerButton;
    public ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student);
        setTitle("Admin : Customer");
        CreateDatabase();
        recyclerView = findViewById(R.id.studentRecyclerView);

        databaseHelper=new DBHelper(this);

        customerList = getdata();
        customerAdapter = new CustomerAdapter(customerList);
        Log.i("HIteshdata", "" + customerList);
        RecyclerView.LayoutManager reLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(reLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(customerAdapter);

        //listView
        listView=findViewById(R.id.studentListVIew);
        addCustomerButton=findViewById(R.id.addTeacherButton);
        addCustomerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getApplicationContext(),AddCustomerActivity.class);
                startActivity(i);
            }
        });

        // Fills item from the first column of each row; item starts empty for each new instance of
        // the activity.
        cursor=db.rawQuery("select * from customer",null);
        while(cursor.moveToNext()){

            item.add(cursor.getString(0));
        }
        cursor.close();

        ArrayAdapter adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_selectable_list_item, item);
        listView.setAdapter(adapter1);
    }

    SQLiteDatabase db;

    /**
     * Reads id, name and phone by column name. getColumnIndexOrThrow throws
     * IllegalArgumentException if any of them is missing from the table, and an empty table gives
     * an empty list.
     */
    public List<CustomerClass> getdata(){
        List<CustomerClass> data = new ArrayList<>();

        Cursor cursor = db.rawQuery("select * from customer", null);
        while (cursor.moveToNext()) {

            CustomerClass dataModel = new CustomerClass();
            String id=cursor.getString(cursor.getColumnIndexOrThrow("id"));
            final String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
            String phone = cursor.getString(cursor.getColumnIndexOrThrow("phone"));
            dataModel.setName(name);
            dataModel.setId(id);
            dataModel.setPhone(phone);
            data.add(dataModel);
        }
        cursor.close();

        for (CustomerClass mo:data){
            Log.i("Hellomo",""+mo.getName());
        }

        return data;
    }

    public void CreateDatabase(){
        db=openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }
    DBHelper databaseHelper;

    public ArrayList<String> item = new ArrayList<String>();
    Cursor cursor;
    @Override
    public void onBackPressed() {
        finish();
    }
}
