/*
 * Binds each string as a title row and highlights only the row whose adapter position equals
 * mPosition, with a dark title and a visible mView. Every other row gets a grey title and a hidden
 * mView.
 */
package com.talravel.aidata.mvp.aidata.shop.view.adapter

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.item_shop_detail_main_guide.view.*

class ShopDetailGuideAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_shop_detail_main_guide) {

    // Setting this does not redraw any rows, so the adapter must be refreshed afterwards.
    var mPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        if (mPosition == helper.adapterPosition) {
            helper.itemView.mTvTitle.setTextColor(AppUtils.getColor(R.color.black_21))
            helper.itemView.mView.visibility = View.VISIBLE
        } else {
            helper.itemView.mTvTitle.setTextColor(AppUtils.getColor(R.color.gray_85_70))
            helper.itemView.mView.visibility = View.GONE
        }
        helper.itemView.mTvTitle.text = item
    }

}
