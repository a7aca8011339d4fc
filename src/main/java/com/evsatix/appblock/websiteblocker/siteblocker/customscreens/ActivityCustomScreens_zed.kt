package com.evsatix.appblock.websiteblocker.siteblocker.customscreens

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import adapter.MainPagerAdapter
import app.binding.CustomScreensBinding

/** Custom blocked screens: tabs for the preset images, the animations and the user's own picture. */
class ActivityCustomScreens_zed : AppCompatActivity() {

    lateinit var binding: CustomScreensBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = CustomScreensBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vpPager.adapter = MainPagerAdapter(this, supportFragmentManager)
        binding.tabLayout.setupWithViewPager(binding.vpPager)
        binding.imgBack.setOnClickListener { finish() }
    }

    companion object {
        /** Set just before a preview screen or the gallery picker is opened from a tab. */
        private var flagSet = false

        @JvmStatic
        fun setFlagSet(flag: Boolean) {
            flagSet = flag
        }
    }
}
