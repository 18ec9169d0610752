/*
 * Shows ChildrenBean options as a multi-select list, with mSelectType holding the selected names.
 * select toggles one name, selectList replaces the set with its non-blank entries, and clearList
 * empties it. Each of these rebinds all rows. An empty set highlights the item named "不限", so that
 * entry stands for no filter.
 */
package com.talravel.aidata.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class BaseMultiTypeAdapter(layoutRes: Int, data: ArrayList<ChildrenBean>?) :
    BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutRes, data) {
    var mSelectType: ArrayList<String> = ArrayList()
    override fun convert(helper: BaseViewHolder, item: ChildrenBean) {
        helper.itemView.findViewById<TextView>(R.id.tvContent).isSelected =
            mSelectType.contains(item.name)
        // The row and its text follow different rules: with nothing selected, only the row of "不限"
        // is highlighted, not its TextView.
        helper.itemView.isSelected =
            mSelectType.contains(item.name) || (mSelectType.size == 0 && item.name == "不限")
        helper.setText(R.id.tvContent, item.name ?: "")
    }

    fun select(selectType: String?) {
        if (mSelectType.contains(selectType)) {
            mSelectType.remove(selectType ?: "")
        } else {
            mSelectType.add(selectType ?: "")
        }
        notifyDataSetChanged()
    }

    fun selectList(selectType: List<String>) {
        mSelectType.clear()
        mSelectType.addAll(selectType.filter { it.isNotBlank() })
        mSelectType.remove("")
        notifyDataSetChanged()
    }

    fun clearList() {
        mSelectType.clear()
        notifyDataSetChanged()
    }

}
