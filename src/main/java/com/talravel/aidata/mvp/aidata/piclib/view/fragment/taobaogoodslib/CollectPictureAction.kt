/*
 * Collects one goods item as a no-argument action: it wraps the item id in a one-entry list,
 * copies picture, title, shop, category, price and id into a pick bean, registers a manual-collect
 * callback, starts the quick collect and logs a click event.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

import java.util.ArrayList

internal class CollectPictureAction(
    val item: HomeMainGoodsBean,
    val fragment: HomeGoodsLibraryDetailFragment
) : () -> Unit {
    override fun invoke() {
        // Repeated taps inside the fast-click window return before anything is registered or sent.
        if (AppUtils.isFastClick()) return
        val potentialInspirations = ArrayList<AddIntoInspirationBlogBean>()
        // A null item id is sent as an empty string instead of skipping the collect.
        potentialInspirations.add(
            AddIntoInspirationBlogBean(
                item.itemId ?: "",
                8
            )
        )
        val whalePickBean = WhalePickBean().apply {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            categoryId = item.categoryId
            price = item.cprice
            itemId = item.itemId
        }

        // The callback is registered before quickCollect runs, so it is already in place during
        // that call.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            ManualCollectCallback(
                potentialInspirations,
                whalePickBean,
                fragment,
                item
            )
        )
        fragment.mQuickCollectManager.quickCollect(potentialInspirations)
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            hashMapOf("dataSource" to "淘系", "source" to "长按弹窗")
        )
    }

}
