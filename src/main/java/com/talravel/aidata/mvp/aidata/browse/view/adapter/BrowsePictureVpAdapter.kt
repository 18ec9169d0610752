/*
 * Shows a list of picture URLs as square pages and opens FullScreenPictureActivity when a page is
 * tapped. On tap it first runs the function given to setFunction so that mWhalePickBeanString is
 * filled. It then posts that string in a sticky EventBus event with code 95 and starts the
 * activity with the item id, the tapped index and a copy of the URL list. setFunction must be
 * called before any tap.
 */
package com.talravel.aidata.mvp.aidata.browse.view.adapter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.mvp.aidata.goods.view.activity.FullScreenPictureActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil

import org.greenrobot.eventbus.EventBus

class BrowsePictureVpAdapter(activity: Activity, data: MutableList<String>, vpList: ViewPager) :
    PagerAdapter() {

    var mData: MutableList<String>
    var mActivity: Activity
    /**
     * lateinit: a tap before setFunction throws UninitializedPropertyAccessException.
     */
    private lateinit var mFunction: () -> Unit
    /**
     * JSON filled by mFunction just before each sticky post.
     */
    var mWhalePickBeanString = ""
    var mItemId = ""
    var mVpList: ViewPager

    init {
        mData = data
        mActivity = activity
        mVpList = vpList
    }

    /**
     * Each page object is the inflated view itself, as returned by instantiateItem.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    fun setFunction(function: () -> Unit) {
        this.mFunction = function

    }

    override fun getCount() = mData.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val vInflate = LayoutInflater.from(container.context)
            .inflate(R.layout.item_browse_picture_detail_vp, container, false)
        // Inflated with attachToRoot false, so the view has to be added to the container by hand.
        container.addView(vInflate)
        val picUrl = mData[position]
        GlideUtil.loadImage(picUrl, vInflate.findViewById<ImageView>(R.id.mIvPicture))
        //控制图片比例
        vInflate.findViewById<ImageView>(R.id.mIvPicture).let {
            val layoutParams = it.layoutParams
            layoutParams.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
            layoutParams.height = layoutParams.width
            it.layoutParams = layoutParams
        }

        //点击放大事件
        vInflate.findViewById<ImageView>(R.id.mIvPicture).setOnClickListener {
            // Must run before the post so the event carries the current cache data.
            mFunction()
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    95,
                    null,
                    whalePickBean = mWhalePickBeanString
                )
            )
            val intent = Intent(
                mActivity,
                FullScreenPictureActivity::class.java
            )
            intent.putExtra("id", mItemId)
            intent.putExtra("index", position)
            // Copies into a fresh ArrayList, which putStringArrayListExtra requires.
            val dataList = arrayListOf<String>()
            for (item in mData) {
                dataList.add(item)
            }
            intent.putStringArrayListExtra("dataList", dataList)
            // Scene transitions need API 21; the whole ViewPager is the shared view, under the
            // name "picture".
            if (Build.VERSION.SDK_INT >= 21) {
                val bundle = ActivityOptions.makeSceneTransitionAnimation(
                    mActivity,
                    mVpList,
                    "picture"
                ).toBundle()
                mActivity.startActivity(intent, bundle)
            } else {
                mActivity.startActivity(intent)
            }
        }

        return vInflate
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view that instantiateItem added for this page.
        container.removeView(`object` as View?)
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes ViewPager destroy and recreate every page when notifyDataSetChanged
        // is called.
        return PagerAdapter.POSITION_NONE
    }
}
