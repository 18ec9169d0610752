/*
 * Collects an item in one step. After the same recordable check as the add action, it builds the
 * id list and the picture bean. It registers a callback on the fragment's quick-collect manager,
 * starts the quick collect with the list and logs a click event.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

import java.util.ArrayList
import java.util.HashMap

internal class QuickCollectAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val dataList: ArrayList<AddIntoInspirationBlogBean> = arrayListOf()
        val bean = AddIntoInspirationBlogBean(model.itemId ?: "", 18)
        dataList.add(bean)
        val bean2 = WhalePickBean().apply {
            mainUrl = model.picUrl
            itemName = model.title
            shopId = model.shopId
            shopName = model.shopName
            categoryId = model.categoryId
            price = model.goodsPrice
        }
        // The callback is registered before quickCollect starts, so it already holds this same
        // list and bean whenever the manager calls it.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            QuickCollectCallbackAction(dataList, bean2, fragment, model)
        )
        fragment.mQuickCollectManager.quickCollect(dataList)
        //用户点击次数
        val hashMap = HashMap<String, String>()
        hashMap["dataSource"] = "抖音"
        hashMap["source"] = "长按弹窗"
        // The map gives fixed labels for the data source and the entry point, sent with the
        // collect_click event.
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", hashMap)
    }
}
