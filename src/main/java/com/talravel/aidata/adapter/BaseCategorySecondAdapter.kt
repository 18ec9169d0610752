/*
 * Lists second-level categories where the first row always reads "不限" and stands for no choice.
 * With an empty mSelectId the first row is highlighted, otherwise the row whose id equals it.
 * newData clears the selection before replacing the list.
 */
package com.talravel.aidata.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

class BaseCategorySecondAdapter(layoutRes: Int) : BaseQuickAdapter<CategoryBean.Second, BaseViewHolder>(layoutRes) {
    private var mSelectId:String = ""

    override fun convert(helper: BaseViewHolder?, item: CategoryBean.Second?) {
        if (helper == null) return
        item?.let {
            // indexOf uses equals, so an item equal to the first one also counts as position 0 and
            // is labelled "不限".
            val indexOf = data.indexOf(item)
            if (mSelectId.isEmpty()) {
                helper.itemView.isSelected = indexOf==0
            }else {
                helper.itemView.isSelected = it.id?.contentEquals(mSelectId) ?: false
            }
            helper.setText(R.id.tvSecond, if (indexOf != 0) it.name else "不限")
        }
    }

    fun selectId(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }

    fun newData(data: List<CategoryBean.Second>?) {
        mSelectId = ""
        setNewData(data)
    }
}
