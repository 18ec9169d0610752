/*
 * Sends a goods item to the add-to-inspiration screen, but only when the model is marked as
 * recorded. It posts a sticky EventBus event with id 16 that carries the blog list and a
 * WhalePickBean as JSON, then starts AddIntoInspirationActivity. Unlike the other inspiration
 * actions, the platform id comes from the item's goodsType.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

internal class HostGoodInspirationAction(
    private val model: HostGoodsModel,
    private val fragment: TiktokSearchGoodsFragment
) : () -> Unit {

    override fun invoke() {
        // A null isRecorded counts as false, so the item gets the "not supported" toast.
        if ((model.isRecorded ?: false) != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
        } else {
            val addInspirationList = ArrayList<AddIntoInspirationBlogBean>()
            val goodsType: String? = model.goodsType
            // A goodsType of "101" or "102" gives platform id 8. Any other value, including null,
            // gives 18; for example, "103" maps to 18.
            val shopType = if ("101" == goodsType || "102" == goodsType) 8 else 18
            addInspirationList.add(AddIntoInspirationBlogBean(
                blogId = model.itemId ?: "",
                platformId = shopType
            ))
            val sBean = WhalePickBean(
                mainUrl = model.picUrl,
                itemName = model.title,
                shopId = model.shopId,
                shopName = model.shopName,
                categoryId = model.categoryId,
                price = model.goodsPrice,
                itemId = model.itemId
            )
            // The event is posted before the activity starts, and it is sticky so the new screen
            // can still read it.
            EventBus.getDefault().postSticky(

                BaseEventBean(
                    eventId =  16,
                    eventObj = GsonUtil.mGson.toJson(addInspirationList),
                    extra = GsonUtil.mGson.toJson(sBean)))

            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", model.picUrl)
            intent.putExtra("isItem", "1")
            fragment.activity?.startActivity(intent)
            // The fragment's activity may be null, and then neither the start nor the transition
            // happens.
            fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

        }
    }
}
