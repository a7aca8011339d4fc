package helpers

import android.util.Log

object ErrorLogger {
    /** Logs the prefix followed by the error's message under tag. */
    @JvmStatic
    fun log(e: Throwable, prefix: StringBuilder, tag: String) {
        Log.e(tag, prefix.append(e.message).toString(), e)
    }
}
