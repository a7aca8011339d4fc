/*
 * Shows twelve preset animations in a two-column grid and plays them only while the page is
 * visible to the user, stopping them when it is not.
 */
package app.blocker.imagepick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import adapter.AnimationListAdapter
import app.binding.AnimationsBinding

/** "Animations" tab of the custom screens: the twelve preset animations, played while visible. */
class AnimationsFragment : Fragment() {

    lateinit var binding: AnimationsBinding
    var adapter: AnimationListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AnimationsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the names "anim1" through "anim12" from the range 1..12.
        adapter = AnimationListAdapter(requireActivity(), (1..12).map { "anim$it" })
        binding.recycleAnim.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.recycleAnim.adapter = adapter
        // Visibility can be reported before the view exists, while adapter is still null, so
        // playback is started here if the page is already visible.
        if (userVisibleHint) adapter?.playAnimations()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The safe-call skips both branches until onViewCreated has created the adapter.
        if (isVisibleToUser) adapter?.playAnimations() else adapter?.stopAnimations()
    }
}
