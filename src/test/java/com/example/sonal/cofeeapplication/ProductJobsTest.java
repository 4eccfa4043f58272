/*
 * Tests the admin's product screens: adding with validation, the list with prices, opening the
 * tapped product, updating it, and deleting it only after confirmation. Two products are added
 * through the screens before each test, and the product table is read directly to check the
 * results.
 */
package com.example.sonal.cofeeapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import com.example.sonal.attendenceapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The admin lists, adds, updates and deletes products. */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    private SQLiteDatabase db;

    @Before
    public void addTwoProducts() {
        // Opening the database after launch makes sure the product table exists.
        db = App.launch().openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
        App.addProduct("Latte", "50");
        App.addProduct("Mocha", "30");
    }

    /** Launcher, Admin, Products. */
    private static Activity products() {
        return App.tap(App.tap(App.launch(), R.id.adminButton), R.id.productButton);
    }

    private String products(String where) {
        // The where text is pasted in as it is, and ordering by id gives insert order.
        Cursor cursor = db.rawQuery("select name,price from product " + where + " order by id", null);
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            rows.append(cursor.getString(0)).append('=').append(cursor.getString(1)).append(' ');
        }
        cursor.close();
        return rows.toString().trim();
    }

    private static Activity updateMocha() {
        // Opens the editor for the second product by finding its row by name.
        return App.tap(App.rows(products(), R.id.parentRecyclerView, R.id.parentNameTextView).get("Mocha"));
    }

    @Test
    public void addProductInsertsAndReturnsToTheAdminList() {
        Activity form = App.tap(products(), R.id.addParentButton);
        // The add button on the admin list opens AddProductttActivity.
        assertTrue(form instanceof AddProductttActivity);
        App.type(form, R.id.nameEditText, "Espresso");
        App.type(form, R.id.priceEditText, "40");
        Activity list = App.tap(form, R.id.submitButton);
        assertEquals("Product Added Succesfully", ShadowToast.getTextOfLatestToast());
        // Submitting goes back to the product list with "from" still set to "admin".
        assertEquals("admin", list.getIntent().getStringExtra("from"));
        assertEquals("Latte=50 Mocha=30 Espresso=40", products(""));
        // Every product added through the form has date_time set.
        assertEquals(3, DatabaseUtils.longForQuery(db, "select count(*) from product where date_time is not null", null));
    }

    @Test
    public void emptyPriceIsNamedAndNothingIsInserted() {
        Activity form = App.tap(products(), R.id.addParentButton);
        App.type(form, R.id.nameEditText, "Espresso");
        // With the price empty, submit shows a toast, starts nothing and inserts no row.
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Enter Price", ShadowToast.getTextOfLatestToast());
        assertNull(App.started());
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "product"));
    }

    @Test
    public void adminListShowsPricesAndOpensTheTappedProduct() {
        Activity list = products();
        // The admin side shows the add button.
        assertEquals(View.VISIBLE, list.findViewById(R.id.addParentButton).getVisibility());
        Map<String, View> rows = App.rows(list, R.id.parentRecyclerView, R.id.parentNameTextView);
        assertEquals(2, rows.size());
        View latte = rows.get("Latte");
        // Prices are shown with a "Rs. " prefix.
        assertEquals("Rs. 50", App.text(latte, R.id.priceNameTextView));
        // The admin side hides each row's quantity field and Add button.
        assertEquals(View.GONE, latte.findViewById(R.id.qtyEditText).getVisibility());
        assertEquals(View.GONE, latte.findViewById(R.id.addButton).getVisibility());

        Activity update = App.tap(latte);
        assertTrue(update instanceof ProductUpdateAdminActivity);
        // The first product added has id "1", which is passed as "pro_id".
        assertEquals("1", update.getIntent().getStringExtra("pro_id"));
        assertEquals("Latte", App.text(update, R.id.nameEditText));
        assertEquals("50", App.text(update, R.id.priceEditText));
    }

    @Test
    public void updateSavesTheEditedProduct() {
        Activity update = updateMocha();
        App.type(update, R.id.nameEditText, "Mocha Grande");
        App.type(update, R.id.priceEditText, "45");
        // The update button saves the changes and returns to the admin list.
        Activity list = App.tap(update, R.id.updateButton);
        assertEquals("Product Updated Succesfully", ShadowToast.getTextOfLatestToast());
        assertEquals("admin", list.getIntent().getStringExtra("from"));
        // Only the edited row changed, and the order by id stays the same.
        assertEquals("Latte=50 Mocha Grande=45", products(""));
    }

    @Test
    public void deleteRemovesTheProductOnlyAfterYes() {
        Activity update = updateMocha();
        update.findViewById(R.id.deleteButton).performClick();
        // The negative button of the confirmation dialog deletes nothing and starts no screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's dismissal run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Latte=50 Mocha=30", products(""));
        assertNull(App.started());

        update.findViewById(R.id.deleteButton).performClick();
        // The positive button deletes the product and then opens the product list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity list = App.open(App.started());
        assertEquals("Product Deleted Succesfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Latte=50", products(""));
        // The list that opens afterwards is rebuilt from the database and shows only the remaining
        // product.
        assertEquals(1, App.rows(list, R.id.parentRecyclerView, R.id.parentNameTextView).size());
    }
}
