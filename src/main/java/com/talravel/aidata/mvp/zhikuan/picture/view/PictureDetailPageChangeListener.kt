package com.talravel.aidata.mvp.zhikuan.picture.view

import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.PictureDetailScrollView

/**
 * Keeps the pager height matched to the visible pages while swiping, and on selection refreshes
 * the box data and the point indicator.
 */
class PictureDetailPageChangeListener(
    private val fragment: PictureDetailFragment,
    private val picturePageList: ArrayList<PictureDetailPageBean>
) :
    ViewPager.OnPageChangeListener {
    /** The page whose pager this listener follows. */
    val pictureFragment: PictureDetailFragment
        get() = fragment

    /** The position last passed to onPageSelected, or -1 before any selection. */
    private var lastSelected = -1

    /**
     * This method will be invoked when the current page is scrolled, either as part
     * of a programmatically initiated smooth scroll or a user initiated touch scroll.
     *
     * @param position             Position index of the first page currently being displayed.
     * Page position+1 will be visible if positionOffset is nonzero.
     * @param positionOffset       Value from [0, 1) indicating the offset from the page at position.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (fragment.view?.findViewById<ViewPager>(R.id.mVpList) != null) {
            // The last page has no position + 1, so it is skipped to avoid an index out of bounds.
            if (position != picturePageList.size - 1) {
                // Interpolate the pager height between the two visible pages
                val newH = (picturePageList[position].height ?: 0) * (1 - positionOffset) +
                        (picturePageList[position + 1].height ?: 0) * positionOffset
                // A null height counts as 0. For example, heights 400 and 800 at offset 0.25 give
                // 400*0.75 + 800*0.25 = 500.
                val newMatrix = newH.toInt()
                val params = fragment.view!!.findViewById<ViewPager>(R.id.mVpList).layoutParams
                params.height = newMatrix
                fragment.view!!.findViewById<ViewPager>(R.id.mVpList).layoutParams = params
            }
        }

    }

    /**
     * This method will be invoked when a new page becomes selected. Animation is not
     * necessarily complete.
     *
     * @param position Position index of the new selected page.
     */
    override fun onPageSelected(position: Int) {
        // getBox runs only when the selected position differs from the last selected one.
        val cur = lastSelected
        lastSelected = position
        if (cur != position) {
            fragment.mPresenter.getBox(fragment.pictureVpAdapter.mData[position].url
                ?: "")
        }
        fragment.view!!.findViewById<PictureDetailScrollView>(R.id.mHslPoint)
            .selectPoint(position)
    }

    /**
     * Called when the scroll state changes. Useful for discovering when the user
     * begins dragging, when the pager is automatically settling to the current page,
     * or when it is fully stopped/idle.
     *
     * @param state The new scroll state.
     * @see ViewPager.SCROLL_STATE_IDLE
     *
     * @see ViewPager.SCROLL_STATE_DRAGGING
     *
     * @see ViewPager.SCROLL_STATE_SETTLING
     */
    override fun onPageScrollStateChanged(state: Int) {
        if (fragment.view?.findViewById<ViewPager>(R.id.mVpList) != null) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                val index = fragment.view!!.findViewById<ViewPager>(R.id.mVpList).currentItem
                // After 50 ms the height snaps to the settled page's exact height. The index is
                // read before the delay.
                AppUtils.runOnUIDelayed({
                    // The view may be gone by the time the delayed block runs.
                    if (fragment.view?.findViewById<ViewPager>(R.id.mVpList) == null) return@runOnUIDelayed
                    // An out-of-range index or a null height leaves the height unchanged here. In
                    // onPageScrolled a null height counts as 0.
                    val currentH = picturePageList.getOrNull(index)?.height
                    if (currentH != null) {
                        val params = fragment.view!!.findViewById<ViewPager>(R.id.mVpList).layoutParams
                        params.height = currentH
                        fragment.view!!.findViewById<ViewPager>(R.id.mVpList).layoutParams =
                            params
                    }
                }, 50)
            }
        }
    }
}
