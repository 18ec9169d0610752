/*
 * Quick-collects an item from the long-press menu. After the fast-click guard it builds the same
 * one-element AddIntoInspirationBlogBean list and WhalePickBean as AddItemToInspirationAction. It
 * registers an InspirationCollectedAction holding them with the fragment's mQuickCollectManager,
 * starts quickCollect on the list and records a collect_click tracking event.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

import java.util.HashMap

internal class QuickCollectItemAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: MonitorMyTaobaoGoodsFragment
) : () -> Unit {
    override fun invoke() {
        //防止连续点击
        if (AppUtils.isFastClick()) return

        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        val blogBean =
            AddIntoInspirationBlogBean(
                bean.itemId ?: "",
                8
            )
        dataList.add(blogBean)

        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = bean.picUrl
        whalePickBean.itemName = bean.title
        whalePickBean.shopId = bean.shopId
        whalePickBean.shopName = bean.shopName
        whalePickBean.categoryId = bean.categoryId
        whalePickBean.price = bean.cprice
        whalePickBean.itemId = bean.itemId

        // The callback is registered before quickCollect so the manager already holds it for this
        // item when collection starts.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            InspirationCollectedAction(
                dataList,
                whalePickBean,
                fragment,
                bean
            )
        )
        fragment.mQuickCollectManager.quickCollect(dataList)

        // The tracking event is sent on every call that passes the fast-click guard.
        val map = HashMap<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
