/*
 * Handles a collect tap from the picture dialog. It builds a one-item collect list and a
 * WhalePickBean from the model, and registers a PictureDialogCollectAction with
 * mQuickCollectManager as the manual-collect callback. It then starts the quick collect and
 * records a collect_click buried point.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.network.support.ApiConstants

internal class PictureDialogCollectClickAction(
    private val model: TopGoodsModel,
    private val fragment: TopGoodsDetailFragmentV2
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick())
            return
        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        dataList.add(AddIntoInspirationBlogBean(blogId = model.itemId ?: "", platformId = ApiConstants.PLATFORM_ID_TAOBAO))

        val bean = WhalePickBean()
        bean.mainUrl = model.picUrl
        bean.itemName = model.title
        bean.shopId = model.shopId
        bean.shopName = model.shopName
        bean.categoryId = model.categoryId
        bean.price = model.cprice
        bean.itemId = model.itemId
        // The callback is registered before quickCollect is called, so it is already in place for
        // anything quickCollect triggers; it shares the same list and bean instances.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(PictureDialogCollectAction(dataList, bean, fragment, model))
        fragment.mQuickCollectManager.quickCollect(dataList)
        // The buried-point event name and params are fixed strings, and only the context varies.
        val params = hashMapOf<String, String>()
        params["dataSource"] = "淘系"
        params["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", params)
    }
}
