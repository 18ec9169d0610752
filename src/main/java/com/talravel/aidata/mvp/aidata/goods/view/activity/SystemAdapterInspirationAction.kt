/*
 * Serializes the inspiration entries and the WhalePickBean to JSON and posts them as a sticky
 * EventBus event. It then opens AddIntoInspirationActivity with the goods picture URL and an item
 * flag. Unlike BottomMenuInspirationAction, it accepts a null goods detail.
 */
package com.talravel.aidata.mvp.aidata.goods.view.activity

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.goods.model.GoodsDetailBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

internal class SystemAdapterInspirationAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val whalePick: WhalePickBean,
    private val activity: GoodsDetailActivity,
    private val detail: GoodsDetailBean?
) : () -> Unit {
    override fun invoke() {
        // Sticky posting lets a subscriber that registers later, such as one in the activity
        // opened below, still pick up the entries.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), whalePick = GsonUtil.mGson.toJson(whalePick)))
        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
        // When detail or its picUrl is null, an empty string is sent instead, so the url extra is
        // always a non-null String.
        intent.putExtra("url", detail?.picUrl ?: "")   // 传递商品详情中的商品图
        intent.putExtra("isItem", "0")
        activity.startActivity(intent)
        // Called after startActivity so the pop-open animation applies to this launch.
        activity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
