/*
 * Serves as a no-argument callback that posts the data list and pick bean as JSON in a sticky
 * event, then opens AddIntoInspirationActivity with the model's picture URL and a pop-style
 * transition.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

import org.greenrobot.eventbus.EventBus

internal class CollectCallbackAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: MonitorTiktokGoodsFragment,
    private val model: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        // Posted sticky and before the launch, so EventBus keeps it for a subscriber that
        // registers later in the new activity.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                eventObj = GsonUtil.mGson.toJson(dataList),
                eventSubObj = GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem", "0")
        // With no attached activity nothing starts, yet the sticky event above stays posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
