/*
 * A device-admin receiver that copies its admin state into the "isAdminEnabled" flag of the
 * "prefBlocker" preferences. The flag is set to true in onEnabled and false in onDisabled, and
 * these events plus password changes are logged under tag. onDisableRequested returns the warning
 * text shown when the user tries to deactivate admin rights.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.utils

import android.app.admin.DeviceAdminReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.UserHandle
import android.util.Log

class DeviceAdmin_zed : DeviceAdminReceiver(){

    val tag = "WebBlockerApp"
    var prefs: SharedPreferences? = null

    override fun onDisableRequested(context: Context, intent: Intent): CharSequence {
        return "You are disabling this app as Device Admin App. Are you sure you want to disable?."
    }

    override fun onDisabled(context: Context, intent: Intent) {
        super.onDisabled(context, intent)
        // prefs is only assigned inside these callbacks, so onDisabled opens it itself when this
        // instance has not been through onEnabled.
        if(prefs == null){
            prefs = context.getSharedPreferences("prefBlocker",Context.MODE_PRIVATE)
        }
        prefs?.edit()?.putBoolean("isAdminEnabled",false)?.apply()
        Log.d(tag,"onDisabled")
    }

    override fun onEnabled(context: Context, intent: Intent) {
        super.onEnabled(context, intent)
        prefs = context.getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        prefs?.edit()?.putBoolean("isAdminEnabled",true)?.apply()
        Log.d(tag,"onEnabled")
    }

    override fun onPasswordChanged(context: Context, intent: Intent, user: UserHandle) {
        super.onPasswordChanged(context, intent, user)
        Log.d(tag,"onPasswordChanged")
    }

}
