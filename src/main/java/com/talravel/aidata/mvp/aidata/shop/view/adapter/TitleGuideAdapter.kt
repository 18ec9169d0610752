/*
 * Draws a row of guide titles in which the one at mPosition is dark with its indicator shown, and
 * every other title is grey with the indicator hidden.
 */
package com.talravel.aidata.mvp.aidata.shop.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.databinding.ItemShopDetailMainGuideBinding
import com.talravel.aidata.utils.AppUtils

class TitleGuideAdapter : BaseQuickAdapter<String,BaseViewHolder>(R.layout.item_shop_detail_main_guide){

    /**
     * Index of the highlighted title. Changing it does not rebind rows already on screen, so they
     * keep their old look until they are bound again.
     */
    var mPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val binding = ItemShopDetailMainGuideBinding.bind(helper.itemView)
        if (mPosition == helper.adapterPosition){
            binding.mTvTitle.setTextColor(AppUtils.getColor(R.color.black_21))
            binding.mView.visibility = View.VISIBLE
        } else {
            binding.mTvTitle.setTextColor(AppUtils.getColor(R.color.gray_85_30))
            binding.mView.visibility = View.GONE
        }
        binding.mTvTitle.text = item
    }

}
