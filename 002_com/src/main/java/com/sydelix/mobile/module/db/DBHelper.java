/*
 * Owns the area database as a process-wide singleton. getInstance builds it once on the
 * application context; SQLite opens the file on the first getReadableDatabase call, which runs
 * onCreate if needed. onCreate creates the table and its parent index, then loads every row from
 * the CSV asset with one reused prepared insert. onUpgrade drops the table and rebuilds it from
 * the same file.
 */
package com.sydelix.mobile.module.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The module's local database: the table of areas (country, provinces, cities, districts) the
 * region picker reads, filled on first use from the asset area.csv (id,parentId,type,name).
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String NAME = "sydelix_area.db";
    private static final String AREA_ASSET = "area.csv";

    private static DBHelper instance;

    private final Context context;

    private DBHelper(Context context) {
        super(context, NAME, null, 1);
        this.context = context;
    }

    public static synchronized DBHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton never holds on to an activity.
            instance = new DBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE area (id INTEGER PRIMARY KEY, parent_id INTEGER NOT NULL, type INTEGER NOT NULL, name TEXT NOT NULL, display TEXT NOT NULL)");
        db.execSQL("CREATE INDEX area_parent ON area (parent_id)");
        SQLiteStatement insert = db.compileStatement("INSERT INTO area (id, parent_id, type, name, display) VALUES (?, ?, ?, ?, ?)");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(AREA_ASSET), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] fields = line.split(",");
                // Lines starting with # and lines with fewer than four fields are skipped. For
                // example, "2,1,2,Name" inserts a province whose display equals its name, while a
                // fifth field sets display separately. A non-numeric id, parent or type throws
                // NumberFormatException, which is not caught here.
                if (fields.length < 4 || line.startsWith("#")) {
                    continue;
                }
                insert.bindLong(1, Long.parseLong(fields[0].trim()));
                insert.bindLong(2, Long.parseLong(fields[1].trim()));
                insert.bindLong(3, Long.parseLong(fields[2].trim()));
                insert.bindString(4, fields[3].trim());
                insert.bindString(5, fields.length > 4 ? fields[4].trim() : fields[3].trim());
                insert.executeInsert();
            }
        } catch (IOException e) {
            // An unreadable asset is rethrown unchecked, so opening the database fails rather than
            // leaving an empty table behind.
            throw new IllegalStateException("area data " + AREA_ASSET + " unreadable", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS area");
        onCreate(db);
    }
}
