/*
 * Handles a quick collect request for a goods item. After a fast-click check, it wraps the item id
 * in a one-element list. For recorded items it registers a ManualCollectCallback with the
 * fragment's collect manager, starts quickCollect and logs a click event; any other item only gets
 * a toast.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import java.util.ArrayList
import java.util.HashMap
import kotlin.Unit

private class QuickCollectAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TikTokNewProductFragment
) : Function0<Unit> {
    override fun invoke() {

        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()

        val bean = AddIntoInspirationBlogBean(
            model.itemId ?: "",
            if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
        )
        dataList.add(bean)
        // A null isRecorded counts as not recorded.
        if (model.isRecorded == true) {

            // This shadows the outer bean, which is already in dataList.
            val bean = WhalePickBean()
            bean.mainUrl = model.picUrl

            bean.itemName = model.title
            bean.shopId = model.shopId
            bean.shopName = model.shopName
            bean.categoryId = model.categoryId
            bean.price = model.goodsPrice

            // The callback is registered before quickCollect, so the manager already holds it when
            // collecting starts.
            fragment.mQuickCollectManager.registerOnCollectByManualCallback(
                ManualCollectCallback(
                    dataList,
                    bean,
                    fragment,
                    model
                )
            )

            fragment.mQuickCollectManager.quickCollect(dataList)
            val map: MutableMap<String, String> = HashMap()
            map["dataSource"] = "抖音"
            map["source"] = "长按弹窗"
            BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
        } else {
            ToastUtils.showToast("该商品暂时不支持采集")
        }
    }

}
