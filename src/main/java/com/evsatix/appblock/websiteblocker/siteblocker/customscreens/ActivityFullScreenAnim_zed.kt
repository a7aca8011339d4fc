/*
 * Plays one of twelve looping animations full screen and lets the user save it as the chosen
 * animation for sites or for apps. The index passed in the "position" extra picks the animation.
 * The same index later decides whether Apply opens the apply dialog or the buy dialog. The apply
 * dialog's two buttons write selection, trial and expiry keys into the "prefBlocker" shared
 * preferences, then show a confirmation dialog. The companion flag purchasing is set when the
 * screen leaves for the purchase screen or closes after a free apply, and it is cleared on each
 * resume.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.customscreens

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import app.blocker.imagepick.AdHelper
import app.billing.PurchasePrefs
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import app.binding.FullScreenAnimBinding
import helpers.BoolPrefs
import helpers.IntPrefsWriter

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class ActivityFullScreenAnim_zed : AppCompatActivity() {

    /**
     * Opened in onCreate; the click handlers dereference it with !!, so they rely on onCreate
     * having run first.
     */
    var prefs: SharedPreferences? = null
    /**
     * Index from the intent, expected in 0..11; it selects the animation resource and is the value
     * saved as the selected animation.
     */
    var position = 0
    /**
     * Read only in the Apply handler, where premiumPurchase or lifeTimePurchase equal to 1 unlocks
     * positions 2 to 11.
     */
    var trialManager: PurchasePrefs? = null
   /**
    * Kept as fields so button listeners and onDestroy can dismiss them; each show method replaces
    * the reference with a new dialog.
    */
   var applyDialog: AlertDialog? = null
   var appliedDialog: AlertDialog? = null

    /**
     * Assigned in onCreate before any listener is attached, so every later access finds it set.
     */
    lateinit var binding: FullScreenAnimBinding
   var buyDialog: android.app.AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // Failure to lock portrait is only logged and does not stop the screen from loading.
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding = FullScreenAnimBinding.inflate(layoutInflater)
        setContentView(binding.root)

        AdHelper.showHideAds(false)
        trialManager = PurchasePrefs(this)

        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)

        binding.btnBack.setOnClickListener(View.OnClickListener { view ->
            finish()
        })
        // An index outside 0..11 matches no branch here and none in the Apply handler, so playback
        // uses whatever the layout provides and Apply does nothing.
        position = intent.getIntExtra("position", 0)
        // The empty catch means an error while loading or starting the animation leaves the screen
        // without playback but still usable.
        try {
            when (position) {
                0 -> binding.anim.setAnimation(R.raw.anim1)
                1 -> binding.anim.setAnimation(R.raw.anim2)
                2 -> binding.anim.setAnimation(R.raw.anim3)
                3 -> binding.anim.setAnimation(R.raw.anim4)
                4 -> binding.anim.setAnimation(R.raw.anim5)
                5 -> binding.anim.setAnimation(R.raw.anim6)
                6 -> binding.anim.setAnimation(R.raw.anim7)
                7 -> binding.anim.setAnimation(R.raw.anim8)
                8 -> binding.anim.setAnimation(R.raw.anim9)
                9 -> binding.anim.setAnimation(R.raw.anim10)
                10 -> binding.anim.setAnimation(R.raw.anim11)
                11 -> binding.anim.setAnimation(R.raw.anim12)
            }
            binding.anim.repeatCount = -1
            binding.anim.playAnimation()
        } catch (e: Exception) {
        }

        // The first two animations are free; the others need a purchase
        binding.btnApply.setOnClickListener(View.OnClickListener { view: View ->
            when (position) {
                0, 1 -> {
                    showApplyDialog(false)
                }

                2, 3, 4, 5, 6, 7, 8, 9, 10, 11 -> {
                    // With safe calls, a null trialManager makes both comparisons false, so the
                    // buy dialog is shown.
                    if (trialManager?.premiumPurchase == 1 || trialManager?.lifeTimePurchase == 1) {
                        showApplyDialog(false)
                    } else {
                        showBuyDialog()
                    }
                }
            }
        })

    }


    @SuppressLint("MissingInflatedId")
    fun showApplyDialog(isTrial: Boolean) {
        val builder = AlertDialog.Builder(this)
        val layoutInflater = this.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.layout_apply, null)
        builder.setView(inflate)
        // Back presses and outside taps do not close this dialog; the dialog_exit button does.
        builder.setCancelable(false)
        val btnExit: ImageView = inflate.findViewById(R.id.dialog_exit)
        val btnCategoryYes: LinearLayout = inflate.findViewById(R.id.btnWebBlocker)
        val btnCategoryNo: LinearLayout = inflate.findViewById(R.id.btnAppBlocker)
        try {
            applyDialog = builder.create()
            if (applyDialog != null && applyDialog?.window != null) {
                val back: ColorDrawable = ColorDrawable(0)
                // A transparent background inset 20 pixels on each side lets the layout's own
                // shape show with a margin around it.
                val dialogBg: InsetDrawable = InsetDrawable(back, 20)
                val window = applyDialog!!.window
                window?.setBackgroundDrawable(dialogBg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // builder.create() has just returned a dialog that is not showing yet, so this check
        // reaches show().
        if (applyDialog != null && applyDialog!!.isShowing) {
            applyDialog!!.dismiss()
        } else {
            applyDialog?.show()
        }
        btnExit.setOnClickListener(View.OnClickListener { view: View ->
            if (applyDialog != null && applyDialog!!.isShowing) {
                applyDialog!!.dismiss()
            }
        })
        btnCategoryYes.setOnClickListener(View.OnClickListener { view: View ->
            if (prefs!!.getInt("animSiteSelected", 0) != position) {
                // Clearing comes first because it sets animSiteSelected and imageSiteSelected to
                // 0. The writes below then overwrite them with -1 and position, so the later
                // values win.
                clearSiteAnimTrial()
                BoolPrefs.putBoolean(prefs, "isImageSiteSelected", false)
                IntPrefsWriter.putInt(prefs, "imageSiteSelected", -1)
                BoolPrefs.putBoolean(prefs, "isAnimSiteSelected", true)
                BoolPrefs.putBoolean(prefs, "isAnimSiteTrial", isTrial)
                BoolPrefs.putBoolean(prefs, "isCustomImageSiteSelected", false)
                prefs!!.edit().putInt("animSiteSelected", position).apply()
                showAppliedDialog()
            } else {
                Toast.makeText(this, "Already Applied", Toast.LENGTH_SHORT).show()
            }
        })
        btnCategoryNo.setOnClickListener(View.OnClickListener { view: View ->
            if (prefs!!.getInt("animAppSelected", 0) != position) {
                clearAppAnimTrial()
                BoolPrefs.putBoolean(prefs, "isImageAppSelected", false)
                IntPrefsWriter.putInt(prefs, "imageAppSelected", -1)
                BoolPrefs.putBoolean(prefs, "isAnimAppSelected", true)
                BoolPrefs.putBoolean(prefs, "isAnimAppTrial", isTrial)
                BoolPrefs.putBoolean(prefs, "isCustomImageAppSelected", false)
                prefs!!.edit().putInt("animAppSelected", position).apply()
                // Only the app target stores an expiry: computeExpiry turns the current time into
                // a string one day later.
                prefs!!.edit().putString("expireAnimAppTrial", computeExpiry(currentDateTime)).apply()
                showAppliedDialog()
            } else {
                Toast.makeText(this, "Already Applied", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Formats the current time as "MM/dd/yyyy hh:mm:ss" in the default locale. hh is the 12-hour
     * field with no AM/PM marker, so 14:05:09 is written as 02:05:09.
     */
    val currentDateTime: String
        get() {
            val c: Date = Calendar.getInstance().getTime()
            val df: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
            Log.d("dateCheck", "current date :" + df.format(c))
            val formattedDate: String = df.format(c)
            return formattedDate
        }



    /**
     * Uses the framework AlertDialog, which stays cancelable by default. Dismiss and trial only
     * close it. Buy closes it and then opens the purchase screen.
     */
    fun showBuyDialog() {
        val builder = android.app.AlertDialog.Builder(this)
        val layoutInflater = this.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.dialog_buy, null)
        builder.setView(inflate)
        val btnDismiss: ImageView = inflate.findViewById(R.id.btnDismiss)
        val btnBuy: LinearLayout = inflate.findViewById(R.id.btnBuy)
        val btnTrial: LinearLayout = inflate.findViewById(R.id.btnTrial)
        btnDismiss.setOnClickListener(View.OnClickListener { view: View? ->
            if (buyDialog != null && buyDialog!!.isShowing) {
                buyDialog?.dismiss()
            }
        })
        btnBuy.setOnClickListener(View.OnClickListener { view: View? ->
            if (buyDialog != null && buyDialog!!.isShowing) {
                buyDialog?.dismiss()
            }
            openPurchase()
        })
        btnTrial.setOnClickListener(View.OnClickListener { view: View? ->
            Log.d("trialTest", "clicked")
            if (buyDialog != null && buyDialog!!.isShowing) {
                buyDialog?.dismiss()
            }
        })
        try {
            buyDialog = builder.create()
            if (buyDialog!!.window != null) {
                val back = ColorDrawable(0)
                val dialogBg = InsetDrawable(back, 20)
                val window = buyDialog!!.window
                window?.setBackgroundDrawable(dialogBg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (buyDialog != null && buyDialog!!.isShowing) {
            buyDialog?.dismiss()
        } else {
            buyDialog?.show()
        }
    }

    fun openPurchase() {
        // Set before the purchase screen starts; onResume clears it when this screen comes back to
        // the front.
        purchasing = true
        startActivity(Intent(this, ActivityPurchase::class.java))
    }

    /**
     * Back closes the screen directly and leaves purchasing unchanged.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // The apply and confirmation dialogs are dismissed before the activity is torn down, so no
        // dialog stays attached to a destroyed window.
        if (applyDialog != null && applyDialog!!.isShowing) {
            applyDialog!!.dismiss()
        }
        if (appliedDialog != null && appliedDialog!!.isShowing) {
            appliedDialog!!.dismiss()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, including the return from ActivityPurchase, so it stays true
        // only while this screen is away or finishing.
        purchasing = false
    }



    @SuppressLint("MissingInflatedId")
    fun showAppliedDialog() {
        val builder = AlertDialog.Builder(this)
        val layoutInflater = this.layoutInflater
        val inflate = layoutInflater.inflate(R.layout.layout_applied, null)
        builder.setView(inflate)
        val btnDone: TextView = inflate.findViewById(R.id.doneApplyDone)
        try {
            appliedDialog = builder.create()
            if (appliedDialog != null && appliedDialog?.window != null) {
                val back: ColorDrawable = ColorDrawable(0)
                val dialogBg: InsetDrawable = InsetDrawable(back, 20)
                val window = appliedDialog!!.window
                window?.setBackgroundDrawable(dialogBg)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (appliedDialog != null && appliedDialog!!.isShowing) {
            appliedDialog!!.dismiss()
        } else {
            appliedDialog?.show()
        }
        btnDone.setOnClickListener(View.OnClickListener { view: View ->
            if (appliedDialog != null && appliedDialog!!.isShowing) {
                appliedDialog!!.dismiss()
            }
            // For the free positions 0 and 1, Done sets purchasing and closes the screen; for paid
            // positions the user stays on this screen.
            if (position == 0 || position == 1) {
                purchasing = true
                finish()
            }
        })
    }

    /**
     * Resets both image and animation state for the site target: trial flags false, selections 0,
     * expiry strings blank. Callers rewrite the keys they need afterwards.
     */
    fun clearSiteAnimTrial() {
        BoolPrefs.putBoolean(prefs, "isImageSiteTrial", false)
        IntPrefsWriter.putInt(prefs, "imageSiteSelected", 0)
        prefs!!.edit().putString("expireImageSiteTrial", "").apply()
        BoolPrefs.putBoolean(prefs, "isAnimSiteTrial", false)
        IntPrefsWriter.putInt(prefs, "animSiteSelected", 0)
        prefs!!.edit().putString("expireAnimSiteTrial", "").apply()
    }

    fun clearAppAnimTrial() {
        BoolPrefs.putBoolean(prefs, "isImageAppTrial", false)
        IntPrefsWriter.putInt(prefs, "imageAppSelected", 0)
        prefs!!.edit().putString("expireImageAppTrial", "").apply()
        BoolPrefs.putBoolean(prefs, "isAnimAppTrial", false)
        IntPrefsWriter.putInt(prefs, "animAppSelected", 0)
        prefs!!.edit().putString("expireAnimAppTrial", "").apply()
    }

    /**
     * Parses currentDate with the same pattern used by currentDateTime. If parsing fails, the
     * calendar keeps the current time. Either way one day is added, and DAY_OF_MONTH carries over,
     * so adding one day to the 31st gives the 1st of the next month. The clock fields come back
     * unchanged in the same pattern.
     */
    fun computeExpiry(currentDate: String): String {
        var cDate: Date? = null
        val sdf: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
        val cal: Calendar = Calendar.getInstance()
        try {
            cDate = sdf.parse(currentDate)
            cal.setTime(cDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        cal.add(Calendar.DAY_OF_MONTH, 1)
        val formattedDate: String =
            SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault()).format(cal.getTime())
        return formattedDate
    }



    companion object {
         /**
          * Shared by all instances through the companion object; written by openPurchase, the Done
          * handler and onResume.
          */
         var purchasing = false
    }
}
