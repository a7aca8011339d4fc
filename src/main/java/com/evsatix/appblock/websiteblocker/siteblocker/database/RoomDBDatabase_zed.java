/*
 * Defines the Room database that holds four entity tables at schema version 2, and hands out one
 * shared instance of it. getInstance builds that instance lazily, with double-checked locking on
 * the class. It passes the application context, so the database does not hold on to the caller's
 * Context. It also registers the 1 to 2 migration, so a version-1 file is upgraded in place
 * instead of failing to open. Callers reach the tables through getBlocklistDao.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.database;

import android.content.Context;

import model.BlockedHistoryModel;
import model.BlocklistModel;
import model.BlocklistSystemModel;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.blocklist.BlocklistDao;

import model.FocusEntry;

@Database(entities = {BlocklistModel.class, BlockedHistoryModel.class, BlocklistSystemModel.class, FocusEntry.class}, exportSchema = false, version = 2)
public abstract class RoomDBDatabase_zed extends RoomDatabase {
    // Version 1 -> 2 adds the focus-mode blocklist table.
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_focus_blocklist` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `Time` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_focus_blocklist_data` ON `tbl_focus_blocklist` (`data`)");
        }
    };
    // volatile, so a thread that reads the field outside the lock sees a fully built instance.
    public static volatile RoomDBDatabase_zed sInstance;

    public static RoomDBDatabase_zed getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RoomDBDatabase_zed.class) {
                // The second null check stops two threads that both passed the first check from
                // each building a database.
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                                    RoomDBDatabase_zed.class, "room_database_appblock_zed")
                            .addMigrations(MIGRATION_1_2)
                            .build();
                }
            }
        }
        return sInstance;
    }


    public abstract BlocklistDao getBlocklistDao();
}
