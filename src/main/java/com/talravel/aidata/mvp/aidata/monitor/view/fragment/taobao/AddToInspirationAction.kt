/*
 * Builds the payload for adding a goods item to an inspiration card, then opens
 * AddIntoInspirationActivity. It posts a sticky EventBus event with the item as JSON before
 * starting the activity, so the activity can receive the event once it subscribes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

/**
 * "加入灵感卡" 按钮的创建跳转逻辑。
 */
internal class AddToInspirationAction(
    private val item: HomeMainGoodsBean,
    private val fragment: MonitorTaobaoGoodsFragment,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Ignores a fast second tap, so a double tap posts one event and opens one screen.
        if (AppUtils.isFastClick()) return
        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        val bean = AddIntoInspirationBlogBean(
            item.itemId ?: "",
            8,
        )
        dataList.add(bean)
        val pickBean = WhalePickBean().apply {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            categoryId = item.categoryId
            price = item.cprice
            itemId = item.itemId
        }
        // Sticky, so EventBus keeps the event for a subscriber that registers after the activity
        // starts. Code 16 with the list JSON and the pick JSON has the same shape that
        // CollectCallbackAction posts.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                null,
                GsonUtil.mGson.toJson(pickBean),
            )
        )

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // Passes "1" here, while CollectCallbackAction passes "0" to the same screen.
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay,
        )
    }
}
