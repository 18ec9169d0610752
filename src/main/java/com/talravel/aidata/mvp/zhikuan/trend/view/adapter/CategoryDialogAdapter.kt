/*
 * Shows each ChildrenBean name as a selectable row. It marks the row whose name equals the stored
 * category name, or the first row when that name is blank. The row root must be a TextView.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean

class CategoryDialogAdapter(layoutRes:Int,selectedCategoryName:String) : BaseQuickAdapter<ChildrenBean, BaseViewHolder>(layoutRes) {

    private var mSelectedCategoryName = selectedCategoryName

    /**
     * Rebinds every row so the selection follows the new name; rows with duplicate names would all
     * show as selected.
     */
    fun selectedCategoryName(value: String) {
        this.mSelectedCategoryName = value
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ChildrenBean?) {
        item?.let {
            (helper.itemView as TextView).text = it.name
            //如果选中的分类为空，默认选中第一个分类
            if (mSelectedCategoryName.isBlank()) {
                helper.itemView.isSelected = helper.layoutPosition == 0
            } else {
                helper.itemView.isSelected = mSelectedCategoryName == it.name
            }
        }
    }

}
