/*
 * Deferred form of the add-to-inspiration flow. HomeGoodsQuickCollectAction builds it with the
 * data already prepared and registers it on the quick-collect manager as the manual-collect
 * callback. When invoked, it posts the list and the WhalePickBean as Gson JSON in a sticky
 * EventBus event, and then opens AddIntoInspirationActivity with the item's picture URL.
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

internal class HomeGoodsCollectCallbackAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: HomeGoodsLibraryAllFragment,
    private val goodItem: HomeMainGoodsBean
) : () -> Unit {

    override fun invoke() {
        // The event is posted as sticky before the activity starts, so it is kept for subscribers
        // that register afterwards.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                eventId = 16,
                eventObj = GsonUtil.mGson.toJson(dataList),
                extra = GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goodItem.picUrl)
        // Unlike HomeGoodsAddInspirationAction, this sets isItem to "0".
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }

}
