/*
 * Test helper that walks the app the way a user would, under Robolectric. launch builds the
 * launcher activity; tap clicks a view and builds whichever activity the click started; the row
 * helpers scroll a RecyclerView until the wanted row exists. Every opened screen is a fresh
 * activity built from the started intent, so extras carry over, but earlier screens are never
 * reused.
 */
package com.example.sonal.cofeeapplication;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.sonal.attendenceapplication.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Drives the app as a person does: from the launcher, screen by screen, through what each one starts. */
final class App {
    /**
     * Private constructor: only the static helpers are used, and no instance is ever made.
     */
    private App() {
    }

    /** The activity that the manifest names as launcher, found through the package manager. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Asks the package manager for the launch intent, so the test follows the manifest rather
        // than naming a class.
        return open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    static Activity open(Intent intent) {
        // A click that started nothing gives a null intent, and this turns that into a clear
        // assertion failure.
        assertNotNull("no activity started", intent);
        try {
            // The class comes from the intent's component name, so only explicit intents can be
            // opened here; the order chooser is read directly instead.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup takes the activity through create, start and resume, so its views exist and
            // its listeners are attached.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next intent that any screen started, or null. */
    static Intent started() {
        // Runs the main looper's pending work first, so a start that was posted rather than made
        // directly is still recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each started screen is returned
        // only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Taps the view and opens the screen that the tap starts. */
    static Activity tap(View view) {
        view.performClick();
        return open(started());
    }

    static Activity tap(Activity activity, int id) {
        return tap(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * The row at this adapter position of the screen's list, scrolled to a quarter screen at a time as a
     * finger does: rows that leave the screen are reused for the rows that come in.
     */
    static View row(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        // The position must be below the adapter's count. The loop stops as soon as the holder
        // exists or the list can scroll no further down.
        while (list.findViewHolderForAdapterPosition(position) == null && list.canScrollVertically(1)) {
            // Scrolling a quarter of the height at a time lets rows leave the screen and be
            // recycled; for example, an 800-pixel list moves 200 pixels per step.
            list.scrollBy(0, list.getHeight() / 4);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The list's rows, by the text of one view in each. */
    static Map<String, View> rows(Activity activity, int listId, int textId) {
        Map<String, View> rows = new HashMap<>();
        int count = ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            View row = row(activity, listId, i);
            // Rows whose text is the same map to one key, and the later row wins.
            rows.put(text(row, textId), row);
        }
        return rows;
    }

    /** The admin adds a product through the screens, from the launcher. */
    static void addProduct(String name, String price) {
        // Launcher, then Admin, then Products, then the add button, which leaves the product form
        // open.
        Activity form = tap(tap(tap(launch(), R.id.adminButton), R.id.productButton), R.id.addParentButton);
        type(form, R.id.nameEditText, name);
        type(form, R.id.priceEditText, price);
        // The screen that submit opens is not used; the helper only needs the insert to happen.
        tap(form, R.id.submitButton);
    }
}
