/*
 * Sends one Douyin goods item to the add-to-inspiration screen. A single-element list and a
 * WhalePickBean copied from the item's fields are serialized to JSON and posted as a sticky
 * BaseEventBean. AddIntoInspirationActivity is then started with the picture url and isItem "1".
 * Because the post is sticky and comes before the start, a subscriber that registers after the new
 * screen starts can still receive it.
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

/**
 * 当下商品列表：加入灵感（isItem=1）。
 */
internal class NowGoodsAddToInspirationAction(
    private val item: MonitorTiktokGoodsBean,
    private val fragment: HomeMainTiktokFragment
) : () -> Unit {

    override fun invoke() {
        // The fast-click guard keeps a double tap from posting twice and opening two screens.
        if (AppUtils.isFastClick()) return
        val list = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string here instead of failing.
        list.add(AddIntoInspirationBlogBean(item.itemId.orEmpty(), 18))
        val bean = WhalePickBean()
        bean.mainUrl = item.picUrl
        bean.itemName = item.title
        bean.shopId = item.shopId
        bean.shopName = item.shopName
        bean.categoryId = item.categoryId
        bean.price = item.goodsPrice
        bean.itemId = item.itemId
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(list),
                eventSubObj = GsonUtil.mGson.toJson(bean)
            )
        )
        val i = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        i.putExtra("url", item.picUrl)
        i.putExtra("isItem", "1")
        // If the fragment has no activity, the start and the transition are both skipped, but the
        // sticky event stays posted.
        fragment.activity?.startActivity(i)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open, R.anim.activity_pop_stay
        )
    }
}
