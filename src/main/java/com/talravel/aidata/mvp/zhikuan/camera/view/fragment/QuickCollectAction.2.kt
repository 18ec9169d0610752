package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

/**
 * Collects one item through the fragment's quick-collect manager instead of opening the
 * inspiration screen first.
 */
internal class QuickCollectAction(
    private val model: TiktokSimilarGoodsBean,
    private val fragment: CameraResultTiktokFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) return
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // This uses the same goodsType rule as AddIntoInspirationAction ("101" or "102" give 8,
        // anything else gives 18). Keep the two in step.
        val bean = AddIntoInspirationBlogBean(
            model.itemId ?: "",
            if (model.goodsType == "101" || model.goodsType == "102") {
                8
            } else {
                18
            }
        )

        dataList.add(bean)

        // Items not explicitly recorded stop here, before any callback is registered or any click
        // is logged.
        if (model.isRecorded != true) {
            ToastUtils.showToast("\u8be5\u5546\u54c1\u6682\u65f6\u4e0d\u652f\u6301\u91c7\u96c6")
            return
        }

        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = model.picUrl
        whalePickBean.itemName = model.goodsTitle
        whalePickBean.shopId = model.shopId
        whalePickBean.shopName = model.shopName
        whalePickBean.categoryId = model.categoryId
        whalePickBean.price = model.goodsPrice

        //注册手动采集回调
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            OpenInspirationAfterCollectAction(
                dataList,
                whalePickBean,
                fragment,
                model
            )
        )
        //触发采集
        fragment.mQuickCollectManager.quickCollect(dataList)

        //长按采集计入采集点击中
        val param = HashMap<String, String>()
        param["dataSource"] = "\u6296\u97f3"
        param["source"] = "\u957f\u6309\u5f39\u7a97"
        // The click is logged right after quickCollect is triggered, whatever it later reports.
        // Fast-click and unrecorded exits log nothing.
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "\u91c7\u96c6\u70b9\u51fb",
            param
        )
    }
}
