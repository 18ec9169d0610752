/*
 * Opens the add-to-inspiration screen for one goods entry. It builds a one-element blog bean list
 * and a WhalePickBean from the model, posts both as JSON in a sticky EventBus event, and starts
 * AddIntoInspirationActivity with the picture URL and isItem "1". Unlike
 * OpenInspirationCollectAction, it builds the payload itself and ignores fast repeat clicks.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

internal class OpenInspirationItemAction(private val model: TopGoodsModel,
                                         private val fragment: ListSearchFragment) : Function0<Unit> {
    override fun invoke() {
        // Returns before any event is posted or any screen is started when AppUtils.isFastClick()
        // reports true.
        if (AppUtils.isFastClick()) {
            return
        }
        val list = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string here, while the pick bean below keeps the raw,
        // possibly null, value.
        val bean = AddIntoInspirationBlogBean(model.itemId ?: "", 8)
        list.add(bean)

        val bean1 = WhalePickBean()
        bean1.mainUrl = model.picUrl
        bean1.itemName = model.title
        bean1.shopId = model.shopId
        bean1.shopName = model.shopName
        bean1.categoryId = model.categoryId
        bean1.price = model.cprice
        bean1.itemId =  model.itemId

        EventBus.getDefault().postSticky(
                BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(list), whalePick = GsonUtil.mGson.toJson(bean1)))

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem","1")
        fragment.activity?.startActivity(intent)

        //启动的同时在启动一个动画
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
