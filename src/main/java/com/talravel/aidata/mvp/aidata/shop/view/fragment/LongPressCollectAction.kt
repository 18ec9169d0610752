/*
 * Handles collect from the long-press popup. It builds the same one-element album list and
 * WhalePickBean as the add-to-inspiration action. It registers a LongPressCollectCallback holding
 * them with the fragment's quick-collect manager and then calls quickCollect. Finally it records a
 * collect_click tracking event with the data source and popup source.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

internal class LongPressCollectAction(private val goodItem: HomeMainGoodsBean, private val fragment: DetailGoodsFragment) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val albums: ArrayList<AddIntoInspirationBlogBean> = ArrayList()
        val itemData = AddIntoInspirationBlogBean(goodItem.itemId ?: "", 8)
        albums.add(itemData)
        val bean = WhalePickBean()
        bean.mainUrl = goodItem.picUrl
        bean.itemName = goodItem.title
        bean.shopId = goodItem.shopId
        bean.shopName = goodItem.shopName
        bean.categoryId = goodItem.categoryId
        bean.price = goodItem.cprice
        bean.itemId = goodItem.itemId
        // The callback is registered before quickCollect, so it is already in place if the manager
        // calls it during or after that collect.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(LongPressCollectCallback(albums, bean, fragment, goodItem))
        fragment.mQuickCollectManager.quickCollect(albums)
        val map: MutableMap<String, String> = HashMap()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
