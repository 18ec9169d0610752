/*
 * Opens the add-to-inspiration screen for data that is already prepared. The bean list and the
 * pick bean are posted as JSON in a sticky EventBus event. AddIntoInspirationActivity is then
 * started with the picture URL and an isItem flag of "0", and a pop-open transition is applied.
 * QuickCollectAction registers this action as the manager's manual-collect callback.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

internal class OpenInspirationCollectAction(private val dataList: ArrayList<AddIntoInspirationBlogBean>,
                                            private val bean1: WhalePickBean,
                                            private val fragment: ListSearchFragment,
                                            private val model: TopGoodsModel) : Function0<Unit> {
    override fun invoke() {
        // The event is posted sticky, and before the start, so the new activity can still receive
        // the payload after it registers with EventBus.
        EventBus.getDefault().postSticky(
                BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), whalePick = GsonUtil.mGson.toJson(bean1)))

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem","0")
        fragment.activity?.startActivity(intent)

        //启动的同时在启动一个动画
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
