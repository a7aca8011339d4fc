/*
 * Suspends to read system block list rows for the coroutine's data type from the DAO.
 */
package app.blocklist

import model.BlocklistSystemModel

class TypedSystemDataFetch(
    private val dao: BlocklistDao?,
    private val coroutine: BlockDataManager.GetAllTypedSystemDataCoroutine
) {

    suspend operator fun invoke(): List<BlocklistSystemModel>? {
        // A null DAO yields null; dataType is read again on each call.
        return this.dao?.getSystemBlocksByType(coroutine.dataType)
    }
}
