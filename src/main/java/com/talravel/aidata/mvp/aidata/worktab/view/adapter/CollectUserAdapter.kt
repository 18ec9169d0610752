/*
 * Shows collector names as tags with a single selection, tracked by user id rather than by
 * position. An empty id means nothing has been chosen yet, and in that case the first row is
 * treated as selected. The selected tag can also be drawn in fake bold.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean

class CollectUserAdapter(val isSelectBold: Boolean = true) :
    BaseQuickAdapter<CollectorBean, BaseViewHolder>(R.layout.item_hot_category_tag) {

    var mSelectId = ""

    override fun convert(helper: BaseViewHolder, item: CollectorBean) {
        helper.setText(R.id.tvName, item.userName)
        // Matching by id keeps the selection on the same user when rows move. The position-0
        // fallback applies only while `mSelectId` is empty.
        helper.itemView.findViewById<TextView>(R.id.tvName).isSelected =
            mSelectId == item.userId || (mSelectId.isEmpty() && helper.adapterPosition == 0)

        helper.itemView.findViewById<TextView>(R.id.tvName).apply {
            paint.isFakeBoldText = isSelected && isSelectBold
        }
    }

    fun selectItem(position: Int) {
        // A position past the end falls back to the first item. For example, with 3 items,
        // `selectItem(5)` selects item 0's user id. If the list is empty, `getItem(0)` is null and
        // the selection becomes "", which again highlights row 0.
        mSelectId = if (data.size > position) {
            getItem(position)?.userId ?: ""
        } else {
            getItem(0)?.userId ?: ""
        }
        notifyDataSetChanged()
    }
}
