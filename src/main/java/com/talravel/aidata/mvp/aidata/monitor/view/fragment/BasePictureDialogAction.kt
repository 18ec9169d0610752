/*
 * Handles collect from the long-press dialog. It builds the same one-entry list and WhalePickBean
 * as AddIntoInspirationAction. It registers a BasePictureDialogCollectAction as the manual-collect
 * callback on the fragment's quick-collect manager and starts quickCollect with the list. Then it
 * logs a "collect_click" tracking point. Navigation to the inspiration screen happens only if the
 * manager runs that callback.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

class BasePictureDialogAction(private val goods: HomeMainGoodsBean, private val fragment: MonitorTaobaoGoodsFragment) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) return
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        dataList.add(AddIntoInspirationBlogBean(goods.itemId ?: "", 8))
        val whaleBean = WhalePickBean()
        whaleBean.mainUrl = goods.picUrl
        whaleBean.itemName = goods.title
        whaleBean.shopId = goods.shopId
        whaleBean.shopName = goods.shopName
        whaleBean.categoryId = goods.categoryId
        whaleBean.price = goods.cprice
        whaleBean.itemId = goods.itemId
        // The callback is registered before quickCollect is called, so it is already set when
        // collection starts.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(BasePictureDialogCollectAction(dataList, whaleBean, fragment, goods))
        fragment.mQuickCollectManager.quickCollect(dataList)
        // The tracking parameters are fixed strings and are sent right after quickCollect returns.
        val paramMap = HashMap<String, String>()
        paramMap["dataSource"] = "淘系"
        paramMap["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", paramMap)
    }

}
