/*
 * Quick-collects one goods item. After a fast-click guard, it builds a one-element blog list and a
 * WhalePickBean copied from the item. It registers a QuickCollectCallback holding both on the
 * fragment's mQuickCollectManager, then asks the manager to collect the list. The callback is
 * registered before quickCollect so it is already in place when the manager reports a manual
 * collect. Each run registers a new callback bound to this item's data.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

import java.util.HashMap

internal class QuickCollectAction(
    private val item: HomeMainGoodsBean,
    private val fragment: TaobaoGoodsLibraryNewImageFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick())
            return
        
        val list = arrayListOf<AddIntoInspirationBlogBean>().apply {
            add(AddIntoInspirationBlogBean(item.itemId ?: "", 8))
        }
        val whalePickBean = WhalePickBean().apply {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            categoryId = item.categoryId
            price = item.cprice
            itemId = item.itemId
        }
        fragment.mQuickCollectManager
            .registerOnCollectByManualCallback(QuickCollectCallback(list, whalePickBean, fragment, item))
        fragment.mQuickCollectManager.quickCollect(list)

        // The collect_click analytics point is sent with fixed source labels right after
        // quickCollect is requested, without checking its outcome.
        val map = HashMap<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
