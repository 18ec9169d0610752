/*
 * Builds an add-to-inspiration request from one goods item and opens the screen that handles it.
 * On invoke, the item id is wrapped in a one-element album list. The item's picture, name, shop,
 * category, price and id are copied into a WhalePickBean. Both are posted as JSON in a sticky
 * EventBus event, and then AddIntoInspirationActivity starts over the fragment's activity with a
 * pop transition, always in that order.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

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
import com.talravel.aidata.constants.Constants

internal class AddToInspirationAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: DetailGoodsFragment,
) : () -> Unit {
    override fun invoke() {
        // Taps that AppUtils.isFastClick() flags return here, so no second event is posted and no
        // second screen opens.
        if (AppUtils.isFastClick()) {
            return
        }
        val albums: ArrayList<AddIntoInspirationBlogBean> = ArrayList()
        // A null itemId is sent as an empty string rather than being dropped from the list.
        val itemData = AddIntoInspirationBlogBean(goodItem.itemId ?: "", 8)
        albums.add(itemData)
        val bean = WhalePickBean()
        bean.mainUrl = goodItem.picUrl
        bean.itemName = goodItem.title
        bean.shopId = goodItem.shopId
        bean.shopName = goodItem.shopName
        bean.categoryId = goodItem.categoryId
        bean.price = goodItem.cprice
        bean.itemId = goodItem.itemId
        EventBus.getDefault()
                .postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(albums), extra = GsonUtil.mGson.toJson(bean)))
        val mIntent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        mIntent.putExtra("url", goodItem.picUrl)
        mIntent.putExtra("isItem", "1")
        fragment.activity?.startActivity(mIntent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
