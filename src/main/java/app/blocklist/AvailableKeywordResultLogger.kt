package app.blocklist

import android.util.Log
import kotlin.jvm.internal.Ref

class AvailableKeywordResultLogger(
    private val result: Ref.ObjectRef<Boolean?>,
    private val checkAvailableKeyword: BlockDataManager.CheckAvailableKeywordCoroutine
) {
    // Stores the background lookup result in the shared holder and logs it.
    suspend fun log() {
        // An exception from doInBackground skips both the assignment and the log line.
        result.element = checkAvailableKeyword.doInBackground()
        Log.d("couroutineTesting", "result : ${result.element}")
    }
}
