/*
 * Saves upload jobs with their file targets through the real Room database, then checks that
 * loading filters by the app and user of a BitHiveConfig and that cleanup drops old jobs. Each
 * test opens a fresh database and closes it afterwards, and the record and files helpers build the
 * rows the tasks take. Jobs go in through SaveTaskTask or the DAOs, and the assertions read back
 * through LoadTasksTask or the DAOs.
 */
package com.ixvoro.android.bithive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.room.Room;

import com.ixvoro.android.bithive.db.BitHiveDatabase;
import com.ixvoro.android.bithive.db.FileTarget;
import com.ixvoro.android.bithive.db.JobRecord;
import com.ixvoro.android.bithive.db.task.CleanupOldRecordsTask;
import com.ixvoro.android.bithive.db.task.LoadTasksTask;
import com.ixvoro.android.bithive.db.task.SaveTaskTask;
import com.ixvoro.android.bithive.model.TaskInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The upload-job store, opened by Room, through its tasks and DAOs.
 */
@RunWith(RobolectricTestRunner.class)
public class BitHiveDatabaseTest {

    /**
     * Opened before each test and closed after it, so every test runs on its own connection.
     */
    private BitHiveDatabase database;

    @Before
    public void open() {
        // Room refuses queries on the main thread unless allowed; the tasks and DAO calls here run
        // directly on the test thread, so without this they would throw.
        database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), BitHiveDatabase.class, "bithive.db")
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void savedJobIsLoadedBackWithItsFiles() throws Exception {
        JobRecord record = record("app", "user", "waybill");
        // Two jobs in the same app but under different users; only the first matches the config
        // loaded below, so a result of size 1 shows the user filter at work.
        new SaveTaskTask(database, new TaskInfo(record, files("/a.jpg", "/b.jpg"))).call();
        new SaveTaskTask(database, new TaskInfo(record("app", "other", "waybill"), files("/c.jpg"))).call();

        List<TaskInfo> tasks = new LoadTasksTask(database, new BitHiveConfig("app", "user")).executeInternally();
        assertEquals(1, tasks.size());
        assertEquals("waybill", tasks.get(0).getBizType());
        // The tags column holds the JSON text set in record(), and it comes back parsed as the
        // list ["t1"].
        assertEquals(Arrays.asList("t1"), tasks.get(0).getTags());
        // The paths come back in the order the file targets were saved.
        assertEquals(Arrays.asList("/a.jpg", "/b.jpg"), tasks.get(0).getFilePaths());
    }

    @Test
    public void cleanupRemovesJobsOlderThanSevenDaysWithTheirFiles() throws Exception {
        JobRecord old = record("app", "user", "old");
        // Eight days back is now minus 8 * 24 * 60 * 60 * 1000 = 691,200,000 ms, past the
        // seven-day age the test name gives.
        old.createTime = new Date(System.currentTimeMillis() - 8 * 24 * 60 * 60 * 1000L);
        // The row id returned by insert is what ties the file target below to this job.
        long oldId = database.jobRecordDao().insert(old);
        FileTarget oldFile = new FileTarget();
        oldFile.jobId = oldId;
        oldFile.filePath = "/old.jpg";
        database.fileTargetDao().insert(oldFile);
        // This job is saved the normal way and is the one that must survive the cleanup.
        new SaveTaskTask(database, new TaskInfo(record("app", "user", "new"), files("/new.jpg"))).call();

        new CleanupOldRecordsTask(database).executeInternally();

        assertNull(database.jobRecordDao().findById(oldId));
        // Cleanup must also drop the job's file rows, so looking them up by the old id yields an
        // empty list.
        assertEquals(Collections.emptyList(), database.fileTargetDao().findByJobId(oldId));
        List<TaskInfo> tasks = new LoadTasksTask(database, new BitHiveConfig("app", "user")).executeInternally();
        assertEquals(1, tasks.size());
        assertEquals("new", tasks.get(0).getBizType());
    }

    private static JobRecord record(String appId, String userId, String bizType) {
        JobRecord record = new JobRecord();
        record.appId = appId;
        record.userId = userId;
        record.bizType = bizType;
        // Tags are stored as a JSON array in a single string.
        record.tags = "[\"t1\"]";
        return record;
    }

    private static List<FileTarget> files(String... paths) {
        FileTarget[] targets = new FileTarget[paths.length];
        for (int i = 0; i < paths.length; i++) {
            targets[i] = new FileTarget();
            // Only the path is set; jobId keeps its default here.
            targets[i].filePath = paths[i];
        }
        return Arrays.asList(targets);
    }
}
