/*
 * Shows goods in the shared goods list layout but relabels its two tag fields as live-stream sales
 * volume and live-stream sales amount.
 */
package com.talravel.aidata.mvp.zxh.monitor.view.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zxh.goods.model.bean.ZxhBaseGoodsBean
import com.talravel.aidata.mvp.zxh.goods.view.adapter.ZxhGoodsAdapter

/**
 * 直播商品
 */
class ZxhMonitorLiveGoodsAdapter : ZxhGoodsAdapter() {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ZxhBaseGoodsBean) {
        // The parent binding runs first, so these labels overwrite whatever it set on the same
        // views.
        super.convert(helper, item)
        val root = helper.itemView
        root.findViewById<TextView>(R.id.mTvTagOne).text = "直播销量"
        root.findViewById<TextView>(R.id.mTvTagTwo).text = "直播销售额"

    }
}
