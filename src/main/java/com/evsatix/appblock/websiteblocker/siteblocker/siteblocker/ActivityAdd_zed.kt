/*
 * Hosts a tabbed pager of site-blocker pages built by PagerAdapterSiteBlocker, which receives the
 * isSetup flag taken from the launching intent. Outside setup mode it opens a keyword guide dialog
 * on the first launch only, and records in the "prefBlocker" preferences that the guide was shown;
 * the guide button reopens it at any time. In setup mode it shows a toast instead, and going back
 * opens ActivityTryOut before this screen finishes. onDestroy dismisses any open dialog and
 * releases the pager adapter before calling super.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.siteblocker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentPagerAdapter
import app.billing.BlockerState
import app.billing.PurchasePrefs
import app.binding.ActivityAddBinding
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.landing.ActivityTryOut
import com.evsatix.appblock.websiteblocker.siteblocker.siteblocker.adapter.PagerAdapterSiteBlocker

class ActivityAdd_zed: AppCompatActivity() {

    var keywordDialog: Dialog? = null
    private var alertDialog: AlertDialog? = null
    var pagerAdapter: FragmentPagerAdapter? = null
    private var prefs: SharedPreferences? = null
    var blockHelper: PurchasePrefs? = null
    var isSetup: Boolean = false
    lateinit var binding: ActivityAddBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }

        BlockerState.applyAppLanguage(this)

        binding = ActivityAddBinding.inflate(layoutInflater)

        setContentView(binding.rootLayout)
        prefs = getSharedPreferences("prefBlocker", Context.MODE_PRIVATE)
        blockHelper = PurchasePrefs(this)

        // When the extra is absent this defaults to false. It must be read before the adapter is
        // built on the next lines and before the guide branch below, because both depend on it.
        this.isSetup = intent.getBooleanExtra("isSetup", false)
        binding.backButton.setOnClickListener { this.onBackClick(it) }
        binding.guideButton.setOnClickListener { this.onGuideClick(it) }
        pagerAdapter = PagerAdapterSiteBlocker(this, this.supportFragmentManager, this.isSetup)
        binding.viewPager.setAdapter(pagerAdapter)
        // The ViewPager keeps pages within this distance of the current one alive instead of
        // destroying and recreating them while swiping.
        binding.viewPager.setOffscreenPageLimit(4)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        if (!this.isSetup) {
            // prefs was assigned just above, so it is non-null here. The flag is written before
            // the dialog is shown, so the automatic guide appears once, even if the user closes it
            // immediately.
            if (!prefs!!.getBoolean("isKeywordGuideShown", false)) {
                prefs?.edit()?.putBoolean("isKeywordGuideShown", true)?.apply()
                this.showKeywordGuide()
            }
        } else {
            Toast.makeText(this, this.getString(R.string.txt_guide_setup_tap), Toast.LENGTH_LONG)
                .show()
        }

    }

    private fun logDismiss(di: DialogInterface) {
        Log.d("dismissListener", "dismiss")
    }

    private fun onGuideCancelClick(view: View) {
        if (this.keywordDialog != null && this.keywordDialog!!.isShowing) {
            this.keywordDialog!!.dismiss()
        }
    }

    private fun onBackClick(view: View?) {
        onBackPressed()
    }

    private fun onGuideClick(view: View?) {
        this.showKeywordGuide()
    }

    /**
     * Each call builds a new Dialog and stores it in keywordDialog, so that onGuideCancelClick and
     * onDestroy can dismiss the one currently on screen.
     */
    private fun showKeywordGuide() {
        this.keywordDialog = Dialog(this)
        this.keywordDialog!!.requestWindowFeature(1)
        this.keywordDialog!!.setContentView(R.layout.bottomsheetlayout_keyword_guide)
        val cancelButton: Button? = this.keywordDialog!!.findViewById<Button>(R.id.btnCancel)
        this.keywordDialog!!.setOnDismissListener(DialogInterface.OnDismissListener { di ->
            logDismiss(
                di
            )
        })
        // If the layout has no btnCancel view, no click handler is attached and the dialog closes
        // only by the Dialog's own means.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(View.OnClickListener { view -> onGuideCancelClick(view) })
        }
        // The window adjustments come after show(). They use safe calls, so a null window skips
        // them without an error.
        this.keywordDialog!!.show()
        this.keywordDialog?.window?.setLayout(-1, -2)
        this.keywordDialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val params = this.keywordDialog?.window?.attributes
        if (params != null) {
            params.windowAnimations = R.style.dialogStyleAnimation
        }
        this.keywordDialog?.window?.setGravity(80)
    }

    interface ActionCallback {
        fun onAction()
    }

    /**
     * The back button in the layout also lands here. In the setup flow, leaving goes to
     * ActivityTryOut. Every path then finishes this activity.
     */
    override fun onBackPressed() {
        if (this.isSetup) {
            startActivity(Intent(this, ActivityTryOut::class.java))
        }
        finish()
    }

    public override fun onDestroy() {
        if (this.alertDialog != null && this.alertDialog!!.isShowing) {
            this.alertDialog!!.dismiss()
        }
        if (this.keywordDialog != null && keywordDialog!!.isShowing) {
            this.keywordDialog!!.dismiss()
        }
        // The catch absorbs a failed cast or an uninitialized binding, so super.onDestroy still
        // runs.
        try {
            (binding.viewPager.getAdapter() as PagerAdapterSiteBlocker).release()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
    }

}
