/*
 * Binds second-level group rows, tinting the title blue when the row's item id equals mSelectedId
 * and dark otherwise, while the marker view stays hidden on every row.
 */
package com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter

import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean

/**
 * PackageName: com.talravel.aidata.mvp.zhikuan.subscribe.view.adapter
 */
class BloggerTeamSecondAdapter(layoutId: Int) :
    BaseQuickAdapter<BloggerGroupListBean.Self, BaseViewHolder>(layoutId) {

    /**
     * Id of the selected item, matched by value rather than by position, so the highlight follows
     * the item if the list is reordered. A null item never matches.
     */
    var mSelectedId = 0

    override fun convert(helper: BaseViewHolder, item: BloggerGroupListBean.Self?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item?.groupName ?: ""
        helper.itemView.findViewById<View>(R.id.mViewSign).visibility = View.GONE
        if (item?.id == mSelectedId) {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.blue_2f54eb))
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvTitle)
                .setTextColor(ContextCompat.getColor(mContext, R.color.black_21))
        }

    }

}
