/*
 * Builds a three-tab pager whose pages report the visible lock type through the static lockType
 * and can register a Back handler through setListener. onBackPressed reads both: on the
 * fingerprint page with a listener set, it hands Back to that page; otherwise it closes. onDestroy
 * clears the static listener.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.applock

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.billing.BlockerState
import app.fingerprint.FingerprintFragment
import app.fingerprint.PatternLockSetupFragment
import app.fingerprint.PinLockSetupFragment
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.google.android.material.tabs.TabLayout

/**
 * Host of the lock set-up pages: PIN (lockType 1), pattern (2) and fingerprint (3). Each page sets
 * lockType from setUserVisibleHint, so the pager uses BEHAVIOR_SET_USER_VISIBLE_HINT (0).
 */
class ActivityAppLock_zed : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Setting the orientation is wrapped in a try, so a failure only prints.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        BlockerState.applyAppLanguage(this)
        setContentView(R.layout.activity_app_lock_zed)
        val pager = findViewById<ViewPager>(R.id.vpPager)
        pager.adapter = LockPagerAdapter(supportFragmentManager)
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(pager)
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
    }

    override fun onBackPressed() {
        // Only the fingerprint page listens for Back (it first closes its question panel)
        if (lockType == 3 && listener != null) {
            listener?.onBack()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        // Clearing the static reference drops the page registered through setListener, which would
        // otherwise stay referenced after this activity is gone.
        listener = null
        super.onDestroy()
    }

    class LockPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 0) {
        /**
         * Positions 0, 1 and 2 match lockType 1, 2 and 3, the order both getPageTitle and getItem
         * follow.
         */
        override fun getCount(): Int = 3

        override fun getPageTitle(position: Int): CharSequence =
            when (position) {
                0 -> "PIN"
                1 -> "Pattern"
                else -> "Fingerprint"
            }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment for that position is attached,
         * so each call returns a new instance.
         */
        override fun getItem(position: Int): Fragment =
            when (position) {
                0 -> PinLockSetupFragment()
                1 -> PatternLockSetupFragment()
                else -> FingerprintFragment()
            }
    }

    interface OnBackListener {
        fun onBack()
    }

    companion object {
        /**
         * Static, so the value outlives this activity; it starts at 1 to match the PIN page shown
         * first.
         */
        var lockType = 1
        private var listener: OnBackListener? = null

        fun setListener(onBackListener: OnBackListener) {
            listener = onBackListener
        }
    }
}
