/*
 * Starts a quick collect for one goods item. It builds the same one-item list and WhalePickBean as
 * the add-to-inspiration flow and registers a HomeGoodsCollectCallbackAction holding them on the
 * fragment's quick-collect manager. It then passes the list to quickCollect and logs a
 * collect_click analytics event.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

internal class HomeGoodsQuickCollectAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: HomeGoodsLibraryAllFragment
) : () -> Unit {

    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        dataList.add(AddIntoInspirationBlogBean(goodItem.itemId ?: "", 8))
        val bean = WhalePickBean()
        bean.mainUrl = goodItem.picUrl
        bean.itemName = goodItem.title
        bean.shopId = goodItem.shopId
        bean.shopName = goodItem.shopName
        bean.categoryId = goodItem.categoryId
        bean.price = goodItem.cprice
        bean.itemId = goodItem.itemId
        // The callback is registered first, so the manager already holds it when quickCollect is
        // called.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            HomeGoodsCollectCallbackAction(
                dataList,
                bean,
                fragment,
                goodItem
            )
        )
        fragment.mQuickCollectManager.quickCollect(dataList)
        // Two fixed analytics parameters, dataSource and source, record where this collect came
        // from.
        val map = HashMap<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }

}
