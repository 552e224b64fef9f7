/*
 * Room migrations for the vicuna database. Version 1 to 2 creates the telnameserver table with a
 * composite tel/name index. Version 2 to 3 adds a nullable sscode column to telname and
 * telnameserver and indexes both tables by sscode, tel and name.
 */
package com.ixvoro.android.vicuna.core

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class VicunaMigration {

    class Migration1_2 : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "CREATE TABLE IF NOT EXISTS `telnameserver` (`rowid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                    " `tel` TEXT, `name` TEXT, `num` INTEGER NOT NULL, `updatetime` INTEGER NOT NULL)"
            )
            database.execSQL(
                "CREATE INDEX `index_telnameserver_tel_name` ON `telnameserver` (`tel`, `name`)"
            )
        }
    }

    class Migration2_3 : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Existing rows get NULL for sscode because no default is given.
            database.execSQL(
                "ALTER TABLE `telname` ADD COLUMN `sscode` TEXT"
            )
            database.execSQL(
                "ALTER TABLE `telnameserver` ADD COLUMN `sscode` TEXT"
            )
            database.execSQL(
                "CREATE INDEX `index_telname_sscode_tel_name` ON `telname` (`sscode`, `tel`, `name`)"
            )
            database.execSQL(
                "CREATE INDEX `index_telnameserver_sscode_tel_name` ON `telnameserver` (`sscode`, `tel`, `name`)"
            )
        }
    }

}
