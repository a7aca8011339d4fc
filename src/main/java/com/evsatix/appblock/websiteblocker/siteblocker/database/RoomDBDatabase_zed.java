package com.evsatix.appblock.websiteblocker.siteblocker.database;

import android.content.Context;

import model.BlockedHistoryModel;
import model.BlocklistModel;
import model.BlocklistSystemModel;

import r3.k2_2;
import r3.m0_2;
import r3.n2_2;

import app.blocklist.BlocklistDao;

import za.FocusEntry;

/**
 * Each version step needs a migration, and the number also appears in the Impl's create callback.
 */
@m0_2(entities = {BlocklistModel.class, BlockedHistoryModel.class, BlocklistSystemModel.class, FocusEntry.class}, exportSchema = false, version = 2)
public abstract class RoomDBDatabase_zed extends n2_2 {
    // Version 1 -> 2 adds the focus-mode blocklist table.
    public static final s3.c_2 MIGRATION_1_2 = new s3.c_2(1, 2) {
        @Override
        public void a(@l.m0_2 x3.c_2 db) {
            // Must match the focus table created and validated in the Impl, or upgraded and fresh
            // files differ.
            db.x("CREATE TABLE IF NOT EXISTS `tbl_focus_blocklist` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `Time` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))");
            db.x("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_focus_blocklist_data` ON `tbl_focus_blocklist` (`data`)");
        }
    };
    // Marked volatile so the unlocked first check never sees a half-built instance.
    public static volatile RoomDBDatabase_zed sInstance;

    public static RoomDBDatabase_zed getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RoomDBDatabase_zed.class) {
                if (sInstance == null) {
                    // Uses the application context, so the singleton holds no Activity.
                    sInstance = (RoomDBDatabase_zed) k2_2.a(context.getApplicationContext(),
                                    RoomDBDatabase_zed.class, "room_database_appblock_zed")
                            .b(MIGRATION_1_2)
                            .e();
                }
            }
        }
        return sInstance;
    }


    public abstract BlocklistDao getBlocklistDao();
}
