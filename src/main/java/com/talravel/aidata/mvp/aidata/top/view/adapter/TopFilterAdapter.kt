/*
 * Binds filter options into item_camera_result_category cells. mType decides which TopFilterModel
 * field is shown and compared with selectName: 1 uses brand, 2 shows style but compares styleMap,
 * and 3 uses title. Only these three values bind anything; for any other value the cell's text and
 * selected state are left unchanged. setSelectName stores the choice and redraws all cells, and
 * getSelectName returns it.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel

class TopFilterAdapter(context: Context) : BaseQuickAdapter<TopFilterModel, BaseViewHolder>(R.layout.item_camera_result_category) {
    var mContext: Context = context
    /**
     * Set by the caller before data is bound; assigning it does not refresh the list.
     */
    var mType = 1
    private var selectName: String = ""


    override fun convert(helper: BaseViewHolder, item: TopFilterModel) {
        bindView(helper, item)
    }

    private fun bindView(helper: BaseViewHolder, item: TopFilterModel) {
        when (mType) {
            1 -> {
                helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).text = item.brand
                helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).isSelected = item.brand == selectName
            }
            2 -> {
                helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).text = item.style
                // Selection is compared with styleMap, so selectName must hold that value rather
                // than the displayed style.
                helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).isSelected = item.styleMap == selectName
            }
            3 -> {
                helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).text = item.title
                helper.itemView.findViewById<TextView>(R.id.mTvCategoryName).isSelected = item.title == selectName
            }
        }
    }

    fun setSelectName(name: String) {
        selectName = name
        notifyDataSetChanged()
    }

    fun getSelectName(): String {
        return selectName
    }

}
