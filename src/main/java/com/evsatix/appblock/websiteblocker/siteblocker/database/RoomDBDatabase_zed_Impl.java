/*
 * Implements the abstract database by wiring Room's open helper with the table DDL, schema checks
 * and callback dispatch, plus an invalidation tracker over the four tables and a lazily built DAO.
 * On open, RoomOpenHelper runs createAllTables for a new file or the registered migrations for an
 * old one. It then runs onValidateSchema to compare each table with its expected layout, and
 * finally onOpen, which stores the connection and starts change tracking. The two hash strings
 * given with the delegate are compared with the hash stored in room_master_table.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.database;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.blocklist.BlockDaoImpl;
import app.blocklist.BlocklistDao;

public final class RoomDBDatabase_zed_Impl extends RoomDBDatabase_zed {
  /**
   * volatile for the double-checked lazy creation below, which yields one BlockDaoImpl per
   * database instance.
   */
  public volatile BlocklistDao _blocklistDao;

  @Override
  public BlocklistDao getBlocklistDao() {
    // The fast path reads without locking. The re-check inside synchronized keeps two racing
    // threads from each creating a DAO.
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
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. Only the four table
    // names listed are tracked, so an entity table left out of this list would never notify its
    // observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tbl_blocklist","tbl_history","tbl_blocklist_system","tbl_focus_blocklist");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction, so either every table is emptied or, if any
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tbl_blocklist`");
      _db.execSQL("DELETE FROM `tbl_history`");
      _db.execSQL("DELETE FROM `tbl_blocklist_system`");
      _db.execSQL("DELETE FROM `tbl_focus_blocklist`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws; without setTransactionSuccessful the transaction rolls
      // back.
      super.endTransaction();
      // The checkpoint copies the write-ahead log into the main file so that VACUUM can shrink it.
      // VACUUM cannot run inside a transaction, so it is skipped while the caller still holds an
      // outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration _openHelper) {
    // The 2 passed to Delegate must equal the version in the @Database annotation. RoomOpenHelper
    // compares it with the file's stored version to decide whether migrations run.
    final RoomOpenHelper _opalHelper = new RoomOpenHelper(_openHelper, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Runs only for a brand-new file. It builds the version-2 schema directly, so
        // MIGRATION_1_2 is never applied to such a file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_blocklist` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `Time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_blocklist_data` ON `tbl_blocklist` (`data`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_history` (`id` TEXT NOT NULL, `browser` TEXT NOT NULL, `blockedBy` TEXT NOT NULL, `website` TEXT NOT NULL, `url` TEXT NOT NULL, `time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_blocklist_system` (`data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`data`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_blocklist_system_data` ON `tbl_blocklist_system` (`data`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_focus_blocklist` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `Time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_tbl_focus_blocklist_data` ON `tbl_focus_blocklist` (`data`)");
        // Row id 42 stores the identity hash. On later opens it is compared with the first hash
        // passed to RoomOpenHelper, which is the same string inserted here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3d2ea2bf5592ade0fa542d17ae6d738f')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase _db) {
        // Used for destructive migrations. Once the tables are dropped, each registered callback
        // is told through onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_blocklist`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_history`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_blocklist_system`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_focus_blocklist`");
        if (RoomDBDatabase_zed_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomDBDatabase_zed_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDBDatabase_zed_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        // Forwards first creation of the file to the callbacks registered on the builder, after
        // the tables exist.
        if (RoomDBDatabase_zed_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomDBDatabase_zed_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDBDatabase_zed_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        // The connection must be stored before the invalidation tracker is initialised, because
        // the tracker sets up its tracking on it. User callbacks run last, once tracking is in
        // place.
        RoomDBDatabase_zed_Impl.this.mDatabase = _db;
        RoomDBDatabase_zed_Impl.this.internalInitInvalidationTracker(_db);
        if (RoomDBDatabase_zed_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = RoomDBDatabase_zed_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            RoomDBDatabase_zed_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers once migrations have finished.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // Column arguments are: name, SQL type, NOT NULL, primary-key position, default value and
        // creation source. The position is 1 for the first key column and 0 for a column outside
        // the key, so id is the whole key here. Columns are keyed by name, so column order in the
        // CREATE statements does not affect the comparison.
        final HashMap<String, TableInfo.Column> _columnsblocklistModel = new HashMap<String, TableInfo.Column>(7);
        _columnsblocklistModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsblocklistModel.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("Time", new TableInfo.Column("Time", "TEXT", true, 0, null, 1));
        _columnsblocklistModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsblocklistModel.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysblocklistModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesblocklistModel = new HashSet<TableInfo.Index>(1);
        _indicesblocklistModel.add(new TableInfo.Index("index_tbl_blocklist_data", true, Arrays.asList("data")));
        final TableInfo _infoblocklistModel = new TableInfo("tbl_blocklist", _columnsblocklistModel, _foreignKeysblocklistModel, _indicesblocklistModel);
        final TableInfo _existingblocklistModel = TableInfo.read(_db, "tbl_blocklist");
        // The first table that differs returns a failed result with both layouts in the message.
        // Room then refuses to open the database.
        if (!_infoblocklistModel.equals(_existingblocklistModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_blocklist(com.evsatix.appblock.websiteblocker.siteblocker.model.ModelBlocklist).\n"
                  + " Expected:\n" + _infoblocklistModel + "\n"
                  + " Found:\n" + _existingblocklistModel);
        }
        final HashMap<String, TableInfo.Column> _columnsblockedHistoryModel = new HashMap<String, TableInfo.Column>(8);
        _columnsblockedHistoryModel.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsblockedHistoryModel.put("browser", new TableInfo.Column("browser", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("blockedBy", new TableInfo.Column("blockedBy", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("website", new TableInfo.Column("website", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, 1));
        _columnsblockedHistoryModel.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsblockedHistoryModel.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysblockedHistoryModel = new HashSet<TableInfo.ForeignKey>(0);
        // tbl_history is expected to have no index, so adding an index to the table without also
        // adding it here fails validation.
        final HashSet<TableInfo.Index> _indicesblockedHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoblockedHistoryModel = new TableInfo("tbl_history", _columnsblockedHistoryModel, _foreignKeysblockedHistoryModel, _indicesblockedHistoryModel);
        final TableInfo _existingblockedHistoryModel = TableInfo.read(_db, "tbl_history");
        if (!_infoblockedHistoryModel.equals(_existingblockedHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_history(com.evsatix.appblock.websiteblocker.siteblocker.model.ModelBlockedHistory).\n"
                  + " Expected:\n" + _infoblockedHistoryModel + "\n"
                  + " Found:\n" + _existingblockedHistoryModel);
        }
        final HashMap<String, TableInfo.Column> _columnsblocklistSystemModel = new HashMap<String, TableInfo.Column>(2);
        // In this table data is the primary key (position 1), and it is also expected to carry its
        // own unique index.
        _columnsblocklistSystemModel.put("data", new TableInfo.Column("data", "TEXT", true, 1, null, 1));
        _columnsblocklistSystemModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysblocklistSystemModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesblocklistSystemModel = new HashSet<TableInfo.Index>(1);
        _indicesblocklistSystemModel.add(new TableInfo.Index("index_tbl_blocklist_system_data", true, Arrays.asList("data")));
        final TableInfo _infoblocklistSystemModel = new TableInfo("tbl_blocklist_system", _columnsblocklistSystemModel, _foreignKeysblocklistSystemModel, _indicesblocklistSystemModel);
        final TableInfo _existingblocklistSystemModel = TableInfo.read(_db, "tbl_blocklist_system");
        if (!_infoblocklistSystemModel.equals(_existingblocklistSystemModel)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_blocklist_system(com.evsatix.appblock.websiteblocker.siteblocker.model.ModelBlocklistSystem).\n"
                  + " Expected:\n" + _infoblocklistSystemModel + "\n"
                  + " Found:\n" + _existingblocklistSystemModel);
        }
        final HashMap<String, TableInfo.Column> _columnsModelFocusBlocklist = new HashMap<String, TableInfo.Column>(7);
        _columnsModelFocusBlocklist.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        _columnsModelFocusBlocklist.put("data", new TableInfo.Column("data", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("Time", new TableInfo.Column("Time", "TEXT", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("isSelected", new TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1));
        _columnsModelFocusBlocklist.put("isEnabled", new TableInfo.Column("isEnabled", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModelFocusBlocklist = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModelFocusBlocklist = new HashSet<TableInfo.Index>(1);
        _indicesModelFocusBlocklist.add(new TableInfo.Index("index_tbl_focus_blocklist_data", true, Arrays.asList("data")));
        // This layout must match both the createAllTables statement and what MIGRATION_1_2
        // creates, because either path may have produced the table.
        final TableInfo _infoModelFocusBlocklist = new TableInfo("tbl_focus_blocklist", _columnsModelFocusBlocklist, _foreignKeysModelFocusBlocklist, _indicesModelFocusBlocklist);
        final TableInfo _existingModelFocusBlocklist = TableInfo.read(_db, "tbl_focus_blocklist");
        if (!_infoModelFocusBlocklist.equals(_existingModelFocusBlocklist)) {
          return new RoomOpenHelper.ValidationResult(false, "tbl_focus_blocklist(com.evsatix.appblock.websiteblocker.siteblocker.focusmode.model.ModelFocusBlocklist).\n"
                  + " Expected:\n" + _infoModelFocusBlocklist + "\n"
                  + " Found:\n" + _existingModelFocusBlocklist);
        }
        // Reached only when all four tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3d2ea2bf5592ade0fa542d17ae6d738f", "af3a7e80b4983e618798544931f5abda");
    // Builds the platform helper with the configured name and uses RoomOpenHelper as its callback.
    // As a result, create, upgrade and open events from SQLite reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_openHelper.context).name(_openHelper.name).callback(_opalHelper).build();
    final SupportSQLiteOpenHelper _helper = _openHelper.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(BlocklistDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }
}
