/*
 * Long-press collect entry for one goods item. After the recorded check it builds the same
 * one-element inspiration list and WhalePickBean as AddIntoInspirationAction. It then hands the
 * list to the fragment's mQuickCollectManager and logs a collect_click buried point. The sticky
 * event and the AddIntoInspirationActivity launch are not run directly. They are wrapped in a
 * callback registered as the manager's manual-collect callback, and whether and when it runs is up
 * to the manager.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 长按弹窗采集入口：单条商品快速采集；
 * 手动采集时通过 EventBus sticky 事件跳转 AddIntoInspirationActivity。
 */
private class QuickCollectAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokShopGoodsSubFragment,
) : () -> Unit {
    override fun invoke() {
        // 未收录的商品无法采集
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }

        val inspirationList = ArrayList<AddIntoInspirationBlogBean>()
        val inspirationBean =
            AddIntoInspirationBlogBean(model.itemId ?: "", 18)
        inspirationList.add(inspirationBean)
        val itemBean = WhalePickBean()
        itemBean.mainUrl = model.picUrl
        itemBean.itemName = model.title
        itemBean.shopId = model.shopId
        itemBean.shopName = model.shopName
        itemBean.categoryId = model.categoryId
        itemBean.price = model.goodsPrice
        // Registration precedes quickCollect, so the callback is in place if the manager invokes
        // it during that call; the lambda captures inspirationList and itemBean.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(inspirationList),
                    null,
                    GsonUtil.mGson.toJson(itemBean)
                )
            )
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", model.picUrl)
            // isItem is "0" on this path, unlike the "1" sent by AddIntoInspirationAction.
            intent.putExtra("isItem", "0")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
        fragment.mQuickCollectManager.quickCollect(inspirationList)
        // The tracking event is logged after quickCollect returns, whatever the outcome of the
        // collect.
        val arg = HashMap<String, String>()
        arg["dataSource"] = "抖音"
        arg["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", arg)
    }
}
