/*
 * Binds brand rows that show a subscription state and, depending on mType, either a subscribe
 * button or a line naming who monitors the brand. convert fills in the brand name, then sets the
 * date line and button status from currentSubscribed, then lets mType decide visibility; in type
 * "2" it also rewrites the date line. A button tap goes to the callback registered through
 * setOnSubscribeChangeListener and switches the button to its loading status. Nothing here leaves
 * that status until the row is bound again.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.LoadingButton

/**
 * PackageName: com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter
 */
class SubcribeMyBrandAdapter(fragment: Fragment, layoutId: Int) :
    BaseQuickAdapter<BrandInfoBean, BaseViewHolder>(layoutId) {
    var mFragment = fragment
    private var mOnSubscribeClick: ((BrandInfoBean) -> Unit)? = null

    /**
     * Any value other than "2" keeps the subscribe button visible. "2" hides it and replaces the
     * date line with the names of the monitors.
     */
    var mType = "1"
    override fun convert(helper: BaseViewHolder, item: BrandInfoBean) {

        //监控状态
        helper.itemView.findViewById<TextView>(R.id.mTvBrandEnName).text = item.brand ?: ""
        // A subscribed row shows one plus DateUtils.compareDate of today and the join date, then
        // the join date. If the formatted join date is null or empty, today's date is used for the
        // count. The printed date falls back to today only when subscribedTime itself is null.
        val isSubscribed = item.currentSubscribed == 1
        val loadingButton = helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe)
        if (isSubscribed) {
            helper.itemView.findViewById<TextView>(R.id.mTvBrandUpdateTime).text =
                "已监控${
                    DateUtils.compareDate(
                        DateUtils.getDate(0),
                        if (DateUtils.formatToYMD(item.subscribedTime).isNullOrEmpty()) DateUtils.getTodayDate() else DateUtils.formatToYMD(
                            item.subscribedTime
                        )
                    ) + 1
                }天 · ${DateUtils.formatToYMD(item.subscribedTime ?: DateUtils.getTodayDate())}加入"
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSubscribeDown).visibility =
                View.VISIBLE
            loadingButton.changeStatus(LoadingButton.STATUS_SELECTED)
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvBrandUpdateTime).text = ""
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSubscribeDown).visibility =
                View.GONE

            loadingButton.changeStatus(LoadingButton.STATUS_UNSELECTED)

        }
        if (mType != "2") {
            loadingButton.visibility = View.VISIBLE
        } else {
            // Names at most the first two monitors, joined by 、 with the trailing separator cut
            // off. For monitors A, B and C the loop builds "A、B、", which is trimmed to "A、B".
            val userNames = if ((item.watchMen?.size ?: 0) >= 1) {
                if ((item.watchMen?.size ?: 0) == 1) {
                    (item.watchMen?.get(0)?.name ?: "")
                } else {
                    var temUserName = ""
                    if ((item.watchMen?.size ?: 0) >= 2 && item.watchMen != null) {
                        item.watchMen?.forEachIndexed { index, watchMenBean ->
                            if (index < 2) {
                                temUserName += "${watchMenBean.name ?: ""}、"
                            }
                        }
                    }
                    if (temUserName.isNotEmpty()) {
                        temUserName.substring(0, temUserName.length - 1)
                    } else {
                        temUserName
                    }
                }
            } else {
                ""
            }
            // With two or more monitors the total is appended, so A, B and C give "A、B等3人 监控". A
            // single monitor gives "A 监控", and no monitors leave the line empty.
            if ((item.watchMen?.size ?: 0) >= 1) {

                helper.itemView.findViewById<TextView>(R.id.mTvBrandUpdateTime).text =
                    "${userNames}${
                        if ((item.watchMen?.size ?: 0) >= 2) {
                            "等${item.watchMen?.size ?: 0}人"
                        } else {
                            ""
                        }
                    } 监控"

            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvBrandUpdateTime).text = ""
            }
            loadingButton.visibility = View.GONE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconSubscribeDown).visibility =
                View.GONE
        }

        // The listener is reassigned on every bind, so a recycled view always reports its current
        // item. A null callback still switches the button to loading.
        loadingButton.setOnClickListener {
            mOnSubscribeClick?.invoke(item)
            loadingButton.changeStatus(LoadingButton.STATUS_LOADING)
        }
    }

    fun setOnSubscribeChangeListener(function: ((BrandInfoBean) -> Unit)) {
        mOnSubscribeClick = function
    }
}
