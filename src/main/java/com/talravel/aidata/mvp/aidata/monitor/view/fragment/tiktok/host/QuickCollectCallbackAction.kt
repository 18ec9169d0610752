/*
 * Callback for the quick-collect flow. It posts the prepared id list and picture bean as one
 * sticky event and opens the inspiration screen with the pop animation. It passes isItem as "0",
 * where the direct add action passes "1".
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

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

internal class QuickCollectCallbackAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: MonitorTiktokGoodsFragment,
    private val model: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        // The sticky post comes before startActivity, and EventBus keeps sticky events. A
        // subscriber that registers when the new screen starts will therefore still receive it.
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    eventSubObj = GsonUtil.mGson.toJson(bean)
                )
            )
        Intent(fragment.activity, AddIntoInspirationActivity::class.java).apply {
            putExtra("url", model.picUrl)
            putExtra("isItem", "0")
            fragment.activity?.startActivity(this)
        }
        // overridePendingTransition must follow startActivity so the pop-open and stay animations
        // apply to this transition.
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
