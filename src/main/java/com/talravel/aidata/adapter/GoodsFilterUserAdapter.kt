/*
 * Lists members by name and highlights the row whose id matches mSelectionItem, which select sets
 * before redrawing the list.
 */
package com.talravel.aidata.adapter

import android.app.Activity

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean

class GoodsFilterUserAdapter(
    activity: Activity,
    layoutRes: Int,
    data: List<MemberInfoBean>
) : BaseQuickAdapter<MemberInfoBean, BaseViewHolder>(layoutRes, data) {

    private var mLayoutRes = layoutRes
    var mSelectionItem: MemberInfoBean? = null

    override fun convert(helper: BaseViewHolder, item: MemberInfoBean) {
        // With no selection, each id is compared with an empty string instead.
        helper.itemView.isSelected = item.id == mSelectionItem?.id ?: ""
        helper.setText(R.id.mTvName, item.name)
        // Only the line-text layout hides mStatusView.
        if (mLayoutRes == R.layout.item_goods_choose_line_text) {
            helper.setVisible(R.id.mStatusView, false)
        }
    }

    fun select(item: MemberInfoBean) {
        mSelectionItem = item
        notifyDataSetChanged()
    }
}
