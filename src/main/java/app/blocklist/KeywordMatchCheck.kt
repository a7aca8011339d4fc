package app.blocklist

class KeywordMatchCheck(
    private val dao: BlocklistDao?,
    private val searchBlockList: BlockDataManager.SearchBlockListKeywordCoroutine
) {
    // Returns null when no DAO is available.
    fun check(): Boolean? {
        // Unlike the url checks, no type string is passed to this query.
        return dao?.hasBlockContainingKeyword(searchBlockList.data)
    }
}
