/*
 * Declares the Room queries over four tables (tbl_blocklist, tbl_blocklist_system,
 * tbl_focus_blocklist and tbl_history), whose rows are matched on their type and data columns.
 * Room re-runs each method that returns LiveData whenever its table changes, and pushes the new
 * list to observers. Methods returning a List, boolean or int run synchronously on the calling
 * thread, which is why BlocklistViewModel calls them from background tasks. Deletes return the
 * number of rows removed.
 */
package app.blocklist;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import model.BlockedHistoryModel;
import model.BlocklistModel;
import model.BlocklistSystemModel;

import model.FocusEntry;

@Dao
public interface BlocklistDao {

      @Query("SELECT * FROM tbl_blocklist WHERE type=:type")
      List<BlocklistModel>getBlocksByType(String type);

       /**
        * With no ORDER BY, which five rows come back depends on SQLite's scan order, not on Time.
        */
       @Query("SELECT * FROM tbl_blocklist WHERE type=:type LIMIT 5")
     List<BlocklistModel> getRecentBlocksByType(String type);

      /**
       * Newest first by Time; observers receive a fresh list after every write to tbl_blocklist.
       */
      @Query("SELECT * FROM tbl_blocklist ORDER BY Time DESC")
      LiveData<List<BlocklistModel>>getAllBlocksLive();

      @Query("SELECT * FROM tbl_blocklist_system")
      LiveData<List<BlocklistSystemModel>>getAllSystemBlocksLive();

      @Query("SELECT * FROM tbl_blocklist WHERE type=:type ORDER BY Time DESC")
      LiveData<List<BlocklistModel>>getBlocksByTypeLive(String type);

  /**
   * Binds both type values in one query, so rows of either type arrive in a single list.
   */
  @Query("SELECT * FROM tbl_blocklist WHERE type=:url OR type=:keyword")
  LiveData<List<BlocklistModel>> getUrlOrKeywordBlocksLive( String url,  String keyword);


    @Query("SELECT * FROM tbl_blocklist_system WHERE type=:type")
    List<BlocklistSystemModel>getSystemBlocksByType(String type);

     /**
      * A row that clashes on a key or unique constraint is skipped silently, and the stored row
      * stays unchanged. Returns the new row id, or -1 when the row was skipped.
      */
     @Insert(onConflict = OnConflictStrategy.IGNORE)
      long insertBlock(BlocklistModel blocklistModel);

    /**
     * Uses Room's default ABORT strategy, so a row that clashes on a key or unique constraint
     * throws instead of being skipped.
     */
    @Insert
    void insertSystemBlock(BlocklistSystemModel blocklistSystemModel);

      @Insert
      void insertHistory(BlockedHistoryModel historyModel);

      @Delete
      int delete(BlockedHistoryModel historyModel);

 @Delete
 int deleteBlock(BlocklistModel blocklistModel);

 @Delete
 int deleteSystemBlock(BlocklistSystemModel blocklistModel);

    /**
     * Removes every row whose data matches exactly, whatever its type.
     */
    @Query("DELETE FROM tbl_blocklist WHERE data = :data")
    int deleteBlockByData(String data);

    @Query("DELETE FROM tbl_focus_blocklist WHERE data = :data")
    int deleteFocusByData(String data);

    /**
     * EXISTS yields 0 or 1, which Room maps to false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM tbl_focus_blocklist WHERE data = :data)")
    boolean hasFocusByData(String data);

    @Query("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE data = :data)")
    boolean hasBlockByData(String data);

    @Query("SELECT EXISTS(SELECT * FROM tbl_blocklist_system WHERE data = :data)")
    boolean hasSystemBlockByData(String data);

 @Query("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE type=:type AND  data = :data)")
 boolean hasBlockWithDataAndType(String type,String data);

    /**
     * The LIMIT inside EXISTS does not change the answer, so this returns the same as
     * hasBlockWithDataAndType.
     */
    @Query("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE type=:type AND  data = :data LIMIT 5)")
    boolean hasBlockWithTypeAndDataLimited(String type,String data);


    /**
     * Takes data first and type second, the reverse order of hasBlockWithDataAndType.
     */
    @Query("SELECT EXISTS(SELECT * FROM tbl_focus_blocklist WHERE data = :data AND type=:type )")
    boolean hasFocusWithTypeAndData(String data,String type);

    @Query("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE data = :data AND type=:type )")
    boolean hasBlockWithTypeAndData(String data,String type);

    @Query("SELECT * FROM TBL_FOCUS_BLOCKLIST ORDER BY Time DESC")
    LiveData< List<FocusEntry>> getAllFocusLive();

    /**
     * Returns at most two rows, in no order that the query defines.
     */
    @Query("SELECT * FROM tbl_focus_blocklist WHERE type=:type LIMIT 2")
    List<FocusEntry> getFocusByTypeLimited(String type);

    @Query("SELECT * FROM tbl_blocklist WHERE type=:type LIMIT 2")
    List<BlocklistModel> getBlocksByTypeLimited(String type);



    @Query("SELECT * FROM tbl_focus_blocklist WHERE type=:type")
    List< FocusEntry> getFocusByType(String type);

    @Query("SELECT * FROM tbl_focus_blocklist WHERE type=:type ORDER BY Time DESC")
    LiveData<List<FocusEntry> >getFocusByTypeLive(String type);


    @Query("SELECT * FROM tbl_history ORDER BY Time DESC")
    LiveData< List<BlockedHistoryModel> >getAllHistoryLive();

    /**
     * Clashing rows are skipped silently, and because the method returns void the caller cannot
     * tell a skip from an insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertFocus(FocusEntry focusEntry);

    @Delete
    int deleteFocus(FocusEntry focusEntry);

    /**
     * Substring match: the keyword is wrapped in % wildcards, so any % or _ inside it also acts as
     * a wildcard, and SQLite's LIKE ignores ASCII case. For example, keyword "Bet" matches data
     * "xbetx".
     */
    @Query("SELECT EXISTS(SELECT * FROM tbl_blocklist WHERE data LIKE '%' || :keyword  || '%')")
    boolean hasBlockContainingKeyword(String keyword);

}
