/*
 * Binds browsing-history goods rows: platform name, rounded cover, a guide hint on the first row,
 * and action buttons shown only on the item whose isSelected flag is set. Platform names come from
 * the list passed to setSiteList and fall back to AppUtils.transPlatformIdIntoName; setSiteList
 * replaces that list and redraws. The secondary constructor stores three callbacks that the follow
 * and delete buttons call with the row's bean. With the primary constructor they stay null, so
 * those taps do nothing.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.RoundImageView
import com.talravel.aidata.mvp.aidata.home.model.SitePlatformBean
import com.talravel.aidata.mvp.aidata.mine.model.HistoryGoodsBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.network.support.ApiConstants

class HistoryViewGoodsAdapter(
    activity: Activity,
    layoutRes: Int
) : BaseQuickAdapter<HistoryGoodsBean, BaseViewHolder>(layoutRes) {
    private var mActivity: Activity = activity
    /**
     * Filled only by setSiteList and matched against each item by platformId compared as a string.
     */
    private var mSiteList = arrayListOf<SitePlatformBean>()

    private var mViewWidth = AppUtils.dp2px(56f)

    private var mOnCollect: ((HistoryGoodsBean) -> Unit)? = null
    private var mOnCancelCollect: ((HistoryGoodsBean) -> Unit)? = null
    private var mOnDelete: ((HistoryGoodsBean) -> Unit)? = null

    /**
     * With the actions a long-pressed (selected) item offers: monitor, stop monitoring, delete.
     */
    constructor(
        activity: Activity,
        layoutRes: Int,
        onCollect: (HistoryGoodsBean) -> Unit,
        onCancelCollect: (HistoryGoodsBean) -> Unit,
        onDelete: (HistoryGoodsBean) -> Unit
    ) : this(activity, layoutRes) {
        mOnCollect = onCollect
        mOnCancelCollect = onCancelCollect
        mOnDelete = onDelete
    }

    fun setSiteList(siteList: List<SitePlatformBean>) {
        mSiteList.clear()
        mSiteList.addAll(siteList)
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder?, item: HistoryGoodsBean?) {
        helper ?: return
        item ?: return
        if (helper!!.adapterPosition == 0) {
            // Read through the SpUserInfoUtils delegate with default ""; the hint stays on row 0
            // until the stored string contains "guide_history_item,".
            var guide by SpUserInfoUtils("guide", "")
            if (!guide.contains("guide_history_item,")) {
                helper.itemView.findViewById<TextView>(R.id.tvGuide).visibility = View.VISIBLE
            } else {
                helper.itemView.findViewById<TextView>(R.id.tvGuide).visibility = View.GONE
            }
        } else {
            // Rows after the first always hide the hint, so a recycled view never carries it.
            helper.itemView.findViewById<TextView>(R.id.tvGuide).visibility = View.GONE
        }
        // platformId goes through toString, so a null id becomes "null", matches no site and takes
        // the fallback branch.
        helper.itemView.findViewById<TextView>(R.id.mtvFrom).text =
            if (mSiteList.any { it.platformId == item?.platformId.toString() }) {
                mSiteList.filter { it.platformId == item?.platformId.toString() }.first()
                    .platformName
            } else {
                // A null platformId falls back to ApiConstants.PLATFORM_ID_INS before the name
                // lookup.
                AppUtils.transPlatformIdIntoName(item?.platformId ?: ApiConstants.PLATFORM_ID_INS, false)
            }

        GlideUtil.loadRoundedImage(
            mActivity,
            item.picUrl,
            helper.itemView.findViewById<RoundImageView>(R.id.ivCover),
            AppUtils.dp2px(4f)
        )
        // The action buttons show only on the item selected by a long press.
        val actionVisibility = if (item.isSelected) View.VISIBLE else View.GONE
        // One visibility value covers all three views, so each rebind clears buttons left open on
        // a recycled row.
        listOf(R.id.clButton, R.id.tvFollow, R.id.tvDelete).forEach {
            helper.itemView.findViewById<View>(it).visibility = actionVisibility
        }
        helper.itemView.findViewById<TextView>(R.id.tvFollow).apply {
            // A monitored item (collectFlag true) offers to stop monitoring.
            text = if (item.collectFlag == true) "取消监控" else "监控"
            // collectFlag is read when the tap happens, not when the row is bound, so the callback
            // chosen follows the bean's flag at that moment.
            setOnClickListener {
                if (item.collectFlag == true) mOnCancelCollect?.invoke(item) else mOnCollect?.invoke(item)
            }
        }
        helper.itemView.findViewById<TextView>(R.id.tvDelete).apply {
            text = "删除"
            // The adapter itself does not remove the row; it only passes the bean to the callback.
            setOnClickListener { mOnDelete?.invoke(item) }
        }
    }
}
