package app.blocklist

class SearchUrlLookupCheck(
    private val dao: BlocklistDao?,
    private val searchBlockList: BlockDataManager.SearchBlockListCoroutine
) {
    // Returns null when no DAO is available.
    fun check(): Boolean? {
        // Same inputs as SearchUrlMatchCheck, but answered by a different DAO query.
        return dao?.hasBlockWithTypeAndDataLimited("url", searchBlockList.data)
    }
}
