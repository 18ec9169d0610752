/*
 * Binds MonitorBean rows in a list of shops. Each row shows a rounded logo, the shop name, an
 * image toggled by shopType, a detail line and a LoadingButton whose click passes the row's item
 * to the constructor callback. mType is set at construction and can be changed through setType,
 * and it picks between two layouts of the detail line and button. With "2" the line shows days
 * monitored and the join date; otherwise it lists up to two watcher names, and the button depends
 * on the stored memberType. Every branch sets each view's state, so a recycled holder never keeps
 * a previous row's values.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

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

class TiktokGoodsLibraryAdapter(
    activity: Activity,
    layoutId: Int,
    type: String,
    onClick: (MonitorBean?) -> Unit
) : BaseQuickAdapter<MonitorBean, BaseViewHolder>(layoutId) {

    var mActivity: Activity = activity

    //监控按钮回调
    var mOnClick: (MonitorBean?) -> Unit = onClick

    /**
     * Read on each bind. setType does not call notifyDataSetChanged, so rows already bound keep
     * their old layout until they are rebound.
     */
    var mType: String = type

    fun setType(type: String) {
        mType = type
    }

    override fun convert(helper: BaseViewHolder, item: MonitorBean?) {
        GlideUtil.loadRoundedImage(
            mActivity,
            item?.logoUrl,
            helper.itemView.findViewById(R.id.mIvShop),
            AppUtils.dp2px(4f),
            R.drawable.home_shop_banner_def
        )

        helper.itemView.findViewById<TextView>(R.id.mTvShopName).text = item?.shopName ?: ""

        // The listener is replaced on every bind so that a recycled button passes the current
        // item, possibly null, to mOnClick.
        helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
            .setOnClickListener {
                mOnClick.invoke(item)
            }

        // Any shopType other than "1", including a null item, hides the image.
        if (item?.shopType == "1") {
            helper.itemView.findViewById<ImageView>(R.id.mIvTmall).visibility = View.VISIBLE
        } else {
            helper.itemView.findViewById<ImageView>(R.id.mIvTmall).visibility = View.GONE
        }

        if (mType == "2") {
            //设置底部的时间加入天数
            if (item?.isMonitored == true) {
                // Falls back to today's date when followTime formats to null or empty, so the day
                // count still has a start date; the text below formats followTime again rather
                // than using strTime.
                val strTime: String?
                if (DateUtils.formatToYMD(item.followTime).isNullOrEmpty()) {
                    strTime = DateUtils.getTodayDate()
                } else {
                    strTime = DateUtils.formatToYMD(item.followTime)
                }

                // Adds one to the compareDate result, so a result of 0 for a shop that joined
                // today shows 已监控1天.
                val count = DateUtils.compareDate(DateUtils.getDate(0), strTime) + 1
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text =
                    "已监控$count" + "天 · ${DateUtils.formatToYMD(item.followTime)}加入"
                //监控状态
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                    .changeStatus(LoadingButton.STATUS_SELECTED)

                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                    View.VISIBLE
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = ""

                //未监控状态
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                    .changeStatus(LoadingButton.STATUS_UNSELECTED)

                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                    View.GONE
            }
            // Made visible in both cases because the other mode can leave the button INVISIBLE on
            // a recycled holder.
            helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE

        } else {
            // Builds at most two names joined by 、. For watchers A, B and C the loop yields
            // "A、B、", the trailing mark is cut to give "A、B", and the text becomes "A、B等3人 监控". A
            // single watcher gives "A 监控".
            if ((item?.watchMen?.size ?: 0) >= 1) {
                var men = ""
                if ((item?.watchMen?.size ?: 0) == 1) {
                    men = item?.watchMen?.get(0)?.name ?: ""
                } else if ((item?.watchMen?.size ?: 0) >= 2) {
                    var i = 0
                    item?.watchMen?.forEach {
                        // The counter stops appending after two names, but forEach still walks the
                        // whole list.
                        if (i < 2) {
                            men = "${men + (it.name ?: "")}、"
                            i++
                        }
                    }
                    // Removes the separator added after the last appended name.
                    if (men.isNotEmpty()) men = men.substring(0, men.length - 1)
                }

                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text =
                    "$men${if ((item?.watchMen?.size ?: 0) >= 2) "等${item?.watchMen?.size ?: 0}人" else ""} 监控"
            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvDetailInfo).text = ""
            }

            // Read through the SpUserInfoUtils delegate with key "memberType" and default "" on
            // every bind.
            val spMemberType: String by SpUserInfoUtils("memberType", "")
            // Only memberType "1" shows the button. Any other value, including the "" default,
            // leaves the button and icon INVISIBLE, so they keep their layout space.
            if (spMemberType == "1") {
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility = View.VISIBLE
                // Unselected only when the item is null or not monitored and also has no watchers;
                // one watcher is enough for the selected state.
                if ((item == null || item.isMonitored != true) && (item?.watchMen?.size
                        ?: 0) < 1
                ) {
                    helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                        View.INVISIBLE

                    helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                        .changeStatus(LoadingButton.STATUS_UNSELECTED)
                } else {
                    //监控状态
                    helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                        View.VISIBLE

                    helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub)
                        .changeStatus(LoadingButton.STATUS_SELECTED)
                }
            } else {
                //隐藏按钮
                helper.itemView.findViewById<LoadingButton>(R.id.mBtnSub).visibility =
                    View.INVISIBLE
                helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                    View.INVISIBLE
            }
        }
    }

}
