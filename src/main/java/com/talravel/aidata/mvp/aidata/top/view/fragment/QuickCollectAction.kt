/*
 * Starts a quick collect of one ranked item from a long-press popup. It builds the same one-item
 * list and WhalePickBean as AddItemToInspirationAction. It registers a ManualCollectAction holding
 * them on the fragment's quick-collect manager, runs quickCollect with the list, then records a
 * collect_click analytics event.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import java.util.HashMap

internal class QuickCollectAction(private val topBrandsDetailFragmentV2: TopBrandsDetailFragmentV2, private val item: TopGoodsModel):
    () -> Unit {
    override fun invoke() {
        // Rapid repeat clicks are dropped before any request is built.
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        val bean = AddIntoInspirationBlogBean(
            item.itemId
                ?: "", 8
        )
        dataList.add(bean)
        val whalePickBean = WhalePickBean()
        with(whalePickBean) {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            categoryId = item.categoryId
            price = item.cprice
            itemId = item.itemId
        }
        topBrandsDetailFragmentV2.run {
            // Registered before quickCollect, so the manual path with the same list and bean is
            // already in place when collection starts.
            mQuickCollectManager.registerOnCollectByManualCallback(
                ManualCollectAction(
                    dataList = dataList,
                    bean = whalePickBean,
                    topBrandsDetailFragmentV2 = topBrandsDetailFragmentV2,
                    item = item
                )
            )

            mQuickCollectManager.quickCollect(dataList)
            // The event tags give the Taobao family as the data source and the long-press popup as
            // the trigger.
            var clickEvent = HashMap<String, String>()
            clickEvent["dataSource"] = "淘系"
            clickEvent["source"] = "长按弹窗"
            BuriedPointUtil.buriedPoint(
                context,
                "collect_click",
                "采集点击",
                clickEvent
            )
        }
    }
}
