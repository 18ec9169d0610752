/*
 * When invoked as a no-argument function, this action skips fast repeat taps, then wraps one goods
 * item into two payloads: a one-element AddIntoInspirationBlogBean list and a WhalePickBean. It
 * posts both as Gson JSON in a sticky EventBus event and then opens AddIntoInspirationActivity
 * with the picture URL. The event is posted before the activity starts, and because it is sticky,
 * the new screen can still receive it after it registers.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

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

/**
 * 加入灵感
 */
internal class AddIntoInspirationAction(
    private val item: HomeMainGoodsBean,
    private val fragment: TotalSearchItemSubFragment
) : () -> Unit {
    override fun invoke() {
        // When AppUtils.isFastClick returns true, nothing is posted and no screen opens.
        if (AppUtils.isFastClick()) {
            return
        }

        val needData = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string.
        val bean = AddIntoInspirationBlogBean(item.itemId ?: "",
            8
        )
        needData.add(bean)
        // This copies picture, title, shop, category, price (taken from cprice) and id into the
        // bean that becomes the event's last argument.
        val select = WhalePickBean()
        select.mainUrl = item.picUrl
        select.itemName = item.title
        select.shopId = item.shopId
        select.shopName = item.shopName
        select.categoryId = item.categoryId
        select.price = item.cprice
        select.itemId = item.itemId
        // Layout of event 16: the list JSON goes in the second argument, null in the third, and
        // the item JSON in the fourth.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(needData),
                null,
                GsonUtil.mGson.toJson(select)
            )
        )
        val intentId = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intentId.putExtra(
            "url", item.picUrl
        )
        // This passes "1" for isItem, while BasePictureCollectAction passes "0" to the same
        // screen.
        intentId.putExtra("isItem", "1")
        // If the fragment has no activity, the start and the transition are both skipped, but the
        // sticky event stays posted.
        fragment.activity?.startActivity(intentId)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
