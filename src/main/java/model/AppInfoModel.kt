package model

import android.graphics.drawable.Drawable

/**
 * An installed app as listed on the app tabs. isSelected is the row's check.
 */
data class AppInfoModel(var packageName: String, var name: String, var icon: Drawable) {
    var isSelected: Boolean = false
}
