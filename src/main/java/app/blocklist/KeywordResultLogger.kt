package app.blocklist

import android.util.Log
import kotlin.jvm.internal.Ref

class KeywordResultLogger(
    private val result: Ref.ObjectRef<Boolean?>,
    private val searchBlockList: BlockDataManager.SearchBlockListKeywordCoroutine
) {
    // Stores the background lookup result in the shared holder and logs it.
    suspend fun log() {
        // The holder is assigned only after doInBackground returns, so the log shows the stored
        // value.
        result.element = searchBlockList.doInBackground()
        Log.d("couroutineTesting", "result : ${result.element}")
    }
}
