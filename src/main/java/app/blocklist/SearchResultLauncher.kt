/*
 * Launches SearchResultLogger in the given scope, and the returned Job lets callers wait until the
 * shared holder contains the block-list search result.
 */
package app.blocklist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchResultLauncher(
    private val result: Ref.ObjectRef<Boolean?>,
    private val searchBlockList: BlockDataManager.SearchBlockListCoroutine
) {
    fun launch(scope: CoroutineScope): Job {
        return scope.launch {
            SearchResultLogger(result, searchBlockList).log()
        }
    }
}
