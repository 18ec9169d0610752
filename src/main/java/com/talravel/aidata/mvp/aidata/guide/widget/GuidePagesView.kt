/*
 * Shows a guide of stacked pages whose views slide, fade and scale as the user swipes. A ViewPager
 * of blank placeholder pages fills the frame as its first child and only supplies swipe gestures
 * and scroll offsets. setUp inflates one layout per page into this frame and tags each direct
 * child of every page root with its page number. onPageScrolled reads those numbers to move the
 * outgoing and incoming page's views and hide the rest, and onPageSelected reports the page to the
 * listener. setUp must run before paging, since it installs the adapter and the page listener.
 */
package com.talravel.aidata.mvp.aidata.guide.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.aidata.guide.GuidePageLayoutInflater
import com.talravel.aidata.mvp.aidata.guide.model.GuidePageAttrTag

class GuidePagesView : FrameLayout, ViewPager.OnPageChangeListener {

    /**
     * Always child 0 of this frame: each constructor gives it a fixed id and adds it at full size
     * (-1 is MATCH_PARENT), which is why page roots start at child 1.
     */
    private val mViewPager = CustomScrollerVp(context)

    //顺序为layout
    private val mParallaxViews = mutableListOf<View>()

    /**
     * Page the pager last settled on; onPageSelected sets it and nextPage advances it.
     */
    private var mCurrentPage = 0

    /**
     * Number of layouts passed to setUp; it is the adapter's page count and decides which page
     * counts as the last.
     */
    private var mPageSize = 0

    constructor(context: Context) : super(context) {
        mViewPager.id = R.id.guide_page_viewpager
        addView(mViewPager, LayoutParams(-1, -1))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mViewPager.id = R.id.guide_page_viewpager
        addView(mViewPager, LayoutParams(-1, -1))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        mViewPager.id = R.id.guide_page_viewpager
        addView(mViewPager, LayoutParams(-1, -1))
    }

