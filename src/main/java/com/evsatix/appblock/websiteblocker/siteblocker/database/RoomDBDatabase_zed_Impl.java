package com.evsatix.appblock.websiteblocker.siteblocker.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import r3.p2_2;

import u3.h_2;

import app.blocklist.BlockDaoImpl;
import app.blocklist.BlocklistDao;

public final class RoomDBDatabase_zed_Impl extends RoomDBDatabase_zed {
  /**
   * The DAO is created lazily once; the second null check under the lock stops two threads from
   * making two DAOs.
   */
  public volatile BlocklistDao _blocklistDao;

  @Override
  public BlocklistDao getBlocklistDao() {
    if (_blocklistDao != null) {
      return _blocklistDao;
    } else {
      synchronized(this) {
        if(_blocklistDao == null) {
          _blocklistDao = new BlockDaoImpl(this);
        }
        return _blocklistDao;
      }
    }
  }

  @Override
  public androidx.room.c_2 i() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same four tables the create step makes; a new entity table belongs here as well.
    return new androidx.room.c_2(this, _shadowTablesMap, _viewTables, "tbl_blocklist","tbl_history","tbl_blocklist_system","tbl_focus_blocklist");
  }

  @Override
  public void f() {
    super.c();
    final x3.c_2 _db = super.d.z0();
    try {
      super.e();
      // No table has foreign keys (the validation below expects none), so the order of these
      // deletes is free.
      _db.x("DELETE FROM `tbl_blocklist`");
      _db.x("DELETE FROM `tbl_history`");
      _db.x("DELETE FROM `tbl_blocklist_system`");
      _db.x("DELETE FROM `tbl_focus_blocklist`");
      super.I();
    } finally {
      // The finally part runs even when a DELETE throws, so the checkpoint and VACUUM below still
      // happen.
      super.k();
      // A FULL checkpoint copies the write-ahead log into the main file; the result cursor is
      // closed unread.
      _db.C0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.j1()) {
        // VACUUM shrinks the file after the deletes; SQLite rejects it inside an open transaction.
        _db.x("VACUUM");
      }
    }
  }

  @Override
  public x3.e_2 j(final r3.n0_2 _openHelper) {
    // The 2 stays equal to the version on the database annotation.
    final r3.p2_2 _opalHelper = new r3.p2_2(_openHelper, new r3.p2_2.a_2(2) {
      @Override
      public void a(final x3.c_2 _db) {
        // A fresh install creates all four tables at version 2 here, so the 1-to-2 migration never
        // runs for it.
        _db.x("CREATE TABLE IF NOT EXISTS `tbl_blocklist` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `Time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.x("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_blocklist_data` ON `tbl_blocklist` (`data`)");
        _db.x("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` TEXT NOT NULL, `browser` TEXT NOT NULL, `blockedBy` TEXT NOT NULL, `website` TEXT NOT NULL, `url` TEXT NOT NULL, `time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // `data` is both the primary key and a unique index; validation expects both, so keep them
        // together.
        _db.x("CREATE TABLE IF NOT EXISTS `tbl_blocklist_system` (`data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`data`))");
        _db.x("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_blocklist_system_data` ON `tbl_blocklist_system` (`data`)");
        // Keep this in step with MIGRATION_1_2 and with the focus-table check in the validation
        // step.
        _db.x("CREATE TABLE IF NOT EXISTS `tbl_focus_blocklist` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `Time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.x("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_focus_blocklist_data` ON `tbl_focus_blocklist` (`data`)");
        _db.x("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same hash string that is passed after this callback; the two must stay
        // identical.
        _db.x("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d2ea2bf5592ade0fa542d17ae6d738f')");
      }

      @Override
      public void b(final x3.c_2 _db) {
        // Create uses IF NOT EXISTS, so any table left out of these drops would survive with its
        // old columns.
        _db.x("DROP TABLE IF EXISTS `tbl_blocklist`");
        _db.x("DROP TABLE IF EXISTS `tbl_history`");
        _db.x("DROP TABLE IF EXISTS `tbl_blocklist_system`");
        _db.x("DROP TABLE IF EXISTS `tbl_focus_blocklist`");
        if (RoomDBDatabase_zed_Impl.this.h != null) {
          for (int _i = 0, _size = RoomDBDatabase_zed_Impl.this.h.size(); _i < _size; _i++) {
            RoomDBDatabase_zed_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(final x3.c_2 _db) {
        if (RoomDBDatabase_zed_Impl.this.h != null) {
          for (int _i = 0, _size = RoomDBDatabase_zed_Impl.this.h.size(); _i < _size; _i++) {
            RoomDBDatabase_zed_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(final x3.c_2 _db) {
        RoomDBDatabase_zed_Impl.this.a = _db;
        RoomDBDatabase_zed_Impl.this.y(_db);
        if (RoomDBDatabase_zed_Impl.this.h != null) {
          for (int _i = 0, _size = RoomDBDatabase_zed_Impl.this.h.size(); _i < _size; _i++) {
            RoomDBDatabase_zed_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(final x3.c_2 _db) {
      }

      @Override
      public void f(final x3.c_2 _db) {
        u3.c_2.b(_db);
      }

      @Override
      public p2_2.b_2 g(final x3.c_2 _db) {
        final HashMap<String, h_2.a_2> _columnsblocklistModel = new HashMap<String, h_2.a_2>(7);
        _columnsblocklistModel.put("id", new h_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsblocklistModel.put("data", new h_2.a_2("data", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("type", new h_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("date", new h_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("Time", new h_2.a_2("Time", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("isSelected", new h_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        _columnsblocklistModel.put("isEnabled", new h_2.a_2("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysblocklistModel = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesblocklistModel = new HashSet<h_2.d_2>(1);
        _indicesblocklistModel.add(new h_2.d_2("index_tbl_blocklist_data", true, Arrays.asList("data")));
        final h_2 _infoblocklistModel = new h_2("tbl_blocklist", _columnsblocklistModel, _foreignKeysblocklistModel, _indicesblocklistModel);
        final h_2 _existingblocklistModel = h_2.a(_db, "tbl_blocklist");
        // The whole description is compared, so a changed column type, nullability or index fails
        // this.
        if (!_infoblocklistModel.equals(_existingblocklistModel)) {
          return new r3.p2_2.b_2(false, "tbl_blocklist(com.evsatix.appblock.websiteblocker.siteblocker.model.ModelBlocklist).\n"
                  + " Expected:\n" + _infoblocklistModel + "\n"
                  + " Found:\n" + _existingblocklistModel);
        }
        final HashMap<String, h_2.a_2> _columnsblockedHistoryModel = new HashMap<String, h_2.a_2>(8);
        _columnsblockedHistoryModel.put("id", new h_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsblockedHistoryModel.put("browser", new h_2.a_2("browser", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("blockedBy", new h_2.a_2("blockedBy", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("website", new h_2.a_2("website", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("url", new h_2.a_2("url", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("time", new h_2.a_2("time", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("isSelected", new h_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        _columnsblockedHistoryModel.put("isEnabled", new h_2.a_2("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysblockedHistoryModel = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesblockedHistoryModel = new HashSet<h_2.d_2>(0);
        final h_2 _infoblockedHistoryModel = new h_2("tbl_history", _columnsblockedHistoryModel, _foreignKeysblockedHistoryModel, _indicesblockedHistoryModel);
        final h_2 _existingblockedHistoryModel = h_2.a(_db, "tbl_history");
        if (!_infoblockedHistoryModel.equals(_existingblockedHistoryModel)) {
          return new r3.p2_2.b_2(false, "tbl_history(com.evsatix.appblock.websiteblocker.siteblocker.model.ModelBlockedHistory).\n"
                  + " Expected:\n" + _infoblockedHistoryModel + "\n"
                  + " Found:\n" + _existingblockedHistoryModel);
        }
        final HashMap<String, h_2.a_2> _columnsblocklistSystemModel = new HashMap<String, h_2.a_2>(2);
        // Here `data` carries primary-key position 1, matching PRIMARY KEY(`data`); in the other
        // tables only `id` does.
        _columnsblocklistSystemModel.put("data", new h_2.a_2("data", "TEXT", true, 1, null, 1));
        _columnsblocklistSystemModel.put("type", new h_2.a_2("type", "TEXT", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysblocklistSystemModel = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesblocklistSystemModel = new HashSet<h_2.d_2>(1);
        _indicesblocklistSystemModel.add(new h_2.d_2("index_tbl_blocklist_system_data", true, Arrays.asList("data")));
        final h_2 _infoblocklistSystemModel = new h_2("tbl_blocklist_system", _columnsblocklistSystemModel, _foreignKeysblocklistSystemModel, _indicesblocklistSystemModel);
        final h_2 _existingblocklistSystemModel = h_2.a(_db, "tbl_blocklist_system");
        if (!_infoblocklistSystemModel.equals(_existingblocklistSystemModel)) {
          return new r3.p2_2.b_2(false, "tbl_blocklist_system(com.evsatix.appblock.websiteblocker.siteblocker.model.ModelBlocklistSystem).\n"
                  + " Expected:\n" + _infoblocklistSystemModel + "\n"
                  + " Found:\n" + _existingblocklistSystemModel);
        }
        // Must match both the create step above and MIGRATION_1_2, or new or upgraded installs
        // fail this check.
        final HashMap<String, h_2.a_2> _columnsModelFocusBlocklist = new HashMap<String, h_2.a_2>(7);
        _columnsModelFocusBlocklist.put("id", new h_2.a_2("id", "TEXT", true, 1, null, 1));
        _columnsModelFocusBlocklist.put("data", new h_2.a_2("data", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("type", new h_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("date", new h_2.a_2("date", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("Time", new h_2.a_2("Time", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("isSelected", new h_2.a_2("isSelected", "INTEGER", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("isEnabled", new h_2.a_2("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<h_2.b_2> _foreignKeysModelFocusBlocklist = new HashSet<h_2.b_2>(0);
        final HashSet<h_2.d_2> _indicesModelFocusBlocklist = new HashSet<h_2.d_2>(1);
        _indicesModelFocusBlocklist.add(new h_2.d_2("index_tbl_focus_blocklist_data", true, Arrays.asList("data")));
        final h_2 _infoModelFocusBlocklist = new h_2("tbl_focus_blocklist", _columnsModelFocusBlocklist, _foreignKeysModelFocusBlocklist, _indicesModelFocusBlocklist);
        final h_2 _existingModelFocusBlocklist = h_2.a(_db, "tbl_focus_blocklist");
        if (!_infoModelFocusBlocklist.equals(_existingModelFocusBlocklist)) {
          return new r3.p2_2.b_2(false, "tbl_focus_blocklist(com.evsatix.appblock.websiteblocker.siteblocker.focusmode.model.ModelFocusBlocklist).\n"
                  + " Expected:\n" + _infoModelFocusBlocklist + "\n"
                  + " Found:\n" + _existingModelFocusBlocklist);
        }
        return new r3.p2_2.b_2(true, null);
      }
    }, "3d2ea2bf5592ade0fa542d17ae6d738f", "af3a7e80b4983e618798544931f5abda");
    final x3.e_2.b_2.a_2 _sqliteConfigBuilder = new x3.e_2.b_2.a_2(_openHelper.b);
    _sqliteConfigBuilder.b = _openHelper.c;
    _sqliteConfigBuilder.c = _opalHelper;
    final x3.e_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final x3.e_2 _helper = _openHelper.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list means BlocklistDao needs no type converters.
    _typeConvertersMap.put(BlocklistDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
