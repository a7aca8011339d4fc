/*
 * Suspends to read focus entries for the coroutine's data type from the DAO.
 */
package app.blocklist

import model.FocusEntry

class FocusedBlockListFirstFetch(
    private val dao: BlocklistDao?,
    private val coroutine: BlockDataManager.GetAllTypeFocusedBlockListCoroutine
) {

    suspend operator fun invoke(): List<FocusEntry>? {
        // A null DAO gives null rather than an empty list.
        return this.dao?.getFocusByType(coroutine.dataType)
    }
}