    /**
     * Runs on every scroll frame, with position as the left page of the pair on screen and
     * positionOffset going from 0 to 1. Views tagged with position move out, views tagged position
     * + 1 move in, every other tagged view is set GONE, and untagged views are skipped. Example:
     * width 1080 and 270 px into the swipe (offset 0.25) moves the outgoing view by 270 * xOut and
     * the incoming view by 810 * xIn, and an incoming alpha going from 0 to 1 is 0.25.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        mParallaxViews.forEach {
            val tag = it.getTag(R.id.guide_page_attr_tag_id) as? GuidePageAttrTag ?: return@forEach
            when {
                tag.index == position -> {
                    it.visibility = View.VISIBLE
                    it.translationX = positionOffsetPixels * tag.xOut
                    // Alpha and scale change only when notSetDataList returns false for the pair;
                    // otherwise the view keeps whatever alpha or scale it already had.
                    if (!tag.notSetDataList(tag.aEndOut, tag.aStartOut)) {
                        it.alpha = tag.aStartOut + (tag.aEndOut - tag.aStartOut) * positionOffset
                    }
                    if (!tag.notSetDataList(tag.scaleEndOut, tag.scaleStartOut)) {
                        it.scaleX = tag.scaleStartOut + (tag.scaleEndOut - tag.scaleStartOut) * positionOffset
                        it.scaleY = tag.scaleStartOut + (tag.scaleEndOut - tag.scaleStartOut) * positionOffset
                    }
                }
                tag.index == position + 1 -> {
                    it.visibility = View.VISIBLE
                    // (width - offset) shrinks to 0 as the swipe completes, so with xIn of 1 the
                    // incoming view slides in from one full width away to its resting place.
                    it.translationX = (width - positionOffsetPixels) * tag.xIn
                    if (!tag.notSetDataList(tag.aStartIn, tag.aEndIn)) {
                        it.alpha = tag.aStartIn + (tag.aEndIn - tag.aStartIn) * positionOffset
                    }
                    if (!tag.notSetDataList(tag.scaleStartIn, tag.scaleEndIn)) {
                        it.scaleX = tag.scaleStartIn + (tag.scaleEndIn - tag.scaleStartIn) * positionOffset
                        it.scaleY = tag.scaleStartIn + (tag.scaleEndIn - tag.scaleStartIn) * positionOffset
                    }
                }
                else -> {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * isLastPage is true only at the final index, e.g. with 3 pages only at position 2. The
     * listener runs before mCurrentPage is updated.
     */
    override fun onPageSelected(position: Int) {
        val last = mPageSize == position + 1
        mOnGuidePageChangeListener?.onPageSelect(position, last)
        mCurrentPage = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Does nothing for an empty layout list. Otherwise it resets the parallax list, sets the page
     * count, installs this view as listener along with a pager adapter, inflates each layout in
     * the given order and then numbers the pages. firstPageInitAnim is posted, so it runs after
     * the current message, and it receives this view plus only the views numbered 0.
     */
    fun setUp(
        firstPageInitAnim: (container: ViewGroup, parallaxViews: List<View>) -> Unit,
        @LayoutRes vararg layoutIds: Int
    ) {
        if (layoutIds.isEmpty()) {
            return
        }
        mParallaxViews.clear()
        mPageSize = layoutIds.size
        mViewPager.setOnPageChangeListener(this)
        // Each page is a blank View, so the pager draws nothing; what the user sees is the layouts
        // stacked above it in this frame.
        mViewPager.adapter = object : PagerAdapter() {
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = View(context)
                container.addView(view)
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View?)
            }

            override fun getCount(): Int = mPageSize

            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view === `object`
            }
        }
        // The inflater is handed mParallaxViews, the same list that onPageScrolled and the
        // first-page callback later read.
        val guidePageLayoutInflater = GuidePageLayoutInflater(context, mParallaxViews)
        layoutIds.forEach {
            guidePageLayoutInflater.inflate(it, this)
        }
        // Runs only after every layout has been inflated, so each page root is already a child
        // when numbering starts.
        attachParallaxViewPageIndex()
        mParallaxViews.forEachIndexed { index, view ->
            val tag = view.getTag(R.id.guide_page_attr_tag_id)
            (tag as? GuidePageAttrTag)?.let {
                // Logs each tag's page number beside its position in the list, at error level.
                KhLog.e("setUp: ${it.index} $index ${Thread.currentThread()}")
            }
        }
        post {
            if (childCount > 0) {
                firstPageInitAnim.invoke(
                    this@GuidePagesView,
                    mParallaxViews.filter { (it.getTag(R.id.guide_page_attr_tag_id) as? GuidePageAttrTag)?.index == 0 })
            }
        }
    }

    //触发子层的解析父层下标方法，第0个子View为ViewPager，因此页面下标从-1起算
    private fun attachParallaxViewPageIndex() {
        val childCount = childCount
        var index = 0
        if (childCount > 0) {
            do {
                // getChildAt receives the old index, and index - 2 is computed after the
                // increment. So child 0 (the pager) gets -1, child 1 gets page 0 and child 2 gets
                // page 1.
                childAttachParallaxViewPageIndex(getChildAt(index++), index - 2)
            } while (index < childCount)
        }
    }

    //解析父层下标
    private fun childAttachParallaxViewPageIndex(root: View, index: Int) {
        // Only the direct children of a ViewGroup root that carry a GuidePageAttrTag get the page
        // number here; deeper descendants, and a root that is not a ViewGroup, are not numbered.
        if (root is ViewGroup) {
            val childCount = root.childCount
            var subIndex = 0
            if (childCount > 0) {
                do {
                    (root.getChildAt(subIndex++).getTag(R.id.guide_page_attr_tag_id) as? GuidePageAttrTag)?.let {
                        it.index = index
                    }
                } while (subIndex < childCount)
            }
        }
    }

    /**
     * Smooth-scrolls one page forward; on the last page no scroll happens. onPageSelected then
     * sets mCurrentPage to the page actually reached.
     */
    fun nextPage() {
        mCurrentPage += 1
        if (mCurrentPage >= mPageSize) {
            return
        }
        mViewPager.setCurrentItem(mCurrentPage, true)
    }

    /**
     * Receives each selected page from onPageSelected; while it is null, page changes are not
     * reported.
     */
    var mOnGuidePageChangeListener: OnGuidePageChangeListener? = null

    interface OnGuidePageChangeListener {
        fun onPageSelect(position: Int, isLastPage: Boolean)
    }
}
