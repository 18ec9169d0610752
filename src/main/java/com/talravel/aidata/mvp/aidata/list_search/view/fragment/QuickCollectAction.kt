/*
 * Starts a quick collect of one goods entry. It builds the same blog bean list and WhalePickBean
 * as OpenInspirationItemAction, registers an OpenInspirationCollectAction holding them as the
 * manager's manual-collect callback, starts quickCollect with the list and records a
 * "collect_click" event.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

internal class QuickCollectAction(private val model: TopGoodsModel,
                                  private val fragment: ListSearchFragment
) : Function0<Unit> {

    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val list = ArrayList<AddIntoInspirationBlogBean>()
        val bean1 = AddIntoInspirationBlogBean(model.itemId ?: "", 8)
        list.add(bean1)

        val bean2 = WhalePickBean()
        bean2.mainUrl = model.picUrl
        bean2.itemName = model.title
        bean2.shopId = model.shopId
        bean2.shopName = model.shopName
        bean2.categoryId = model.categoryId
        bean2.price = model.cprice
        bean2.itemId =  model.itemId

        // The callback is registered before quickCollect, so it is already in place whenever the
        // manager invokes it.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(OpenInspirationCollectAction(list, bean2, fragment, model))

        fragment.mQuickCollectManager.quickCollect(list)
        // The recorded event carries two fixed attributes, dataSource and source.
        val map = HashMap<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击",map)
    }
}
