/*
 * Handles the add-to-inspiration tap for one goods item. It packs the item into a one-element list
 * and a WhalePickBean, posts both as Gson JSON in a sticky EventBus event, and then opens
 * AddIntoInspirationActivity over the fragment's activity. The event is posted before the activity
 * starts because EventBus keeps sticky events for subscribers that register later.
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

internal class HomeGoodsAddInspirationAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: HomeGoodsLibraryAllFragment
) : () -> Unit {

    override fun invoke() {
        // A tap that AppUtils.isFastClick reports as repeated returns here, so the event is not
        // posted and the activity is not opened twice.
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string.
        dataList.add(AddIntoInspirationBlogBean(goodItem.itemId ?: "", 8))
        val bean = WhalePickBean()
        bean.mainUrl = goodItem.picUrl
        bean.itemName = goodItem.title
        bean.shopId = goodItem.shopId
        bean.shopName = goodItem.shopName
        bean.categoryId = goodItem.categoryId
        bean.price = goodItem.cprice
        bean.itemId = goodItem.itemId
        EventBus.getDefault().postSticky(
            BaseEventBean(
                eventId = 16,
                eventObj = GsonUtil.mGson.toJson(dataList),
                extra = GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goodItem.picUrl)
        // This passes "1", while HomeGoodsCollectCallbackAction passes "0" for the same extra.
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }

}
