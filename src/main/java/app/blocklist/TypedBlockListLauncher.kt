package app.blocklist

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.BlocklistModel

// Launches the typed block list fetch in a child coroutine and stores its result.
class TypedBlockListLauncher(
    private val result: Ref.ObjectRef<List<BlocklistModel>?>,
    private val coroutine: BlockDataManager.GetAllTypedBlockListCoroutine
) {

    operator fun invoke(scope: CoroutineScope): Job {
        return scope.launch {
            // invoke returns at once; result.element is written only on completion, so join before
            // reading.
            result.element = coroutine.doInBackground()
        }
    }
}
