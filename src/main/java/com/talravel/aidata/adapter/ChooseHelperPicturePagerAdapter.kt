/*
 * Shows one picture page per URL in mData inside a ViewPager, loading each through Glide bound to
 * mFragment at a size based on the screen width. Each page feeds its touches to a GestureDetector,
 * so a confirmed single tap calls mClick and a double tap calls mDoubleClick, each with the
 * position and the whole list. The pager reports the page being shown through setPrimaryItem, and
 * getPrimaryItem hands that page to callers.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

open class ChooseHelperPicturePagerAdapter(
    var mData: ArrayList<String>,
    var mActivity: Activity,
    var mClick: (position: Int, data: ArrayList<String>) -> Unit,
    var mDoubleClick: ((position: Int, data: ArrayList<String>) -> Unit)? = null,
    var mFragment: Fragment
) : PagerAdapter() {

    /**
     * Null until the pager first calls setPrimaryItem.
     */
    private var mCurrentView: ImageView? = null
    var mLayoutInflater: LayoutInflater = mActivity.layoutInflater

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = mLayoutInflater.inflate(R.layout.item_vp_picture, null) as ImageView
        val url = mData[position]
        GlideUtil.loadImage(
            mFragment,
            AppUtils.formatPictureUrlFromPx(url, AppUtils.getScreenWidth()),
            imageView,
            R.drawable.big_picture_loading
        )
        container.addView(imageView)
        // A single tap is confirmed only after the double-tap window has passed, so a double tap
        // does not also call mClick.
        val gestureDetectorCompat =
            GestureDetector(mActivity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    mClick(position, mData)
                    return false
                }

                override fun onDoubleTap(e: MotionEvent): Boolean {
                    mDoubleClick?.invoke(position, mData)
                    return false
                }
            })
        // Returning true keeps the rest of each touch sequence coming to this view, which the
        // detector needs in order to see both the down and up events of a tap.
        imageView.setOnTouchListener { _, event ->
            gestureDetectorCompat.onTouchEvent(event)
            true
        }
        return imageView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        mCurrentView = `object` as ImageView
    }

    fun getPrimaryItem(): ImageView? {
        return mCurrentView
    }

    /**
     * Makes notifyDataSetChanged rebuild every page, so edits to mData show even when the page
     * count stays the same.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
