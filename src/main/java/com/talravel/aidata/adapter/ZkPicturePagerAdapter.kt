/*
 * Pages through picture items in a ViewPager, one inflated ImageView per page, with each image
 * loaded from its item's url through GlideUtil. A tap or long press on a page passes that page's
 * position and the data list to the click or long-click callback. The page the pager reports as
 * current is stored, so getPrimaryItem can return the view on screen. getItemPosition always
 * returns POSITION_NONE, so after notifyDataSetChanged every page is destroyed and built again.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageBean
import com.talravel.aidata.utils.GlideUtil

class ZkPicturePagerAdapter(
        data: ArrayList<PictureDetailPageBean>,
        activity: Activity,
        click: (Int, ArrayList<PictureDetailPageBean>) -> Unit,
        longClick: (Int, ArrayList<PictureDetailPageBean>) -> Unit
) :
        PagerAdapter() {

    private var mCurrentView: ImageView? = null
    var mData = data
    var mActivity = activity
    var mClick = click
    var mLongClick = longClick
    var mLayoutInflater: LayoutInflater

    init {
        mLayoutInflater = mActivity.layoutInflater
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so comparing by reference is
        // enough here.
        return view == obj
    }

    override fun getCount(): Int {
        return mData.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Removes the view that instantiateItem added for this page; the key object is that same
        // view.
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val mView = mLayoutInflater.inflate(R.layout.item_vp_big_picture, null) as ImageView
        val url = mData[position].url
        GlideUtil.loadImage(mActivity, url, mView)
        container.addView(mView)
        mView.setOnClickListener {
            // The position is captured when the page is built, while mData is read at the moment
            // of the click, so the callback gets whatever list the adapter holds then.
            mClick.invoke(position, mData)
        }

        mView.setOnLongClickListener {
            mLongClick.invoke(position, mData)
            // Returning true consumes the long press, so releasing it does not also run the
            // click listener.
            return@setOnLongClickListener true
        }
        return mView
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
        // The pager calls this with the key of the page it treats as current, and that key is the
        // ImageView returned by instantiateItem.
        mCurrentView = obj as ImageView
    }


    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop every page on notifyDataSetChanged, which rebuilds
        // them with fresh urls and freshly captured positions.
        return PagerAdapter.POSITION_NONE
    }

    fun getPrimaryItem(): ImageView? {
        return mCurrentView
    }

}
