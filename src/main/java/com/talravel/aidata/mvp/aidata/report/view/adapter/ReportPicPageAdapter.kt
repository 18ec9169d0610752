/*
 * Shows each image URL in mData as a full page in a ViewPager, using a zoomable PhotoView that
 * GlideUtil loads. Each page wires its own tap and zoom handling, and all of it feeds the single
 * click callback: a confirmed single tap sends false and any scale change sends true. ViewPager
 * calls setPrimaryItem to record the page now in front, and getPrimaryItem hands that page back to
 * callers. Because getItemPosition always returns POSITION_NONE, notifyDataSetChanged makes the
 * pager destroy and rebuild every page.
 */
package com.talravel.aidata.mvp.aidata.report.view.adapter

import android.app.Activity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.github.chrisbanes.photoview.PhotoView
import com.talravel.aidata.R
import com.talravel.aidata.utils.GlideUtil

/**
 * The click callback gets false after a confirmed single tap and true whenever a page's zoom level
 * changes.
 */
class ReportPicPageAdapter(data: ArrayList<String>, activity: Activity, click: (Boolean) -> Unit): PagerAdapter() {

    var mData: ArrayList<String> = data

    private var mActivity: Activity = activity

    private var mClick: (Boolean) -> Unit = click

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the PhotoView itself as the page key, so a plain equality check
        // is enough.
        return view == obj
    }

    /**
     * Stays null until ViewPager first calls setPrimaryItem.
     */
    private var mCurrentView: ImageView?=null

    var mLayoutInflater: LayoutInflater =activity.layoutInflater

    override fun getCount(): Int {
        return mData.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The layout is inflated without a parent and added to the container by hand below, so its
        // root must be a PhotoView or this cast throws.
        val imageView = mLayoutInflater.inflate(R.layout.item_vp_big_picture, null) as PhotoView
        GlideUtil.loadImage(mActivity, mData[position], imageView)
        container.addView(imageView)
        imageView.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return false
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mClick(false)
                // Returning false leaves the single tap unconsumed by this listener.
                return false
            }

            // Double tap steps the zoom from medium to maximum, then back to minimum
            override fun onDoubleTap(e: MotionEvent): Boolean {
                // An ArrayIndexOutOfBoundsException raised while scaling is caught and dropped, so
                // the double tap still counts as handled.
                try {
                    val scale: Float = imageView.getScale()
                    val x: Float = e.getX()
                    val y: Float = e.getY()
                    // For example, with medium 2 and maximum 3, a scale of 1 jumps to 2, a scale
                    // of 2.5 jumps to 3, and a scale of 3 drops to the minimum, each zoom centred
                    // on the tap point.
                    when {
                        scale < imageView.getMediumScale() -> imageView.setScale(
                            imageView.getMediumScale(),
                            x,
                            y,
                            true
                        )
                        scale >= imageView.getMediumScale() && scale < imageView.getMaximumScale() -> imageView.setScale(
                            imageView.getMaximumScale(),
                            x,
                            y,
                            true
                        )
                        else -> imageView.setScale(imageView.getMinimumScale(), x, y, true)
                    }
                } catch (ignored: ArrayIndexOutOfBoundsException) {
                }
                return true
            }
        })
        // Fires on every scale change, including the ones the double-tap steps cause.
        imageView.setOnScaleChangeListener { scaleFactor, focusX, focusY ->
            mClick(true)
        }
        return imageView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        mCurrentView=obj as ImageView
    }

    fun getPrimaryItem(): ImageView?{
        return mCurrentView
    }

    override fun getItemPosition(obj: Any): Int {
        // Forces the pager to treat every page as stale, so it re-instantiates them all after a
        // data change.
        return POSITION_NONE
    }
}
