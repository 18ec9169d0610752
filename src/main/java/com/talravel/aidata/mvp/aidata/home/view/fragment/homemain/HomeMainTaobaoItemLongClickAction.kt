/*
 * Handles a long press on a goods item. It drops rapid repeat clicks, wraps the item id in a
 * one-element list, posts the data as a sticky event and opens the add-to-inspiration screen. It
 * follows the same post-then-launch order as HomeMainTaobaoCollectAction but marks the launch with
 * isItem "1".
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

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

internal class HomeMainTaobaoItemLongClickAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: HomeMainTaobaoFragment
) : () -> Unit {
    override fun invoke() {
        // Returns early on a rapid repeat, so one press cannot open the screen twice.
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // A missing itemId becomes an empty string, and 8 matches the platform id that
        // HomeMainTaobaoFunctionRegister reports.
        val data = AddIntoInspirationBlogBean(
            bean.itemId ?: "",
            8
        )
        dataList.add(data)
        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = bean.picUrl
        whalePickBean.itemName = bean.title
        whalePickBean.shopId = bean.shopId
        whalePickBean.shopName = bean.shopName
        whalePickBean.categoryId = bean.categoryId
        whalePickBean.price = bean.cprice
        whalePickBean.itemId = bean.itemId

        // The post is sticky, so the event stays cached for subscribers that register after the
        // screen starts.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16, GsonUtil.mGson.toJson(dataList)
                , null, GsonUtil.mGson.toJson(bean)
            )
        )

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", bean.picUrl)
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(
            intent
        )
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open, R.anim.activity_pop_stay
        )
    }
}
