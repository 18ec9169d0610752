/*
 * Runs the manual collect path. It posts the item list and pick details as a sticky EventBus
 * event, then opens AddIntoInspirationActivity with the picture URL and plays a pop-in transition.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import kotlin.Unit
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

internal class ManualCollectCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: TikTokNewProductFragment,
    private val model: MonitorTiktokGoodsBean
) : Function0<Unit> {
    override fun invoke() {
        // The event is posted sticky and before the launch, so a subscriber that registers
        // afterwards still receives it. Both payloads are serialized to JSON with the shared Gson
        // instance.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                extra = GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        // The transition has to follow startActivity to apply to that launch.
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }

}
