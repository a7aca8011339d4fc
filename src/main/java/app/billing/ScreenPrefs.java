/*
 * Stores one image path in the "customScreenZed" preferences file.
 */
package app.billing;

import android.content.Context;
import android.content.SharedPreferences;

public class ScreenPrefs {

    public final SharedPreferences prefs;
    public final SharedPreferences.Editor editor;

    public ScreenPrefs(Context context) {
        prefs = context.getSharedPreferences("customScreenZed", Context.MODE_PRIVATE);
        // One editor is made here and reused by the setter.
        editor = prefs.edit();
    }

    public String getImagePath() {
        // Returns an empty string when no path was saved.
        return prefs.getString("ImagePath","");
    }

    public void setImagePath(String value) {
        editor.putString("ImagePath", value);
        editor.apply();
    }
}
