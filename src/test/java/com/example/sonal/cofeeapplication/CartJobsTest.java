/*
 * Tests the customer side. Two products are added through the admin screens, rows are filled with
 * quantities on the customer product list, and the cart screen is checked for totals, quantity
 * edits, removal, scrolling and the order mail. Every test reads and writes the static
 * CustomerDashboardActivity.cart_array, which survives between screens, so it is cleared before
 * each test.
 */
package com.example.sonal.cofeeapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.example.sonal.attendenceapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** The customer fills the cart from the products that the admin added, and orders. */
@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @Before
    public void addTwoProducts() {
        // Building new activities does not reset the static cart, so it is emptied here first to
        // stop rows from another test leaking in.
        CustomerDashboardActivity.cart_array.clear();
        // Added in this order, the products get ids 1 and 2 in a fresh database.
        App.addProduct("Latte", "50");
        App.addProduct("Mocha", "30");
    }

    /** Launcher, Customer, Products. */
    private static Activity products() {
        return App.tap(App.tap(App.launch(), R.id.customerButton), R.id.productButton);
    }

    private static void add(View row, String qty) {
        ((EditText) row.findViewById(R.id.qtyEditText)).setText(qty);
        row.findViewById(R.id.addButton).performClick();
    }

    /** Two Lattes, then one Mocha. */
    private static Activity fullCart() {
        // Rows are looked up by their product name, so the test does not depend on the order of
        // the list.
        Map<String, View> rows = App.rows(products(), R.id.parentRecyclerView, R.id.parentNameTextView);
        add(rows.get("Latte"), "2");
        add(rows.get("Mocha"), "1");
        return cart();
    }

    /** Launcher, Customer, Cart. */
    private static Activity cart() {
        return App.tap(App.tap(App.launch(), R.id.customerButton), R.id.cartButton);
    }

    @Test
    public void addPutsTheProductAndQuantityInTheCart() {
        Activity list = products();
        // The customer side hides the add-product button.
        assertEquals(View.GONE, list.findViewById(R.id.addParentButton).getVisibility());
        View latte = App.rows(list, R.id.parentRecyclerView, R.id.parentNameTextView).get("Latte");
        assertEquals(View.VISIBLE, latte.findViewById(R.id.qtyEditText).getVisibility());
        // An empty quantity adds nothing and shows "Enter Quantity" instead.
        add(latte, "");
        assertEquals("Enter Quantity", ShadowToast.getTextOfLatestToast());
        add(latte, "1");
        assertEquals("Added", ShadowToast.getTextOfLatestToast());
        // After a successful Add the quantity field is cleared, ready for the next entry.
        assertEquals("", App.text(latte, R.id.qtyEditText));
        // The cart row holds id, name, price and quantity as strings: id "1", "Latte", "50", "1".
        assertEquals("[[1, Latte, 50, 1]]", CustomerDashboardActivity.cart_array.toString());
        // On the customer side a row tap starts no screen; only the Add button acts.
        latte.performClick();
        assertNull(App.started());
    }

    @Test
    public void cartTotalsFollowQuantityChangesAndRemoval() {
        Activity cart = fullCart();
        // 2 × 50 + 1 × 30 = 130.
        assertEquals("Total AMount: Rs. 130", App.text(cart, R.id.total_amountTextView));
        Map<String, View> rows = App.rows(cart, R.id.resultRecyclerView, R.id.questionTextView);
        // The price and quantity cells show the values the cart stored for that row.
        assertEquals("50 2", App.text(rows.get("Latte"), R.id.ansTextView) + " " + App.text(rows.get("Latte"), R.id.qtyEditText));

        EditText mocha = rows.get("Mocha").findViewById(R.id.qtyEditText);
        // Typing in a cart row's quantity field writes straight into that row's index 3 in
        // cart_array.
        mocha.setText("3");
        assertEquals("3", CustomerDashboardActivity.cart_array.get(1).get(3));
        // With the new quantity the total is 2 × 50 + 3 × 30 = 190, and the label is built
        // differently from the one shown on open.
        assertEquals("Total Amount Rs. 190", App.text(cart, R.id.total_amountTextView));
        mocha.setText("");

        // Remove finishes this cart screen and starts a new one built from the shorter cart.
        Activity shorter = App.tap(rows.get("Latte").findViewById(R.id.removedTextView));
        assertTrue(cart.isFinishing());
        // Only Mocha is left, and 90 is 3 × 30, so the blank typed before did not overwrite the
        // stored quantity of 3.
        assertEquals("Total AMount: Rs. 90", App.text(shorter, R.id.total_amountTextView));
        assertEquals(1, App.rows(shorter, R.id.resultRecyclerView, R.id.questionTextView).size());
    }

    @Test
    public void scrollingALongCartKeepsEachRowsQuantity() {
        // Twenty Adds on one row make a cart longer than the screen, so the cart rows must be
        // recycled while scrolling.
        View latte = App.rows(products(), R.id.parentRecyclerView, R.id.parentNameTextView).get("Latte");
        StringBuilder quantities = new StringBuilder();
        for (int i = 1; i <= 20; i++) {
            add(latte, String.valueOf(i));
            quantities.append(i).append(' ');
        }
        Activity cart = cart();
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            shown.append(App.text(App.row(cart, R.id.resultRecyclerView, i), R.id.qtyEditText)).append(' ');
        }
        // Each recycled row must show its own quantity, not one left over from the row it showed
        // before.
        assertEquals(quantities.toString(), shown.toString());
        StringBuilder kept = new StringBuilder();
        for (ArrayList<String> row : CustomerDashboardActivity.cart_array) {
            kept.append(row.get(3)).append(' ');
        }
        // Scrolling must also leave the stored quantities unchanged, so a recycled field's watcher
        // must not write into another row.
        assertEquals(quantities.toString(), kept.toString());
    }

    @Test
    public void orderMailsEveryRowAndTheTotal() {
        Activity cart = fullCart();
        ((EditText) App.rows(cart, R.id.resultRecyclerView, R.id.questionTextView).get("Mocha").findViewById(R.id.qtyEditText)).setText("3");
        // Ordering goes through a chooser, which App.open cannot build, so the test inspects the
        // chooser intent directly.
        cart.findViewById(R.id.orderButton).performClick();
        Intent chooser = App.started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"orders@coffeeshop.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Your Order", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body lists each row as name, quantity and unit price followed by a break marker,
        // then the total: 2 × 50 + 3 × 30 = 190.
        assertEquals(" Name: Latte Qty: 2 Price 50/ <br> Name: Mocha Qty: 3 Price 30/ <br> Total Amount: Rs.190",
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // Sending the order also finishes the cart screen.
        assertTrue(cart.isFinishing());
    }

    @Test
    public void emptyCartHasNoOrderButton() {
        // With an empty cart the order button is hidden and the total is 0.
        Activity cart = cart();
        assertEquals(View.GONE, cart.findViewById(R.id.orderButton).getVisibility());
        assertEquals("Total AMount: Rs. 0", App.text(cart, R.id.total_amountTextView));
    }
}
