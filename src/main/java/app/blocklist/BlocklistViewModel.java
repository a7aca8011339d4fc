/*
 * Gives the UI access to the blocklist tables through BlocklistDao. The constructor fetches the
 * database and caches four LiveData streams once, while the typed getters build a new stream on
 * every call. Each write or lookup runs one DAO call inside its own AsyncTask, which holds the DAO
 * through a WeakReference. Inserts and plain deletes return before the work is done, whereas the
 * by-data deletes and the existence checks wait on get() and hand back the result. Every wrapper
 * catches exceptions from starting or waiting on its task, prints the stack trace and falls back
 * to 0 or false.
 */
package app.blocklist;

import android.app.Application;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed;

import java.lang.ref.WeakReference;
import java.util.List;

import model.BlockedHistoryModel;
import model.BlocklistModel;
import model.BlocklistSystemModel;

import model.FocusEntry;

/**
 * As an AndroidViewModel it is built with the Application, so it holds that context and nothing
 * tied to a single screen.
 */
public class BlocklistViewModel extends AndroidViewModel {

    public final String logTag = this.getClass().getSimpleName();

    public RoomDBDatabase_zed database;
    public BlocklistDao dao;
    public LiveData<List<BlocklistSystemModel>> systemBlocksLive;
    public LiveData<List<BlockedHistoryModel>> historyLive;
    public LiveData<List<BlocklistModel>> blocksLive;
    public LiveData<List<BlocklistModel>> blocksByTypeLive;
    public LiveData<List< FocusEntry>> focusLive;
    public LiveData<List< FocusEntry>> focusByTypeLive;
    public Application application;

