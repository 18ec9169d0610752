package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import com.talravel.aidata.mvp.aidata.collect.view.activity.CollectBuyActivity
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean

/**
 * Long-press menu “采买”: opens the purchase page for the goods' picture and shop. Goods of types
 * "101" and "102" are Taobao goods (shop type "2"), the others Douyin goods (shop type "1").
 */
internal class CollectBuyAction(
    private val item: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        val isTaobao = item.goodsType == "101" || item.goodsType == "102"
        val intent = Intent(fragment.activity, CollectBuyActivity::class.java)
        intent.putExtra(CollectBuyActivity.PIC, item.picUrl)
        intent.putExtra(CollectBuyActivity.SHOP_ID, item.shopId)
        intent.putExtra(CollectBuyActivity.SHOP_TYPE, if (isTaobao) "2" else "1")
        fragment.startActivity(intent)
    }
}
