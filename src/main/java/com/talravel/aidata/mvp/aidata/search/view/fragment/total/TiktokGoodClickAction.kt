/*
 * Handles a tap on a Tiktok goods item in the total-search list by packaging the item for the
 * inspiration flow and opening AddIntoInspirationActivity. The item is copied into two
 * Gson-serialized payloads, a one-entry AddIntoInspirationBlogBean list and a WhalePickBean. Both
 * travel in one sticky EventBus event, and the activity then starts with the picture URL and an
 * isItem flag of "1".
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

internal fun TotalSearchItemSubFragment.tiktokGoodClick(item: TiktokBaseGoodsBean) {
    // When isFastClick catches a repeated tap, no event is posted and no second activity is
    // started.
    if (AppUtils.isFastClick()) {
        return
    }
    val itemList = arrayListOf(
        AddIntoInspirationBlogBean(
            blogId = item.itemId ?: "",
            platformId = ApiConstants.PLATFORM_ID_TIKTOK,
        )
    )
    val itemInfo = WhalePickBean().also {
        it.mainUrl = item.picUrl
        it.itemName = item.title
        it.shopId = item.shopId
        it.shopName = item.shopName
        it.categoryId = item.categoryId
        it.price = item.goodsPrice
        it.itemId = item.itemId
    }

    // The event is posted sticky and before startActivity, so the payload stays on the bus for a
    // subscriber that registers after this call.
    EventBus.getDefault().postSticky(
        BaseEventBean(
            eventId = 16,
            eventObj = GsonUtil.mGson.toJson(itemList),
            extra = GsonUtil.mGson.toJson(itemInfo)
        )
    )
    val intent = Intent(activity, AddIntoInspirationActivity::class.java)
    intent.putExtra("url", item.picUrl)
    intent.putExtra("isItem", "1")
    activity?.startActivity(intent)
    activity?.overridePendingTransition(
        R.anim.activity_pop_open,
        R.anim.activity_pop_stay
    )
}
