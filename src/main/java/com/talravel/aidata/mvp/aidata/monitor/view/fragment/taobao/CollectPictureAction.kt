/*
 * Starts a quick collection of one goods item from the long-press menu and logs a collect-click
 * analytics event. It builds the list and pick payloads and registers CollectCallbackAction with
 * them for manual collection. Then it calls quickCollect with the list.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

import kotlin.jvm.internal.Lambda

/**
 * "采集图片" 长按选单里的 item。点击直接触发采集。
 *
 * 内部还会注册手动采集回调（见 [CollectCallbackAction]）。
 */
internal class CollectPictureAction(
    private val item: HomeMainGoodsBean,
    private val fragment: MonitorTaobaoGoodsFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Ignores a fast second tap.
        if (AppUtils.isFastClick()) return
        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        val bean = AddIntoInspirationBlogBean(
            item.itemId ?: "",
            8,
        )
        dataList.add(bean)
        val pickBean = WhalePickBean().apply {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            categoryId = item.categoryId
            price = item.cprice
            itemId = item.itemId
        }
        // Registered before quickCollect, so the callback already holds this item's payloads when
        // the manager asks for manual collection.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            CollectCallbackAction(dataList, pickBean, fragment, item)
        )
        fragment.mQuickCollectManager.quickCollect(dataList)

        // Analytics tags: the data source is the Taobao family and the source is the long-press
        // dialog.
        val map = hashMapOf<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
