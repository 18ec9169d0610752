/*
 * Binds filter options into item_top_filter cells, each a 12sp AutoFitTextView. The cell's text
 * and selected state depend on mType: 1 uses brand, 2 shows style but matches the selection
 * against styleMap, and any other value uses title. setSelectName stores the chosen value and
 * redraws every cell. Changing mType triggers no redraw by itself.
 */
package com.talravel.aidata.mvp.aidata.top.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.widget.AutoFitTextView
import com.talravel.aidata.mvp.aidata.top.model.TopFilterModel

class TopExpandItemAdapter : BaseQuickAdapter<TopFilterModel, BaseViewHolder>(R.layout.item_top_filter) {
    var mType = 1
    private var selectName: String = ""


    override fun convert(helper: BaseViewHolder, item: TopFilterModel) {
        bindView(helper, item)
    }

    fun setSelectName(name: String) {
        selectName = name
        notifyDataSetChanged()
    }

    private fun bindView(helper: BaseViewHolder, item: TopFilterModel) {
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvCategoryName).textSize = 12f
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvCategoryName).text = when (mType) {
            1 -> {
                item.brand
            }
            2 -> {
                item.style
            }
            else -> {
                item.title
            }
        }
        helper.itemView.findViewById<AutoFitTextView>(R.id.mTvCategoryName).isSelected = when (mType) {
            1 -> {
                item.brand == selectName
            }
            2 -> {
                // For type 2, selectName must hold a styleMap value; passing the displayed style
                // selects a cell only where the two fields are equal.
                item.styleMap == selectName
            }
            else -> {
                item.title == selectName
            }
        }
    }

}
