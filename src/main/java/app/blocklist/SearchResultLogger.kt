package app.blocklist

import android.util.Log
import kotlin.jvm.internal.Ref

class SearchResultLogger(
    private val result: Ref.ObjectRef<Boolean?>,
    private val searchBlockList: BlockDataManager.SearchBlockListCoroutine
) {
    // Stores the background lookup result in the shared holder and logs it.
    suspend fun log() {
        // If doInBackground throws, the holder keeps its previous value and nothing is logged.
        result.element = searchBlockList.doInBackground()
        Log.d("couroutineTesting", "result : ${result.element}")
    }
}
