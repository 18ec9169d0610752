/*
 * Binds monitored-goods rows in one of two modes chosen by mType. The personal mode reports how
 * long the user has monitored an item. The shared mode lists who watches the item and shows the
 * subscribe button only for the stored member type. Both modes set the image, the title and the
 * button's click, which passes the bound item to the constructor callback. mType is read on each
 * bind, so changing it affects only rows bound afterwards.
 */
package com.talravel.aidata.mvp.aidata.mine.view.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

class MonitorGoodsAdapter(activity: Activity, layoutRes: Int, onClick: (HomeMainGoodsBean?) -> Unit) :
    BaseQuickAdapter<HomeMainGoodsBean, BaseViewHolder>(layoutRes) {
    var mActivity: Activity = activity
    var mOnClick: (HomeMainGoodsBean?) -> Unit = onClick

    /**
     * The value "1" selects the personal mode; any other string selects the shared watcher mode.
     */
    var mType = "1"

    override fun convert(helper: BaseViewHolder, item: HomeMainGoodsBean?) {
        GlideUtil.loadRoundedImage(
            mActivity,
            item?.picUrl,
            helper.itemView.findViewById(R.id.mIvGoods),
            AppUtils.dp2px(8f),
            R.drawable.home_shop_banner_def
        )
        if (mType == "1") {
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE
            if (item?.collectFlag == true) {
                // The day count includes the start day: it is compareDate's result plus one. A
                // collect date that formats to null or empty is replaced by today, so a missing
                // date compares today with itself.
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorDate).text =
                    "已监控${
                        DateUtils.compareDate(
                            DateUtils.todayDate,
                            DateUtils.formatToYMD(item.collectTime).let { if (it.isNullOrEmpty()) DateUtils.todayDate else it }) + 1
                    }天"
                helper.itemView.findViewById<TextView>(R.id.mTvJoinedDate).text =
                    "${DateUtils.formatToYMD(item.collectTime ?: DateUtils.todayDate)}加入"
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                    .changeStatus(LoadingButton.STATUS_SELECTED)
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                    View.VISIBLE
            } else {
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                    .changeStatus(LoadingButton.STATUS_UNSELECTED)
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                    View.GONE
                // Both texts are cleared because a recycled row may still show another item's
                // dates.
                helper.itemView.findViewById<TextView>(R.id.mTvMonitorDate).text = ""
                helper.itemView.findViewById<TextView>(R.id.mTvJoinedDate).text = ""
            }
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvMonitorDate).text = ""
            if ((item?.watchMen?.size ?: 0) >= 1) {
                // One watcher gives just that name. Two or more give the first two names joined by
                // "、", with the trailing separator removed by the substring, followed by a count
                // suffix, so watchers A, B and C read "A、B等3人 监控".
                val desc = if ((item?.watchMen?.size ?: 0) == 1) item?.watchMen?.get(0)?.name
                    ?: "" else if ((item?.watchMen?.size ?: 0) >= 2) {
                    var des: String = ""
                    // Only the first two watchers are listed by name
                    for ((index, value) in item?.watchMen?.withIndex() ?: emptyList()) {
                        if (index < 2) {
                            des = "${des}${value.name ?: ""}、"
                        }
                    }
                    if (des.isNotEmpty()) des.substring(0, des.length - 1) else des
                } else ""
                helper.itemView.findViewById<TextView>(R.id.mTvJoinedDate).text =
                    "$desc${if ((item?.watchMen?.size ?: 0) >= 2) "等${item?.watchMen?.size ?: 0}人" else ""} 监控"
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvJoinedDate).text = ""
            }
            // The member type is read from stored user info on each bind, with an empty default,
            // so only a stored value of "1" shows the button.
            val spMemberType: String by SpUserInfoUtils("memberType", "")
            if (spMemberType == "1") {
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE
                if (item?.collectFlag == true) {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                        View.VISIBLE
                    helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                        .changeStatus(LoadingButton.STATUS_SELECTED)
                } else {
                    // An uncollected row still shows as subscribed when it has at least one
                    // watcher.
                    if ((item?.watchMen?.size ?: 0) < 1) {
                        helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                            View.INVISIBLE
                        helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                            .changeStatus(LoadingButton.STATUS_UNSELECTED)
                    } else {
                        helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                            View.VISIBLE
                        helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                            .changeStatus(LoadingButton.STATUS_SELECTED)
                    }
                }
            } else {
                // INVISIBLE keeps the space of the button and icon, so the row layout stays the
                // same whether or not they are shown.
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.INVISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility = View.INVISIBLE
            }

        }
        helper.itemView.findViewById<TextView>(R.id.mTvGoodsName).text = item?.title ?: ""

        // The listener is reassigned on each bind and replaces the one set for the row's previous
        // item, so a click always reports the item currently shown.
        helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).setOnClickListener {
            mOnClick(item)
        }
    }
}
