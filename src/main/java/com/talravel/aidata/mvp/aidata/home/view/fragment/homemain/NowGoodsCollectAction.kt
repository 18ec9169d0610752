/*
 * Handles the quick-collect choice in the goods image popup. It builds the same one-item list and
 * WhalePickBean as the add-to-inspiration action. A NowGoodsCollectCallback holding them is
 * registered on the fragment's mQuickCollectManager before quickCollect(list) is called, so the
 * callback is in place before collection starts. When the callback runs is decided by the manager.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

/**
 * 当下商品图片弹窗：快捷采集。
 */
internal class NowGoodsCollectAction(
    private val item: MonitorTiktokGoodsBean,
    private val fragment: HomeMainTiktokFragment
) : () -> Unit {

    override fun invoke() {
        if (AppUtils.isFastClick()) return
        val list = ArrayList<AddIntoInspirationBlogBean>()
        list.add(AddIntoInspirationBlogBean(item.itemId.orEmpty(), 18))
        val bean = WhalePickBean()
        bean.mainUrl = item.picUrl
        bean.itemName = item.title
        bean.shopId = item.shopId
        bean.shopName = item.shopName
        bean.categoryId = item.categoryId
        bean.price = item.goodsPrice
        bean.itemId = item.itemId
        // Each tap registers a new callback bound to this item's data.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            NowGoodsCollectCallback(list, bean, fragment, item)
        )
        fragment.mQuickCollectManager.quickCollect(list)
        // Tracking is recorded after quickCollect returns, whatever the outcome of the collection.
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            hashMapOf("dataSource" to "抖音", "source" to "长按弹窗")
        )
    }
}
