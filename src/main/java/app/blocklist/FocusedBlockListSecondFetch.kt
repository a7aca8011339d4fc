/*
 * Suspends to read focus entries for the coroutine's data type through getFocusByTypeLimited.
 */
package app.blocklist

import model.FocusEntry

class FocusedBlockListSecondFetch(
    private val dao: BlocklistDao?,
    private val coroutine: BlockDataManager.GetAllTypeFocusedBlockListCoroutine
) {

    suspend operator fun invoke(): List<FocusEntry>? {
        // Returns null without querying when no DAO was supplied.
        return this.dao?.getFocusByTypeLimited(coroutine.dataType)
    }
}
