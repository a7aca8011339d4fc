/*
 * Implements BlocklistDao over one RoomDatabase for four tables: tbl_blocklist,
 * tbl_blocklist_system, tbl_history and tbl_focus_blocklist. The constructor builds an insertion
 * adapter and a deletion adapter per entity, plus two shared delete-by-data statements. Every
 * write method wraps its statement in a blocking transaction. Reads build a pooled query through
 * __acquire, run it with DBUtil.query and map rows with one of the static list helpers. LiveData
 * reads hand a Callable to the invalidation tracker, which reruns the query when a watched table
 * changes; existence checks go through __exists.
 */
package app.blocklist;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.BlockedHistoryModel;
import model.BlocklistModel;
import model.BlocklistSystemModel;
import model.FocusEntry;

/**
 * BlocklistDao's implementation in the shape Room's compiler generates (no annotation processor
 * runs in this build). RoomDBDatabase_zed_Impl creates it.
 */
public final class BlockDaoImpl implements BlocklistDao {
  /**
   * The database that every adapter, shared statement and query here is built on; each transaction
   * begins and ends on it.
   */
  private final RoomDatabase __db;

  /**
   * One insertion adapter per entity. Each compiles its INSERT once and binds one entity's fields
   * per call.
   */
  private final EntityInsertionAdapter<BlocklistModel> __insertionAdapterOfBlocklistModel;

  private final EntityInsertionAdapter<BlocklistSystemModel> __insertionAdapterOfBlocklistSystemModel;

  private final EntityInsertionAdapter<BlockedHistoryModel> __insertionAdapterOfBlockedHistoryModel;

  private final EntityInsertionAdapter<FocusEntry> __insertionAdapterOfFocusEntry;

  /**
   * One deletion adapter per entity; handle() runs its DELETE for one entity and returns the
   * number of rows removed.
   */
  private final EntityDeletionOrUpdateAdapter<BlockedHistoryModel> __deletionAdapterOfBlockedHistoryModel;

  private final EntityDeletionOrUpdateAdapter<BlocklistModel> __deletionAdapterOfBlocklistModel;

  private final EntityDeletionOrUpdateAdapter<BlocklistSystemModel> __deletionAdapterOfBlocklistSystemModel;

  private final EntityDeletionOrUpdateAdapter<FocusEntry> __deletionAdapterOfFocusEntry;

