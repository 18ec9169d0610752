/*
 * Finishes a manual quick collect. It posts the stored blog list and WhalePickBean as Gson JSON in
 * a sticky event with code 16, then opens AddIntoInspirationActivity with the item's picture URL
 * and a pop-open transition.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

import org.greenrobot.eventbus.EventBus

/**
 * Holds the same list and bean that QuickCollectAction passed to quickCollect, so the event
 * describes exactly what was collected.
 */
internal class QuickCollectCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val whalePickBean: WhalePickBean,
    private val fragment: TaobaoGoodsLibraryNewImageFragment,
    private val item: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        // Posted sticky before starting the activity, so a subscriber that registers later still
        // receives this event.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16, eventObj = GsonUtil.mGson.toJson(dataList),
                extra = GsonUtil.mGson.toJson(whalePickBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // isItem is "0" here, against "1" in AddIntoInspirationAction, which otherwise sends the
        // same event and intent.
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
