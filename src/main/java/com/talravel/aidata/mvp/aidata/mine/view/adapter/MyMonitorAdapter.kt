/*
 * Binds MonitorBean rows into a shop list whose detail text, subscribe button and down icon depend
 * on mType. When mType is "1", a monitored row shows how many days it has been monitored and its
 * join date. In any other mode the row shows up to two watcher names plus a total count, and the
 * button is shown only when the stored memberType is "1". Button taps hand the row's item to the
 * onClick callback given at construction.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.mine.model.MonitorBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

/**
 * The layout passed as layoutRes must hold views with the ids mIvShop, mTvShopName, mBtnSub,
 * mIvTmall, mTvDetailInfo and mIconDown, because convert looks up each of them by id.
 */
class MyMonitorAdapter constructor(activity: Activity, layoutRes: Int, type: String, onClick: (MonitorBean?) -> Unit) : BaseQuickAdapter<MonitorBean, BaseViewHolder>(layoutRes) {

    var mActivity: Activity = activity
    var mType: String = type
    var mOnClick: (MonitorBean?) -> Unit = onClick

    /**
     * Only the field changes and no notify call is made, so rows already on screen keep the old
     * mode until they are bound again.
     */
    fun setType(type: String) {
        mType = type
    }

    override fun convert(helper: BaseViewHolder, item: MonitorBean?) {
        GlideUtil.loadRoundedImage(mActivity, item?.logoUrl, helper.itemView.findViewById<ImageView>(R.id.mIvShop),
                AppUtils.dp2px(4F), R.drawable.home_shop_banner_def)
        helper.itemView.findViewById<TextView>(R.id.mTvShopName).text = item?.shopName ?: ""
        // The listener is set again on every bind, so a recycled view reports the item it now
        // shows. That item may be null.
        helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).setOnClickListener { mOnClick(item) }
        //设置天猫标识
        if (item?.shopType == "1") {
            helper.itemView.findViewById<ImageView>(R.id.mIvTmall).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvTmall).visibility = View.GONE
        }
        if (mType == "1") {
            if (item?.isMonitored == true) {
                // The day count is compareDate(today, join day) plus one. When formatToYMD returns
                // null or empty, todayDate is compared instead. The item is non-null here because
                // isMonitored == true was checked.
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = "已监控" + (DateUtils.compareDate(DateUtils.getDate(0), if (DateUtils.formatToYMD(item.followTime).isNullOrEmpty()) DateUtils.todayDate else DateUtils.formatToYMD(item.followTime)) + 1) + "天 · " +
                        DateUtils.formatToYMD(item.followTime) + "加入"
                // Each branch sets the text, the button state and the icon visibility, so a
                // recycled row keeps nothing from its previous item.
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_SELECTED)
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.VISIBLE
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = ""
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_UNSELECTED)
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.GONE
            }
            // In this mode the button is always visible, whatever the membership.
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE
        } else {
            if ((item?.watchMen?.size ?: 0) >= 1) {
                var watchMen = ""
                if ((item?.watchMen?.size ?: 0) == 1) {
                    watchMen = item?.watchMen?.get(0)?.name ?: ""
                } else {
                    if ((item?.watchMen?.size ?: 0) >= 2) {
                        // Only the first two names are joined, each followed by "、", and then the
                        // trailing separator is cut. For watchers A, B and C this gives "A、B".
                        item?.watchMen?.let { list ->
                            list.forEachIndexed { index, watchMenBean ->
                                if (index < 2) {
                                    watchMen += (watchMenBean.name ?: "") + "、"
                                }
                            }
                            if (watchMen.isNotEmpty()) {
                                watchMen = watchMen.substring(0, watchMen.length - 1)
                            }
                        }
                    }
                }
                // The count suffix is added only for two or more watchers. A, B and C give "A、B等3人
                // 监控", and a single watcher A gives "A 监控".
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = "$watchMen${if ((item?.watchMen?.size
                                ?: 0) >= 2) "等${item?.watchMen?.size ?: 0}人" else ""} 监控"
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = ""
            }
            // The memberType preference is read again on each bind, so a change takes effect when
            // rows are next bound.
            val spMemberType by SpUserInfoUtils("memberType", "")
            if (spMemberType == "1") {
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE
                // The button shows as selected when the shop is monitored or has at least one
                // watcher.
                if (item?.isMonitored == true || (item?.watchMen?.size ?: 0) >= 1) {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.VISIBLE
                    helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_SELECTED)
                } else {
                    // INVISIBLE, not GONE, keeps the icon's space, so row widths stay the same.
                    helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.INVISIBLE
                    helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).changeStatus(LoadingButton.STATUS_UNSELECTED)
                }
            } else {
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.INVISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.INVISIBLE
            }
        }

    }

}
