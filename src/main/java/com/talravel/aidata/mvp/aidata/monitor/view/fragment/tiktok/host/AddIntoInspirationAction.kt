/*
 * Starts the add-to-inspiration flow for one monitored goods item. It checks that the item can be
 * recorded, packs the item id and its display fields into two JSON payloads, and posts them as one
 * sticky event. It then opens the inspiration screen with a pop animation. The model is read when
 * the action runs, not when it is built.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.host

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.ToastUtils

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

internal class AddIntoInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        // isRecorded is nullable, and null is treated like false, so only an explicit true lets
        // the flow continue.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val dataList: ArrayList<AddIntoInspirationBlogBean> = arrayListOf()
        // A null itemId becomes an empty string rather than skipping the entry, so the list always
        // holds exactly one bean.
        val bean = AddIntoInspirationBlogBean(model.itemId ?: "", 18)
        dataList.add(bean)
        val bean2 = WhalePickBean().apply {
            mainUrl = model.picUrl
            itemName = model.title
            shopId = model.shopId
            shopName = model.shopName
            categoryId = model.categoryId
            price = model.goodsPrice
        }
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    eventSubObj = GsonUtil.mGson.toJson(bean2)
                )
            )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
