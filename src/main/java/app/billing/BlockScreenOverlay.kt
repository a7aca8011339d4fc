package app.billing

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.evsatix.appblock.websiteblocker.siteblocker.blockedscreens.ActivityBlockedScreenSite

class BlockScreenOverlay {

    /** Shows the blocked-site screen for url on top of the browser. */
    fun show(context: Context, url: String?, prefs: SharedPreferences) {
        val intent = Intent(context, ActivityBlockedScreenSite::class.java)
        intent.putExtra("dataBlocked", url)
        // Started from the accessibility service, which has no task of its own.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
