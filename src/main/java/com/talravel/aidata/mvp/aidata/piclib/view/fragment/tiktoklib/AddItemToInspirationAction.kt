/*
 * Adds one goods item to the inspiration collection through the edit screen. On each invoke it
 * builds a one-element list of blog beans and a WhalePickBean copied from the model. It posts both
 * as JSON in a sticky EventBus event with code 16, then opens AddIntoInspirationActivity with the
 * picture URL and isItem "1". A sticky event stays held by EventBus, so a subscriber that
 * registers after the activity starts still receives it.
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

internal class AddItemToInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TikTokGoodsLibrarySubFragment
) : () -> Unit {
    override fun invoke() {
        // Returns at once when AppUtils.isFastClick() is true, before anything is built or posted.
        if (AppUtils.isFastClick()) return
        val text = arrayListOf<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty blogId rather than failing.
        AddIntoInspirationBlogBean(
            blogId = model.itemId ?: "",
            platformId = if (model.goodsType == "101" || model.goodsType == "102") {
                8
            } else {
                18
            }
        ).apply {
            text.add(this)
        }
        // Both null and false fail this check, so the list built above is dropped and nothing is
        // posted.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        var dataItemSource = WhalePickBean()
        dataItemSource.apply {
            mainUrl = model.picUrl
            itemName = model.title
            shopId = model.shopId
            shopName = model.shopName
            categoryId = model.categoryId
            price = model.goodsPrice
        }
        val event = BaseEventBean(
            16,
            eventObj = GsonUtil.mGson.toJson(text),
            extra = GsonUtil.mGson.toJson(dataItemSource)
        )
        EventBus.getDefault().postSticky(event)
        Intent(fragment.activity, AddIntoInspirationActivity::class.java).apply {
            putExtra("url", model.picUrl)
            putExtra("isItem", "1")
        }.run {
            // If the fragment has no activity, nothing starts, but the sticky event is already
            // posted.
            fragment.activity?.startActivity(this)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }

    }
}
