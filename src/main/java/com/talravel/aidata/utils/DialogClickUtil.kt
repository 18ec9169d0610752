package com.talravel.aidata.utils

import androidx.fragment.app.Fragment
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

/**
 * The collect actions of the long-press menu of a Taobao goods item.
 */
object DialogClickUtil {

    /** Taobao goods pictures are collected with platform 8. */
    private const val PLATFORM_TAOBAO = 8

    internal fun whalePickBeanOf(item: HomeMainGoodsBean): WhalePickBean = WhalePickBean().also {
        it.mainUrl = item.picUrl
        it.itemName = item.title
        it.shopId = item.shopId
        it.shopName = item.shopName
        it.categoryId = item.categoryId
        it.price = item.cprice
        it.itemId = item.itemId
    }

    private fun collect(fragment: Fragment, item: HomeMainGoodsBean, withGoods: Boolean) {
        if (AppUtils.isFastClick()) return
        val activity = fragment.activity ?: return
        val list = listOf(AddIntoInspirationBlogBean(item.itemId ?: "", PLATFORM_TAOBAO, item.picUrl))
        val goods = if (withGoods) whalePickBeanOf(item) else null
        AddIntoInspirationBlogUtil.disposeAmountDialog(list, goods, activity) { goods }
        BuriedPointUtil.buriedPoint(
            activity, "collect_click", "采集点击",
            mapOf("dataSource" to "淘系", "source" to "长按弹窗")
        )
    }

    /** Collects the goods picture into an inspiration. */
    fun collectGoods(fragment: Fragment, item: HomeMainGoodsBean) = collect(fragment, item, false)

    /** Collects the goods picture into an inspiration and adds the goods to the purchase list. */
    fun collectBuyGoods(fragment: Fragment, item: HomeMainGoodsBean) = collect(fragment, item, true)
}
