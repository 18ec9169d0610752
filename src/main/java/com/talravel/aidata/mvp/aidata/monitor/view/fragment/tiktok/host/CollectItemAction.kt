/*
 * Starts a quick collect of a monitored item and records a collect_click analytics event. It
 * builds the same item list and summary as AddItemToInspirationAction. The sticky event and the
 * screen launch are not run directly: they are handed to mQuickCollectManager as its
 * manual-collect callback, so they run only if the manager invokes it. The callback is registered
 * before quickCollect is called.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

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

internal class CollectItemAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokHostRealTimeGoodsFragment,
) : Function0<Unit> {
    override fun invoke() {
        // Null or false isRecorded stops here with a toast, so nothing is registered, collected or
        // logged.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val list: ArrayList<AddIntoInspirationBlogBean> = ArrayList()
        list.add(
            AddIntoInspirationBlogBean(
                model.itemId ?: "", 18
            )
        )
        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = model.picUrl
        whalePickBean.itemName = model.title
        whalePickBean.shopId = model.shopId
        whalePickBean.shopName = model.shopName
        whalePickBean.categoryId = model.categoryId
        whalePickBean.price = model.goodsPrice

        // This block runs only when the manager calls it back. Registering it first means it is
        // already in place if quickCollect leads straight to the manual path.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(list),
                    eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                )
            )
            Intent(fragment.activity, AddIntoInspirationActivity::class.java).apply {
                putExtra("url", model.picUrl)
                // "0" here distinguishes this entry from AddItemToInspirationAction, which passes
                // "1".
                putExtra("isItem", "0")
            }.let {
                fragment.activity?.startActivity(it)
                fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
        }

        // The same single-item list goes to the quick-collect path and to the deferred callback.
        fragment.mQuickCollectManager.quickCollect(list)

        // Analytics is logged on every call that passes the isRecorded check, whatever
        // quickCollect does, tagged with the Douyin data source and the long-press popup entry
        // point.
        val map = HashMap<String, String>()
        map["dataSource"] = "抖音"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            map
        )
    }
}
