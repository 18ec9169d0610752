/*
 * Binds each RadarGoodsBean to a full-page goods card: the title, a price whose integer part is
 * enlarged, two count or date lines chosen by goodType, and a square picture ViewPager with a dot
 * indicator. Picture lists come from mMap, a cache of GoodsInfoBean keyed by item id that callers
 * fill through setmMap. Until an item has an entry, only its single picUrl is shown. Each bind
 * creates a new BrowsePictureVpAdapter and a page listener that moves the indicator dot, and it
 * swaps out the listener from the previous bind.
 */
package com.talravel.aidata.mvp.aidata.browse.view.adapter

import android.app.Activity
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.browse.model.GoodsInfoBean
import com.talravel.aidata.mvp.aidata.radar.model.RadarGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.NumberUtils
import com.talravel.aidata.widget.PictureDetailScrollView

class BrowseModeAdapter(activity: Activity, type: Int, goodType: Int, layoutResId: Int) :
    BaseQuickAdapter<RadarGoodsBean, BaseViewHolder>(layoutResId) {
    /**
     * Detail cache keyed by RadarGoodsBean id; it decides which pictures convert shows and
     * supplies the fields for the enlarge-click payload.
     */
    private val mMap = HashMap<String, GoodsInfoBean>()
    private var mActivity: Activity
    /**
     * 0 shows sale count and follower count; any other value shows presale date and a formatted
     * follower count.
     */
    private var mGoodType: Int = 0

    init {
        mActivity = activity
        mGoodType = goodType
    }

    /**
     * Throws if position is outside data.
     */
    fun isContain(position: Int): Boolean {
        return mMap.containsKey(data[position].id)
    }

    /**
     * Replaces any earlier entry for the id; convert reads the map only while binding, so the
     * change appears when the item is bound again.
     */
    fun setmMap(id: String, bean: GoodsInfoBean) {
        mMap[id] = bean
    }

    /**
     * Returns the live map itself, so changes to it affect later binds.
     */
    fun getmMap(): HashMap<String, GoodsInfoBean> {
        return mMap
    }

    override fun convert(helper: BaseViewHolder?, item: RadarGoodsBean?) {
        // The non-null cast requires the item layout to contain mClTitle.
        val params =
            helper?.itemView?.findViewById<ConstraintLayout>(R.id.mClTitle)?.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the title block below the status bar plus 25dp.
        params.topMargin = AppUtils.dp2px(25f) + StatusBarUtil.getStatusBarHeight(mActivity)
        helper.itemView.findViewById<TextView>(R.id.mTvGoodsName)?.text = item?.itemTitle
        val priceString = NumberUtils.getPrice(item?.cprice).toString()
        var pointIndex = 0
        if (priceString.contains(".")) {
            // Example: "12.5" gives "12".length + 1 = 3, and in "¥12.5" the range 1 until 3 covers
            // "12", the digits after the ¥.
            pointIndex = priceString.split(".")[0].length + 1
            val ss = SpannableString("¥$priceString")
            //放大整数部分
            val span = RelativeSizeSpan(1.5f)
            ss.setSpan(span, 1, pointIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            helper.itemView.findViewById<TextView>(R.id.mTvGoodsPrice)?.text = ss
        } else {
            // Without a decimal point the price shows plain, with no ¥ and no enlargement.
            helper.itemView.findViewById<TextView>(R.id.mTvGoodsPrice)?.text = priceString
        }

        if (mGoodType == 0) {
            helper.itemView.findViewById<TextView>(R.id.mTvGoodsSellNum)?.run {
                text = String.format(
                    mActivity.getString(R.string.goods_sell_count),
                    item?.saleCount.toString()
                )
            }
            helper.itemView.findViewById<TextView>(R.id.mTvGoodsCollectNum)?.run {
                text = String.format(
                    mActivity.getString(R.string.goods_follow_count),
                    item?.collect.toString()
                )
            }
        } else {
            // In this branch the two views swap roles: the collect view shows the presale date and
            // the sell view shows the follower count.
            helper.itemView.findViewById<TextView>(R.id.mTvGoodsCollectNum)?.run {
                text = String.format(
                    mActivity.getString(R.string.presell_date),
                    DateUtils.formatMMDD(item?.saleTime)
                )
            }
            helper.itemView.findViewById<TextView>(R.id.mTvGoodsSellNum)?.run {
                text = String.format(
                    mActivity.getString(R.string.goods_follow_count),
                    AppUtils.formatTotalNumber(item?.collect.toString())
                )
            }
        }
        val pictureList = arrayListOf<String>()
        // No cached detail yet, so only the list picture is shown; a null picUrl becomes an empty
        // string.
        if (mMap[item?.id ?: ""] == null) {
            pictureList.add(item?.picUrl ?: "")
        } else {
            // A cached entry whose picUrlList is null or empty also falls back to the single
            // picUrl.
            pictureList.addAll(
                if (mMap[item?.id ?: ""]?.picUrlList.isNullOrEmpty())
                    arrayListOf<String>(item?.picUrl ?: "") else mMap[item?.id ?: ""]?.picUrlList!!
            )
        }

        // The dot indicator is shown only when there is more than one picture to page through.
        if (pictureList.size > 1) {
            helper.itemView.findViewById<PictureDetailScrollView>(R.id.mHslPoint)?.visibility =
                View.VISIBLE
            helper.itemView.findViewById<PictureDetailScrollView>(R.id.mHslPoint)?.addPoint(
                pictureList.size,
                3
            )
        } else {
            helper.itemView.findViewById<PictureDetailScrollView>(R.id.mHslPoint)?.visibility =
                View.GONE
        }

        // A new adapter is built on every bind, so pictures always match the current item and
        // cache state.
        val adapter = BrowsePictureVpAdapter(
            mActivity,
            pictureList,
            helper.itemView.findViewById<ViewPager>(R.id.mVpList)!!
        )
        adapter.mItemId = item?.id ?: ""
        // Runs on each picture tap, so it reads mMap at tap time; with no entry every
        // WhalePickBean field is null.
        adapter.setFunction {
            val bean = mMap[item?.id ?: ""]
            val whalePickBean = WhalePickBean()
            whalePickBean.mainUrl = bean?.picUrl
            whalePickBean.itemName = bean?.itemTitle
            whalePickBean.shopId = bean?.shopId
            whalePickBean.shopName = bean?.shopName
            whalePickBean.itemId = bean?.itemId
            whalePickBean.categoryId = bean?.categoryId
            whalePickBean.price = bean?.cprice
            adapter.mWhalePickBeanString = GsonUtil.mGson.toJson(whalePickBean)
        }
        helper.itemView.findViewById<ViewPager>(R.id.mVpList).adapter = adapter
        val layoutParams = helper.itemView.findViewById<ViewPager>(R.id.mVpList).layoutParams
        // Square pager, screen width minus 40dp, matching the image size set in
        // BrowsePictureVpAdapter.
        layoutParams.width = AppUtils.getScreenWidth() - AppUtils.dp2px(40f)
        layoutParams.height = layoutParams.width
        helper.itemView.findViewById<ViewPager>(R.id.mVpList).layoutParams = layoutParams
        val pager = helper.itemView.findViewById<ViewPager>(R.id.mVpList)
        (pager.getTag(R.id.mVpList) as? ViewPager.OnPageChangeListener)?.let { pager.removeOnPageChangeListener(it) }
        val pageListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Moves the indicator dot to the selected page.
                    helper.itemView.findViewById<PictureDetailScrollView>(R.id.mHslPoint)
                        .selectPoint(position)
                }

            }
        pager.setTag(R.id.mVpList, pageListener)
        pager.addOnPageChangeListener(pageListener)

    }
}
