/*
 * Quick-collect action for one goods item. It skips rapid repeat clicks and builds the same
 * one-item list and WhalePickBean as AddToInspirationAction. It then hands the list to the
 * fragment's quick collect manager and logs an analytics event.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

import java.util.HashMap

internal class QuickCollectAction(
    private val item: HomeMainGoodsBean,
    private val fragment: SearchGoodsFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        dataList.add(AddIntoInspirationBlogBean(item.itemId.orEmpty(), 8))
        val bean = WhalePickBean()
        bean.mainUrl = item.picUrl
        bean.itemName = item.title
        bean.shopId = item.shopId
        bean.shopName = item.shopName
        bean.categoryId = item.categoryId
        bean.price = item.cprice
        bean.itemId = item.itemId
        // Registered before quickCollect runs, so the manager already holds the callback that
        // opens the add-to-inspiration page with this same data.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(AddToInspirationCallback(dataList, bean, fragment, item))
        fragment.mQuickCollectManager.quickCollect(dataList)

        // The analytics event records the data source and the entry point of the collect click.
        val map = HashMap<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
