/*
 * Taps region names in the picker's grid one after another. The grid's adapter is read again for
 * each name, so every tap searches the cells that the grid shows at that moment.
 */
package com.sydelix.mobile.module;

import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.ListAdapter;

import com.sydelix.mobile.module.ui.ShouDiZhiActivity;

/** The region picker driven as a user taps it: a province, a city, a district. */
public final class ShippingAddresses {

    /**
     * Only static use; no instances.
     */
    private ShippingAddresses() {
    }

    /** Taps the grid cells of the names in turn (the picker closes after the district). */
    public static void pick(ShouDiZhiActivity picker, String... names) {
        GridView grid = picker.findViewById(R.id.gv_diqu);
        for (String name : names) {
            ListAdapter cells = grid.getAdapter();
            // Scans every cell and does not stop at the first hit, so with duplicate names the
            // last matching position is the one tapped.
            int position = -1;
            for (int i = 0; i < cells.getCount(); i++) {
                if (name.equals(cells.getItem(i))) {
                    position = i;
                }
            }
            // A missing name fails here with the name in the message, rather than as a click on
            // position -1.
            assertTrue("no region " + name, position >= 0);
            // The cell's own view is passed, and its position also serves as the row id.
            grid.performItemClick(cells.getView(position, null, grid), position, position);
        }
    }
}
