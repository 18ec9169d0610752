/*
 * Lists second-level categories, and the first entry is always labelled "不限". selectId highlights
 * the entry whose id matches; newData swaps the list and clears the choice.
 */
package com.talravel.aidata.adapter

import android.app.Activity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

class GoodsCategorySecondAdapter(activity: Activity, layoutRes: Int): BaseQuickAdapter<CategoryBean.Second, BaseViewHolder>(layoutRes) {
    private var mActivity: Activity = activity
    private var mSelectId: String = ""

    override fun convert(helper: BaseViewHolder?, item: CategoryBean.Second?) {
        if (helper == null || item == null) {
            return
        }
        // The position comes from indexOf, so an item equal to an earlier one gets that earlier
        // index.
        val index = mData.indexOf(item)
        // With nothing selected, the first entry ("不限") is highlighted
        if (mSelectId.isEmpty()) {
            helper.itemView.isSelected = index == 0
        }else{
            helper.itemView.isSelected = item.id != null && item.id!!.contentEquals(mSelectId)
        }
        helper.setText(R.id.tvSecond, if (index == 0) "不限" else item.name)

    }

    fun selectId(id: String) {
        mSelectId = id
        notifyDataSetChanged()
    }

    fun newData(data: List<CategoryBean.Second>?) {
        // Clearing the id first means the new list opens with its first entry highlighted.
        mSelectId = ""
        setNewData(data)
    }
}
