/*
 * Starts collecting one Douyin goods item when the user picks collect from the long-press popup.
 * Items whose isRecorded flag is not true are turned away with a toast. Otherwise it builds a
 * one-item request list and a WhalePickBean copied from the item's display fields. It hooks an
 * InspirationPostAction into the fragment's mQuickCollectManager, starts the quick collect and
 * logs a click event.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

@Suppress("FunctionName")
// region Lambda：采集回调
internal class CollectAction(
        private val model: MonitorTiktokGoodsBean,
        private val fragment: MonitorTiktokShopGoodsHotFragment
) : () -> Unit {
    override fun invoke() {
        // isRecorded is a nullable Boolean, so both null and false return early, and no collect
        // starts and no click event is logged.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string rather than stopping the collect.
        val bean = AddIntoInspirationBlogBean(model.itemId ?: "", 18)
        dataList.add(bean)

        val inspirationData = WhalePickBean()
        inspirationData.mainUrl = model.picUrl
        inspirationData.itemName = model.title
        inspirationData.shopId = model.shopId
        inspirationData.shopName = model.shopName
        inspirationData.categoryId = model.categoryId
        inspirationData.price = model.goodsPrice
        // The callback is registered before quickCollect, so it is already in place when the
        // collect runs, and it holds the same dataList instance.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(InspirationPostAction(dataList, inspirationData, fragment, model))
        fragment.mQuickCollectManager.quickCollect(dataList)

        val eventParams = HashMap<String, String>()
        eventParams["dataSource"] = "抖音"
        eventParams["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", eventParams)
    }
}
// endregion
