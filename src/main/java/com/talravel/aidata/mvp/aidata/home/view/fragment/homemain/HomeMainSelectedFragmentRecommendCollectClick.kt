/*
 * Handles a collect click for one TikTok goods item. It uses the same fast-click guard,
 * one-element list, type code and recorded check as the direct add-into-inspiration action.
 * Instead of opening the screen itself, it registers a
 * HomeMainSelectedFragmentRecommendCollectSticky built from the same list and bean on
 * mQuickCollectManager. It then calls quickCollect with that list and records a "collect_click"
 * tracking event.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

import kotlin.jvm.internal.Lambda

internal class HomeMainSelectedFragmentRecommendCollectClick(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: HomeMainSelectedFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val itemList = ArrayList<AddIntoInspirationBlogBean>()
        val needBean = AddIntoInspirationBlogBean(
            model.itemId ?: "",
            if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
        )
        itemList.add(needBean)
        // A null isRecorded counts as not recorded.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val bean = WhalePickBean()
        bean.mainUrl = model.picUrl
        bean.itemName = model.title
        bean.shopId = model.shopId
        bean.shopName = model.shopName
        bean.categoryId = model.categoryId
        bean.price = model.goodsPrice
        // The callback holds the same list and WhalePickBean. If the manager invokes it, the
        // inspiration screen receives exactly the data that was quick-collected.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            HomeMainSelectedFragmentRecommendCollectSticky(
                itemList,
                bean,
                fragment,
                model
            )
        )
        fragment.mQuickCollectManager.quickCollect(itemList)
        // Reached only after both early returns pass, so ignored fast taps and unrecorded items
        // log no tracking event.
        val maps = hashMapOf<String, String>()
        maps["dataSource"] = "抖音达人"
        maps["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            maps
        )

    }
}
