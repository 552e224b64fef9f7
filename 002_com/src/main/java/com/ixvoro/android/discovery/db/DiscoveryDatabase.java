/*
 * Holds the app-wide Room database for the menu cache, built lazily from the SessionManager
 * context. Upgrades from schema 1 or 2 drop and recreate the menumodel table, which discards
 * cached rows. A version gap with no migration path falls back to recreating the database.
 */
package com.ixvoro.android.discovery.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixvoro.android.discovery.core.SessionManager;

public abstract class DiscoveryDatabase extends RoomDatabase {
    private static DiscoveryDatabase instance;

    public abstract MenuDao menuDao();

    public static DiscoveryDatabase getInstance() {
        if (instance == null) {
            synchronized (DiscoveryDatabase.class) {
                if (instance == null) {
                    // SessionManager must already hold a context before the first call.
                    // Main-thread queries are allowed, so DAO calls made on the UI thread do not
                    // throw.
                    instance = Room.databaseBuilder(
                            SessionManager.getInstance().getContext(),
                            DiscoveryDatabase.class,
                            "discovery1.db")
                            .allowMainThreadQueries()
                            .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * Both migrations run the same statements, so a version 1 database upgrading to 3 drops and
     * recreates the table twice and ends up empty. The column list matches the schema that is
     * checked after migration.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE if exists " + "menumodel");
            database.execSQL("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        }
    };


    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE if exists " + "menumodel");
            database.execSQL("CREATE TABLE IF NOT EXISTS `menumodel` (`CID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentId` TEXT, `appId` TEXT, `id` TEXT, `name` TEXT, `type` INTEGER NOT NULL, `data` TEXT)");
        }
    };

}
