/*
 * Runs the collection hand-off using a list, bean and model that the caller has already prepared,
 * and does no fast-click or recorded check of its own. It posts the two JSON payloads as one
 * sticky event and then opens the collection screen in the same way as AddToInspirationAction. The
 * only difference is the isItem flag.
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

import org.greenrobot.eventbus.EventBus

/**
 * 快速采集管理器 registerOnCollectByManualCallback 的回调：手动采集时发黏性事件并跳到
 * 灵感采集页 [AddIntoInspirationActivity]（isItem="0"）。
 */
class InspirationCollectCallbackAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: HomeTikTokGoodsLibrarySubFragment,
    private val model: MonitorTiktokGoodsBean,
) : () -> Unit {
    override fun invoke() {
        // The event is posted before startActivity so that the screen it opens can still receive
        // it.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                null,
                GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        // This path sends "0", and AddToInspirationAction sends "1".
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
