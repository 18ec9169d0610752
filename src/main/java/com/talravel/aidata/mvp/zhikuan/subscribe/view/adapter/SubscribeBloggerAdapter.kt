/*
 * Binds blogger rows with a round avatar, a name, a subscription state and, depending on mType,
 * either a subscribe button or a line naming who monitors the blogger. convert loads the avatar,
 * sets the name, sets the date line and button status from currentSubscribed, and then lets mType
 * decide visibility; outside type "1" it also rewrites the date line. A button tap calls the
 * callback set through setOnSubscribeChangeListener and shows the loading status until the row is
 * rebound.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.widget.LoadingButton

/**
 * PackageName: com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter
 */
class SubscribeBloggerAdapter(fragment: Fragment, layoutId: Int) :
    BaseQuickAdapter<CommonBloggerBean, BaseViewHolder>(layoutId) {
    var mFragment = fragment
    private var mOnSubscribeClick: ((CommonBloggerBean) -> Unit)? = null

    /**
     * Only "1" shows the subscribe button. Every other value hides it and shows the monitor names
     * instead, whereas the brand adapter does this only for "2".
     */
    var mType = "1"
    override fun convert(helper: BaseViewHolder, item: CommonBloggerBean) {
        // The avatar URL comes from headImg passed with 40 to AppUtils.formatPictureUrlFromDp.
        // GlideUtil then loads it into a circle, tied to the fragment.
        val headUrl = AppUtils.formatPictureUrlFromDp(item.headImg, 40)

        GlideUtil.loadBloggerCircle(mFragment, headUrl, helper.itemView.findViewById<ImageView>(R.id.mIvHead))


        // nickName is preferred over nickname. If both are null, the name is blank.
        helper.itemView.findViewById<TextView>(R.id.mTvName).text = item.nickName ?: item.nickname ?: ""
        // A subscribed row shows one plus DateUtils.compareDate of today and the join date, with
        // today used when the formatted join date is null or empty. The printed join date falls
        // back to today only when subscribedTime is null.
        val isSubscribed = item.currentSubscribed == 1
        val loadingButton = helper.itemView.findViewById<LoadingButton>(R.id.mTvSubscribe)
        if (isSubscribed) {
            helper.itemView.findViewById<TextView>(R.id.mTvDate).text =
                "已监控${
                    DateUtils.compareDate(
                        DateUtils.getDate(0),
                        if (DateUtils.formatToYMD(item.subscribedTime).isNullOrEmpty()) DateUtils.getTodayDate() else DateUtils.formatToYMD(
                            item.subscribedTime
                        )
                    ) + 1
                }天 · ${DateUtils.formatToYMD(item.subscribedTime ?: DateUtils.getTodayDate())}加入"
            loadingButton.changeStatus(LoadingButton.STATUS_SELECTED)
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                View.VISIBLE
        } else {
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                View.GONE
            helper.itemView.findViewById<TextView>(R.id.mTvDate).text = ""
            loadingButton.changeStatus(LoadingButton.STATUS_UNSELECTED)
        }

        if (mType == "1") {
            loadingButton.visibility = View.VISIBLE
        } else {
            // Keeps at most the first two monitor names, joined by 、 with the trailing separator
            // trimmed. Monitors A, B and C yield "A、B".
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
            // Two or more monitors add the total, so A, B and C give "A、B等3人 监控". One monitor
            // gives "A 监控", and none clears the line.
            if ((item.watchMen?.size ?: 0) >= 1) {

                helper.itemView.findViewById<TextView>(R.id.mTvDate).text =
                    "${userNames}${
                        if ((item.watchMen?.size ?: 0) >= 2) {
                            "等${item.watchMen?.size ?: 0}人"
                        } else {
                            ""
                        }
                    } 监控"

            } else {
                helper.itemView.findViewById<TextView>(R.id.mTvDate).text = ""
            }

            loadingButton.visibility = View.GONE
            helper.itemView.findViewById<IconFontTextView>(R.id.mIconDown).visibility =
                View.GONE

        }
        // The listener is rebound on every bind so it always refers to the current item. The
        // button switches to loading even when no callback is set.
        loadingButton.setOnClickListener {
            mOnSubscribeClick?.invoke(item)
            loadingButton.changeStatus(LoadingButton.STATUS_LOADING)
        }

    }

    fun setOnSubscribeChangeListener(function: ((CommonBloggerBean) -> Unit)) {
        mOnSubscribeClick = function
    }
}
