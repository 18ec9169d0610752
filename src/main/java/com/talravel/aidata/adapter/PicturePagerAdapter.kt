/*
 * Shows a list of image URLs as ViewPager pages, one ImageView per URL, each resized to the screen
 * width and loaded through GlideUtil. A GestureDetector on each page sends single taps to mClick
 * and double taps to mDoubleClick, passing the page position and the whole list. setPrimaryItem
 * tracks the visible page for getPrimaryItem. remove edits the list, and getItemPosition then
 * forces every page to be rebuilt.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

open class PicturePagerAdapter(
    data: ArrayList<String>,
    activity: Activity,
    click: (Int, ArrayList<String>) -> Unit,
    doubleClick: ((Int, ArrayList<String>) -> Unit)? = null
) :
    PagerAdapter() {

    /**
     * This is the caller's list itself, so remove also shortens the list the caller passed in.
     */
    lateinit var mData: ArrayList<String>
    lateinit var mActivity: Activity
    lateinit var mClick: (Int, ArrayList<String>) -> Unit
    var mDoubleClick: ((Int, ArrayList<String>) -> Unit)? = null

    lateinit var mLayoutInflater: LayoutInflater
    private var mCurrentView: ImageView? = null
    /**
     * It is read only in instantiateItem, so a change applies only to pages built afterwards.
     */
    var mImageScaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

    init {
        mData = data
        mActivity = activity
        mClick = click
        mLayoutInflater = mActivity.layoutInflater
        mDoubleClick = doubleClick
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = mLayoutInflater.inflate(R.layout.item_vp_picture, null) as ImageView
        imageView.scaleType = mImageScaleType
        var url = mData[position]
        url = AppUtils.formatPictureUrlFromPx(url, AppUtils.screenWidth)
        GlideUtil.loadImage(mActivity, url, imageView)
        container.addView(imageView)

        imageView.setOnClickListener {
            mClick(position, mData)
        }

        // onSingleTapConfirmed fires only when no second tap follows, so a double tap never also
        // triggers mClick.
        val gestureDetector = GestureDetector(mActivity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                mClick(position, mData)
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                mDoubleClick?.let {
                    it(position, mData)
                }
                return false
            }
        })
        // Returning true claims the down event, which the view needs in order to keep receiving
        // the rest of the gesture for the detector.
        imageView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        return imageView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        mCurrentView = obj as ImageView
    }

    fun getPrimaryItem(): ImageView? = mCurrentView

    fun remove(position: Int): String {
        // An out-of-range index, for example 3 on a three-item list, leaves the list untouched and
        // returns an empty string.
        return if (position in 0 until mData.size) {
            val value = mData.removeAt(position)
            notifyDataSetChanged()
            value
        } else {
            ""
        }
    }

    // 解决viewPager.notifyDataSetChanged()不刷新问题
    override fun getItemPosition(obj: Any): Int {
        // Each page's listeners captured its position when the page was built, so rebuilding all
        // pages keeps those positions matching mData after a removal.
        return POSITION_NONE
    }


}
