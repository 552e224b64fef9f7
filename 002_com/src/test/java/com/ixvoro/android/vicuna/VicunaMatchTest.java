/*
 * Checks how Vicuna matches phone numbers against the rows it stores under a site code. Rows are
 * inserted first, then looked up three ways: by prefix and suffix, by phone prefix, and by numbers
 * a set count of digits away. A stored row is then renamed through update and found again by its
 * new name. Every store call runs through offMain on a fresh worker thread, while the one Vicuna
 * instance is shared by all of those calls.
 */
package com.ixvoro.android.vicuna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixvoro.android.vicuna.core.MatchResult;
import com.ixvoro.android.vicuna.core.PhoneCandidate;
import com.ixvoro.android.vicuna.core.db.TelNameServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class VicunaMatchTest {

    /**
     * Builds a row from phone, name and count, then sets the site code, which the constructor does
     * not take.
     */
    private static TelNameServer row(String sscode, String tel, String name, int num) {
        TelNameServer row = new TelNameServer(tel, name, num);
        row.setSscode(sscode);
        return row;
    }

    /** Room refuses queries on the main thread, as in the app. */
    private static <T> T offMain(Callable<T> work) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            // get() blocks the test until the work has run and rethrows its failure wrapped in an
            // ExecutionException; a new executor per call keeps the calls strictly in sequence.
            return executor.submit(work).get();
        } finally {
            executor.shutdown();
        }
    }

    @Test
    public void matchesSyncedNamesByPrefixSuffixAndByDigitDifference() throws Exception {
        final Vicuna vicuna = new Vicuna(RuntimeEnvironment.getApplication());
        offMain(() -> {
            // Three rows go under S1 and one under S2, and the S2 row shares 张三's number, so any
            // result that ignores the site code shows up as an extra row.
            vicuna.insert(row("S1", "13812345678", "张三", 3));
            vicuna.insert(row("S1", "13812340000", "李四", 9));
            vicuna.insert(row("S1", "13812345679", "王五", 1));
            vicuna.insert(row("S2", "13812345678", "赵六", 5));
            return null;
        });

        // Of the S1 rows, only 13812345678 both starts with 1381234 and ends with 5678; the S2 row
        // with that same number must be left out.
        List<PhoneCandidate> byPrefixSuffix = offMain(() -> vicuna.matchByPrefixSuffix("S1", "1381234", "5678"));
        assertEquals(1, byPrefixSuffix.size());
        assertEquals("张三", byPrefixSuffix.get(0).getName());

        List<PhoneCandidate> byPrefix = offMain(() -> vicuna.matchByPhone("S1", "13812"));
        // All three S1 numbers start with 13812, and the count-9 row 13812340000 is expected
        // first.
        assertEquals("13812340000", byPrefix.get(0).getPhone());
        assertEquals(3, byPrefix.size());

        // One digit off 13812345670: two rows differ by one digit, the higher count first.
        List<MatchResult> near = offMain(() -> vicuna.getCore().searchTelNumber("S1", "13812345670", 1, true, false));
        // 13812345670 differs from 13812345678 and from 13812345679 only in the last digit, while
        // 13812340000 differs at three positions (7, 8 and 9), so the limit of 1 keeps two rows.
        assertEquals(2, near.size());
        assertEquals("张三", near.get(0).getName());
        assertEquals(1, near.get(0).getDiffCount());
        // Positions are 0-based, so the last of eleven digits is index 10.
        assertEquals(Integer.valueOf(10), near.get(0).getDiffPositions().get(0));
        // 王五 is also one digit off, but its count of 1 is lower than 张三's 3, so it comes second.
        assertEquals("王五", near.get(1).getName());

        // Sync updates a row in place: the phone's stored name is found by site and phone.
        TelNameServer stored = offMain(() -> vicuna.getCore().getDatabase().queryByPhone("S2", "13812345678")[0]);
        stored.setName("赵七");
        offMain(() -> {
            vicuna.update(stored);
            return null;
        });
        // Looking up by site, phone and the new name must find exactly one row.
        assertEquals(1, offMain(() -> vicuna.getCore().getDatabase().query("S2", "13812345678", "赵七")).length);
        // Site S3 holds no rows, and the expected result is null rather than an empty list.
        assertNull(offMain(() -> vicuna.matchByPrefixSuffix("S3", "1381234", "5678")));
    }
}
