package app.blocklist

class AvailableKeywordCheck(
    private val dao: BlocklistDao?,
    private val checkAvailableKeyword: BlockDataManager.CheckAvailableKeywordCoroutine
) {
    // Returns null when no DAO is available.
    fun check(): Boolean? {
        // Only the data value is passed; no type string is given.
        return dao?.hasBlockByData(checkAvailableKeyword.data)
    }
}