    public BlocklistViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        // The Application, not an Activity, is handed to getInstance, so the database does not
        // keep a screen alive.
        database = RoomDBDatabase_zed.getInstance(this.application);
        dao = database.getBlocklistDao();
        // Each stream is created once here, so every observer of this view model shares the same
        // query rather than opening a new one.
        systemBlocksLive = dao.getAllSystemBlocksLive();
        blocksLive =dao.getAllBlocksLive();
        focusLive = dao.getAllFocusLive();
        historyLive = dao.getAllHistoryLive();
    }

    /**
     * Builds a new LiveData on every call and overwrites blocksByTypeLive, while observers of a
     * stream from an earlier call keep receiving that older type's rows. Calling with "url" and
     * then "keyword" leaves the field on the "keyword" query.
     */
    public LiveData<List<BlocklistModel>> getBlocksByTypeLive(String type) {
        blocksByTypeLive = dao.getBlocksByTypeLive(type);
        return blocksByTypeLive;
    }


    public LiveData<List<BlocklistModel>> getBlocksLive() {
        return blocksLive;
    }

    public LiveData<List<BlocklistSystemModel>> getSystemBlocksLive() {
        return systemBlocksLive;
    }

    public LiveData<List<BlockedHistoryModel>> getHistoryLive() {
        return historyLive;
    }

    public LiveData<List< FocusEntry>> getFocusByTypeLive(String type) {
        focusByTypeLive = dao.getFocusByTypeLive(type);
        return focusByTypeLive;
    }

    public LiveData<List< FocusEntry>> getFocusLive() {
        return focusLive;
    }

    /**
     * Writes the same blocksByTypeLive field as getBlocksByTypeLive, so whichever of the two ran
     * last owns it. The two fixed strings are the type values matched.
     */
    public LiveData<List<BlocklistModel>> getUrlOrKeywordBlocksLive() {
      blocksByTypeLive = dao.getUrlOrKeywordBlocksLive("url","keyword");
        return blocksByTypeLive;
    }

    /**
     * Returns at once, and the delete runs later on AsyncTask's worker thread. The try covers only
     * starting the task, so an exception thrown inside doInBackground is not caught here.
     * AsyncTask expects execute to be called from the main thread.
     */
    public void deleteBlock(BlocklistModel blocklistModel) {
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            new DeleteBlockTask(daoWeakReference).execute(blocklistModel);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Static, so the task holds no hidden reference to the view model. The weak DAO reference
     * stays set while the view model lives, because its dao field holds the DAO strongly.
     */
    public static class DeleteBlockTask extends AsyncTask<BlocklistModel, Void, Void> {
        public final WeakReference<BlocklistDao> daoRef;
        public DeleteBlockTask(WeakReference<BlocklistDao> dao) {
            this.daoRef = dao;
        }
        @Override
        public Void doInBackground(BlocklistModel... blocklistModel) {
            // Only the first argument is used, and each wrapper in this class passes exactly one
            // model to execute.
            daoRef.get().deleteBlock(blocklistModel[0]);
            return null;
        }
    }

    /**
     * Fire-and-forget delete of a system block that returns before the row is gone. A
     * hasSystemBlockByData started afterwards still waits behind it on the serial executor, so it
     * sees the row removed.
     */
    public void deleteSystemBlock(BlocklistSystemModel blocklistSystemModel) {
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            new DeleteSystemBlockTask(daoWeakReference).execute(blocklistSystemModel);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public static class DeleteSystemBlockTask extends AsyncTask<BlocklistSystemModel, Void, Void> {
        public final WeakReference<BlocklistDao> daoRef;
        public DeleteSystemBlockTask(WeakReference<BlocklistDao> dao) {
            this.daoRef = dao;
        }
        @Override
        public Void doInBackground(BlocklistSystemModel... blocklistSystemModel) {
            daoRef.get().deleteSystemBlock(blocklistSystemModel[0]);
            return null;
        }
        /**
         * Nothing runs back on the main thread after the delete.
         */
        @Override
        public void onPostExecute(Void unused) {
        }
    }


    public void deleteFocus(FocusEntry focusEntry) {
        // Fire-and-forget like deleteBlock; the focus row is removed by primary key on a worker
        // thread.
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            new DeleteFocusTask(daoWeakReference).execute(focusEntry);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public static class DeleteFocusTask extends AsyncTask<FocusEntry, Void, Void> {
        public final WeakReference<BlocklistDao> daoRef;
        public DeleteFocusTask(WeakReference<BlocklistDao> dao) {
            this.daoRef = dao;
        }
        @Override
        public Void doInBackground(FocusEntry... focusEntryArray) {
            daoRef.get().deleteFocus(focusEntryArray[0]);
            return null;
        }
    }
    /**
     * The DAO insert uses Room's default ABORT strategy, so a duplicate throws on the worker
     * thread, outside this try.
     */
    public void insertSystemBlock(BlocklistSystemModel blocklistSystemModel) {
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            new InsertSystemBlockTask(daoWeakReference).execute(blocklistSystemModel);
        }
        catch (Exception e){
           e.printStackTrace();
        }
    }
    public static class InsertSystemBlockTask extends AsyncTask<BlocklistSystemModel, Void, Void> {
        public final WeakReference<BlocklistDao> daoRef;
        public InsertSystemBlockTask(WeakReference<BlocklistDao> dao) {
            this.daoRef = dao;
        }
        @Override
        public Void doInBackground(BlocklistSystemModel... blocklistSystemModelArray) {
            daoRef.get().insertSystemBlock(blocklistSystemModelArray[0]);
            return null;
        }
        @Override
        public void onPostExecute(Void unused) {
        }
    }

    /**
     * The DAO ignores a clashing focus entry, so a duplicate insert has no effect and reports
     * nothing.
     */
    public void insertFocus(FocusEntry  focusEntry) {
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            new InsertFocusTask(daoWeakReference).execute(focusEntry);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public static class InsertFocusTask extends AsyncTask<FocusEntry, Void, Void> {
        public final WeakReference<BlocklistDao> daoRef;
        public InsertFocusTask(WeakReference<BlocklistDao> dao) {
            this.daoRef = dao;
        }
        @Override
        public Void doInBackground(FocusEntry... focusEntryArray) {
            daoRef.get().insertFocus(focusEntryArray[0]);
            return null;
        }
        @Override
        public void onPostExecute(Void unused) {
        }
    }

    /**
     * The DAO skips a clashing row and returns -1, but doInBackground discards that id, so the
     * caller never learns whether the row was stored.
     */
    public void insertBlock(BlocklistModel blocklistModel) {
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            new InsertBlockTask(daoWeakReference).execute(blocklistModel);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public static class InsertBlockTask extends AsyncTask<BlocklistModel, Void, Void> {
        public final WeakReference<BlocklistDao> daoRef;
        public InsertBlockTask(WeakReference<BlocklistDao> dao) {
            this.daoRef = dao;
        }
        @Override
        public Void doInBackground(BlocklistModel... blocklistModelArray) {
            daoRef.get().insertBlock(blocklistModelArray[0]);
            return null;
        }
        @Override
        public void onPostExecute(Void unused) {
        }
    }

    /**
     * Routes to BlocklistDao.delete, which removes the history row matching the model's primary
     * key.
     */
    public void deleteHistory(BlockedHistoryModel blockedHistoryModel) {
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            new DeleteHistoryTask(daoWeakReference).execute(blockedHistoryModel);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }
    public static class DeleteHistoryTask extends AsyncTask<BlockedHistoryModel, Void, Void> {
        public final WeakReference<BlocklistDao> daoRef;
        public DeleteHistoryTask(WeakReference<BlocklistDao> dao) {
            this.daoRef = dao;
        }
        @Override
        public Void doInBackground(BlockedHistoryModel... blockedHistoryModelArray) {
            daoRef.get().delete(blockedHistoryModelArray[0]);
            return null;
        }
    }


    /**
     * Blocks the caller until the delete finishes, by calling get() on the task. The default
     * execute uses AsyncTask's serial executor, so tasks queued earlier, such as a pending
     * insertBlock, finish first and their rows are already counted. Returns the number of rows
     * removed; 0 means either no match or a failure such as an interrupted wait, since the catch
     * leaves result at 0.
     */
    public int deleteBlockByData(String data) {
        int result = 0;
        WeakReference<BlocklistViewModel> blocklistViewModelWeakReference = new WeakReference<>(this);
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
             // get() wraps a failure inside doInBackground in an ExecutionException, which the
             // catch below absorbs.
             result = new DeleteBlockByDataTask(daoWeakReference,blocklistViewModelWeakReference).execute(data).get();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * The result reaches the caller through get(), so onPostExecute only defers to the superclass.
     */
    public static class DeleteBlockByDataTask extends AsyncTask<String, Void, Integer> {
        public final WeakReference<BlocklistDao> daoRef;
        public DeleteBlockByDataTask(WeakReference<BlocklistDao> dao,WeakReference<BlocklistViewModel>blocklistViewModelWeakReference) {
            this.daoRef = dao;
        }
        @Override
        public Integer doInBackground(String... strings) {
            return daoRef.get().deleteBlockByData(strings[0]);
        }
        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }

    /**
     * Same blocking pattern as deleteBlockByData, against tbl_focus_blocklist; returns the rows
     * removed, or 0 on no match or failure.
     */
    public int deleteFocusByData(String data) {
        int result = 0;
        WeakReference<BlocklistViewModel> blocklistViewModelWeakReference = new WeakReference<>(this);
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            result = new DeleteFocusByDataTask(daoWeakReference,blocklistViewModelWeakReference).execute(data).get();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    public static class DeleteFocusByDataTask extends AsyncTask<String, Void, Integer> {
        public final WeakReference<BlocklistDao> daoRef;
        public DeleteFocusByDataTask(WeakReference<BlocklistDao> dao,WeakReference<BlocklistViewModel>blocklistViewModelWeakReference) {
            this.daoRef = dao;
        }
        @Override
        public Integer doInBackground(String... strings) {
            return daoRef.get().deleteFocusByData(strings[0]);
        }
        @Override
        public void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
        }
    }

    /**
     * isFocus picks the table: true checks tbl_focus_blocklist and false checks tbl_blocklist, and
     * the match is on data alone, whatever the type. For example, hasEntryByData("x", true) is
     * true if any focus row has data "x". Waits for the answer and returns false if the task
     * fails.
     */
    public boolean hasEntryByData(String data,boolean isFocus) {
        boolean result = false;
        WeakReference<BlocklistViewModel> blocklistViewModelWeakReference = new WeakReference<>(this);
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            result = new CheckEntryExistsTask(daoWeakReference,blocklistViewModelWeakReference,isFocus).execute(data).get();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Waits on the background check like the other lookups, so false covers both no matching row
     * and a failed wait.
     */
    public boolean hasBlockWithTypeAndData(String type,String data) {
        boolean result = false;
        WeakReference<BlocklistViewModel> blocklistViewModelWeakReference = new WeakReference<>(this);
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            result = new CheckBlockWithTypeAndDataTask(daoWeakReference,blocklistViewModelWeakReference,type,data).execute().get();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Type and data are stored in fields rather than passed to execute, so the task is started
     * with no arguments.
     */
    public static class CheckBlockWithTypeAndDataTask extends AsyncTask<Void, Void, Boolean> {
        public final WeakReference<BlocklistDao> daoRef;
        public final WeakReference<BlocklistViewModel>viewModelRef;
        public String type;
        public String data;
        public CheckBlockWithTypeAndDataTask(WeakReference<BlocklistDao> dao,WeakReference<BlocklistViewModel> viewModelRef,String type,String data) {
            this.daoRef = dao;
            this.viewModelRef = viewModelRef;
            this.type = type;
            this.data = data;
        }
        @Override
        public Boolean doInBackground(Void... voids) {
            return daoRef.get().hasBlockWithTypeAndData(type,data);
        }
        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }
    public static class CheckEntryExistsTask extends AsyncTask<String, Void, Boolean> {
        public final WeakReference<BlocklistDao> daoRef;
        public final WeakReference<BlocklistViewModel>viewModelRef;
        /**
         * Fixed at construction; chooses which DAO existence query doInBackground runs.
         */
        public final boolean useFocus;
        public CheckEntryExistsTask(WeakReference<BlocklistDao> dao,WeakReference<BlocklistViewModel> viewModelRef,boolean useFocus) {
            this.daoRef = dao;
            this.viewModelRef = viewModelRef;
            this.useFocus = useFocus;
        }
        @Override
        public Boolean doInBackground(String... strings) {
            // The DAO is fetched once so both branches use the same reference.
            BlocklistDao blocklistDao = daoRef.get();
            if (useFocus) {
                return blocklistDao.hasFocusByData(strings[0]);
            } else {
                return blocklistDao.hasBlockByData(strings[0]);
            }
        }
        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Same pattern as hasBlockWithTypeAndData, but the check runs against tbl_focus_blocklist.
     */
    public boolean hasFocusWithTypeAndData(String type,String data) {
        boolean result = false;
        WeakReference<BlocklistViewModel> blocklistViewModelWeakReference = new WeakReference<>(this);
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            result = new CheckFocusWithTypeAndDataTask(daoWeakReference,blocklistViewModelWeakReference,type,data).execute().get();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    public static class CheckFocusWithTypeAndDataTask extends AsyncTask<Void, Void, Boolean> {
        public final WeakReference<BlocklistDao> daoRef;
        public final WeakReference<BlocklistViewModel>viewModelRef;
        public String type;
        public String data;
        public CheckFocusWithTypeAndDataTask(WeakReference<BlocklistDao> dao,WeakReference<BlocklistViewModel> viewModelRef,String type,String data) {
            this.daoRef = dao;
            this.viewModelRef = viewModelRef;
            this.type = type;
            this.data = data;
        }
        @Override
        public Boolean doInBackground(Void... voids) {
            return daoRef.get().hasFocusWithTypeAndData(type,data);
        }
        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

    /**
     * Checks tbl_blocklist_system for an exact data match and waits for the answer; returns false
     * on no match or on failure.
     */
    public boolean hasSystemBlockByData(String data) {
        boolean result = false;
        WeakReference<BlocklistViewModel> blocklistViewModelWeakReference = new WeakReference<>(this);
        WeakReference<BlocklistDao> daoWeakReference = new WeakReference<>(dao);
        try {
            result = new CheckSystemBlockByDataTask(daoWeakReference,blocklistViewModelWeakReference).execute(data).get();
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
    public static class CheckSystemBlockByDataTask extends AsyncTask<String, Void, Boolean> {
        public final WeakReference<BlocklistDao> daoRef;
        public final WeakReference<BlocklistViewModel> viewModelRef;
        public CheckSystemBlockByDataTask(WeakReference<BlocklistDao> dao, WeakReference<BlocklistViewModel> viewModelRef) {
            this.daoRef = dao;
            this.viewModelRef = viewModelRef;
        }
        @Override
        public Boolean doInBackground(String... strings) {
            return daoRef.get().hasSystemBlockByData(strings[0]);
        }
        @Override
        public void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
        }
    }

}
