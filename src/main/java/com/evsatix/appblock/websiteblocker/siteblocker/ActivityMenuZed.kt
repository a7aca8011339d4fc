/*
 * Runs a menu screen whose buttons lead to a FAQ page shown after an ad, a repair dialog that
 * opens accessibility settings, a privacy page, a share chooser, a rating dialog and a feedback
 * form sent by email. The three dialogs are kept in fields so that their close handlers and
 * onDestroy can dismiss them. Each show method builds a fresh dialog and replaces the field. The
 * rating dialog records "rateUsClicked" in the "rating" prefs. It then sends ratings of 4 or more
 * to the store listing and anything lower to the feedback dialog.
 */
package com.evsatix.appblock.websiteblocker.siteblocker

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.app.AppCompatActivity
import ads.FocusSessionRepository
import app.billing.AppUtils
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.binding.ActivityMenuZedBinding
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import helpers.BoolPrefs

class ActivityMenuZed : AppCompatActivity() {

    lateinit var binding: ActivityMenuZedBinding
    /**
     * Assigned in onCreate; onRateSubmitted dereferences it with `!!`.
     */
    var ratingPrefs: SharedPreferences? = null
    /**
     * Holds the most recent feedback dialog, so the dismiss icon, the send handler and onDestroy
     * can close it.
     */
    var feedbackDialog: AlertDialog? = null
    var dialog: AppCompatAlertDialog? = null
    var repairDialog: AlertDialog? = null

    fun onCloseClicked(view: View?) {
        finish()
    }

    /**
     * Closing the rating dialog sets the same flag as submitting, so either answer records that
     * the prompt was handled.
     */
    fun onRateDismissed(view: View?) {
        BoolPrefs.putBoolean(ratingPrefs, "rateUsClicked", true)
        if (dialog != null) dialog!!.dismiss()
    }

