package app.blocklist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.FocusEntry

// Launches the focused block list fetch in a child coroutine and stores its result.
class FocusedBlockListLauncher(
    private val result: Ref.ObjectRef<List<FocusEntry>?>,
    private val coroutine: BlockDataManager.GetAllTypeFocusedBlockListCoroutine
) {

    operator fun invoke(scope: CoroutineScope): Job {
        return scope.launch {
            // invoke returns at once; result.element is only set when the job completes, so join
            // before reading.
            this@FocusedBlockListLauncher.result.element = coroutine.doInBackground()
        }
    }
}
