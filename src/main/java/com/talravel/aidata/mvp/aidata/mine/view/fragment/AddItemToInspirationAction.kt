/*
 * Sends one goods item to the add-to-inspiration screen. A tap that AppUtils.isFastClick reports
 * as a repeat is ignored. Otherwise the item becomes a one-element AddIntoInspirationBlogBean list
 * and a WhalePickBean copy of its picture, title, shop, category, price and id. Both are
 * serialized with Gson into a sticky EventBus event before AddIntoInspirationActivity starts with
 * the picture url and isItem "1".
 */
package com.talravel.aidata.mvp.aidata.mine.view.fragment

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

internal class AddItemToInspirationAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: MonitorMyTaobaoGoodsFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) return
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        val blogBean =
            AddIntoInspirationBlogBean(bean.itemId ?: "", 8)
        dataList.add(blogBean)
        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = bean.picUrl
        whalePickBean.itemName = bean.title
        whalePickBean.shopId = bean.shopId
        whalePickBean.shopName = bean.shopName
        whalePickBean.categoryId = bean.categoryId
        whalePickBean.price = bean.cprice
        whalePickBean.itemId = bean.itemId
        // The event is sticky, so EventBus keeps it and delivers it to the new activity when that
        // activity subscribes after launch.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                whalePick = GsonUtil.mGson.toJson(whalePickBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", bean.picUrl)
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        // This runs right after startActivity so the pop animations apply to this transition.
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
