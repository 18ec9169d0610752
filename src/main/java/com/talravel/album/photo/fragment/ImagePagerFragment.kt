/*
 * Takes its paths and starting page from the arguments set by newInstance, and restores the page
 * across recreation. It reports the page to onPageChanged once when the view is built and again on
 * each swipe, so the listener must be set before onViewCreated to hear the first report.
 * currentItem follows the pager and is written to the saved state.
 */
package com.talravel.album.photo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.talravel.album.databinding.PickerPickerFragmentImagePagerBinding
import com.talravel.album.photo.adapter.PhotoPagerAdapter

/**
 * Swipes through photos, each one zoomable; onPageChanged hears the page shown.
 */
class ImagePagerFragment : Fragment() {

    companion object {
        private const val ARG_PATHS = "PATHS"
        private const val ARG_CURRENT_ITEM = "ARG_CURRENT_ITEM"

        fun newInstance(paths: ArrayList<String>, currentItem: Int): ImagePagerFragment {
            val fragment = ImagePagerFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList(ARG_PATHS, paths)
                putInt(ARG_CURRENT_ITEM, currentItem)
            }
            return fragment
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: PickerPickerFragmentImagePagerBinding? = null

    val paths = ArrayList<String>()

    var currentItem = 0
        private set

    var onPageChanged: ((position: Int, count: Int) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getStringArrayList(ARG_PATHS)?.let { paths.addAll(it) }
        // Saved state wins, so after recreation the page last swiped to is shown rather than the
        // one first asked for.
        currentItem = savedInstanceState?.getInt(ARG_CURRENT_ITEM) ?: arguments?.getInt(ARG_CURRENT_ITEM) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PickerPickerFragmentImagePagerBinding.inflate(inflater, container, false)
        _binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = _binding!!.vpPhotos
        pager.adapter = PhotoPagerAdapter(paths)
        // Set before the listener is added, so the start page is reported by the explicit call
        // below instead.
        pager.currentItem = currentItem
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentItem = position
                // position is zero-based, and count is the total number of paths.
                onPageChanged?.invoke(position, paths.size)
            }
        })
        onPageChanged?.invoke(currentItem, paths.size)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ARG_CURRENT_ITEM, currentItem)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be freed while the fragment lives on.
        _binding = null
    }
}
