/*
 * Handles the collect choice from the long-press picture dialog. It builds a one-element item list
 * and a picked-item snapshot, then registers a HomeMainTaobaoCollectAction as the fragment's
 * manual-collect callback. It then starts a quick collect of the list and logs a tracking event.
 * The callback is registered first, so it is already set when quickCollect runs.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.BuriedPointUtil

internal class HomeMainTaobaoPictureDialogAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: HomeMainTaobaoFragment
) : () -> Unit {
    override fun invoke() {
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        val data = AddIntoInspirationBlogBean(
            bean.itemId
                ?: "", 8
        )
        dataList.add(data)
        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = bean.picUrl
        whalePickBean.itemName = bean.title
        whalePickBean.shopId = bean.shopId
        whalePickBean.shopName = bean.shopName
        whalePickBean.categoryId = bean.categoryId
        whalePickBean.price = bean.cprice
        whalePickBean.itemId = bean.itemId
        // Each invocation registers a new callback that carries this item's data.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            HomeMainTaobaoCollectAction(
                dataList,
                whalePickBean,
                fragment,
                bean
            )
        )
        fragment.mQuickCollectManager.quickCollect(
            dataList
        )

        // The tracking parameters record the data source and name the dialog as the trigger.
        val params = HashMap<String, String>()
        params["dataSource"] = "淘系"
        params["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            params
        )
    }
}
