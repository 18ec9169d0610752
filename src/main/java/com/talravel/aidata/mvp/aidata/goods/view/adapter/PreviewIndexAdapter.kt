/*
 * Drives a row of page indicators in which the Int items themselves are ignored. Only the row
 * whose adapter position equals mCurrentPosition is marked selected. setCurrentPosition skips an
 * unchanged position; otherwise it rebinds every row.
 */
package com.talravel.aidata.mvp.aidata.goods.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R

class PreviewIndexAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_preview_index){

    private var mCurrentPosition = 0

    override fun convert(helper: BaseViewHolder, item: Int?) {
        helper.itemView.findViewById<View>(R.id.mViewBackGround).isSelected = helper.adapterPosition == mCurrentPosition
    }

    fun setCurrentPosition(position: Int) {
        if (position == mCurrentPosition) {
            return
        }
        mCurrentPosition = position
        notifyDataSetChanged()
    }

}
