/*
 * Shows a four-page onboarding pager that describes the blocking features, then sends the user to
 * the permission, setup-prompt or splash screen. The Next button moves through the pages. Next on
 * the last page, Skip and Back all store "isBlockingFeaturesShown" in the "prefBlocker"
 * preferences and call checkOverlayPermission. That check opens the overlay-permission screen if
 * anything is missing; otherwise openNextScreen chooses the destination from the manufacturer,
 * setup state, accessibility status and the "isSetupGuideShown" flag. onStart and onPause, and
 * onResume when shouldRecheck is set, switch BlockerState's service flag off while this screen is
 * shown.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.landing

import android.Manifest
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.billing.AppUtils
import app.billing.BlockerState
import app.billing.ListItem
import app.billing.PurchasePrefs
import app.binding.ActivityGuideZedBinding
import app.ui.adapter.GuidePagerAdapter
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityOverlayPermission
import com.evsatix.appblock.websiteblocker.siteblocker.ActivityPermissions_zed
import com.evsatix.appblock.websiteblocker.siteblocker.ActivitySplash_zed
import com.evsatix.appblock.websiteblocker.siteblocker.R
import com.evsatix.appblock.websiteblocker.siteblocker.service.MyAccessibilityService_zed
import androidx.core.content.ContextCompat

class ActivityGuide_zed : AppCompatActivity() {

    lateinit var binding: ActivityGuideZedBinding
    /**
     * Mirrors the page last reported by onPageSelected; the Next button reads the local holder and
     * the pager instead.
     */
    var currentPage = 0

    var prefs : SharedPreferences? = null

    var helper: PurchasePrefs? = null
    /**
     * Set by onStart and onPause so that the following onResume turns the service flag off once
     * more and then clears it.
     */
    var shouldRecheck = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuideZedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The same preferences are read later by openNextScreen, so this assignment must come
        // before any click handler runs.
        prefs = getSharedPreferences("prefBlocker", MODE_PRIVATE)


        // Initialize helper first
        helper = PurchasePrefs(this)

        // Use an array to hold the current page (will be modified in listener)
        val currentPageHolder = intArrayOf(0)

        // Prepare data
        val itemList = ArrayList<ListItem>()

        // Add guide pages
        itemList.add(ListItem(
            R.drawable.ic_guide1,
            "Block Websites & Apps",
            "Add websites and apps to your block list for the ultimate app blocker, and we will ensure that you don’t visit them while they’re activated."
        ))

        itemList.add(ListItem(
            R.drawable.ic_guide2,
            "Focus Mode",
            "Control your time and break down your work into intervals of 25 minutes, followed by a short break."
        ))

        itemList.add(ListItem(
            R.drawable.ic_guide3,
            "Schedule Block",
            "Create daily schedules and daily routines when you need to stay on track with the ‘Scheduling’ feature. "
        ))

        itemList.add(ListItem(
            R.drawable.ic_guide4,
            "Insights",
            "Use Insights to understand where you spend most of your time online and for how long you spend on each site."
        ))

        // The pager has four pages, indexes 0 to 3, in the order they were added to itemList.
        binding.viewPager.adapter = GuidePagerAdapter(this, itemList)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Keeps the holder in step with swipes, so Next continues from the page the user
            // actually sees.
            override fun onPageSelected(position: Int) {
                currentPageHolder[0] = position
                currentPage = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.dotsIndicator.setViewPager(binding.viewPager)
        Log.d("pageTesting", "current page : ${currentPageHolder[0]}")

        //START OF CLICK LISTENER
        binding.nextLayout.setOnClickListener {

            Log.d("pageTesting", "current page : ${currentPageHolder[0]}")
            Log.d("pageTesting", "current item : ${binding.viewPager.currentItem}")
            // Index 3 is the last of the four pages, so Next here ends the guide the same way Skip
            // does.
            if (binding.viewPager.currentItem== 3) {
                prefs?.edit()?.putBoolean("isBlockingFeaturesShown", true)?.apply()
                checkOverlayPermission()
            } else if (currentPageHolder[0] != 4) {
                // Example: after a swipe to page 1 the holder holds 1, so a tap raises it to 2 and
                // scrolls there with animation.
                currentPageHolder[0]++
                binding.viewPager.setCurrentItem(currentPageHolder[0], true)
            }
        }

        // Skips the remaining pages, with the same flag and permission routing as Next on the last
        // page.
        binding.skipButton.setOnClickListener {
            prefs?.edit()?.putBoolean("isBlockingFeaturesShown", true)?.apply()
            checkOverlayPermission()
        }
    }

    override fun onPause() {
        // Reset blocking when user leaves the activity
        BlockerState.setServiceEnabled(false)
        shouldRecheck = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Additional safety check when returning to the app
        if (shouldRecheck) {
            BlockerState.setServiceEnabled(false)
            shouldRecheck = false
        }
    }

    /**
     * resetBlockingState clears shouldRecheck, and the line after it sets shouldRecheck again, so
     * the onResume that follows still repeats the disable.
     */
    override fun onStart() {
        super.onStart()
        // Reset blocking state every time the activity starts
        resetBlockingState()
        BlockerState.setServiceEnabled(false)
        shouldRecheck = true
    }

    fun resetBlockingState() {
        // Always start with blocking disabled when guide activity opens
        BlockerState.setServiceEnabled(false)
        shouldRecheck = false
    }

    /**
     * On Xiaomi or Poco devices only the setup state is checked. On other devices the checks run
     * in order: setup not done, then a non-zero accessibility status, both lead to
     * ActivityPermissions_zed; then an unshown setup guide leads to ActivitySetupPrompt; otherwise
     * the user goes to ActivitySplash_zed.
     */
    fun openNextScreen() {
        val intent = when {
            "Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true) || "Poco".equals(Build.MANUFACTURER, ignoreCase = true) -> {
                if (!BlockerState.isServiceSetupDone(this)) {
                    Intent(this, ActivityPermissions_zed::class.java)
                } else {
                    Intent(this, ActivitySplash_zed::class.java)
                }
            }

            else -> {
                val accessibilityStatus =
                    AppUtils.getAccessibilityStatus(this, MyAccessibilityService_zed::class.java)

                when {
                    !BlockerState.isServiceSetupDone(this) ->
                        Intent(this, ActivityPermissions_zed::class.java)

                    accessibilityStatus != 0 ->
                        Intent(this, ActivityPermissions_zed::class.java)

                    // prefs was assigned in onCreate, before any click can reach this line.
                    !prefs!!.getBoolean("isSetupGuideShown", false) -> {
                        Intent(this, ActivitySetupPrompt::class.java)
                    }

                    else ->
                        Intent(this, ActivitySplash_zed::class.java)
                }
            }
        }

        // finish removes the guide from the back stack, so Back on the next screen does not return
        // here.
        startActivity(intent)
        finish()
    }

    /**
     * From Android 13 (TIRAMISU) the notification permission is also required; on older versions
     * only overlay permission and BlockerState's own check count.
     */
    fun checkOverlayPermission() {
        // Check for all required permissions including notifications for Android 13+
        val hasAllPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Settings.canDrawOverlays(this) &&
                    BlockerState.hasAllPermissions(this) &&
                    hasNotificationPermission()
        } else {
            Settings.canDrawOverlays(this) &&
                    BlockerState.hasAllPermissions(this)
        }

        if (hasAllPermissions) {
            openNextScreen()
        } else {
            // When any permission is missing, the user is sent to the overlay-permission screen
            // instead, and this activity closes.
            val intent = Intent(this, ActivityOverlayPermission::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * super is not called, so Back does not simply close the guide; it marks the guide as shown
     * and routes like Skip.
     */
    override fun onBackPressed() {
        prefs?.edit()?.putBoolean("isBlockingFeaturesShown", true)?.apply()
        checkOverlayPermission()
    }

    /**
     * Grants are checked through ContextCompat against POST_NOTIFICATIONS, which exists from
     * Android 13 onward.
     */
    fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Returns false below Android 13; checkOverlayPermission only calls this method on
            // Android 13 and later.
            false
        }
    }

}
