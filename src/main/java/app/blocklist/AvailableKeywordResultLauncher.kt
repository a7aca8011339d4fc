/*
 * Starts a coroutine in the caller's scope, where AvailableKeywordResultLogger fills the shared
 * result holder, which should be read only after the returned Job completes.
 */
package app.blocklist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AvailableKeywordResultLauncher(
    private val result: Ref.ObjectRef<Boolean?>,
    private val checkAvailableKeyword: BlockDataManager.CheckAvailableKeywordCoroutine
) {
    fun launch(scope: CoroutineScope): Job {
        return scope.launch {
            AvailableKeywordResultLogger(result, checkAvailableKeyword).log()
        }
    }
}
