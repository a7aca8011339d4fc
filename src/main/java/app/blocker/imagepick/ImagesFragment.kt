/*
 * Shows a fixed list of drawable resource ids in a RecyclerView grid, with ImageListAdapter
 * drawing each cell. The binding made in onCreateView must exist before onViewCreated fills the
 * grid, and the fragment lifecycle calls them in that order.
 */
package app.blocker.imagepick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import adapter.ImageListAdapter
import app.binding.ImagesFragmentBinding
import com.evsatix.appblock.websiteblocker.siteblocker.R

/** "Images" tab of the custom screens: the ten preset wallpapers. */
class ImagesFragment : Fragment() {

    lateinit var binding: ImagesFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImagesFragmentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter receives the ids in this order, so image1 is the first cell and image10 the
        // last.
        val images = listOf(
            R.drawable.image1, R.drawable.image2, R.drawable.image3, R.drawable.image4, R.drawable.image5,
            R.drawable.image6, R.drawable.image7, R.drawable.image8, R.drawable.image9, R.drawable.image10
        )
        // Two columns, so the ten ids fill five rows.
        binding.recycleImages.layoutManager = GridLayoutManager(requireActivity(), 2)
        binding.recycleImages.adapter = ImageListAdapter(requireActivity(), images)
    }
}
