/*
 * Reuses the goods row binding and adds a sale date line for shop goods.
 */
package com.talravel.aidata.mvp.zxh.shop.view.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.view.adapter.ZxhGoodsAdapter
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.widget.changeVisibleState

class ZxhShopGoodsAdapter : ZxhGoodsAdapter() {

    override fun convert(helper: BaseViewHolder, item: ZxhBaseGoodsBean) {
        // The parent binding runs first. This row's sale date view is then made visible and filled
        // with recordTime, formatted by DateUtils.formatToYMD.
        super.convert(helper, item)
        helper.itemView.findViewById<TextView>(R.id.tvSaleDate).changeVisibleState(true)
        helper.itemView.findViewById<TextView>(R.id.tvSaleDate).text = DateUtils.formatToYMD(item.recordTime)
    }
}
