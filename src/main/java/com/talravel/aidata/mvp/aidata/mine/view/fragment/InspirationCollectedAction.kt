/*
 * Opens the add-to-inspiration screen for an item whose list and WhalePickBean were built
 * beforehand. QuickCollectItemAction registers it with the fragment's quick-collect manager as the
 * manual-collect callback. It posts both objects as Gson JSON in a sticky EventBus event, then
 * starts AddIntoInspirationActivity with the picture url and isItem "0", unlike the "1" that
 * AddItemToInspirationAction sends.
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

import org.greenrobot.eventbus.EventBus

internal class InspirationCollectedAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val pickBean: WhalePickBean,
    private val fragment: MonitorMyTaobaoGoodsFragment,
    private val bean: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        // The event is posted before the launch and kept sticky, so the activity can read it once
        // it subscribes.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                whalePick = GsonUtil.mGson.toJson(pickBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", bean.picUrl)
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
