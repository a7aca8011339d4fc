/*
 * Shows one of ten bundled images full screen, picked by the "position" intent extra, and lets the
 * user apply it as the block-screen image for websites, apps, or both. Tapping apply opens a
 * dialog whose two buttons write the choice into the "prefBlocker" shared preferences. Positions 2
 * to 9 first need a premium or lifetime flag from PurchasePrefs, or the purchase screen opens
 * instead. A successful write shows a confirmation dialog. The companion's exiting flag is shared
 * by all instances: it is cleared on create and resume, set before opening the purchase screen or
 * finishing after a free apply, and read through isExiting.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.customscreens

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.Color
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
import com.bumptech.glide.Glide
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPurchase
import com.evsatix.appblock.websiteblocker.siteblocker.R
import app.billing.PurchasePrefs
import app.binding.FullScreenBinding
import helpers.BoolPrefs
import helpers.IntPrefsWriter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ActivityFullScreenImage_zed : AppCompatActivity() {

    /**
     * Index 0 to 9 from the intent; it picks the drawable, decides whether a purchase is needed,
     * and is the value saved as the selection.
     */
    var imagePosition: Int = 0
    lateinit var binding: FullScreenBinding
    var applyDialog: AlertDialog? = null
    var appliedDialog: AlertDialog? = null
    var alertDialog: android.app.AlertDialog? = null
    var blockerHelper: PurchasePrefs? = null
    var prefs: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // An exception from locking portrait is only printed, so the screen is still built.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        binding = FullScreenBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)
        // Cleared on every create, so a stale true from an earlier instance does not carry over.
        setExiting(false)
        blockerHelper = PurchasePrefs(this@ActivityFullScreenImage_zed)
        prefs = getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        binding.btnBack.setOnClickListener { view -> onCloseClick(view) }
        // With no extra the index is 0, the first free image; values outside 0 to 9 leave the
        // image view empty.
        imagePosition = getIntent().getIntExtra("position", 0)
        when (imagePosition) {
            0 -> Glide.with(this).load(R.drawable.image1).into(binding.img)
            1 -> Glide.with(this).load(R.drawable.image2).into(binding.img)
            2 -> Glide.with(this).load(R.drawable.image3).into(binding.img)
            3 -> Glide.with(this).load(R.drawable.image4).into(binding.img)
            4 -> Glide.with(this).load(R.drawable.image5).into(binding.img)
            5 -> Glide.with(this).load(R.drawable.image6).into(binding.img)
            6 -> Glide.with(this).load(R.drawable.image7).into(binding.img)
            7 -> Glide.with(this).load(R.drawable.image8).into(binding.img)
            8 -> Glide.with(this).load(R.drawable.image9).into(binding.img)
            9 -> Glide.with(this).load(R.drawable.image10).into(binding.img)
            else -> {}
        }
        binding.btnApply.setOnClickListener { view -> onApplyClick(view) }
    }

    fun onApplyDialogDismiss(view: View) {
        if (applyDialog != null && applyDialog!!.isShowing) applyDialog!!.dismiss()
    }

    fun onCloseClick(view: View) {
        finish()
    }

    /**
     * With no saved value the stored index reads 0, so applying position 0 then takes the Already
     * Applied branch.
     */
    fun onWebsiteApplyClicked(isTrial: Boolean, view: View) {
        val pref = prefs
        val selectedWebTheme = pref!!.getInt("imageSiteSelected", 0)
        if (selectedWebTheme != imagePosition) {
            // The reset must run first: it writes imageSiteSelected and animSiteSelected as 0, and
            // the lines below overwrite them. For position 4, imageSiteSelected goes 0 then 4, and
            // animSiteSelected goes 0 then -1.
            resetSiteSelection()
            BoolPrefs.putBoolean(pref, "isImageSiteSelected", true)
            BoolPrefs.putBoolean(pref, "isImageSiteTrial", isTrial)
            // An image theme excludes the animated and custom-image themes, so their flags are
            // turned off here.
            BoolPrefs.putBoolean(pref, "isAnimSiteSelected", false)
            IntPrefsWriter.putInt(pref, "animSiteSelected", -1)
            BoolPrefs.putBoolean(pref, "isCustomImageSiteSelected", false)
            pref.edit().putInt("imageSiteSelected", imagePosition).apply()
            showAppliedDialog()
        } else {
            Toast.makeText(this, "Already Applied", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only this path opens the apply dialog, and it always passes false, so isTrial is stored as
     * false.
     */
    fun onApplyClick(view: View) {
        when (imagePosition) {
            0, 1 -> showApplyDialog(false)
            2, 3, 4, 5, 6, 7, 8, 9 -> {
                // images after the first two need a premium or lifetime purchase
                if ((blockerHelper?.premiumPurchase == 1) || (blockerHelper?.lifeTimePurchase == 1)) {
                    showApplyDialog(false)
                } else {
                    openPurchaseScreen()
                }
            }

        }
    }

    /**
     * Same flow as the website apply, but it uses the app keys, so the two selections are tracked
     * separately.
     */
    fun onAppApplyClicked(isTrial: Boolean, view: View) {
        val pref = prefs
        val selectedAppTheme = pref!!.getInt("imageAppSelected", 0)
        if (selectedAppTheme != imagePosition) {
            resetAppSelection()
            BoolPrefs.putBoolean(pref, "isImageAppSelected", true)
            BoolPrefs.putBoolean(pref, "isImageAppTrial", isTrial)
            BoolPrefs.putBoolean(pref, "isAnimAppSelected", false)
            IntPrefsWriter.putInt(pref, "animAppSelected", -1)
            BoolPrefs.putBoolean(pref, "isCustomImageAppSelected", false)
            pref.edit().putInt("imageAppSelected", imagePosition).apply()
            showAppliedDialog()
        } else {
            Toast.makeText(this, "Already Applied", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only the free positions 0 and 1 also mark exiting and close the screen; for paid positions
     * the user stays on the image after Done.
     */
    fun onAppliedDoneClick(view: View?) {
        if (appliedDialog != null && appliedDialog!!.isShowing) appliedDialog!!.dismiss()

        if (imagePosition == 0 || imagePosition == 1) {
            exiting = true
            finish()
        }
    }

    /**
     * Because setCancelable is false, back presses and outside taps do not close this dialog;
     * dialog_exit does.
     */
    fun showApplyDialog(isTrial: Boolean) {
        val builder =
            AlertDialog.Builder(this@ActivityFullScreenImage_zed)
        val inflater = getLayoutInflater()
        val dialogView: View = inflater.inflate(R.layout.layout_apply, null)

        builder.setView(dialogView)
        builder.setCancelable(false)

        val dialogExit = dialogView.findViewById<ImageView>(R.id.dialog_exit)
        val btnWebBlocker = dialogView.findViewById<LinearLayout>(R.id.btnWebBlocker)
        val btnAppBlocker = dialogView.findViewById<LinearLayout>(R.id.btnAppBlocker)


        try {
            applyDialog = builder.create()
            // A transparent background inset by 20 pixels lets the custom layout draw its own
            // shape with a margin around it.
            applyDialog?.window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    ), 20
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A dialog just built by create() is not yet showing, so this branch shows it.
        if (applyDialog != null && applyDialog!!.isShowing) applyDialog!!.dismiss()
        else applyDialog?.show()

        dialogExit.setOnClickListener { view -> onApplyDialogDismiss(view) }
        // The lambdas capture isTrial, so the value passed into this method reaches whichever
        // blocker button is tapped.
        btnWebBlocker.setOnClickListener { view ->
            onWebsiteApplyClicked(
                isTrial,
                view
            )
        }
        btnAppBlocker.setOnClickListener { view ->
            onAppApplyClicked(
                isTrial,
                view
            )
        }
    }

    /**
     * Unlike the apply dialog, this one keeps the default cancelable behaviour, so it can be
     * closed without tapping Done.
     */
    fun showAppliedDialog() {
        val builder =
            AlertDialog.Builder(this@ActivityFullScreenImage_zed)
        val inflater = getLayoutInflater()
        val dialogView: View = inflater.inflate(R.layout.layout_applied, null)

        builder.setView(dialogView)
        val dialogDone = dialogView.findViewById<TextView>(R.id.doneApplyDone)

        try {
            appliedDialog = builder.create()
            appliedDialog?.window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(
                        Color.TRANSPARENT
                    ), 20
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (appliedDialog != null && appliedDialog!!.isShowing) appliedDialog!!.dismiss()
        else appliedDialog?.show()

        dialogDone.setOnClickListener { v -> onAppliedDoneClick(v) }
    }

    /**
     * Clears the trial flags, selections and expiry entries for both the image and animated app
     * themes; the !! throws if onCreate has not set prefs.
     */
    fun resetAppSelection() {
        val pref = prefs
        BoolPrefs.putBoolean(pref, "isImageAppTrial", false)
        IntPrefsWriter.putInt(pref, "imageAppSelected", 0)
        pref!!.edit().putString("expireImageAppTrial", "").apply()
        BoolPrefs.putBoolean(pref, "isAnimAppTrial", false)
        IntPrefsWriter.putInt(pref, "animAppSelected", 0)
        pref.edit().putString("expireAnimAppTrial", "").apply()
    }

    /**
     * Mirror of resetAppSelection for the website keys, called before a new website image is
     * saved.
     */
    fun resetSiteSelection() {
        val pref = prefs
        BoolPrefs.putBoolean(pref, "isImageSiteTrial", false)
        IntPrefsWriter.putInt(pref, "imageSiteSelected", 0)
        pref!!.edit().putString("expireImageSiteTrial", "").apply()
        BoolPrefs.putBoolean(pref, "isAnimSiteTrial", false)
        IntPrefsWriter.putInt(pref, "animSiteSelected", 0)
        pref.edit().putString("expireAnimSiteTrial", "").apply()
    }

    fun openPurchaseScreen() {
        // Set before launching, so isExiting reads true while the purchase screen opens; onResume
        // clears it on return.
        exiting = true
        startActivity(Intent(this@ActivityFullScreenImage_zed, ActivityPurchase::class.java))
    }

    val currentDate: String
        get() {
            val c = Calendar.getInstance()
            val currentTime = c.time
            // The pattern uses hh, a 12-hour clock with no AM/PM marker, so 13:05 comes out as
            // 01:05.
            val df = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())

            //Current Date
            Log.d("dateCheck", "current date :" + df.format(currentTime))
            return df.format(currentTime)
        }

    /**
     * Parses with the same pattern as currentDate and adds one calendar day; the last day of a
     * month rolls over to day 01 of the next.
     */
    fun addOneDay(currentDate: String): String {
        val simpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
        val calendar = Calendar.getInstance()

        try {
            calendar.setTime(simpleDateFormat.parse(currentDate)!!)
        } catch (e: ParseException) {
            // On a parse failure the calendar keeps the current time, so the result is now plus
            // one day.
            e.printStackTrace()
        }

        calendar.add(Calendar.DATE, 1)
        val nextDate = SimpleDateFormat("MM/dd/yyyy hh:mm:ss", Locale.getDefault())
        val outputDate = nextDate.format(calendar.getTime())
        return outputDate
    }

    /**
     * Finishes directly, without touching the exiting flag.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        // Dialogs are dismissed before super.onDestroy so that no dialog window outlives the
        // activity.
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
        // Clears the flag whenever the screen returns to the foreground, for example after coming
        // back from the purchase screen.
        exiting = false
    }

    companion object {
        /**
         * Lives in the companion, so a single value is shared by every instance in the process.
         */
        private var exiting = false

        fun isExiting(): Boolean {
            return exiting
        }


        fun setExiting(exiting: Boolean) {
            Companion.exiting = exiting
        }
    }
}
