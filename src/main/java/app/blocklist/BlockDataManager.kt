/*
 * Wraps a blocklist DAO so other code can load, search, insert and remove blocklist, focus, system
 * and history rows. Each public method of BlockDataManager wraps the shared dao in a
 * WeakReference, builds one of the nested CoroutineScope helpers and calls its execute. Most
 * helpers block the calling thread in runBlocking while their doInBackground switches to
 * Dispatchers.IO for the DAO query. Errors are caught in the manager and replaced by a default:
 * false, 0, or the list last stored in the matching field. These errors include null DAO answers,
 * which !! turns into exceptions. InsertHistoryCoroutine instead launches on Dispatchers.Main and
 * returns at once; with the no-argument constructor dao stays null and each call falls back to its
 * default or does nothing.
 */
package app.blocklist

import android.app.ProgressDialog
import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import java.lang.ref.WeakReference
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import model.BlockedHistoryModel
import model.BlocklistModel
import model.BlocklistSystemModel
import model.FocusEntry

class BlockDataManager {
    /**
     * Last list stored by loadBlockList. It starts as an empty list and is returned unchanged when
     * a load throws, so a failed load yields the previous result rather than null.
     */
    var blockList: List<BlocklistModel?>? = ArrayList()
    /**
     * Last result of loadSystemDataList, kept on failure in the same way as blockList.
     */
    var systemDataList: List<BlocklistSystemModel?>? = ArrayList()
    /**
     * Last result of loadFocusedBlockList, kept on failure in the same way as blockList.
     */
    var focusedBlockList: List<FocusEntry?>? = ArrayList()
    /**
     * Both stay null after the no-argument constructor, and every helper then sees a null DAO.
     */
    var database: RoomDBDatabase_zed? = null
    var dao: BlocklistDao? = null

    constructor()

    constructor(context: Context) : this() {
        // The DAO is taken from the database once here and shared by all later calls on this
        // instance.
        database = RoomDBDatabase_zed.getInstance(context)
        dao = database?.getBlocklistDao()
    }

