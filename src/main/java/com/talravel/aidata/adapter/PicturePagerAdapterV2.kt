/*
 * Pages a list of ImgUrl items in a ViewPager, one ImageView per item, showing its mainUrl resized
 * to the screen width and loaded through GlideUtil. Single and double taps detected on each page
 * go to mClick and mDoubleClick, along with the position and the whole list. setPrimaryItem keeps
 * the visible page for getPrimaryItem.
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
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

open class PicturePagerAdapterV2(
    data: ArrayList<ImgUrl>,
    activity: Activity,
    click: (Int, ArrayList<ImgUrl>) -> Unit,
    doubleClick: ((Int, ArrayList<ImgUrl>) -> Unit)? = null
) :
    PagerAdapter() {

    /**
     * The caller's list is held, not copied; after changing it, call notifyDataSetChanged so that
     * getCount and the pages follow.
     */
    lateinit var mData: ArrayList<ImgUrl>
    lateinit var mActivity: Activity
    lateinit var mClick: (Int, ArrayList<ImgUrl>) -> Unit
    var mDoubleClick: ((Int, ArrayList<ImgUrl>) -> Unit)? = null

    lateinit var mLayoutInflater: LayoutInflater
    private var mCurrentView: ImageView? = null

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
        // The view is inflated without a parent, so it is added to the container by hand below and
        // removed again in destroyItem.
        val imageView = mLayoutInflater.inflate(R.layout.item_vp_picture, null) as ImageView
        val mainUrl = mData[position].mainUrl
        val url = AppUtils.formatPictureUrlFromPx(mainUrl, AppUtils.screenWidth)
        GlideUtil.loadImage(mActivity, url, imageView)
        container.addView(imageView)

        imageView.setOnClickListener {
            mClick(position, mData)
        }

        // A single tap reaches mClick only after the double-tap window passes with no second tap,
        // so the two callbacks never both fire for one double tap.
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
        // Consuming every event, including the first down, keeps the whole gesture flowing to the
        // detector.
        imageView.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
        return imageView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // This stays null until the pager first reports its current page.
        mCurrentView = obj as ImageView
    }

    fun getPrimaryItem(): ImageView? = mCurrentView

    // 解决viewPager.notifyDataSetChanged()不刷新问题
    override fun getItemPosition(obj: Any): Int {
        // Rebuilding every page on a data change refreshes the position that each page's listeners
        // captured when the page was built.
        return POSITION_NONE
    }


}
