/*
 * Collects a goods item through the fragment's quick-collect manager. It runs the same fast-click
 * guard, bean building and isRecorded check as AddItemToInspirationAction. It then registers a
 * manual-collect callback and calls quickCollect with the list. The callback posts the sticky
 * event with code 16 and opens the edit screen with isItem "0". A "collect_click" tracking event
 * is recorded last, after quickCollect returns.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

internal class QuickCollectAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TikTokGoodsLibrarySubFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) return
        val text = arrayListOf<AddIntoInspirationBlogBean>()
        AddIntoInspirationBlogBean(
            blogId = model.itemId ?: "",
            platformId = if (model.goodsType == "101" || model.goodsType == "102") {
                8
            } else {
                18
            }
        ).apply {
            text.add(this)
        }
        // Returning here also skips the callback registration and the tracking event.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        var dataItemSource = WhalePickBean()
        dataItemSource.apply {
            mainUrl = model.picUrl
            itemName = model.title
            shopId = model.shopId
            shopName = model.shopName
            categoryId = model.categoryId
            price = model.goodsPrice
        }

        // The callback is set before quickCollect is called, so any call the manager makes to it
        // finds it in place. It captures text and dataItemSource as built above.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            //如果不能快捷采集，则进入编辑页面采集
            //添加到灵感馆
            val event = BaseEventBean(
                16,
                eventObj = GsonUtil.mGson.toJson(text),
                extra = GsonUtil.mGson.toJson(dataItemSource)
            )
            EventBus.getDefault().postSticky(event)
            Intent(fragment.activity, AddIntoInspirationActivity::class.java).apply {
                putExtra("url", model.picUrl)
                // AddItemToInspirationAction sends "1" for the same extra.
                putExtra("isItem", "0")
            }.run {
                fragment.activity?.startActivity(this)
                fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }
        fragment.mQuickCollectManager.quickCollect(text)
        // Tracking is recorded on every call that gets past the checks, whatever quickCollect did,
        // with fixed source values.
        var params = HashMap<String, String>()
        params["dataSource"] = "抖音"
        params["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", params)
    }

}
