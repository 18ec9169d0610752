/*
 * Handles the collect action from a host good's picture dialog. Goods not marked as recorded are
 * rejected. Otherwise it builds a one-item collect list and a WhalePickBean from the
 * HostGoodsModel and passes the list to the fragment's mQuickCollectManager, with
 * HostGoodPictureDialogCollect registered first as its manual callback. It then logs a
 * "collect_click" tracking event.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

internal class HostGoodPictureDialogClick(
    private val model: HostGoodsModel,
    private val fragment: TiktokSearchGoodsFragment,
) : () -> Unit {
    override fun invoke() {
        // Only an explicit true passes; null or false shows a toast and returns before anything is
        // built, registered or logged.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }

        // The single entry's platformId comes from goodsType: "101" or "102" gives 8, any other
        // value including null gives 18. A null itemId becomes an empty blogId.
        val dataList: ArrayList<AddIntoInspirationBlogBean> =
            ArrayList<AddIntoInspirationBlogBean>().also {
                it.add(
                    AddIntoInspirationBlogBean(
                        blogId = model.itemId ?: "",
                        platformId = if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
                    )
                )
            }

        val bean = WhalePickBean().also {
            it.mainUrl = model.picUrl
            it.itemName = model.title
            it.shopId = model.shopId
            it.shopName = model.shopName
            it.categoryId = model.categoryId
            it.price = model.goodsPrice
            it.itemId = model.itemId
        }

        // The callback holds the same dataList instance that quickCollect receives.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            HostGoodPictureDialogCollect(
                dataList = dataList,
                bean = bean,
                fragment = fragment,
                model = model,
            )
        )
        fragment.mQuickCollectManager.quickCollect(dataList)

        val params: MutableMap<String, String> = HashMap()
        // dataSource uses the same goodsType test as platformId above, so the two follow the same
        // split.
        params.put(
            "dataSource", if (model.goodsType == "101" || model.goodsType == "102") "淘系" else "抖音"
        )
        params.put("source", "长按弹窗")
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", params)
    }
}
