/*
 * Highlights the follower-count range option that matches the bounds given to select, which stores
 * both bounds and redraws every row. With both bounds blank, an option titled "不限" or "全部" is
 * selected. Otherwise an option is selected only when its minFollow and maxFollow equal the stored
 * strings exactly.
 */
package com.talravel.aidata.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean

class GoodsFollowCountAdapter(activity: Activity, layoutRes: Int, data: List<FollowBean>?)
    : BaseQuickAdapter<FollowBean, BaseViewHolder>(layoutRes, data) {

    private var mMinFollowCount: String? = null
    private var mMaxFollowCount: String? = null
    private var mActivity: Activity = activity

    override fun convert(helper: BaseViewHolder, item: FollowBean) {
        helper.itemView.isSelected = if (mMinFollowCount.isNullOrBlank()) {
            // Either title counts as the unbounded option, so a list holding both highlights both;
            // an item with minFollow "10" and maxFollow "100" matches only select("10", "100").
            if (mMaxFollowCount.isNullOrBlank() && (item.title == "不限" || item.title == "全部")) {
                true
            } else {
                item.minFollow == mMinFollowCount && item.maxFollow == mMaxFollowCount
            }
        } else {
            item.minFollow == mMinFollowCount && item.maxFollow == mMaxFollowCount
        }
        helper.setText(R.id.tvType, item.title)
    }

    fun select(minFollw: String?, maxFollow: String?) {
        this@GoodsFollowCountAdapter.mMaxFollowCount = maxFollow
        this@GoodsFollowCountAdapter.mMinFollowCount = minFollw
        notifyDataSetChanged()
    }

}
