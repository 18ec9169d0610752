/*
 * Handles a tap on a search result's add-to-inspiration control. It wraps the item's id in a
 * one-element list and copies the item's picture, title, shop, category, price and id into a
 * WhalePickBean. Both go out as JSON in one sticky EventBus event, and then
 * AddIntoInspirationActivity opens with the picture URL and an isItem value of "1". The event is
 * posted before the page starts, and because it is sticky it stays available to a subscriber that
 * registers later.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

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

/**
 * 描述：添加到灵感按钮点击事件：发送商品数据后跳转到“加入灵感”页
 */
internal class AddToInspirationAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: ListSearchFragment
) : () -> Unit {
    override fun invoke() {
        // Nothing is posted or opened when AppUtils.isFastClick() returns true.
        if (AppUtils.isFastClick()) return
        val list = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string.
        list.add(AddIntoInspirationBlogBean(goodItem.itemId ?: "", 8))
        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = goodItem.picUrl
        whalePickBean.itemName = goodItem.title
        whalePickBean.shopId = goodItem.shopId
        whalePickBean.shopName = goodItem.shopName
        whalePickBean.categoryId = goodItem.categoryId
        whalePickBean.price = goodItem.cprice
        whalePickBean.itemId = goodItem.itemId
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(list),
                    whalePick = GsonUtil.mGson.toJson(whalePickBean)
                )
            )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goodItem.picUrl)
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        // Called right after startActivity so that the pop animation applies to this launch.
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
