/*
 * Holds the data gathered by a collect click and, when run, hands it to
 * AddIntoInspirationActivity. It posts the item list and WhalePickBean as JSON in a sticky
 * EventBus event with code 16, then opens the activity with the picture URL. isItem is "0" here,
 * whereas the direct add path sends "1".
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

internal class HomeMainSelectedFragmentRecommendCollectSticky(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: HomeMainSelectedFragment,
    private val model: MonitorTiktokGoodsBean
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Posted sticky before the activity starts, so EventBus keeps the event for a subscriber
        // that registers after this call.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                "",
                GsonUtil.mGson.toJson(bean)
            )
        )
        val intent =
            Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra(
            "url",
            model.picUrl
        )
        // This value is the only intent difference from the direct add path, which sends "1".
        intent.putExtra("isItem", "0")
        // If the fragment has no activity, nothing opens, but the sticky event is already posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
