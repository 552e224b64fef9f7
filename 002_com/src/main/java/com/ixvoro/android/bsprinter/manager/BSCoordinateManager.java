/*
 * Builds a fixed table of forty-two Coordinate points for each printer model, chosen by a switch
 * on BTModel. Each call creates a new array and new Coordinate objects, so changing a returned
 * entry does not affect later calls. HM_A300_12C4 and HM_A300 share one table, and any other model
 * gets an array whose slots are all null. The three tables repeat the same patterns at the same
 * indices, so an edit to one index usually needs a matching edit in the other tables.
 */
package com.ixvoro.android.bsprinter.manager;

import com.ixvoro.android.bsprinter.common.BTModel;
import com.ixvoro.android.bsprinter.common.Coordinate;

public class BSCoordinateManager {

    /**
     * The returned array always has length 42, whatever the model. A null model throws
     * NullPointerException from the enum switch before any slot is set.
     */
    public static Coordinate[] getTemplateReceiptXY(BTModel model) {
        // Slots stay null until a case assigns them, and that all-null array is what the default
        // branch returns.
        Coordinate[] coordinate = new Coordinate[42];
        switch (model) {
            // In every table, indices 2 and 3, 7 and 8, and 20 and 21 form pairs that share their
            // first value and have second values 0 and 768; here 2 and 3 both use 458.
            case JLP_352:
                coordinate[0] = new Coordinate(576, 480);
                coordinate[1] = new Coordinate(466, 520);
                coordinate[2] = new Coordinate(458, 0);
                coordinate[3] = new Coordinate(458, 768);
                coordinate[4] = new Coordinate(386, 40);
                coordinate[5] = new Coordinate(206, 40);
                coordinate[6] = new Coordinate(302, 740);
                coordinate[7] = new Coordinate(238, 0);
                coordinate[8] = new Coordinate(238, 768);
                // Indices 9 to 11 share the second value 16, and in every table their first values
                // fall by 32 and then by 30: 174, 142, 112 here.
                coordinate[9] = new Coordinate(174, 16);
                coordinate[10] = new Coordinate(142, 16);
                coordinate[11] = new Coordinate(112, 16);
                coordinate[12] = new Coordinate(96, 56);
                coordinate[13] = new Coordinate(238, 56);
                coordinate[14] = new Coordinate(190, 72);
                coordinate[15] = new Coordinate(158, 72);
                coordinate[16] = new Coordinate(64, 72);
                coordinate[17] = new Coordinate(126, 740);
                coordinate[18] = new Coordinate(190, 480);
                coordinate[19] = new Coordinate(158, 480);
                coordinate[20] = new Coordinate(96, 0);
                coordinate[21] = new Coordinate(96, 768);
                coordinate[22] = new Coordinate(48, 24);
                // Indices 23 to 26 follow a four-entry pattern that repeats at 27 to 30, 31 to 34
                // and 35 to 38. The first two entries are identical, and the third adds 24 to both
                // values of the first, so 56,140 becomes 80,164. The fourth entry's second value
                // is the first entry's plus 28, giving 168 here.
                coordinate[23] = new Coordinate(56, 140);
                coordinate[24] = new Coordinate(56, 140);
                coordinate[25] = new Coordinate(80, 164);
                coordinate[26] = new Coordinate(48, 168);
                coordinate[27] = new Coordinate(56, 236);
                coordinate[28] = new Coordinate(56, 236);
                coordinate[29] = new Coordinate(80, 260);
                coordinate[30] = new Coordinate(48, 264);
                coordinate[31] = new Coordinate(56, 404);
                coordinate[32] = new Coordinate(56, 404);
                coordinate[33] = new Coordinate(80, 428);
                coordinate[34] = new Coordinate(48, 432);
                coordinate[35] = new Coordinate(24, 140);
                coordinate[36] = new Coordinate(24, 140);
                coordinate[37] = new Coordinate(48, 164);
                coordinate[38] = new Coordinate(0, 168);
                // In every table, index 41 takes its first value from index 39 and its second
                // value from index 40: 16 and 624 here.
                coordinate[39] = new Coordinate(16, 600);
                coordinate[40] = new Coordinate(48, 624);
                coordinate[41] = new Coordinate(16, 624);
                break;
            // Most XT4131A entries equal the HM_A300 entry at the same index with 24 added to the
            // first value; for example, index 2 is 482 here and 458 there. Indices 0, 1, 18, 19,
            // 40 and 41 also differ in the second value, and index 38 stays at 0.
            case XT4131A:
                coordinate[0] = new Coordinate(522, 700);
                coordinate[1] = new Coordinate(518, 520);
                coordinate[2] = new Coordinate(482, 0);
                coordinate[3] = new Coordinate(482, 768);
                coordinate[4] = new Coordinate(474, 40);
                coordinate[5] = new Coordinate(262, 40);
                coordinate[6] = new Coordinate(358, 740);
                coordinate[7] = new Coordinate(262, 0);
                coordinate[8] = new Coordinate(262, 768);
                coordinate[9] = new Coordinate(230, 16);
                coordinate[10] = new Coordinate(198, 16);
                coordinate[11] = new Coordinate(168, 16);
                coordinate[12] = new Coordinate(120, 56);
                coordinate[13] = new Coordinate(262, 56);
                coordinate[14] = new Coordinate(246, 72);
                coordinate[15] = new Coordinate(214, 72);
                coordinate[16] = new Coordinate(120, 72);
                coordinate[17] = new Coordinate(182, 740);
                coordinate[18] = new Coordinate(246, 480);
                coordinate[19] = new Coordinate(214, 480);
                coordinate[20] = new Coordinate(120, 0);
                coordinate[21] = new Coordinate(120, 768);
                coordinate[22] = new Coordinate(104, 24);
                coordinate[23] = new Coordinate(80, 140);
                coordinate[24] = new Coordinate(80, 140);
                coordinate[25] = new Coordinate(104, 164);
                coordinate[26] = new Coordinate(104, 168);
                coordinate[27] = new Coordinate(80, 236);
                coordinate[28] = new Coordinate(80, 236);
                coordinate[29] = new Coordinate(104, 260);
                coordinate[30] = new Coordinate(104, 264);
                coordinate[31] = new Coordinate(80, 404);
                coordinate[32] = new Coordinate(80, 404);
                coordinate[33] = new Coordinate(104, 428);
                coordinate[34] = new Coordinate(104, 432);
                coordinate[35] = new Coordinate(48, 140);
                coordinate[36] = new Coordinate(48, 140);
                coordinate[37] = new Coordinate(72, 164);
                coordinate[38] = new Coordinate(0, 168);
                coordinate[39] = new Coordinate(72, 560);
                coordinate[40] = new Coordinate(104, 624);
                coordinate[41] = new Coordinate(72, 624);
                break;
            // Falls through, so HM_A300_12C4 gets exactly the HM_A300 table.
            case HM_A300_12C4:
            case HM_A300:
                coordinate[0] = new Coordinate(498, 720);
                coordinate[1] = new Coordinate(494, 720);
                coordinate[2] = new Coordinate(458, 0);
                coordinate[3] = new Coordinate(458, 768);
                coordinate[4] = new Coordinate(450, 40);
                coordinate[5] = new Coordinate(238, 40);
                coordinate[6] = new Coordinate(334, 740);
                coordinate[7] = new Coordinate(238, 0);
                coordinate[8] = new Coordinate(238, 768);
                coordinate[9] = new Coordinate(206, 16);
                coordinate[10] = new Coordinate(174, 16);
                coordinate[11] = new Coordinate(144, 16);
                coordinate[12] = new Coordinate(96, 56);
                coordinate[13] = new Coordinate(238, 56);
                coordinate[14] = new Coordinate(222, 72);
                coordinate[15] = new Coordinate(190, 72);
                coordinate[16] = new Coordinate(96, 72);
                coordinate[17] = new Coordinate(158, 740);
                // Indices 18 and 19 use the second value 460 here, while the other two tables use
                // 480.
                coordinate[18] = new Coordinate(222, 460);
                coordinate[19] = new Coordinate(190, 460);
                coordinate[20] = new Coordinate(96, 0);
                coordinate[21] = new Coordinate(96, 768);
                coordinate[22] = new Coordinate(80, 24);
                coordinate[23] = new Coordinate(56, 140);
                coordinate[24] = new Coordinate(56, 140);
                coordinate[25] = new Coordinate(80, 164);
                coordinate[26] = new Coordinate(80, 168);
                coordinate[27] = new Coordinate(56, 236);
                coordinate[28] = new Coordinate(56, 236);
                coordinate[29] = new Coordinate(80, 260);
                coordinate[30] = new Coordinate(80, 264);
                coordinate[31] = new Coordinate(56, 404);
                coordinate[32] = new Coordinate(56, 404);
                coordinate[33] = new Coordinate(80, 428);
                coordinate[34] = new Coordinate(80, 432);
                coordinate[35] = new Coordinate(24, 140);
                coordinate[36] = new Coordinate(24, 140);
                coordinate[37] = new Coordinate(48, 164);
                coordinate[38] = new Coordinate(0, 168);
                coordinate[39] = new Coordinate(48, 560);
                coordinate[40] = new Coordinate(80, 600);
                coordinate[41] = new Coordinate(48, 600);
                break;
            // A model without its own case leaves all 42 slots null, so callers must null-check
            // entries and cannot rely on the array length.
            default:
                break;
        }
        return coordinate;
    }
}
