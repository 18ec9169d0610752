/*
 * Handles adding a monitored item to inspiration. It rejects items that are not recorded.
 * Otherwise it posts the item's id and summary as a sticky EventBus event, then opens
 * AddIntoInspirationActivity from the host fragment's activity. The event is posted before the
 * screen starts, so it is already waiting when that screen reads it.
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
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

internal class AddItemToInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokHostRealTimeGoodsFragment
) : Function0<Unit> {
    override fun invoke() {
        // A null isRecorded counts as not recorded, so only an explicit true goes on; everything
        // else shows a toast and stops.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val list: ArrayList<AddIntoInspirationBlogBean> = ArrayList()
        // The list always holds exactly one entry, and a null itemId is sent as an empty string.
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
        // The event is sticky, so EventBus keeps it for subscribers that register later, such as
        // the activity started just below.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(list),
                eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
            )
        )
        Intent(fragment.activity, AddIntoInspirationActivity::class.java).apply {
            putExtra("url", model.picUrl)
            // This action passes "1" here, while CollectItemAction opens the same screen with "0".
            putExtra("isItem", "1")
        }.let {
            fragment.activity?.startActivity(it)
            fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
    }
}
