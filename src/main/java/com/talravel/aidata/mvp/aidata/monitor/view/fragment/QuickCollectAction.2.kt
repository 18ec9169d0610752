package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

import java.util.HashMap

/**
 * Long-press quick collect. It applies the same recorded check and builds the same payload as
 * AddIntoInspirationAction, then hands off to mQuickCollectManager.
 */
internal class QuickCollectAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        dataList.add(AddIntoInspirationBlogBean(model.itemId ?: "", 18))
        val bean = WhalePickBean()
        bean.mainUrl = model.picUrl
        bean.itemName = model.title
        bean.shopId = model.shopId
        bean.shopName = model.shopName
        bean.categoryId = model.categoryId
        bean.price = model.goodsPrice
        // This is registered before quickCollect, so the manager already holds the callback if it
        // takes the manual-collect path.
        fragment.mQuickCollectManager
            .registerOnCollectByManualCallback(
                CollectCallbackAction(
                    dataList,
                    bean,
                    fragment,
                    model
                )
            )
        fragment.mQuickCollectManager.quickCollect(dataList)
        //埋点
        val map = HashMap<String, String>()
        map["dataSource"] = "抖音"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
