/*
 * Caches scan-rate JSON in the "config" preferences and opens the scan-rate page with the bottom
 * button requested. It then checks the percentages, the pass text, the day list and a reached
 * day's badge colours. The JSON is committed before the activity is built because it is read while
 * the page is set up.
 */
package com.ixvoro.android.laiqu.ui.appointment.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.android.laiqu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The scan-rate page draws today's, 7-day and 30-day rates from the cached JSON: fractions shown
 * as percent capped at 100, and today's and each day's pass or fail against minScanRate.
 */
@RunWith(RobolectricTestRunner.class)
public class AppointmentScanRateActivityTest {

    @Test
    public void showsCachedRatesAgainstTheTarget() {
        Application app = RuntimeEnvironment.getApplication();
        // minScanRate 0.9 is the target. Today's 0.95 gives "95.0%" and passes, the 7-day 1.2
        // shows as "100.0%" once capped, and the 30-day 0.5 shows as "50.0%".
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                .putString("scan_rate_json", "{\"minScanRate\":0.9,\"days7ScanRate\":\"1.2\",\"days30ScanRate\":\"0.5\","
                        + "\"rateList\":[{\"scanRate\":\"0.95\",\"date\":\"2021-03-02\"},"
                        + "{\"scanRate\":\"0.8\",\"date\":\"2021-03-01\"},"
                        + "{\"scanRate\":\"0.92\",\"date\":\"2021-02-28\"}]}")
                .commit();

        // show_bottom_button set to true is what makes layoutBottom visible.
        Intent intent = new Intent(app, AppointmentScanRateActivity.class).putExtra("show_bottom_button", true);
        AppointmentScanRateActivity activity = Robolectric.buildActivity(AppointmentScanRateActivity.class, intent).setup().get();

        assertEquals("95.0%", ((TextView) activity.findViewById(R.id.tvTodayRate)).getText().toString());
        assertEquals("100.0%", ((TextView) activity.findViewById(R.id.tvDays7Rate)).getText().toString());
        assertEquals("50.0%", ((TextView) activity.findViewById(R.id.tvDays30Rate)).getText().toString());
        assertEquals(app.getString(R.string.scan_rate_pass_desc),
                ((TextView) activity.findViewById(R.id.tvPassDesc)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutBottom).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // rateList has three entries but the list has two items: the first entry supplies today's
        // rate, and the list holds the other two.
        assertEquals(2, list.getAdapter().getItemCount());

        // A reached day's "已达标" stays readable: its text colour is not its badge's fill.
        TextView reached = list.getChildAt(1).findViewById(R.id.tvStatus);
        assertEquals("已达标", reached.getText().toString());
        // The badge is a GradientDrawable, so its fill colour can be compared with the text
        // colour.
        assertNotEquals(((GradientDrawable) reached.getBackground()).getColor().getDefaultColor(),
                reached.getCurrentTextColor());
    }
}
