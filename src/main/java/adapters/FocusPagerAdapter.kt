package adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.focustimer.AddFocusUrlFragment
import app.focustimer.FocusAppFragment
import app.focustimer.KeywordFocusFragment

/**
 * The three pages of the add-focus screen: keywords (0), websites (1) and apps (2). Behavior 0
 * is BEHAVIOR_SET_USER_VISIBLE_HINT, which the pages use to drop their selection when hidden.
 */
class FocusPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, 0) {

    private val titles = listOf("Keywords", "Websites", "Apps")

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> KeywordFocusFragment()
        1 -> AddFocusUrlFragment()
        else -> FocusAppFragment()
    }

    override fun getCount(): Int = titles.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
