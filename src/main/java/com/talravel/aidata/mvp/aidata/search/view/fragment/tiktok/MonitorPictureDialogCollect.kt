/*
 * Manual-collect callback for a monitored TikTok good. It posts the list and the bean as JSON in a
 * sticky EventBus event with eventId 16. It then opens AddIntoInspirationActivity with the picture
 * URL, isItem "0" and a pop-open transition.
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
import org.greenrobot.eventbus.EventBus

internal class MonitorPictureDialogCollect(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: TiktokSearchGoodsFragment,
    private val model: MonitorTiktokGoodsBean,
) : () -> Unit {
    override fun invoke() {
        // Sticky, so the activity started next can pick the event up when it registers, even
        // though the event is posted before that activity exists.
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
            // With no attached activity, both calls are skipped, while the event above stays
            // posted.
            fragment.activity?.startActivity(this)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
    }
}
