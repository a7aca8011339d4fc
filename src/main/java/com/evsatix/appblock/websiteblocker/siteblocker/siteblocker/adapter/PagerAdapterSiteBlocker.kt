package com.evsatix.appblock.websiteblocker.siteblocker.siteblocker.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.blocker.ui.AppBlockingFragment
import app.blocker.ui.CategoryBlockingFragment
import app.blocker.ui.KeywordBlockingFragment
import app.blocker.ui.UrlBlockingFragment

/**
 * The four tabs of the add screen. Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, which the tabs
 * use to drop their selection when hidden. isSetup shows the try-out section on the tabs.
 */
class PagerAdapterSiteBlocker(private val context: Context, fm: FragmentManager, isSetup: Boolean) :
    FragmentPagerAdapter(fm, 0) {

    private val titles = listOf("Keywords", "Websites", "Apps", "Categories")
    private val fragments: MutableList<Fragment> = mutableListOf(
        KeywordBlockingFragment(isSetup),
        UrlBlockingFragment(isSetup),
        AppBlockingFragment(isSetup),
        CategoryBlockingFragment()
    )

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /** Called when the activity is destroyed: drops the held fragments. */
    fun release() {
        fragments.clear()
        notifyDataSetChanged()
    }
}
