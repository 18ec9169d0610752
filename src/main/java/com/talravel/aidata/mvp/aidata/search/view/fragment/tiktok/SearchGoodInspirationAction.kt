/*
 * Adds a TikTok goods card to an inspiration directly. It turns the item into a one-element
 * request list and a WhalePickBean, then posts both as JSON in a sticky event. It then opens
 * AddIntoInspirationActivity with the picture URL and a pop-open transition.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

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
import com.talravel.aidata.constants.Constants

/**
 * 抖音搜索页商品卡片的加入灵感动作：发送粘性事件后打开 [AddIntoInspirationActivity]（isItem 为 "1"）。
 */
internal class SearchGoodInspirationAction(
    private val item: TiktokBaseGoodsBean,
    private val fragment: TiktokSearchGoodsFragment
) : () -> Unit {

    override fun invoke() {

        // Fast repeated taps return here, so a burst of taps yields at most one event and one
        // activity start.
        if (AppUtils.isFastClick()) {
            return
        }

        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string, so the request bean always carries a non-null id.
        val pickBean = AddIntoInspirationBlogBean(item.itemId?: "", 18)
        dataList.add(pickBean)

        // The pick bean copies the item's picture, title, shop, category, price and id, and
        // travels as the event's extra JSON.
        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = item.picUrl
        whalePickBean.itemName = item.title
        whalePickBean.shopId = item.shopId
        whalePickBean.shopName = item.shopName
        whalePickBean.categoryId = item.categoryId
        whalePickBean.price = item.goodsPrice
        whalePickBean.itemId = item.itemId

        // The event is posted sticky and before startActivity, so the new activity still finds it
        // when it registers after launch.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), extra = GsonUtil.mGson.toJson(whalePickBean)))

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // isItem "1" marks this entry as different from the collect callback, which sends "0".
        intent.putExtra("isItem", "1")
        // Both calls are skipped when the fragment has no activity, so a detached fragment opens
        // nothing.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

    }
}
