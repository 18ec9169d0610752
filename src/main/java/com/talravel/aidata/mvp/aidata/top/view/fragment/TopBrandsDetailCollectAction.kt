/*
 * Collects a product into inspiration when run as a no-argument callback. It packs the item id and
 * product fields into JSON and posts them as a sticky EventBus event. It then opens
 * AddIntoInspirationActivity with a pop-style transition and passes isItem "1".
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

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

class TopBrandsDetailCollectAction(model: TopGoodsModel, fragment: TopBrandsDetailFragment) : () -> Unit {
    private val model = model
    private val owner = fragment

    override fun invoke() {
        // When isFastClick() returns true, the whole action is skipped, so no event is posted and
        // no screen opens.
        if (AppUtils.isFastClick())
            return
        val imageList = ArrayList<AddIntoInspirationBlogBean>()
        imageList.add(
            AddIntoInspirationBlogBean(
                model.itemId ?: "",
                8
            )
        )
        val item = WhalePickBean().apply {
            mainUrl = model.picUrl
            itemName = model.title
            shopId = model.shopId
            shopName = model.shopName
            categoryId = model.categoryId
            price = model.cprice
            itemId = model.itemId
        }

        // Sticky posting keeps the event after delivery, so the activity started below can still
        // receive it when it registers later.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(imageList),
                whalePick = GsonUtil.mGson.toJson(item)
            )
        )
        // If the fragment has no activity, the safe calls skip both the launch and the transition.
        owner.activity?.startActivity(
            Intent(owner.activity, AddIntoInspirationActivity::class.java).apply {
                putExtra("url", model.picUrl)
                putExtra("isItem", "1")
            }
        )
        owner.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