    // No lookup is made here; the answer is always false.
    fun checkData(context: Context, data: String): Boolean {
        val daoRef = WeakReference(dao)
        try {
            var finalResult = false
            Log.d("couroutineTesting", "final result " + finalResult)
            return false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Blocks until the query ends. A type of 1 asks for getBlocksByType, and any other value, e.g.
     * 0, asks for getRecentBlocksByType. A null DAO or a null answer throws at result!! in the
     * helper, and the method then returns the previously stored blockList.
     */
    fun loadBlockList(context: Context, dataType: String, type: Int): List<BlocklistModel?>? {
        // A new WeakReference is built for each call. The manager's own dao field keeps the DAO
        // strongly reachable while the call runs, so get() finds it whenever dao is set.
        val daoRef =
            WeakReference(
                dao
            )
        try {
            // Because the field is assigned only after execute returns, a throwing execute leaves
            // the old list in place.
            blockList = GetAllTypedBlockListCoroutine(context, daoRef, dataType, type).execute()
            return blockList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return blockList
    }

    /**
     * Follows the same pattern as loadBlockList over focus entries. A type of 1 uses
     * getFocusByType and other values use getFocusByTypeLimited; any failure returns the last
     * stored focusedBlockList.
     */
    fun loadFocusedBlockList(
        context: Context,
        dataType: String,
        type: Int
    ): List<FocusEntry?>? {
        val daoRef =
            WeakReference(
                dao
            )
        try {
            focusedBlockList =
                GetAllTypeFocusedBlockListCoroutine(context, daoRef, dataType, type).execute()
            return focusedBlockList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return focusedBlockList
    }

    /**
     * Loads the system rows of dataType. The type is passed on but does not change the query, and
     * a failure returns the last stored systemDataList.
     */
    fun loadSystemDataList(
        context: Context,
        dataType: String,
        type: Int
    ): List<BlocklistSystemModel?>? {
        val daoRef =
            WeakReference(
                dao
            )
        try {
            systemDataList =
                GetAllTypedSystemDataCoroutine(context, daoRef, dataType, type).execute()
            return systemDataList
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return systemDataList
    }

    /**
     * Does not wait: execute launches the insert and returns at once, so the row may not exist yet
     * when this method returns. The catch here only sees errors raised while launching, not errors
     * from the insert itself.
     */
    fun insertHistory(context: Context, model: BlockedHistoryModel) {
        val daoRef =
            WeakReference(
                dao
            )
        try {
            InsertHistoryCoroutine(context, daoRef, model).execute()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes the given blocklist entry.
     * @param context provides context of where from it is called
     * @param model holds blocklist data for specified data base table row
     * @return the DAO's result, or 0 if the removal failed
     */
    fun removeBlock(context: Context, model: BlocklistModel): Int {
        val daoRef =
           WeakReference(
                dao
            )
        var result = 0
        try {
            // A null DAO throws at dao!! inside the helper's doInBackground. runBlocking rethrows
            // that exception here, so result keeps its starting value of 0.
            result = RemoveBlockListCoroutine(context, daoRef, model).execute()!!
            Log.d("couroutineTesting", "final result $result")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns the count from the DAO's delete of the history row, blocking until the delete
     * finishes. Any exception, including one from a null DAO, leaves the result at 0.
     */
    fun removeHistory(context: Context, model: BlockedHistoryModel): Int {
        val daoRef =
            WeakReference(
                dao
            )
        var result = 0
        try {
            result = RemoveHistoryCoroutine(context, daoRef, model).execute()!!
            Log.d("couroutineTesting", "final result " + result)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Blocks until hasBlockContainingKeyword answers for data, then returns that answer.
     */
    fun searchBlockListKeyword(context: Context, data: String): Boolean {
        val daoRef =
            WeakReference(
                dao
            )
        var finalResult = false
        try {
            // A null answer from hasBlockContainingKeyword, or a cleared reference, ends in false here rather
            // than in an exception.
            finalResult =
                SearchBlockListKeywordCoroutine(context, daoRef, data).execute()!!
            Log.d("couroutineTesting", "final result $finalResult")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalResult
    }

    /**
     * Checks for a url-typed row matching data. A type of 1 runs hasBlockWithDataAndType and any
     * other type runs hasBlockWithTypeAndDataLimited. A null DAO or a null answer throws at
     * result!!, and the method returns false.
     */
    fun searchBlockList(context: Context, data: String, type: Int): Boolean {
        val daoRef =
            WeakReference(
                dao
            )
        var finalResult = false
        try {
            finalResult = SearchBlockListCoroutine(context, daoRef, data, type).execute()!!

            Log.d("couroutineTesting", "final result $finalResult")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return finalResult
    }

    /**
     * Runs the query on the calling thread with no dispatcher switch. A null DAO gives null here
     * rather than an exception.
     */
    fun getAllTypedSystemDataSuccess(
        blocklistDao: BlocklistDao?,
        dataType: String
    ): List<BlocklistSystemModel>? {
        return blocklistDao?.getSystemBlocksByType(dataType)
    }

    /**
     * Launches the supplied block in scope and stores its value in result.element when it
     * finishes. Join the returned Job before reading result, because result.element keeps its old
     * value until then.
     */
    fun getAllTypedSystemDataExecute(
        scope: CoroutineScope,
        result: Ref.ObjectRef<List<BlocklistSystemModel>?>,
        getAllTypedSystemDataSuccess: suspend () -> List<BlocklistSystemModel>?
    ): Job {
        return scope.launch {
            result.element = getAllTypedSystemDataSuccess()
        }
    }


    /**
     * Calls the DAO directly on the current thread. A null DAO throws NullPointerException at !!.
     */
    fun insertHistorySuccess(
        blocklistDao: BlocklistDao?,
        history: BlockedHistoryModel
    ){
        blocklistDao!!.insertHistory(history)
    }

    /**
     * Returns deleteBlock's count, computed on the calling thread. A null DAO throws at !!.
     */
    fun removeBlockListSuccess(blocklistDao: BlocklistDao?, urlEntry: BlocklistModel): Int {
        return blocklistDao!!.deleteBlock(urlEntry)
    }

    /**
     * Uses the same launch-and-store pattern as getAllTypedSystemDataExecute, so join the Job
     * before reading result.element.
     */
    fun removeBlockListExecute(
        scope: CoroutineScope,
        result: Ref.ObjectRef<Int?>,
        removeBlockListSuccess: suspend () -> Int?
    ): Job {
        return scope.launch {
            result.element = removeBlockListSuccess ()
            Log.d("couroutineTesting","result : ${result.element}")
        }
    }


    /**
     * Returns the DAO's delete count on the calling thread. A null DAO throws at !!.
     */
    fun removeHistorySuccess(
        blocklistDao: BlocklistDao?,
        model: BlockedHistoryModel
    ): Int {
        return blocklistDao!!.delete(model)
    }

    /**
     * Launches removeHistorySuccess in scope and writes its count into history.element, which is
     * only set once the Job completes.
     */
    fun removeHistoryExecute(
        scope: CoroutineScope,
        history: Ref.ObjectRef<Int?>,
        removeHistorySuccess: suspend () -> Int?
    ): Job {
        return scope.launch {
            history.element = removeHistorySuccess()
            Log.d("couroutineTesting", "result : ${history.element}")
        }
    }

    /**
     * Runs hasBlockContainingKeyword for data off the main thread and hands the answer back
     * synchronously through execute.
     */
    class SearchBlockListKeywordCoroutine : CoroutineScope {
        /**
         * execute replaces this with the Job that ran the query, and cancelJob cancels whichever
         * Job is held at that moment.
         */
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        var data: String? = null

        constructor()

        constructor(context: Context, weakReference: WeakReference<BlocklistDao?>, data: String) : this() {
            this.context = context
            daoRef = weakReference
            this.data = data
        }

        fun cancelJob() {
            job.cancel()
        }

        /**
         * withContext moves the DAO call to Dispatchers.IO, and the async/await pair inside simply
         * waits for it. A cleared reference makes dao null, so the answer is null and !! throws.
         */
        suspend fun doInBackground(): Boolean {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                val result = async { dao?.hasBlockContainingKeyword(data) }
                result.await()!!
            }
        }

        /**
         * runBlocking holds the calling thread, and coroutineScope returns only after its launched
         * child finishes, so result is set before it is returned. If doInBackground throws, the
         * exception leaves execute instead of a null result.
         */
        @Throws(InterruptedException::class)
        fun execute(): Boolean? {
            var result: Boolean? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            return result
        }

        /**
         * Combines Dispatchers.Main with the current job. Any launch made on this object starts on
         * the Android main thread and can be cancelled through cancelJob.
         */
        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Inserts one history row asynchronously. Unlike the blocking helpers, its execute returns
     * before the insert has run.
     */
    class InsertHistoryCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        private var model: BlockedHistoryModel? = null

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            model: BlockedHistoryModel
        ) : this() {
            this.context = context
            this.daoRef = weakReference
            this.model = model
        }

        fun cancelJob() {
            job.cancel()
        }

        /**
         * With a null DAO, dao?.insertHistory does nothing, so nothing is written and no error is
         * raised.
         */
        suspend fun doInBackground() {
            withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                val result = async { dao?.insertHistory(model) }
                result.await()
            }
        }

        fun execute() {
            // This launch is the scope's own, so it starts on Dispatchers.Main with the current
            // job as parent. The new Job then replaces job, so calling cancelJob afterwards
            // cancels this insert if it has not finished.
            job = launch { doInBackground() }
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Deletes one history row on Dispatchers.IO and returns the DAO's count through a blocking
     * execute.
     */
    class RemoveHistoryCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        private var model: BlockedHistoryModel? = null

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            model: BlockedHistoryModel
        ) : this() {
            this.context = context
            this.daoRef = weakReference
            this.model = model
        }

        fun cancelJob() {
            job.cancel()
        }

        suspend fun doInBackground(): Int {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                // dao!! throws when the reference is empty, and that exception leaves execute
                // through runBlocking.
                val result1 = async { dao!!.delete(model) }
                result1.await()
            }
        }

        @Throws(InterruptedException::class)
        fun execute(): Int? {
            var result: Int? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            return result
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Asks hasBlockByData whether a row for data exists, off the main thread. It uses the same
     * blocking execute as the other query helpers.
     */
    class CheckAvailableKeywordCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        var data: String? = null

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            data: String
        ) : this() {
            this.context = context
            this.daoRef = weakReference
            this.data = data
        }

        fun cancelJob() {
            job.cancel()
        }

        suspend fun doInBackground(): Boolean {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                // A null from the DAO reaches the !! below.
                val result = async { dao?.hasBlockByData(data) }
                result.await()!!
            }
        }

        @Throws(InterruptedException::class)
        fun execute(): Boolean? {
            var result: Boolean? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            return result
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Looks up data among url-typed rows, with type choosing between two DAO queries.
     */
    class SearchBlockListCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        var data: String? = null
        /**
         * Defaults to 0, so an object built with the no-argument constructor uses the limited
         * query.
         */
        private var type = 0

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            data: String,
            type: Int
        ) : this() {
            this.context = context
            daoRef = weakReference
            this.data = data
            this.type = type
        }

        fun cancelJob() {
            job.cancel()
        }

        suspend fun doInBackground(): Boolean {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                // Type 1 uses the full query, any other type the limited one.
                val result = if (type == 1) {
                    async { dao?.hasBlockWithDataAndType("url", data) }.await()
                } else {
                    async { dao?.hasBlockWithTypeAndDataLimited("url", data) }.await()
                }
                // A null from either query, or from an empty reference, throws here.
                result!!
            }
        }

        @Throws(InterruptedException::class)
        fun execute(): Boolean? {
            var result: Boolean? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            return result
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Loads the focus entries for dataType with a blocking execute.
     */
    class GetAllTypeFocusedBlockListCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        /**
         * Stays empty until the four-argument constructor sets it.
         */
        var dataType: String = ""
        private var type = 0

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            dataType: String,
            type: Int
        ) : this() {
            this.context = context
            daoRef = weakReference
            this.dataType = dataType
            this.type = type
        }

        fun cancelJob() {
            job.cancel()
        }

        suspend fun doInBackground(): List<FocusEntry> {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                // Type 1 selects every entry of the type, any other type the limited list.
                val result = if (type == 1) {
                    async { dao?.getFocusByType(dataType) }.await()
                } else {
                    async { dao?.getFocusByTypeLimited(dataType) }.await()
                }
                result!!
            }
        }

        @Throws(InterruptedException::class)
        fun execute(): List<FocusEntry> {
            var result: List<FocusEntry>? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            Log.d("couroutineTesting", "result : " + result?.size)
            return result!!
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Inserts one blocklist row and reports success as 1 or 0, blocking the caller until the
     * insert is done.
     */
    class InsertBlockListCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        private var model: BlocklistModel? = null

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            model: BlocklistModel
        ) : this() {
            this.context = context
            this.daoRef = weakReference
            this.model = model
        }

        fun cancelJob() {
            job.cancel()
        }

        @Throws(InterruptedException::class)
        fun execute(): Int? {
            var result: Int? = null
            runBlocking {
                // This launch comes from runBlocking's own scope, and runBlocking waits for it. So
                // onPreExecute, the insert and onPostExecute all finish before result is read.
                job = launch {
                    onPreExecute()
                    val count = doInBackground()
                    result = count
                    onPostExecute(count)
                }
            }
            Log.d("couroutineTesting", "result : $result")
            return result
        }

        /**
         * Only logs the count. It runs inside the launched coroutine after the insert.
         */
        fun onPostExecute(result: Int) {
            Log.d("couroutineTesting", "POST Execute result : $result")
        }

        fun onPreExecute() {}

        suspend fun doInBackground(): Int {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                var result: Int? = null
                if (dao != null) {
                    // insertBlock's row id is folded into a flag: -1L gives 0, and any other id,
                    // e.g. 7L, gives 1.
                    result = if (dao.insertBlock(model) == -1L) 0 else 1
                }
                // With no DAO, result stays null and !! throws, and runBlocking passes that
                // exception on to the caller of execute.
                result!!
            }
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Loads the system rows for dataType with a blocking execute.
     */
    class GetAllTypedSystemDataCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        var dataType: String = ""
        private var type = 0

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            dataType: String,
            type: Int
        ) : this() {
            this.context = context
            daoRef = weakReference
            this.dataType = dataType
            this.type = type
        }

        fun cancelJob() {
            job.cancel()
        }

        suspend fun doInBackground(): List<BlocklistSystemModel> {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                // The system list has no limited query, so type does not change the result.
                val result = async { dao?.getSystemBlocksByType(dataType) }.await()
                result!!
            }
        }

        @Throws(InterruptedException::class)
        fun execute(): List<BlocklistSystemModel> {
            var result: List<BlocklistSystemModel>? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            Log.d("couroutineTesting", "result : " + result?.size)
            return result!!
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Deletes one blocklist row on Dispatchers.IO and returns the DAO's count from a blocking
     * execute.
     */
    class RemoveBlockListCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        private var model: BlocklistModel? = null

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            model: BlocklistModel
        ) : this() {
            this.context = context
            daoRef = weakReference
            this.model = model
        }

        fun cancelJob() {
            job.cancel()
        }

        suspend fun doInBackground(): Int {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                // dao!! throws on an empty reference, and that exception reaches removeBlock
                // through runBlocking.
                val result = async { dao!!.deleteBlock(model) }
                result.await()
            }
        }

        @Throws(InterruptedException::class)
        fun execute(): Int? {
            var result: Int? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            return result
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * Loads blocklist rows for dataType, either all of them or the recent subset, with a blocking
     * execute.
     */
    class GetAllTypedBlockListCoroutine : CoroutineScope {
        private var job: Job = Job()
        private var context: Context? = null
        private var daoRef: WeakReference<BlocklistDao?>? = null
        var dataType: String = ""
        private var type = 0

        constructor()

        constructor(
            context: Context,
            weakReference: WeakReference<BlocklistDao?>,
            dataType: String,
            type: Int
        ) : this() {
            this.context = context
            this.daoRef = weakReference
            this.dataType = dataType
            this.type = type
        }

        fun cancelJob() {
            job.cancel()
        }

        suspend fun doInBackground(): List<BlocklistModel> {
            return withContext(Dispatchers.IO) {
                val dao = daoRef?.get()
                // Type 1 selects every entry of the type, any other type the limited list.
                val result = if (type == 1) {
                    async { dao?.getBlocksByType(dataType) }.await()
                } else {
                    async { dao?.getRecentBlocksByType(dataType) }.await()
                }
                result!!
            }
        }

        @Throws(InterruptedException::class)
        fun execute(): List<BlocklistModel> {
            var result: List<BlocklistModel>? = null
            runBlocking {
                job = coroutineScope {
                    launch { result = doInBackground() }
                }
            }
            // A null result cannot reach this !! in practice, because doInBackground throws first
            // and runBlocking rethrows.
            return result!!
        }

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job
    }

    /**
     * An AsyncTask subclass that keeps its Context through a WeakReference. onPreExecute reads the
     * Context back with get(), which returns null once the Context has been collected.
     */
    class ModelListLoadTask(weakReference: WeakReference<Context>) :
        AsyncTask<List<BlocklistModel>, Void, List<BlocklistModel>>() {
        private val contextRef: WeakReference<Context> = weakReference
        var progressDialog: ProgressDialog? = null

        override fun onPreExecute() {
            super.onPreExecute()
            val context = contextRef.get()
        }

        override fun doInBackground(vararg params: List<BlocklistModel>): List<BlocklistModel> {
            TODO("Not yet implemented")
        }

        override fun onPostExecute(modelList: List<BlocklistModel>) {
        }
    }
}
