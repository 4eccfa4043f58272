/*
 * Checks that the launcher creates both tables with their columns in the order other screens rely
 * on, and that each dashboard button starts the expected screen with the right "from" extra.
 */
package com.example.sonal.cofeeapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.sonal.attendenceapplication.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The launcher makes the tables and both dashboards open their screens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherMakesTablesAndOpensBothDashboards() {
        Activity launcher = App.launch();
        assertTrue(launcher instanceof MainDashboardActivity);
        // Opens the same private database file by name, so it sees the tables that the launcher's
        // onCreate just made.
        SQLiteDatabase db = launcher.openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
        assertEquals("[id, name, gender, email, address, phone, username, password, date_time]", columns(db, "customer"));
        assertEquals("[id, name, price, date_time]", columns(db, "product"));

        // The launcher stays alive, so it can be tapped again later for the customer side.
        Activity admin = App.tap(launcher, R.id.adminButton);
        assertTrue(admin instanceof DashboardActivity);
        assertTrue(App.tap(admin, R.id.customerButton) instanceof CustomerActivity);
        Activity products = App.tap(admin, R.id.productButton);
        // The admin side must pass "admin", which the product list uses to show its admin view.
        assertEquals("admin", products.getIntent().getStringExtra("from"));

        Activity customer = App.tap(launcher, R.id.customerButton);
        assertTrue(customer instanceof CustomerDashboardActivity);
        products = App.tap(customer, R.id.productButton);
        assertTrue(products instanceof AddProductActivity);
        assertEquals("customer", products.getIntent().getStringExtra("from"));
        assertTrue(App.tap(customer, R.id.cartButton) instanceof CartActivity);
    }

    private static String columns(SQLiteDatabase db, String table) {
        List<String> names = new ArrayList<>();
        Cursor cursor = db.rawQuery("pragma table_info(" + table + ")", null);
        while (cursor.moveToNext()) {
            names.add(cursor.getString(1));
        }
        cursor.close();
        return names.toString();
    }
}
