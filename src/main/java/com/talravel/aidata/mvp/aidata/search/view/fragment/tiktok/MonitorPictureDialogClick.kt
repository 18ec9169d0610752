/*
 * Handles the collect action from a monitored TikTok good's picture dialog. After a fast-click
 * guard and a recorded check, it builds a one-item list and a WhalePickBean. It then registers
 * MonitorPictureDialogCollect with the fragment's mQuickCollectManager, calls quickCollect with
 * the same list, and logs a "collect_click" event.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

internal class MonitorPictureDialogClick(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TiktokSearchGoodsFragment,
) : () -> Unit {
    override fun invoke() {
        // A call flagged by AppUtils.isFastClick returns here before any toast, collect or
        // tracking.
        if (AppUtils.isFastClick()) return

        val dataList: ArrayList<AddIntoInspirationBlogBean> =
            ArrayList<AddIntoInspirationBlogBean>().also {
                it.add(
                    AddIntoInspirationBlogBean(
                        blogId = model.itemId ?: "",
                        platformId = if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
                    )
                )
            }

        // Only isRecorded == true continues; null or false shows a toast, so no callback is
        // registered and nothing is logged.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }

        val bean = WhalePickBean().also {
            it.mainUrl = model.picUrl
            it.itemName = model.title
            it.shopId = model.shopId
            it.shopName = model.shopName
            it.categoryId = model.categoryId
            it.price = model.goodsPrice
        }

        // The callback holds the same dataList instance given to quickCollect, and it is set
        // before that call.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            MonitorPictureDialogCollect(
                dataList = dataList,
                bean = bean,
                fragment = fragment,
                model = model,
            )
        )
        fragment.mQuickCollectManager.quickCollect(dataList)

        val params: MutableMap<String, String> = HashMap()
        params.put("dataSource", "抖音")
        params.put("source", "长按弹窗")
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", params)
    }
}
