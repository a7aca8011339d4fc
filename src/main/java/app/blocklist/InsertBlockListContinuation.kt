package app.blocklist

import android.util.Log
import kotlin.jvm.internal.Ref

// Runs the insert, hands the returned count back to the coroutine and logs it.
class InsertBlockListContinuation(
    private val coroutine: BlockDataManager.InsertBlockListCoroutine,
    private val result: Ref.ObjectRef<Int>
) {

    suspend operator fun invoke() {
        this.result.element = coroutine.doInBackground()
        // The ref holds an Int?, so the !! throws if doInBackground left it null; the log reads the
        // same stored value.
        coroutine.onPostExecute(this.result.element!!)
        Log.d("couroutineTesting", " " + "result" + " : " + this.result.element)
    }
}
