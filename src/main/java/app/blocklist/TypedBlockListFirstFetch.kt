/*
 * Suspends to read block list rows of the coroutine's data type from the DAO.
 */
package app.blocklist

import model.BlocklistModel

class TypedBlockListFirstFetch(
    private val dao: BlocklistDao?,
    private val coroutine: BlockDataManager.GetAllTypedBlockListCoroutine
) {

    suspend operator fun invoke(): List<BlocklistModel>? {
        // dataType is read on each call, not at construction; a null DAO gives null.
        return this.dao?.getBlocksByType(coroutine.dataType)
    }
}