    fun showRatingDialog() {
        try {
            val layoutInflaterAndroid =
                getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view = layoutInflaterAndroid.inflate(R.layout.dialog_rating, null)

            val alertDialogBuilderUserInput =
                AppCompatAlertDialog.Builder(this@ActivityMenuZed)
            // Not cancelable, so only the close icon or the submit button closes the dialog.
            alertDialogBuilderUserInput.setCancelable(false)
            if (view != null) {
                try {
                    alertDialogBuilderUserInput.setView(view)
                    dialog = alertDialogBuilderUserInput.create()
                    if (dialog?.window != null)
                        // A transparent window background means only the inflated layout's own
                        // background is drawn.
                        dialog!!.window?.setBackgroundDrawable(
                            ColorDrawable(Color.TRANSPARENT)
                        );

                    val submit = view.findViewById<TextView>(R.id.rateUsAllow)
                    val dismiss = view.findViewById<ImageView>(R.id.noThanks)
                    val ratingBar: MaterialRatingBar = view.findViewById(R.id.rateStars)
                    // Starts at 4 stars, so submitting without touching the bar takes the store
                    // path in onRateSubmitted.
                    ratingBar.rating = 4f
                    dismiss.setOnClickListener { view -> onRateDismissed(view) }
                    ratingBar.setOnRatingChangeListener { ratingBar, rating ->
                        onRatingChanged(
                            submit,
                            ratingBar,
                            rating
                        )
                    }
                    submit.setOnClickListener { view ->
                        onRateSubmitted(
                            submit,
                            ratingBar,
                            view
                        )
                    }
                    if (dialog != null) dialog!!.show()
                } catch (e: Exception) {
                    // A failure while wiring or showing the dialog is printed, and no dialog
                    // appears.
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Status bar appearance
        val window = this.window
        // This flag must be set for the statusBarColor assignment below to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.statusBarColor = Color.WHITE; //WHITE is dedefined integer constant

        binding = ActivityMenuZedBinding.inflate(layoutInflater)
        BlockerState.applyAppLanguage(this@ActivityMenuZed)
        setContentView(binding.root)
        ratingPrefs = getSharedPreferences("rating", MODE_PRIVATE)
        binding.imgBack.setOnClickListener { view -> onCloseClicked(view) }
        binding.btnFaqs.setOnClickListener { view -> onFaqClicked(view) }
        binding.btnRepair.setOnClickListener { view -> onRepairClicked(view) }
        binding.btnPrivacy.setOnClickListener { view -> onPrivacyPolicyClicked(view) }
        binding.btnRate.setOnClickListener { view -> onRateClicked(view) }
        binding.btnShare.setOnClickListener { view -> onShareClicked(view) }
        binding.btnFeedback.setOnClickListener { view -> onFeedbackClicked(view) }
    }

    fun onFaqClicked(view: View?) {
        // The callback reports whether an ad was actually shown; the FAQ screen opens in either
        // case.
        FocusSessionRepository.getInstance().showAd(this, { shown ->
            openFaqs(
                shown
            )
        })
    }

    fun openFaqs(shown: Boolean) {
        if (shown) {
            // The action counter goes back to 0 only when an ad was shown.
            PurchasePrefs.getInstance(this@ActivityMenuZed).setUserActionCounter(0)
        }
        startActivity(Intent(this@ActivityMenuZed, ActivityFaqs::class.java))
    }

    fun onRepairClicked(view: View?) {
        showRepairDialog()
    }

    fun onPrivacyPolicyClicked(view: View?) {
        try {

            val privacyIntent =
                Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://vendor.example/privacy-policy.html"))
            // An exception, such as no app handling the view intent, is caught and printed.
            startActivity(privacyIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun onRateClicked(view: View?) {
        showRatingDialog()
    }

    fun onShareClicked(view: View?) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "AppBlocker")
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "\n                        \nLet me recommend you this application\n\nhttps://play.google.com/store/apps/details?id=$packageName\n                        \n                        \n                        ".trimIndent()
            )
            startActivity(Intent.createChooser(shareIntent, "choose one"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun onFeedbackClicked(view: View?) {
        showFeedbackDialog(this@ActivityMenuZed)
    }

    fun onRatingChanged(view: TextView, ratingBar: MaterialRatingBar, rating: Float) {
        // The label follows the current star value: 3.5 stars gives "Feedback", and 4 or 5 gives
        // "Rate Us".
        view.text = if (rating >= 4) "Rate Us" else "Feedback"
    }

    fun onRateSubmitted(view: TextView, ratingBar: MaterialRatingBar, v: View?) {
        dialog?.dismiss()
        // The flag is written before any navigation, so it is set whichever path follows.
        ratingPrefs!!.edit().putBoolean("rateUsClicked", true).apply()
        // When the label reads "no thanks" in any case, the dialog only closes and nothing is
        // opened.
        if (!view.text.toString().equals("no thanks", ignoreCase = true)) {
            // The branch follows the bar's current value, not the label: 4 stars opens the store
            // page, and 2 stars opens the feedback dialog.
            if (ratingBar.rating >= 4) {
                try {
                    val uri =
                        Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    val goMarket = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(goMarket)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showFeedbackDialog(this)
            }
        }
    }

    fun onFeedbackDismissClicked(view: View?) {
        if (feedbackDialog != null) {
            if (feedbackDialog!!.isShowing) feedbackDialog!!.dismiss()
        }
    }

    /**
     * Checks run in order and stop at the first empty field, which shows a toast and leaves the
     * dialog open for correction. Only when both the name and the message are filled is the dialog
     * dismissed and an email composed.
     */
    fun onFeedbackSend(
        edtName: EditText,
        context: Context,
        edtMessage: EditText,
        view: View?
    ) {
        var message: String
        if (edtName.text.toString().length == 0) {
            message = "Provide your name"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else if (edtName.text.toString().length == 0) {
            message = "Provide your valuable feedback"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else if (edtMessage.text.toString().length == 0) {
            message = "Provide your valuable feedback"
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        } else {
            if (feedbackDialog != null) {
                if (feedbackDialog!!.isShowing) feedbackDialog!!.dismiss()
            }
            try {
                message = "Block Websites Feedback from " + edtName.text
                // The body lists the device brand, the API level and the network country, followed
                // by the user's message.
                val body =
                    "App Version : 31" +
                            " \n" + " Brand : " + AppUtils.getDeviceName() + " \n" + " Android API : " + Build.VERSION.SDK_INT + " \n" + " Country : " + AppUtils.getNetworkCountry(
                        this
                    ) +
                            " \n " + edtMessage.text + " \n"
                var subject = "mailto:" + "feedback@vendor.example"
                // Uri.encode percent-encodes the user text, so spaces, newlines and "&" cannot
                // break the mailto query; for example, "A & B" becomes "A%20%26%20B".
                subject += "?&subject=" + Uri.encode(message)
                subject += "&body=" + Uri.encode(body)
                val sendIntent = Intent(Intent.ACTION_SENDTO)
                sendIntent.data = Uri.parse(subject)
                // ACTION_SENDTO with a mailto URI is answered by email apps; if none is installed,
                // the exception is printed.
                context.startActivity(sendIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun onRepairExitClicked(view: View?) {
        if (repairDialog != null) {
            if (repairDialog!!.isShowing) {
                repairDialog!!.dismiss()
            }
        }
    }

    fun onEnableAccessibilityClicked(view: View?) {
        // The repair dialog is closed before settings open, so it is not showing when the user
        // returns.
        if (repairDialog != null) {
            if (repairDialog!!.isShowing) {
                repairDialog!!.dismiss()
            }
        }
        try {
            val intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each call builds a new dialog and overwrites feedbackDialog. The send listener captures this
     * call's EditText fields and context.
     */
    fun showFeedbackDialog(context: Context) {
        try {
            val alertDialog = AlertDialog.Builder(context)
            val inflater = LayoutInflater.from(context)
            @SuppressLint("InflateParams") val alertView =
                inflater.inflate(R.layout.dialog_feedback, null)
            alertDialog.setView(alertView)
            val dismiss = alertView.findViewById<ImageView>(R.id.dismiss)
            val edtName = alertView.findViewById<EditText>(R.id.etName)
            val edtMessage = alertView.findViewById<EditText>(R.id.etMessage)
            val btnSend = alertView.findViewById<TextView>(R.id.btnSend)
            try {
                dismiss.setOnClickListener { view -> onFeedbackDismissClicked(view) }
                btnSend.setOnClickListener { view ->
                    onFeedbackSend(
                        edtName,
                        context,
                        edtMessage,
                        view
                    )
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            try {
                feedbackDialog = alertDialog.create()
                // InsetDrawable leaves a 20-pixel transparent margin on every side between the
                // dialog content and the window edge.
                if (feedbackDialog!!.window != null) feedbackDialog!!.window!!.setBackgroundDrawable(
                    InsetDrawable(
                        ColorDrawable(Color.TRANSPARENT),
                        20
                    )
                )
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (feedbackDialog != null) {
                if (feedbackDialog!!.isShowing) {
                    feedbackDialog!!.dismiss()
                    return
                }
            }
            if (feedbackDialog != null) feedbackDialog!!.show()
        } catch (es: Exception) {
        }
    }

    /**
     * Builds the repair dialog; only create and window styling are guarded, so an inflation or
     * findViewById failure propagates to the caller.
     */
    fun showRepairDialog() {
        val alertDialog = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val alertView = inflater.inflate(R.layout.dialog_repair, null)
        alertDialog.setView(alertView)
        val enable = alertView.findViewById<Button>(R.id.btnEnable)
        val exit = alertView.findViewById<ImageView>(R.id.exit)
        enable.setOnClickListener { view -> onEnableAccessibilityClicked(view) }
        exit.setOnClickListener { view -> onRepairExitClicked(view) }
        try {
            repairDialog = alertDialog.create()
            if (repairDialog?.window != null) repairDialog!!.window?.setBackgroundDrawable(
                InsetDrawable(
                    ColorDrawable(Color.TRANSPARENT),
                    20
                )
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        if (repairDialog != null) {
            if (repairDialog!!.isShowing) {
                repairDialog!!.dismiss()
                return
            }
        }
        if (repairDialog != null) repairDialog!!.show()
    }

    override fun onBackPressed() {
        // Back simply finishes this screen.
        finish()
    }

    public override fun onDestroy() {
        // Each dialog that is still showing is dismissed before super.onDestroy, so no dialog
        // window outlives the activity.
        if (feedbackDialog != null) {
            if (feedbackDialog!!.isShowing) feedbackDialog!!.dismiss()
        }
        if (dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
        }
        if (repairDialog != null) {
            if (repairDialog!!.isShowing) repairDialog!!.dismiss()
        }
        super.onDestroy()
    }
}
