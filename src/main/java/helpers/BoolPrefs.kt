/*
 * Writes one boolean with apply; a null prefs does nothing.
 */
package helpers

import android.content.SharedPreferences

object BoolPrefs {
    @JvmStatic
    fun putBoolean(prefs: SharedPreferences?, key: String, value: Boolean) {
        prefs?.edit()?.putBoolean(key, value)?.apply()
    }
}
