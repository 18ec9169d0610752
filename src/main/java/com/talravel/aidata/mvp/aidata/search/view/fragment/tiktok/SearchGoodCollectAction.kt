/*
 * Starts a quick collect of one TikTok goods item from the long-press dialog. It builds a
 * one-element request list and a WhalePickBean from the item, then registers the manual-collect
 * callback. It then calls quickCollect and logs a collect_click event tagged with the data source
 * and entry.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

/**
 * 抖音搜索页商品图片弹窗的采集动作：注册手动采集回调、快速采集并上报埋点。
 */
internal class SearchGoodCollectAction(
    private val item: TiktokBaseGoodsBean,
    private val fragment: TiktokSearchGoodsFragment
) : () -> Unit {

    override fun invoke() {

        // Repeated taps within the fast-click window are dropped before anything is built or sent.
        if (AppUtils.isFastClick()) {
            return
        }

        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string, so the request bean always gets a non-null id.
        val pickBean = AddIntoInspirationBlogBean(item.itemId?: "", 18)
        dataList.add(pickBean)

        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = item.picUrl
        whalePickBean.itemName = item.title
        whalePickBean.shopId = item.shopId
        whalePickBean.shopName = item.shopName
        whalePickBean.categoryId = item.categoryId
        whalePickBean.price = item.goodsPrice
        whalePickBean.itemId = item.itemId

        // The callback is registered before quickCollect, so it is already set when that call
        // runs.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            SearchGoodCollectCallback(dataList, whalePickBean, fragment, item)
        )

        fragment.mQuickCollectManager.quickCollect(dataList)

        val map = hashMapOf<String, String>()
        map["dataSource"] = "抖音"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(
            fragment.context, "collect_click", "采集点击", map
        )

    }
}
