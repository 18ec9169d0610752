/*
 * Binds category rows, enabling each only when its authAble is true and marking as selected the
 * row whose first id matches mSelectedId; selectedId swaps that id and rebinds every row.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

class OptCategoryAdapter(layoutRes: Int, selectedId: String) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(layoutRes) {

    var mSelectedId = selectedId

    override fun convert(helper: BaseViewHolder?, item: CategoryBean?) {
        if (helper == null || item == null) return
        // A null authAble counts as false, so the row stays disabled.
        helper.itemView.isEnabled = item.authAble == true
        helper.itemView.findViewById<TextView>(R.id.tvGroup).isEnabled = item.authAble == true
        helper.setText(R.id.tvGroup, item.first?.name)
        // A blank or whitespace-only id falls back to highlighting the row at adapter position 0.
        if (mSelectedId.isBlank())
            helper.itemView.findViewById<TextView>(R.id.tvGroup).isSelected = helper.adapterPosition == 0
        else helper.itemView.findViewById<TextView>(R.id.tvGroup).isSelected = item.first?.id == mSelectedId
    }

    /**
     * 选中某个分类
     */
    fun selectedId(selectedId: String) {
        mSelectedId = selectedId
        notifyDataSetChanged()
    }
}
