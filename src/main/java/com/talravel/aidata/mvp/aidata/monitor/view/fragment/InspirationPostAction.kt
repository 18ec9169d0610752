/*
 * Runs as the manual-collect callback. It serializes the request list and the WhalePickBean to
 * JSON, posts them as a sticky EventBus event of type 16, then opens AddIntoInspirationActivity
 * for the item's picture.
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

@Suppress("FunctionName")
// region Lambda: 加入到灵感的回调
internal class InspirationPostAction(
        private val dataList: ArrayList<AddIntoInspirationBlogBean>,
        private val bean: WhalePickBean,
        private val fragment: MonitorTiktokShopGoodsHotFragment,
        private val model: MonitorTiktokGoodsBean
) : () -> Unit {
    override fun invoke() {
        val baseEventBean = BaseEventBean(16,
                GsonUtil.mGson.toJson(dataList),
                eventSubObj = GsonUtil.mGson.toJson(bean))
        // A sticky post keeps the event in EventBus after delivery, so a subscriber that registers
        // once the activity has started still receives it.
        EventBus.getDefault().postSticky(baseEventBean)
        // If the fragment has no activity, the launch and the transition are both skipped, but the
        // sticky event has already been posted.
        fragment.activity?.startActivity(Intent(fragment.activity, AddIntoInspirationActivity::class.java).apply {
            putExtra("url", model.picUrl)
            putExtra("isItem", "0")
        })
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
// endregion
