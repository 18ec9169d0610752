/*
 * Shows province rows and marks one as chosen. convert compares each row's adapter position with
 * mSelectPosition and shows the left line and the selected state only on the row that matches.
 * Both select methods change that index and refresh all rows.
 */
package com.talravel.aidata.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.BaseAreaBean

class GoodsAreaFirstAdapter(layoutRes: Int) : BaseQuickAdapter<BaseAreaBean, BaseViewHolder>(layoutRes){

    /**
     * Starts at 0, so the first row is marked until another one is chosen.
     */
    var mSelectPosition = 0

    //选中type
    private var mOnSelectedFirstListener: OnSelectedFirstListener? = null

    interface OnSelectedFirstListener{
        fun onSelected(type: String)
    }

    override fun convert(helper: BaseViewHolder?, item: BaseAreaBean?) {
        if (helper == null || item == null) return
        helper.setText(R.id.mTvName, item.province)
        if (helper.adapterPosition == mSelectPosition){
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.VISIBLE
            helper.itemView.isSelected = true
        }else{
            helper.itemView.isSelected = false
            helper.itemView.findViewById<View>(R.id.viewLeftLine).visibility = View.GONE
        }
    }

    fun selectPosition(position: Int){
        mSelectPosition = position
        notifyDataSetChanged()
    }

    fun selectPositionByString(province: String){
        // Every row whose province matches calls selectPosition, so the last match wins and each
        // match redraws the list. With no match, the selection stays as it was.
        data.forEachIndexed { index, baseAreaBean ->
            if (baseAreaBean.province == province) selectPosition(index)
        }
    }

    fun setOnSelectedFirstListener(onSelectedFirst: OnSelectedFirstListener){
        mOnSelectedFirstListener = onSelectedFirst
    }
}
