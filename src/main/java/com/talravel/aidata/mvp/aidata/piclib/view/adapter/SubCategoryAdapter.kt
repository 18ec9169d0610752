/*
 * Renders CategoryBean.Second entries as a multi-select list. A row whose id is in mSelectedId
 * shows the selection mark and blue text; any other row shows black text and no mark. Callers
 * change the selection through the three methods below, and each of them rebinds every row.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.utils.AppUtils

class SubCategoryAdapter :
    BaseQuickAdapter<CategoryBean.Second, BaseViewHolder>(R.layout.item_sub_category) {

    /**
     * Holds the selected ids, matched against item.id by equals. Selection order has no effect on
     * row order.
     */
    var mSelectedId = ArrayList<String>()

    override fun convert(helper: BaseViewHolder, item: CategoryBean.Second) {

        val tvName = helper.getView<TextView>(R.id.tvName)
        val ivSelectState = helper.getView<View>(R.id.ivSelectState)

        tvName.text = item.name

        if (mSelectedId.contains(item.id)) {
            ivSelectState.visibility = View.VISIBLE
            tvName.setTextColor(AppUtils.getResource().getColor(R.color.blue_2f54eb))
        } else {
            tvName.setTextColor(AppUtils.getResource().getColor(R.color.black_21))
            ivSelectState.visibility = View.GONE
        }
    }

    fun clearSelectedId() {
        mSelectedId.clear()
        notifyDataSetChanged()
    }

    fun selectIds(ids: ArrayList<String>) {
        mSelectedId.clear()
        mSelectedId.addAll(ids)
        notifyDataSetChanged()
    }

    /**
     * Toggles one id. With the selection [a], passing a empties it and passing b gives [a, b].
     */
    fun selectedId(id: String) {

        if (mSelectedId.contains(id)) {
            mSelectedId.remove(id)
        } else {
            mSelectedId.add(id)
        }
        notifyDataSetChanged()
    }
}
