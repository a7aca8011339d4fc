/*
 * Shows a two-page screen, "Focus List" and "Timer Setup", with each page a fragment in a
 * ViewPager tied to a TabLayout. onCreate builds parallel title and fragment lists, links the tabs
 * to the pager, hands both lists to setupViewPager and then sets the tab icons. The tab callbacks
 * tint the selected icon white and the deselected one primaryColor, and move a background drawable
 * between the two tab views. On destroy the adapter removes every fragment it holds from the
 * support fragment manager.
 */
package com.evsatix.appblock.websiteblocker.siteblocker.focusmode

import android.content.pm.ActivityInfo
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.evsatix.appblock.websiteblocker.siteblocker.R
import app.binding.FocusModeBinding
import app.focustimer.FocusListFragment
import app.focustimer.FocusTimerFragment
import java.util.ArrayList
import kotlin.jvm.JvmName

class ActivityFocusMode : AppCompatActivity(), TabLayout.OnTabSelectedListener {

    var pagerAdapter: TabPagerAdapter? = null
    private lateinit var binding: FocusModeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding = FocusModeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener {
            finish()
        }
        // Index i of Titles and index i of fragments form one page, so both lists need the same
        // length because setupViewPager reads fragments.get(i) for each title index.
        val Titles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        Titles.add("Focus List")
        Titles.add("Timer Setup")

        fragments.add(FocusListFragment())
        fragments.add(FocusTimerFragment())
        // The pager has no adapter yet at this point; the tabs are built from the adapter's page
        // titles once setupViewPager calls setAdapter.
        binding.tabLayout.setupWithViewPager(binding.vpPager)
        binding.tabLayout.setOnTabSelectedListener(this)
        val viewpager = binding.vpPager
        setupViewPager(viewpager, Titles, fragments)

        // Tab 0 gets the selected-style icon because setupViewPager opens the pager on page 0;
        // getTabAt returns null for a missing tab, hence the safe calls.
        binding.tabLayout.getTabAt(0)?.setIcon(R.drawable.icon_focus_list_selected)
        binding.tabLayout.getTabAt(1)?.setIcon(R.drawable.icon_timer_setup)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * SRC_IN keeps the icon's shape and replaces its colors with white. Position 0 gets
     * bg_focus_selected and position 1 gets bg_category_selected, while the other tab's background
     * is cleared; any other position leaves both backgrounds unchanged.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val color = ContextCompat.getColor(this, R.color.white)
        if (tab != null) {
            if (tab.getIcon() != null) tab.getIcon()!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        if (tab!!.getPosition() == 0) {
            binding.tabLayout.getTabAt(0)?.view?.setBackground(resources.getDrawable(R.drawable.bg_focus_selected))
            binding.tabLayout.getTabAt(1)?.view?.setBackground(null)
        } else if (tab.getPosition() == 1) {
            binding.tabLayout.getTabAt(0)?.view?.setBackground(null)
            binding.tabLayout.getTabAt(1)?.view?.setBackground(resources.getDrawable(R.drawable.bg_category_selected))
        }
    }

    /**
     * Only the icon tint is reset here, because onTabSelected already replaces both tab
     * backgrounds.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val color = ContextCompat.getColor(this, R.color.primaryColor)
        if (tab != null) {
            if (tab.getIcon() != null) tab.getIcon()!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Each fragment receives a Bundle whose "title" key holds its tab title, and is added in list
     * order, so page order follows the lists. An offscreen limit of 2 keeps both pages of this
     * two-page pager created.
     */
    fun setupViewPager(viewPager: ViewPager, tabTitles: ArrayList<String>, fragments: ArrayList<Fragment>) {
        pagerAdapter = TabPagerAdapter(getSupportFragmentManager())
        for (i in tabTitles.indices) {
            val bundle = Bundle()
            bundle.putString("title", tabTitles.get(i))
            fragments.get(i).setArguments(bundle)
            pagerAdapter?.addFragment(fragments.get(i), tabTitles.get(i))
        }
        viewPager.setOffscreenPageLimit(2)
        viewPager.setAdapter(pagerAdapter)
        viewPager.setCurrentItem(0)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onDestroy() {
        if (pagerAdapter != null) pagerAdapter!!.removeAllFragments()
        super.onDestroy()
    }

    /**
     * Behavior 0 makes the pager report the current page through setUserVisibleHint. getItem
     * returns the instances stored here, and titles runs in parallel with fragments.
     */
    inner class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, 0) {
        var fragments = ArrayList<Fragment>()
        var titles = ArrayList<String>()

        /**
         * Called from onDestroy, after the state is saved, so each fragment is removed in its own
         * transaction committed allowing state loss.
         */
        fun removeAllFragments() {
            if (!fragments.isEmpty()) {
                for (frag in fragments) {
                    val ft = getSupportFragmentManager().beginTransaction()
                    ft.remove(frag)
                    ft.commitAllowingStateLoss()
                }
            }
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            val name = SpannableString("" + titles.get(position))
            return name
        }

        override fun getItem(position: Int): Fragment {
            return fragments.get(position)
        }

        fun addFragment(fragment: Fragment, title: String) {
            fragments.add(fragment)
            titles.add(title)
        }
    }

    interface OnEventListener {
        fun onEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Companion fields are static, so listener outlives each activity instance until it is
     * replaced; Java callers see the setter as setOnEventListener1.
     */
    companion object {
        var listener: OnEventListener? = null

        @JvmName("setOnEventListener1")
        fun setOnEventListener(listener: OnEventListener) {
            ActivityFocusMode.listener = listener
        }
    }
}
