/*
 * Sends one monitored TikTok good straight to the add-to-inspiration screen without going through
 * the quick-collect manager. After a fast-click guard and the recorded check, it posts the item
 * list and a WhalePickBean as JSON in a sticky EventBus event with eventId 16. It then starts
 * AddIntoInspirationActivity with the picture URL and isItem "1".
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

internal class MonitorInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TiktokSearchGoodsFragment,
) : () -> Unit {
    override fun invoke() {
        // When AppUtils.isFastClick reports a fast click, the tap is dropped before any work,
        // including the recorded-check toast.
        if (AppUtils.isFastClick()) return

        // Built before the recorded check, but used only if that check passes. platformId is 8 for
        // goodsType "101" or "102" and 18 for anything else, null included.
        val selected =
            ArrayList<AddIntoInspirationBlogBean>().also {
                it.add(
                    AddIntoInspirationBlogBean(
                        blogId = model.itemId ?: "",
                        platformId = if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
                    )
                )
            }
        // Only isRecorded == true continues; null or false shows a toast and nothing is posted or
        // started.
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
        // Posted before the activity starts; because it is sticky, the event is still held when
        // the new screen registers for it.
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    eventId = 16,
                    eventObj = GsonUtil.mGson.toJson(selected),
                    extra = GsonUtil.mGson.toJson(bean)
                )
            )
        with(Intent(fragment.activity, AddIntoInspirationActivity::class.java)) {
            putExtra("url", model.picUrl)
            putExtra("isItem", "1")
            fragment.activity?.startActivity(this)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
    }
}