  /**
   * Reusable compiled deletes matched on data, used only through __executeDeleteByData.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBlockByData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFocusByData;

  public BlockDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlocklistModel = new EntityInsertionAdapter<BlocklistModel>(__db) {
      @Override @NonNull
      protected String createQuery() {
        // OR IGNORE: a row that breaks a uniqueness constraint of tbl_blocklist is skipped without
        // an error, and insertBlock's transaction still commits.
        return "INSERT OR IGNORE INTO `tbl_blocklist` (`id`,`data`,`type`,`date`,`Time`,`isSelected`,`isEnabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BlocklistModel entity) {
        // Placeholders are 1-based and follow the column list in the query. Each string getter is
        // bound directly, without the null branch that __acquire has.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getData());
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getDate());
        statement.bindString(5, entity.getTime());
        // Booleans are stored as 1 or 0, and __blocklistModelList reads them back as != 0.
        statement.bindLong(6, entity.isSelected() ? 1 : 0);
        statement.bindLong(7, entity.isEnabled() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfBlocklistSystemModel = new EntityInsertionAdapter<BlocklistSystemModel>(__db) {
      @Override @NonNull
      protected String createQuery() {
        // OR ABORT: a conflicting row makes the insert throw. insertSystemBlock then never marks
        // its transaction successful, so endTransaction rolls it back.
        return "INSERT OR ABORT INTO `tbl_blocklist_system` (`data`,`type`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BlocklistSystemModel entity) {
        statement.bindString(1, entity.getData());
        statement.bindString(2, entity.getType());
      }
    };
    this.__insertionAdapterOfBlockedHistoryModel = new EntityInsertionAdapter<BlockedHistoryModel>(__db) {
      @Override @NonNull
      protected String createQuery() {
        // History rows also use OR ABORT, so a conflicting insert throws to the caller of
        // insertHistory.
        return "INSERT OR ABORT INTO `tbl_history` (`id`,`browser`,`blockedBy`,`website`,`url`,`time`,`isSelected`,`isEnabled`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BlockedHistoryModel entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getBrowser());
        statement.bindString(3, entity.getBlockedBy());
        statement.bindString(4, entity.getWebsite());
        statement.bindString(5, entity.getUrl());
        statement.bindString(6, entity.getTime());
        statement.bindLong(7, entity.isSelected() ? 1 : 0);
        statement.bindLong(8, entity.isEnabled() ? 1 : 0);
      }
    };
    this.__insertionAdapterOfFocusEntry = new EntityInsertionAdapter<FocusEntry>(__db) {
      @Override @NonNull
      protected String createQuery() {
        // Same columns and the same IGNORE rule as tbl_blocklist, bound the same way.
        return "INSERT OR IGNORE INTO `tbl_focus_blocklist` (`id`,`data`,`type`,`date`,`Time`,`isSelected`,`isEnabled`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FocusEntry entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getData());
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getDate());
        statement.bindString(5, entity.getTime());
        statement.bindLong(6, entity.isSelected() ? 1 : 0);
        statement.bindLong(7, entity.isEnabled() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfBlockedHistoryModel = new EntityDeletionOrUpdateAdapter<BlockedHistoryModel>(__db) {
      @Override @NonNull
      protected String createQuery() {
        // Matches on the id column only; the entity's other fields play no part in the delete.
        return "DELETE FROM `tbl_history` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BlockedHistoryModel entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__deletionAdapterOfBlocklistModel = new EntityDeletionOrUpdateAdapter<BlocklistModel>(__db) {
      @Override @NonNull
      protected String createQuery() {
        return "DELETE FROM `tbl_blocklist` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BlocklistModel entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__deletionAdapterOfBlocklistSystemModel = new EntityDeletionOrUpdateAdapter<BlocklistSystemModel>(__db) {
      @Override @NonNull
      protected String createQuery() {
        // System rows are deleted by data, so one call removes every row with that data, whatever
        // its type.
        return "DELETE FROM `tbl_blocklist_system` WHERE `data` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BlocklistSystemModel entity) {
        statement.bindString(1, entity.getData());
      }
    };
    this.__deletionAdapterOfFocusEntry = new EntityDeletionOrUpdateAdapter<FocusEntry>(__db) {
      @Override @NonNull
      protected String createQuery() {
        return "DELETE FROM `tbl_focus_blocklist` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FocusEntry entity) {
        statement.bindString(1, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteBlockByData = new SharedSQLiteStatement(__db) {
      @Override @NonNull
      public String createQuery() {
        // Removes every tbl_blocklist row with this data across all types, where deleteBlock
        // targets one id.
        return "DELETE FROM tbl_blocklist WHERE data = ?";
      }
    };
    this.__preparedStmtOfDeleteFocusByData = new SharedSQLiteStatement(__db) {
      @Override @NonNull
      public String createQuery() {
        return "DELETE FROM tbl_focus_blocklist WHERE data = ?";
      }
    };
  }

  @Override
  public long insertBlock(final BlocklistModel blocklistModel) {
    // Room throws here if the call comes from inside a suspending transaction. The blocking
    // transaction below then wraps the single insert.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the inserted row.
      final long _result = __insertionAdapterOfBlocklistModel.insertAndReturnId(blocklistModel);
      // Marked successful only after the insert returns. If the insert throws, endTransaction in
      // finally rolls back and the exception reaches the caller.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSystemBlock(final BlocklistSystemModel blocklistSystemModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlocklistSystemModel.insert(blocklistSystemModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHistory(final BlockedHistoryModel historyModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlockedHistoryModel.insert(historyModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFocus(final FocusEntry focusEntry) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFocusEntry.insert(focusEntry);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final BlockedHistoryModel historyModel) {
    __db.assertNotSuspendingTransaction();
    // handle() returns the rows deleted, which is 0 when no row has that id; the total here covers
    // a single entity.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfBlockedHistoryModel.handle(historyModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBlock(final BlocklistModel blocklistModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfBlocklistModel.handle(blocklistModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteSystemBlock(final BlocklistSystemModel blocklistModel) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfBlocklistSystemModel.handle(blocklistModel);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteFocus(final FocusEntry focusEntry) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfFocusEntry.handle(focusEntry);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteBlockByData(final String data) {
    // Both by-data deletes share one helper and differ only in the table their statement names.
    return __executeDeleteByData(__preparedStmtOfDeleteBlockByData, data);
  }

  @Override
  public int deleteFocusByData(final String data) {
    return __executeDeleteByData(__preparedStmtOfDeleteFocusByData, data);
  }

  @Override
  public List<BlocklistModel> getBlocksByType(final String type) {
    // One-shot reads release the statement in finally right after mapping, unlike the LiveData
    // reads, which keep theirs.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_blocklist WHERE type=?", type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __blocklistModelList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BlocklistModel> getRecentBlocksByType(final String type) {
    // Returns at most five rows of the type. The query has no ORDER BY, so SQLite decides which
    // five.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_blocklist WHERE type=? LIMIT 5", type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __blocklistModelList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BlocklistModel> getBlocksByTypeLimited(final String type) {
    // Returns at most two rows of the type, also without ordering.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_blocklist WHERE type=? LIMIT 2", type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __blocklistModelList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<BlocklistModel>> getAllBlocksLive() {
    // No placeholders, so the pooled statement needs no binding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_blocklist ORDER BY Time DESC", 0);
    // The tracker reruns the Callable when tbl_blocklist changes while the LiveData is active;
    // false runs the query outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_blocklist"}, false, new Callable<List<BlocklistModel>>() {
      @Override
      public List<BlocklistModel> call() throws Exception {
        // Runs on Room's query executor rather than the caller's thread, which is why this path
        // has no assertNotSuspendingTransaction.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __blocklistModelList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is reused on every rerun, so it returns to the pool only when the Callable
        // itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BlocklistSystemModel>> getAllSystemBlocksLive() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_blocklist_system", 0);
    // Watches only tbl_blocklist_system, so changes to other tables do not rerun this query.
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_blocklist_system"}, false, new Callable<List<BlocklistSystemModel>>() {
      @Override
      public List<BlocklistSystemModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __blocklistSystemModelList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BlocklistModel>> getBlocksByTypeLive(final String type) {
    // The type is bound once at creation, so the returned LiveData stays tied to that one type,
    // with the highest Time values first.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_blocklist WHERE type=? ORDER BY Time DESC", type);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_blocklist"}, false, new Callable<List<BlocklistModel>>() {
      @Override
      public List<BlocklistModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __blocklistModelList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BlocklistModel>> getUrlOrKeywordBlocksLive(final String url, final String keyword) {
    // Both parameters are compared against the type column. Example: ("url", X) returns rows whose
    // type is "url" or X, in no set order.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_blocklist WHERE type=? OR type=?", url, keyword);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_blocklist"}, false, new Callable<List<BlocklistModel>>() {
      @Override
      public List<BlocklistModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __blocklistModelList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<BlocklistSystemModel> getSystemBlocksByType(final String type) {
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_blocklist_system WHERE type=?", type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __blocklistSystemModelList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean hasFocusByData(final String data) {
    // SELECT EXISTS yields one row holding 1 or 0, which __exists reads.
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_focus_blocklist WHERE data = ?)", data));
  }

  @Override
  public boolean hasBlockByData(final String data) {
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE data = ?)", data));
  }

  @Override
  public boolean hasSystemBlockByData(final String data) {
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_blocklist_system WHERE data = ?)", data));
  }

  @Override
  public boolean hasBlockWithDataAndType(final String type, final String data) {
    // Arguments come in the order type, then data. hasBlockWithTypeAndData runs the same test with
    // data first, so callers must follow each signature's order.
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE type=? AND  data = ?)", type, data));
  }

  @Override
  public boolean hasBlockWithTypeAndDataLimited(final String type, final String data) {
    // The LIMIT sits inside EXISTS, which is true as soon as one row matches. The answer therefore
    // equals that of hasBlockWithDataAndType.
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE type=? AND  data = ? LIMIT 5)", type, data));
  }

  @Override
  public boolean hasFocusWithTypeAndData(final String data, final String type) {
    // Here data is bound first and type second, matching the parameter order.
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_focus_blocklist WHERE data = ? AND type=? )", data, type));
  }

  @Override
  public boolean hasBlockWithTypeAndData(final String data, final String type) {
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE data = ? AND type=? )", data, type));
  }

  @Override
  public boolean hasBlockContainingKeyword(final String keyword) {
    // Matches data that contains the keyword anywhere. SQLite's LIKE ignores ASCII case by
    // default, and % or _ in the keyword act as wildcards. Example: "book" matches "facebook.com".
    // An empty keyword matches any row, and a null keyword makes the pattern NULL, so no row
    // matches.
    return __exists(__acquire("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE data LIKE '%' || ?  || '%')", keyword));
  }

  @Override
  public LiveData<List<FocusEntry>> getAllFocusLive() {
    // SQLite table names ignore case, so the uppercase name reads the same table that the tracker
    // watches as tbl_focus_blocklist.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TBL_FOCUS_BLOCKLIST ORDER BY Time DESC", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_focus_blocklist"}, false, new Callable<List<FocusEntry>>() {
      @Override
      public List<FocusEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __focusEntryList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<FocusEntry> getFocusByTypeLimited(final String type) {
    // Returns at most two rows of the type, without ordering.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_focus_blocklist WHERE type=? LIMIT 2", type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __focusEntryList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<FocusEntry> getFocusByType(final String type) {
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_focus_blocklist WHERE type=?", type);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __focusEntryList(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<FocusEntry>> getFocusByTypeLive(final String type) {
    // Like getBlocksByTypeLive, but over the focus table; the type is bound once and rows come
    // newest Time first.
    final RoomSQLiteQuery _statement = __acquire("SELECT * FROM tbl_focus_blocklist WHERE type=? ORDER BY Time DESC", type);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_focus_blocklist"}, false, new Callable<List<FocusEntry>>() {
      @Override
      public List<FocusEntry> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __focusEntryList(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<BlockedHistoryModel>> getAllHistoryLive() {
    // The insert names the column time while this sorts by Time; SQLite column names ignore case,
    // so both refer to the same column.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM tbl_history ORDER BY Time DESC", 0);
    return __db.getInvalidationTracker().createLiveData(new String[] {"tbl_history"}, false, new Callable<List<BlockedHistoryModel>>() {
      @Override
      public List<BlockedHistoryModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run, so the order in which SELECT * returns
          // them does not matter. A missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBrowser = CursorUtil.getColumnIndexOrThrow(_cursor, "browser");
          final int _cursorIndexOfBlockedBy = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedBy");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          // Presized to the cursor's row count.
          final List<BlockedHistoryModel> _result = new ArrayList<BlockedHistoryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(new BlockedHistoryModel(_cursor.getString(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfBrowser), _cursor.getString(_cursorIndexOfBlockedBy),
                _cursor.getString(_cursorIndexOfWebsite), _cursor.getString(_cursorIndexOfUrl),
                _cursor.getString(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfIsSelected) != 0,
                _cursor.getInt(_cursorIndexOfIsEnabled) != 0));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Builds a pooled query with one placeholder per argument, binding positions 1 upward in
   * argument order. A null argument becomes SQL NULL, and since "= NULL" is never true, such a
   * query matches no rows. Example: __acquire(sql, "url", "x") binds "url" at 1 and "x" at 2. The
   * caller owns the result and must release it.
   */
  private RoomSQLiteQuery __acquire(final String _sql, final String... _args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _args.length);
    for (int _argIndex = 1; _argIndex <= _args.length; _argIndex++) {
      if (_args[_argIndex - 1] == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _args[_argIndex - 1]);
      }
    }
    return _statement;
  }

  private boolean __exists(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // An empty cursor gives false; otherwise column 0 holds the EXISTS result.
      return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
    } finally {
      _cursor.close();
      // Releases the statement passed in, so each check needs a fresh one; every has* method
      // acquires its own inline.
      _statement.release();
    }
  }

  /**
   * Returns the number of rows deleted, which is 0 when none match.
   */
  private int __executeDeleteByData(final SharedSQLiteStatement _preparedStmt, final String data) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction starts. The outer finally
    // returns it to the pool even if the delete throws.
    final SupportSQLiteStatement _stmt = _preparedStmt.acquire();
    if (data == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, data);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      _preparedStmt.release(_stmt);
    }
  }

  /**
   * Shared by every tbl_blocklist read. It reads from the cursor's current position onward, so
   * callers pass a freshly queried cursor.
   */
  private static List<BlocklistModel> __blocklistModelList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    // "Time" matches the column name used in the tbl_blocklist insert.
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
    final List<BlocklistModel> _result = new ArrayList<BlocklistModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new BlocklistModel(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfData),
          _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfDate),
          _cursor.getString(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfIsSelected) != 0,
          _cursor.getInt(_cursorIndexOfIsEnabled) != 0));
    }
    return _result;
  }

  /**
   * System rows carry only data and type, so only those two columns are mapped.
   */
  private static List<BlocklistSystemModel> __blocklistSystemModelList(final Cursor _cursor) {
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final List<BlocklistSystemModel> _result = new ArrayList<BlocklistSystemModel>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new BlocklistSystemModel(_cursor.getString(_cursorIndexOfData), _cursor.getString(_cursorIndexOfType)));
    }
    return _result;
  }

  /**
   * Mirrors __blocklistModelList, because tbl_focus_blocklist has the same seven columns as
   * tbl_blocklist.
   */
  private static List<FocusEntry> __focusEntryList(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "Time");
    final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
    final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
    final List<FocusEntry> _result = new ArrayList<FocusEntry>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new FocusEntry(_cursor.getString(_cursorIndexOfId), _cursor.getString(_cursorIndexOfData),
          _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfDate),
          _cursor.getString(_cursorIndexOfTime), _cursor.getInt(_cursorIndexOfIsSelected) != 0,
          _cursor.getInt(_cursorIndexOfIsEnabled) != 0));
    }
    return _result;
  }
}
