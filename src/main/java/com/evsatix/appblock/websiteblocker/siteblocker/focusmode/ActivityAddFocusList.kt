package com.evsatix.appblock.websiteblocker.siteblocker.focusmode

import adapters.FocusPagerAdapter
import android.app.Dialog
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentStatePagerAdapter
import app.binding.AddFocusListBinding
import kotlin.jvm.JvmName
import app.billing.BlockerState
import app.billing.PurchasePrefs

class ActivityAddFocusList : AppCompatActivity() {

    var pagerAdapter: FragmentStatePagerAdapter? = null
    private var dialog: AlertDialog? = null
    var confirmDialog: Dialog? = null
    var helper: PurchasePrefs? = null
    private var prefs: SharedPreferences? = null
    lateinit var binding: AddFocusListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A failure to lock portrait is only logged, and creation continues.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        BlockerState.applyAppLanguage(this@ActivityAddFocusList)
        binding = AddFocusListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)
        helper = PurchasePrefs(this@ActivityAddFocusList)
        binding.imgBack.setOnClickListener {
            finish()
        }

        pagerAdapter = FocusPagerAdapter(this, getSupportFragmentManager())
        binding.vpPager.setAdapter(pagerAdapter)
        // Keeps up to three pages on each side of the current one alive, so their state survives
        // swiping.
        binding.vpPager.setOffscreenPageLimit(3)
        binding.tabLayout.setupWithViewPager(binding.vpPager)
    }

    /**
     * Back goes to the page on screen (the one whose user-visible hint is set): count is its
     * position and listener the page, which first clears its selection. A page without a listener
     * finishes the activity.
     */
    override fun onBackPressed() {
        count = binding.vpPager.currentItem
        listener = supportFragmentManager.fragments.firstOrNull { it.userVisibleHint } as? OnEventListener
        if (listener != null) listener!!.onEvent() else finish()
    }

    override fun onDestroy() {
        // Dialogs still showing are dismissed before super.onDestroy, so their windows are not
        // leaked by the destroyed activity.
        if (dialog != null) {
            if (dialog!!.isShowing) dialog!!.dismiss()
        }
        if (confirmDialog != null) {
            if (confirmDialog!!.isShowing) confirmDialog!!.dismiss()
        }
        listener = null
        super.onDestroy()
    }

    interface OnEventListener {
        fun onEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Companion fields are static, so they outlive each activity instance and keep the last
     * listener set until it is replaced or the activity is destroyed.
     */
    companion object {
        var listener: OnEventListener? = null
        var pendingUpdate: Boolean = false
        var count: Int = 0

        /**
         * Java callers see this as setOnEventListener1.
         */
        @JvmName("setOnEventListener1")
        fun setOnEventListener(listener: OnEventListener) {
            Companion.listener = listener
        }
    }
}
