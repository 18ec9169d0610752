/*
 * Opens the add-to-inspiration screen for one goods item, passing the item data through a sticky
 * EventBus event rather than through intent extras. It builds a one-element
 * AddIntoInspirationBlogBean list and a WhalePickBean copied from the goods fields. Both are
 * serialised to JSON with Gson inside a BaseEventBean. It then starts AddIntoInspirationActivity
 * with a pop-open transition.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import org.greenrobot.eventbus.EventBus

internal class AddIntoInspirationAction(
    private val goods: MonitorTiktokGoodsBean,
    private val fragment: HomeMainTiktokFragment
) : () -> Unit {
    override fun invoke() {
        // Ignores the call when AppUtils.isFastClick reports a rapid repeat tap, so a double tap
        // neither posts the event twice nor opens two screens.
        if (AppUtils.isFastClick()) return
        val list = arrayListOf<AddIntoInspirationBlogBean>()
        // A missing itemId becomes an empty string rather than null.
        val bean = AddIntoInspirationBlogBean(goods.itemId ?: "", 18)
        list.add(bean)

        val whaleBean = WhalePickBean().apply {
            mainUrl = goods.picUrl
            itemName = goods.title
            shopId = goods.shopId
            shopName = goods.shopName
            categoryId = goods.categoryId
            price = goods.goodsPrice
            itemId = goods.itemId
        }

        // The event is posted before the activity starts, and because it is sticky it stays
        // available to a subscriber that registers later.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16, GsonUtil.mGson.toJson(list),
                null, GsonUtil.mGson.toJson(whaleBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goods.picUrl)
        // Here isItem is "1", while QuickCollectAction opens the same screen with "0".
        intent.putExtra("isItem", "1")
        // activity is nullable, so a detached fragment starts nothing even though the sticky event
        // has already been posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open, R.anim.activity_pop_stay
        )
    }
}
