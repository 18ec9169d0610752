/*
 * Handles a tap on a goods card. After a fast-click guard it either shows a toast for an item
 * whose isRecorded is not true, or turns the item into two JSON payloads, posts them as one sticky
 * event and opens the collection screen. The event is posted before startActivity, and EventBus
 * keeps sticky events, so a subscriber that registers after the launch still receives them.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * 抖音商品库卡片的"加入灵感"交互：isRecorded != true 时弹 [ToastUtils] 提示，
 * 否则把当前 item 装进 [AddIntoInspirationBlogBean] / [WhalePickBean]，发黏性事件并跳到
 * 灵感采集页 [AddIntoInspirationActivity]（isItem="1"）。
 */
class AddToInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: HomeTikTokGoodsLibrarySubFragment,
) : () -> Unit {
    override fun invoke() {
        // Returns silently on a fast click, so a double tap does not post a second event or start
        // a second activity.
        if (AppUtils.isFastClick()) {
            return;
        }
        // The list always holds exactly one entry and is serialized as a JSON array.
        var dataList: ArrayList<AddIntoInspirationBlogBean> = ArrayList()
        val blog =
            AddIntoInspirationBlogBean(
                model.itemId?:"",
                if (model.goodsType=="101"||model.goodsType=="102") 8 else 18
            )
        dataList.add(blog)
        // Only an explicit true passes; both null and false lead to the toast.
        if (model.isRecorded == true) {
            val bean = WhalePickBean()
            bean?.mainUrl = model.picUrl
            bean?.itemName = model.title
            bean?.shopId = model?.shopId
            bean?.shopName = model!!.shopName
            bean?.categoryId = model!!.categoryId
            bean?.price = model.goodsPrice
            // Event 16 carries the list JSON second and the bean JSON fourth, with null third;
            // InspirationCollectCallbackAction posts the same shape.
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    null,
                    GsonUtil.mGson.toJson(bean)
                )
            )
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", model.picUrl)
            // This path sends "1", and InspirationCollectCallbackAction sends "0".
            intent.putExtra("isItem", "1")
            fragment.activity?.startActivity(intent)
            // Called right after startActivity so that the transition applies to this launch.
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        } else {
            ToastUtils.showToast("该商品暂时不支持采集")
        }
    }
}
