/*
 * Writes one int with apply; a null prefs does nothing.
 */
package helpers

import android.content.SharedPreferences

object IntPrefsWriter {
    @JvmStatic
    fun putInt(prefs: SharedPreferences?, key: String, value: Int) {
        prefs?.edit()?.putInt(key, value)?.apply()
    }
}
