/*
 * Turns one ranked goods entry into a collection request and opens the inspiration screen for it.
 * On invoke it drops rapid repeat clicks and wraps the item id in a one-element list. It copies
 * the item's picture, title, shop, category, price and id into a WhalePickBean. It posts both as
 * JSON in a sticky event, then launches AddIntoInspirationActivity with the picture url and isItem
 * "1".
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

internal class AddItemToInspirationAction(
    private val item: TopGoodsModel,
    private val topBrandsDetailFragmentV2: TopBrandsDetailFragmentV2
): () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }

        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // A missing item id is sent as an empty string rather than null.
        val bean = AddIntoInspirationBlogBean(
            item.itemId
                ?: "", 8
        )
        dataList.add(bean)

        val whalePickBean = WhalePickBean()
        with(whalePickBean) {
            mainUrl = item.picUrl
            itemName = item.title
            shopId = item.shopId
            shopName = item.shopName
            categoryId = item.categoryId
            price = item.cprice
            itemId = item.itemId
        }

        // Posted sticky, so subscribers that register after the post still receive it.
        EventBus.getDefault().postSticky(BaseEventBean(
            16,
            GsonUtil.mGson.toJson(dataList),
            extra = GsonUtil.mGson.toJson(whalePickBean)
        ))

        val intent = Intent(topBrandsDetailFragmentV2.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        intent.putExtra("isItem", "1")
        topBrandsDetailFragmentV2.activity?.run {
            startActivity(intent)
        }
        topBrandsDetailFragmentV2.activity?.overridePendingTransition(R.anim.activity_pop_open,R.anim.activity_pop_stay)
    }
}
