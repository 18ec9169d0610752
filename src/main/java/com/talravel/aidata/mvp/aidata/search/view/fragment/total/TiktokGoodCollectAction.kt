/*
 * Starts a quick collect of a Tiktok goods item from the long-press dialog and logs the click. It
 * builds the same one-entry AddIntoInspirationBlogBean list and WhalePickBean as the tap action.
 * It then registers a callback on mQuickCollectManager and passes the list to quickCollect. The
 * callback posts both payloads as a sticky event and opens AddIntoInspirationActivity with isItem
 * set to "0".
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
import com.talravel.aidata.utils.BuriedPointUtil

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

internal fun TotalSearchItemSubFragment.tiktokGoodCollect(item: TiktokBaseGoodsBean) {
    if (AppUtils.isFastClick()) {
        return
    }

    // A null itemId becomes an empty blogId rather than dropping the entry, so the list always
    // holds one element.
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
    mQuickCollectManager.apply {
        // The callback is registered before quickCollect, so it is in place when collection
        // starts; the lambda captures itemList and itemInfo from this call.
        registerOnCollectByManualCallback {
            // 跳转采集结果页
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    eventId = 16,
                    eventObj = GsonUtil.mGson.toJson(itemList),
                    extra = GsonUtil.mGson.toJson(itemInfo)
                )
            )
            val intent = Intent(activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", item.picUrl)
            intent.putExtra("isItem", "0")
            activity?.startActivity(intent)
            activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
        quickCollect(itemList)
    }

    // The click is logged for every call that passes the fast-click guard, whatever the collect
    // result, with fixed dataSource and source values.
    BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击", hashMapOf<String, String>().apply {

        put("dataSource", "抖音")
        put("source", "长按弹窗")
    })
}
