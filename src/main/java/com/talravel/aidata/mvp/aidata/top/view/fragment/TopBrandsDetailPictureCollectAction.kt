/*
 * Collects a product picture into inspiration. It serializes the item id and product fields, posts
 * them as a sticky EventBus event, records a tracking event and opens AddIntoInspirationActivity
 * with a pop transition. The event matches TopBrandsDetailCollectAction's, but isItem is "0" here.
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
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class TopBrandsDetailPictureCollectAction(model: TopGoodsModel, fragment: TopBrandsDetailFragment) : () -> Unit {
    private val model = model
    private val owner = fragment

    override fun invoke() {
        // A true isFastClick() stops the action before anything is posted, tracked or opened.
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

        // Sticky, so the activity opened next still gets the event when it registers after this
        // post.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(imageList),
                whalePick = GsonUtil.mGson.toJson(item)
            )
        )
        owner.activity?.startActivity(
            Intent(owner.activity, AddIntoInspirationActivity::class.java).apply {
                putExtra("url", model.picUrl)
                putExtra("isItem", "0")
            }.apply {
                //埋点
                val params = HashMap<String, String>().apply {
                    put("dataSource", "淘系")
                    put("source", "长按弹窗")//点击来源
                }
                // Tracking runs while the intent is built, so it fires before startActivity.
                // Because a safe call's argument is only evaluated for a non-null activity, it
                // never fires once the fragment is detached.
                BuriedPointUtil.buriedPoint(owner.context, "collect_click", "采集点击", params)
            }
        )
        owner.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)

    }
}
