/*
 * Starts a quick collect of one goods item. It builds the same one-item blog list and pick bean as
 * AddToInspirationAction. It registers a ManualCollectCallback holding them with the fragment's
 * quick-collect manager, asks that manager to quick-collect the list, and records a collect_click
 * tracking event.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.ToastUtils
import java.util.HashMap


internal class QuickCollectAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: MonitorTaobaoGoodsAllFragment,
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            //频繁点击不执行操作
            return
        }
        val list = ArrayList<AddIntoInspirationBlogBean>()
        val blogBean =
            AddIntoInspirationBlogBean(bean.itemId ?: "", 8)
        list.add(blogBean)
        val whaleBean = WhalePickBean()
        whaleBean.mainUrl = bean.picUrl
        whaleBean.itemName = bean.title
        whaleBean.shopId = bean.shopId
        whaleBean.shopName = bean.shopName
        whaleBean.categoryId = bean.categoryId
        whaleBean.price = bean.cprice
        whaleBean.itemId = bean.itemId
        // The callback is registered before quickCollect is called, so it is already in place if
        // the manager invokes it during that call.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            ManualCollectCallback(
                dataList = list,
                whaleBean = whaleBean,
                fragment = fragment,
                bean = bean
            )
        )
        fragment.mQuickCollectManager.quickCollect(list)
        // The tracking map labels the data source as Taobao-family and the trigger as the
        // long-press popup.
        val map = HashMap<String, String>()
        map["dataSource"] = "淘系"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            map
        )
    }
}
