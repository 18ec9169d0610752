/*
 * Opens the add-to-inspiration screen for one host good. It posts the collect list and the pick
 * bean as JSON in a sticky EventBus event with eventId 16. It then starts
 * AddIntoInspirationActivity with the picture URL and an isItem value of "0", using a pop-open
 * transition.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus

internal class HostGoodPictureDialogCollect(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: TiktokSearchGoodsFragment,
    private val model: HostGoodsModel,
) : () -> Unit {
    override fun invoke() {
        // A sticky post keeps the event after delivery, so the activity started below can still
        // receive it when it registers; that is why posting comes first.
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    eventId = 16,
                    eventObj = GsonUtil.mGson.toJson(dataList),
                    extra = GsonUtil.mGson.toJson(bean)
                )
            )
        with(Intent(fragment.activity, AddIntoInspirationActivity::class.java)) {
            putExtra("url", model.picUrl)
            putExtra("isItem", "0")
            // With no attached activity, neither the start nor the transition runs, but the sticky
            // event has already been posted.
            fragment.activity?.startActivity(this)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
    }
}
