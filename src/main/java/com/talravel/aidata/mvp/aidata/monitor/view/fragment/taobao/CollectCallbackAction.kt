/*
 * Runs when manual collection is requested. It posts the prepared list and pick payload as a
 * sticky event, then opens AddIntoInspirationActivity. Its data comes from CollectPictureAction,
 * which builds the data before it registers this callback.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

/**
 * 手动采集回调：发送采集数据并打开 AddIntoInspirationActivity。
 */
internal class CollectCallbackAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val pickBean: WhalePickBean,
    private val fragment: MonitorTaobaoGoodsFragment,
    private val item: HomeMainGoodsBean,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Posted before the activity starts, so the activity's sticky subscription receives code
        // 16 with the list and pick JSON. This is the same shape that AddToInspirationAction
        // sends.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                null,
                GsonUtil.mGson.toJson(pickBean),
            )
        )
        val intent = android.content.Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // Passes "0" to tell this entry apart from AddToInspirationAction, which passes "1".
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay,
        )
    }
}
