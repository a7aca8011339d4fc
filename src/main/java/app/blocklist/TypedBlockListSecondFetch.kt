/*
 * Suspends to read block list rows of the coroutine's data type via getRecentBlocksByType.
 */
package app.blocklist

import model.BlocklistModel

class TypedBlockListSecondFetch(
    private val dao: BlocklistDao?,
    private val coroutine: BlockDataManager.GetAllTypedBlockListCoroutine
) {

    suspend operator fun invoke(): List<BlocklistModel>? {
        // A missing DAO short-circuits to null without querying.
        return this.dao?.getRecentBlocksByType(coroutine.dataType)
    }
}
