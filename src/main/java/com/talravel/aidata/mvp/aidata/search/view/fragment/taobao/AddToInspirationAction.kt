/*
 * Click action that sends one goods item to the add-to-inspiration page. It ignores rapid repeat
 * clicks and wraps the item id, or an empty string, in a one-element list with the value 8. It
 * copies the item's picture, title, shop, category, price and id into a WhalePickBean, posts both
 * as JSON in a sticky EventBus event, then starts the page.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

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
    private val item: HomeMainGoodsBean,
    private val fragment: SearchGoodsFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        dataList.add(AddIntoInspirationBlogBean(item.itemId.orEmpty(), 8))
        val bean = WhalePickBean()
        bean.mainUrl = item.picUrl
        bean.itemName = item.title
        bean.shopId = item.shopId
        bean.shopName = item.shopName
        bean.categoryId = item.categoryId
        bean.price = item.cprice
        bean.itemId = item.itemId
        // The event is sticky, so the activity started below still receives it when it subscribes,
        // although the event is posted before that activity exists.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), null, GsonUtil.mGson.toJson(bean)))
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // This path passes "1" for isItem, while AddToInspirationCallback passes "0".
        intent.putExtra("isItem", "1")
        // These are safe calls, so nothing launches when the fragment has no activity.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
