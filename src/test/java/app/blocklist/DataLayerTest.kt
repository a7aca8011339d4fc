/*
 * Robolectric tests of the Room-backed blocklist layer: writes go through BlocklistViewModel, and
 * reads go through BlockDataManager. The @After hook closes the RoomDBDatabase_zed singleton and
 * clears it, so the next getInstance reopens the file on disk; databaseFileSurvivesReopening calls
 * the same hook in the middle of a test. Asynchronous writes are awaited in one of two ways.
 * Either a blocking has… query queues behind them, or waitUntil pumps the main looper until
 * LiveData catches up.
 */
package app.blocklist

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import com.evsatix.appblock.websiteblocker.siteblocker.database.RoomDBDatabase_zed
import model.BlockedHistoryModel
import model.BlocklistModel
import model.BlocklistSystemModel
import model.FocusEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @After
    fun closeDatabase() {
        RoomDBDatabase_zed.sInstance?.close()
        // Nulling the field makes the next getInstance build a fresh database object rather than
        // return the closed one.
        RoomDBDatabase_zed.sInstance = null
    }

    /** Runs the main looper until [done] holds: AsyncTask, Room's LiveData and Dispatchers.Main meet there. */
    private fun waitUntil(done: () -> Boolean) {
        // Waiting is capped at five seconds, and the 10 ms sleep lets background threads run
        // between looper pumps.
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The id is data plus type; for example, site1.com and url give site1.comurl, so every test
     * entry has a distinct primary key.
     */
    private fun block(data: String, type: String) = BlocklistModel(data + type, data, type, "01-01-2025", "1", false, false)

    private fun focus(data: String, type: String) = FocusEntry(data + type, data, type, "01-01-2025", "1", false, false)

    @Test
    fun blocksFromViewModelLoadFullForPremiumAndFiveForFree() {
        val viewModel = BlocklistViewModel(app)
        (1..6).forEach { viewModel.insertBlock(block("site$it.com", "url")) }
        viewModel.insertBlock(block("casino", "keyword"))
        // a blocking check queues behind the inserts on AsyncTask's serial executor
        assertTrue(viewModel.hasEntryByData("casino", false))

        val manager = BlockDataManager(app)
        // Six url rows are stored: premium flag 1 returns all six, and 0 caps the free result at
        // five, while the single keyword row comes back either way.
        assertEquals(6, manager.loadBlockList(app, "url", 1)!!.size)
        assertEquals(5, manager.loadBlockList(app, "url", 0)!!.size)
        assertEquals(listOf("casino"), manager.loadBlockList(app, "keyword", 1)!!.map { it!!.data })
        assertEquals(listOf("casino"), manager.loadBlockList(app, "keyword", 0)!!.map { it!!.data })
    }

    @Test
    fun insertHelperAddsTheEntryOnceAndCountsIt() {
        val dao = RoomDBDatabase_zed.getInstance(app).blocklistDao
        val entry = block("helper.com", "url")
        // The first call adds the entry and returns 1; the second returns 0 because the entry is
        // already there and is not added again.
        fun insert() = BlockDataManager.InsertBlockListCoroutine(app, WeakReference(dao), entry).execute()
        assertEquals(1, insert())
        assertEquals(0, insert())
        assertTrue(BlockDataManager(app).loadBlockList(app, "url", 1)!!.any { it!!.data == "helper.com" })
    }

    @Test
    fun focusEntriesLoadFullForPremiumAndTwoForFree() {
        val viewModel = BlocklistViewModel(app)
        listOf("a.com", "b.com", "c.com").forEach { viewModel.insertFocus(focus(it, "url")) }
        assertTrue(viewModel.hasEntryByData("c.com", true))

        val manager = BlockDataManager(app)
        assertEquals(3, manager.loadFocusedBlockList(app, "url", 1)!!.size)
        // Focus lists have a free cap of two: three are stored, and flag 0 returns two.
        assertEquals(2, manager.loadFocusedBlockList(app, "url", 0)!!.size)
    }

    @Test
    fun systemEntriesLoadByType() {
        val viewModel = BlocklistViewModel(app)
        viewModel.insertSystemBlock(BlocklistSystemModel("/poker/", "keyword"))
        viewModel.insertSystemBlock(BlocklistSystemModel("www.bet.com/", "url"))
        // Loading type keyword returns only /poker/, not the url row inserted beside it.
        assertTrue(viewModel.hasSystemBlockByData("www.bet.com/"))

        val list = BlockDataManager(app).loadSystemDataList(app, "keyword", 1)
        assertEquals(listOf("/poker/"), list!!.map { it!!.data })
    }

    @Test
    fun historyInsertedShowsInLiveDataAndIsDeleted() {
        val viewModel = BlocklistViewModel(app)
        var rows: List<BlockedHistoryModel>? = null
        viewModel.getHistoryLive().observeForever { rows = it }
        val row = BlockedHistoryModel("h1", "com.android.chrome", "com.android.chrome", "bet.com", "bet.com/x", "1", false, false)

        BlockDataManager(app).insertHistory(app, row)
        // The row must reach the observer through Room's LiveData, so the looper is pumped until
        // it arrives; deletion is awaited the same way.
        waitUntil { rows == listOf(row) }

        viewModel.deleteHistory(row)
        waitUntil { rows?.isEmpty() == true }
    }

    @Test
    fun databaseFileSurvivesReopening() {
        val viewModel = BlocklistViewModel(app)
        viewModel.insertBlock(block("news.com", "url"))
        assertTrue(viewModel.hasEntryByData("news.com", false))
        assertTrue(app.getDatabasePath("room_database_appblock_zed").exists())

        // Once the database is closed, loadBlockList has to reopen the same file to find news.com.
        closeDatabase()
        val reopened = BlockDataManager(app).loadBlockList(app, "url", 1)
        assertEquals(listOf("news.com"), reopened!!.map { it!!.data })
    }

    @Test
    fun versionOneFileIsMigrated() {
        val file = app.getDatabasePath("room_database_appblock_zed")
        file.parentFile!!.mkdirs()
        // Builds a version-1 file by hand, with the old tables and no tbl_focus_blocklist. Opening
        // it through Room must keep old.com and then let focus rows be written and read.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `tbl_blocklist` (`id` TEXT NOT NULL, `data` TEXT NOT NULL, `type` TEXT NOT NULL, `date` TEXT NOT NULL, `Time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE UNIQUE INDEX `index_tbl_blocklist_data` ON `tbl_blocklist` (`data`)")
            db.execSQL("CREATE TABLE `tbl_history` (`id` TEXT NOT NULL, `browser` TEXT NOT NULL, `blockedBy` TEXT NOT NULL, `website` TEXT NOT NULL, `url` TEXT NOT NULL, `time` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE `tbl_blocklist_system` (`data` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`data`))")
            db.execSQL("CREATE UNIQUE INDEX `index_tbl_blocklist_system_data` ON `tbl_blocklist_system` (`data`)")
            db.execSQL("INSERT INTO tbl_blocklist VALUES ('1', 'old.com', 'url', '01-01-2024', '1', 0, 0)")
            // Setting user_version to 1 is what makes Room treat the file as the old schema.
            db.version = 1
        }

        val manager = BlockDataManager(app)
        assertEquals(listOf("old.com"), manager.loadBlockList(app, "url", 1)!!.map { it!!.data })
        val viewModel = BlocklistViewModel(app)
        viewModel.insertFocus(focus("com.game", "app"))
        assertTrue(viewModel.hasEntryByData("com.game", true))
        assertEquals(listOf("com.game"), manager.loadFocusedBlockList(app, "app", 1)!!.map { it!!.data })
    }
}
