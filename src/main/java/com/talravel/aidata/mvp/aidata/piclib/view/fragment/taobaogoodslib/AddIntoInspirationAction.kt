/*
 * Sends one goods item into the add-to-inspiration flow. After a fast-click guard, it builds a
 * one-element blog list and a WhalePickBean copied field by field from the item. It posts both as
 * Gson JSON in a sticky BaseEventBean with code 16, then opens AddIntoInspirationActivity with the
 * item's picture URL. The event is posted before the activity starts, and because it is sticky,
 * EventBus still delivers it to a subscriber that registers afterwards.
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
import com.talravel.aidata.utils.AppUtils

import org.greenrobot.eventbus.EventBus

internal class AddIntoInspirationAction(
    private val item: HomeMainGoodsBean,
    private val fragment: TaobaoGoodsLibraryNewImageFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick())
            return
        // A null itemId is sent as an empty string rather than aborting the flow.
        val blogBean = AddIntoInspirationBlogBean(item.itemId ?: "", 8)
        val blogBeans = arrayListOf(blogBean)
        val whalePickBean = WhalePickBean().apply {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            categoryId = item.categoryId
            price = item.cprice
            itemId = item.itemId
        }
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                eventObj = GsonUtil.mGson.toJson(blogBeans),
                extra = GsonUtil.mGson.toJson(whalePickBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // isItem is the string "1" here, while QuickCollectCallback sends "0" with an otherwise
        // identical event and intent.
        intent.putExtra("isItem", "1")
        // If the fragment has no activity, the launch and the transition are skipped, but the
        // sticky event has already been posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
