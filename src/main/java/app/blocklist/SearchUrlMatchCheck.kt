package app.blocklist

class SearchUrlMatchCheck(
    private val dao: BlocklistDao?,
    private val searchBlockList: BlockDataManager.SearchBlockListCoroutine
) {
    // Returns null when no DAO is available.
    fun check(): Boolean? {
        // The type argument is always "url"; only searchBlockList.data varies between calls.
        return dao?.hasBlockWithDataAndType("url", searchBlockList.data)
    }
}
