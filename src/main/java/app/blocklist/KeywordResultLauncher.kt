/*
 * Runs KeywordResultLogger in a new coroutine of the given scope, and the shared holder gets the
 * lookup's answer only when the returned Job finishes.
 */
package app.blocklist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class KeywordResultLauncher(
    private val result: Ref.ObjectRef<Boolean?>,
    private val searchBlockList: BlockDataManager.SearchBlockListKeywordCoroutine
) {
    fun launch(scope: CoroutineScope): Job {
        return scope.launch {
            KeywordResultLogger(result, searchBlockList).log()
        }
    }
}
