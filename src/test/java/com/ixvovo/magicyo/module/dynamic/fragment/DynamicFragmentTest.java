/*
 * Drives the dynamic tab of the main screen against the test server's sample device data. It opens
 * the tab, waits for rows, applies the filter popup, and clicks rows and their buttons. Rows are
 * read from the adapter, and Dynamic items are kept apart from any other item types. Row views
 * come from laid-out view holders, and the tall screen qualifier lets more rows be laid out at
 * once. Most waits go through TestServer.idleUntil, and fixed delays go through idle().
 */
package com.ixvovo.magicyo.module.dynamic.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.ixvovo.magicyo.MApplication;
import com.ixvovo.magicyo.R;
import com.ixvovo.magicyo.TestAccount;
import com.ixvovo.magicyo.TestServer;
import com.ixvovo.magicyo.model.Dynamic;
import com.ixvovo.magicyo.module.dynamic.activity.DynamicDetailActivity;
import com.ixvovo.magicyo.module.home.activity.StrokeDetailActivity;
import com.ixvovo.magicyo.module.main.activity.MainActivity;
import com.jaltato.recyclerview.base.BaseRecyclerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dynamic tab through the server of stubs/ and its sample device data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class DynamicFragmentTest {

    /**
     * Builds the main activity, switches to the dynamic tab, runs posted main-looper work, and
     * returns the first DynamicFragment among the fragments; it fails if the tab never created
     * one.
     */
    private static DynamicFragment openTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_dynamic).performClick();
        idle(0);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment) {
                return (DynamicFragment) f;
            }
        }
        throw new AssertionError("no dynamic tab");
    }

    static RecyclerView list(DynamicFragment fragment) {
        return fragment.getView().findViewById(R.id.rcv);
    }

    /**
     * Keeps only the Dynamic items, in adapter order, so header or empty rows of other types are
     * skipped.
     */
    static List<Dynamic> rows(RecyclerView rv) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
        List<Dynamic> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof Dynamic) {
                out.add((Dynamic) adapter.getItem(i));
            }
        }
        return out;
    }

    /** Waits until the list holds rows and all of them match. */
    static List<Dynamic> rowsWhen(RecyclerView rv, Predicate<Dynamic> each) {
        TestServer.idleUntil(() -> !rows(rv).isEmpty() && rows(rv).stream().allMatch(each));
        return rows(rv);
    }

    /**
     * Returns the view of the first matching row; findViewHolderForAdapterPosition gives null for
     * a row that is not laid out, which would fail here with a NullPointerException.
     */
    static View rowView(RecyclerView rv, Predicate<Dynamic> which) {
        BaseRecyclerAdapter adapter = (BaseRecyclerAdapter) rv.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i) instanceof Dynamic && which.test((Dynamic) adapter.getItem(i))) {
                return rv.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no such row");
    }

    /**
     * Walks the view tree depth first and collects every CheckBox in layout order, including
     * nested ones.
     */
    private static List<CheckBox> checkBoxes(View root) {
        List<CheckBox> out = new ArrayList<>();
        if (root instanceof CheckBox) {
            out.add((CheckBox) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(checkBoxes(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Advances the main looper's clock by ms and runs every task due by then; idle(0) runs only
     * work that is already due.
     */
    private static void idle(int ms) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Opening the popup is read back from the fragment's private filterPopup field, because the
     * popup is not returned by the click.
     */
    private static PopupWindow openFilter(DynamicFragment fragment) {
        fragment.getView().findViewById(R.id.layout_right).performClick();
        PopupWindow popup = ReflectionHelpers.getField(fragment, "filterPopup");
        // The car row comes with getVehicleList.
        TestServer.idleUntil(() -> checkBoxes(popup.getContentView()).stream()
                .anyMatch(b -> "Test car".equals(b.getText().toString())));
        return popup;
    }

    @Test
    public void listsEventsAndFiltersByType() {
        TestAccount.signIn().addCar("Test car", "861234567890123");
        DynamicFragment fragment = openTab();
        RecyclerView rv = list(fragment);
        // With d -> true this simply waits for the first non-empty list.
        List<Dynamic> all = rowsWhen(rv, d -> true);
        // The unfiltered list must hold event 51 and at least one other event, so the filter below
        // has something to remove.
        assertTrue(all.stream().anyMatch(d -> d.getEventId() == 51));
        assertTrue(all.stream().anyMatch(d -> d.getEventId() != 51));

        PopupWindow popup = openFilter(fragment);
        // Clicks only boxes whose state differs from the wanted one, which leaves the car, "Over
        // speed" and "Trip finished" checked and everything else unchecked.
        for (CheckBox box : checkBoxes(popup.getContentView())) {
            String text = box.getText().toString();
            boolean keep = text.equals("Test car") || text.equals("Over speed") || text.equals("Trip finished");
            if (box.isChecked() != keep) {
                box.performClick();
            }
        }
        // Gives delayed work 600 ms to run before the OK button's state is read.
        idle(600);
        View ok = popup.getContentView().findViewById(R.id.btn_ok);
        assertTrue(ok.isEnabled());
        ok.performClick();
        assertFalse(popup.isShowing());
        // Waits until every row is event 31 or 51, the two kinds left by the filter.
        List<Dynamic> shown = rowsWhen(rv, d -> d.getEventId() == 31 || d.getEventId() == 51);
        assertTrue(shown.stream().anyMatch(d -> d.getEventId() == 31));

        // A drive-behaviour row opens the event's detail, a trip row the trip's.
        rowView(rv, d -> d.getEventType() == 3).performClick();
        assertEquals(DynamicDetailActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
        rowView(rv, d -> d.getEventType() == 5).performClick();
        assertEquals(StrokeDetailActivity.class.getName(),
                shadowOf(fragment.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void filterNeedsACarATypeAndTheNetwork() {
        TestAccount.signIn().addCar("Test car", "861234567890123");
        DynamicFragment fragment = openTab();
        rowsWhen(list(fragment), d -> true);

        PopupWindow popup = openFilter(fragment);
        for (CheckBox box : checkBoxes(popup.getContentView())) {
            // Unchecks every type while the car stays checked, so no type is chosen and OK must
            // stay disabled.
            if (!"Test car".equals(box.getText().toString()) && box.isChecked()) {
                box.performClick();
            }
        }
        idle(600);
        assertFalse(popup.getContentView().findViewById(R.id.btn_ok).isEnabled());
        popup.dismiss();

        ConnectivityManager cm = (ConnectivityManager) MApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Removes the active network and clears the cached popup; the next click must then show
        // net_error and build no popup.
        shadowOf(cm).setActiveNetworkInfo(null);
        ReflectionHelpers.setField(fragment, "filterPopup", null);
        fragment.getView().findViewById(R.id.layout_right).performClick();
        assertEquals(fragment.getString(R.string.net_error), TestAccount.toast());
        assertNull(ReflectionHelpers.getField(fragment, "filterPopup"));
    }

    @Test
    public void confirmingATipMarksItReadAndReportWorks() {
        // A different device number, whose sample events include ids 2001 and 2002 used below.
        TestAccount.signIn().addCar("Test car", "861234567890149");
        DynamicFragment fragment = openTab();
        RecyclerView rv = list(fragment);
        rowsWhen(rv, d -> true);

        // Confirms the tip on row 2001; the wait ends when the reloaded list holds that row as
        // read.
        rowView(rv, d -> d.getId() == 2001).findViewById(R.id.btn_action1).performClick();
        // The row goes, and the reloaded list shows it read, without its buttons.
        TestServer.idleUntil(() -> rows(rv).stream().anyMatch(d -> d.getId() == 2001 && d.isIsRead()));
        // Lets the rebound row settle before its button's visibility is checked.
        idle(100);
        assertEquals(View.GONE, rowView(rv, d -> d.getId() == 2001).findViewById(R.id.btn_action1).getVisibility());
        // Row 2002 is untouched, so it must still be unread.
        assertFalse(rows(rv).stream().filter(d -> d.getId() == 2002).findFirst().get().isIsRead());

        // Opens the row's menu dialog and sends the report, then waits for the feedback_success
        // toast.
        rowView(rv, d -> d.getId() == 2002).findViewById(R.id.img_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_ta_all).performClick();
        TestServer.idleUntil(() -> fragment.getString(R.string.feedback_success).equals(TestAccount.toast()));
    }
}
