/*
 * Shows a single-choice list of guests, with a check mark on the row whose userId equals
 * mSelectedId. The divider is hidden under the last row. selectId changes the choice and rebinds
 * every row, and getId reads it back.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.databinding.ItemAddGuestBinding
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationGuestBean

class InspirationSelectGuestAdapter(layoutRes:Int):BaseQuickAdapter<InspirationGuestBean, BaseViewHolder>(layoutRes) {
    private var mSelectedId = ""
    override fun convert(helper: BaseViewHolder, item: InspirationGuestBean?) {
        val binding = ItemAddGuestBinding.bind(helper.itemView)
        // A null item or a null userId never matches, so that row's check mark stays hidden.
        if (mSelectedId == item?.userId){
            binding.mIvSelected.visibility = View.VISIBLE
        }else{
            binding.mIvSelected.visibility = View.GONE
        }
        // Only the row at the last data position hides its divider.
        if (helper.adapterPosition == data.size - 1){
            binding.mViewLine.visibility = View.GONE
        }else{
            binding.mViewLine.visibility = View.VISIBLE
        }
        binding.mTvTitle.text = item?.name
    }

    fun getId():String{
        return mSelectedId
    }

    fun selectId(selectedId:String){
        // Selecting the id that is already chosen returns without a rebind.
        if (mSelectedId == selectedId) return
        mSelectedId = selectedId
        notifyDataSetChanged()
    }
}
