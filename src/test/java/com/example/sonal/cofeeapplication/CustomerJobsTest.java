/*
 * Tests the admin's customer screens: adding through the form with validation, the list of names,
 * phones and ids, editing a tapped customer by id, and tapping a recycled row in a long list. The
 * database is read directly through the same "CofeeApp" file to check what each form wrote.
 */
package com.example.sonal.cofeeapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.example.sonal.attendenceapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The admin lists, adds and updates customers. */
@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest {
    private SQLiteDatabase db;

    @Before
    public void startApp() {
        // Launching first makes the tables exist before the test opens the database handle it
        // reads from.
        db = App.launch().openOrCreateDatabase("CofeeApp", Context.MODE_PRIVATE, null);
    }

    /** Launcher, Admin, Customers. */
    private static Activity customers() {
        return App.tap(App.tap(App.launch(), R.id.adminButton), R.id.customerButton);
    }

    /**
     * gender is a spinner index: the tests show that 1 saves "Male" and 2 saves "Female".
     */
    private static void fill(Activity form, String name, int gender, String phone) {
        App.type(form, R.id.nameEditText, name);
        ((Spinner) form.findViewById(R.id.classSpinner)).setSelection(gender);
        // Idling lets the spinner's selection settle before the form is read on submit.
        shadowOf(Looper.getMainLooper()).idle();
        App.type(form, R.id.emailEditText, name + "@mail.example");
        App.type(form, R.id.addressEditText, "1 Bean Street");
        App.type(form, R.id.phoneEditText, phone);
        App.type(form, R.id.usernameEditText, name.toLowerCase());
        App.type(form, R.id.passwordEditText, "secret");
    }

    private static Activity add(String name, int gender, String phone) {
        // The add button on the customer list opens the add form.
        Activity form = App.tap(customers(), R.id.addTeacherButton);
        fill(form, name, gender, phone);
        return App.tap(form, R.id.submitButton);
    }

    private String customer(String id) {
        Cursor cursor = db.rawQuery("select name,gender,email,address,phone,username,password from customer where id=?", new String[]{id});
        cursor.moveToFirst();
        // The row dump is spread over several lines, and collapsing the whitespace turns it into
        // one line for the contains checks below.
        String row = DatabaseUtils.dumpCurrentRowToString(cursor).replaceAll("\\s+", " ");
        cursor.close();
        return row;
    }

    @Test
    public void addCustomerInsertsClearsAndReturnsToTheStart() {
        Activity form = App.tap(customers(), R.id.addTeacherButton);
        assertTrue(form instanceof AddCustomerActivity);
        fill(form, "Asha", 2, "98765");
        // A successful add goes back to the launcher rather than to the list.
        assertTrue(App.tap(form, R.id.submitButton) instanceof MainDashboardActivity);
        assertEquals("Customer Added Succesfully", ShadowToast.getTextOfLatestToast());
        // The form clears its fields after the insert.
        assertEquals("", App.text(form, R.id.nameEditText) + App.text(form, R.id.passwordEditText));
        assertTrue(customer("1"), customer("1").contains("name=Asha gender=Female email=Asha@mail.example"
                + " address=1 Bean Street phone=98765 username=asha password=secret"));
        // The add form stamps date_time, so the new row has one.
        assertEquals(1, DatabaseUtils.longForQuery(db, "select count(*) from customer where date_time is not null", null));
    }

    @Test
    public void emptyRequiredFieldIsNamedAndNothingIsInserted() {
        Activity form = App.tap(customers(), R.id.addTeacherButton);
        // Both the phone and the email are blank, and the toast names only email, so email is
        // checked before phone.
        fill(form, "Asha", 1, "");
        App.type(form, R.id.emailEditText, "");
        form.findViewById(R.id.submitButton).performClick();
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast());
        // A failed check starts no screen and inserts no row.
        assertNull(App.started());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "customer"));
    }

    @Test
    public void listShowsNameAndPhoneRowsAndIds() {
        add("Asha", 2, "98765");
        add("Ravi", 1, "91234");
        Activity list = customers();
        // Position 1 is the second customer added, since the list follows insert order.
        View row = App.row(list, R.id.studentRecyclerView, 1);
        assertEquals("Ravi 91234", App.text(row, R.id.nameTextView) + " " + App.text(row, R.id.classTextView));
        // Beside the rows, the list screen fills a ListView with the customer ids as strings.
        ListView ids = list.findViewById(R.id.studentListVIew);
        assertEquals(2, ids.getAdapter().getCount());
        assertEquals("2", ids.getAdapter().getItem(1));
    }

    @Test
    public void tappedCustomerIsUpdatedById() {
        add("Asha", 2, "98765");
        add("Ravi", 1, "91234");
        // Tapping a list row opens the update form, with that customer's fields passed as extras.
        Activity update = App.tap(App.row(customers(), R.id.studentRecyclerView, 1));
        assertTrue(update instanceof CustomerUpdateActivity);
        assertEquals("Ravi", App.text(update, R.id.nameEditText));
        assertEquals("91234", App.text(update, R.id.phoneEditText));
        // The spinner finds the saved gender by its text.
        assertEquals("Male", ((Spinner) update.findViewById(R.id.classSpinner)).getSelectedItem());

        App.type(update, R.id.nameEditText, "Ravi K");
        ((Spinner) update.findViewById(R.id.classSpinner)).setSelection(2);
        // After the update the app goes back to the customer list.
        assertTrue(App.tap(update, R.id.submitButton) instanceof CustomerActivity);
        assertTrue(customer("2"), customer("2").contains("name=Ravi K gender=Female email=Ravi@mail.example"));
        // The first customer is unchanged, which shows that the update is limited to the row's id.
        assertTrue(customer("1").contains("name=Asha "));
    }

    /** Rows scrolled out and reused must open their own customer, not the one they first showed. */
    @Test
    public void recycledRowOpensItsOwnCustomer() {
        for (int i = 1; i <= 20; i++) {
            // Inserting directly skips the form, so only name and phone are set, and the ids run
            // from 1 to 20.
            db.execSQL("insert into customer(name,phone) values(?,?)", new Object[]{"Customer " + i, "9000" + i});
        }
        Activity list = customers();
        // Position 17 is reached only after scrolling, so its view has been recycled and must
        // carry row 18's data; 17 + 1 = 18.
        Activity update = App.tap(App.row(list, R.id.studentRecyclerView, 17));
        assertEquals("18", update.getIntent().getStringExtra("id"));
        assertEquals("Customer 18", App.text(update, R.id.nameEditText));
    }
}
