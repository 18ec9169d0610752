/*
 * Adds one goods item to an inspiration collection. It builds a one-entry list keyed by the item
 * id and copies the item's display fields into a WhalePickBean. It then posts both as JSON in a
 * sticky EventBus event and opens AddIntoInspirationActivity over the fragment's activity. Because
 * the event is sticky, EventBus keeps it for subscribers that register after the post.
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
import com.talravel.aidata.network.support.ApiConstants

internal class AddIntoInspirationAction(
    private val model: TopGoodsModel,
    private val fragment: TopGoodsDetailFragmentV2
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick())
            return
        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        val mAddIntoInspirationBlogBean =
            AddIntoInspirationBlogBean(blogId = model.itemId ?: "", platformId = ApiConstants.PLATFORM_ID_TAOBAO)
        dataList.add(mAddIntoInspirationBlogBean)

        val bean = WhalePickBean()
        bean.mainUrl = model.picUrl
        bean.itemName = model.title
        bean.shopId = model.shopId
        bean.shopName = model.shopName
        bean.categoryId = model.categoryId
        bean.price = model.cprice
        bean.itemId = model.itemId
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                eventObj = GsonUtil.mGson.toJson(dataList),
                whalePick = GsonUtil.mGson.toJson(bean)
            )
        )

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        // This path sends isItem as "1", while PictureDialogCollectAction sends "0".
        intent.putExtra("isItem", "1")
        // With a null activity neither call runs, though the event has already been posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
