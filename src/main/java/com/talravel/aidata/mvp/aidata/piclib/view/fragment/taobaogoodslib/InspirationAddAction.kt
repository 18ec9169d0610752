/*
 * Sends one goods item to the add-to-inspiration screen. It packs the item's ID and details into a
 * sticky EventBus event, then opens the screen with the picture URL and a flag. The event is
 * posted before the activity starts, so it is already waiting when the new screen subscribes.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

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

class InspirationAddAction(
    private val item: HomeMainGoodsBean,
    private val fragment: HomeGoodsLibraryDetailFragment
) : Function0<Unit> {

    override fun invoke() {
        // Repeated taps within the fast-click window are ignored.
        if (!AppUtils.isFastClick()) {
            val dataList = ArrayList<AddIntoInspirationBlogBean>()
            // A null item ID becomes an empty string.
            dataList.add(AddIntoInspirationBlogBean(item.itemId ?: "", 8))
            val bean = WhalePickBean()
            bean.mainUrl = item.picUrl
            bean.itemName = item.title
            bean.shopId = item.shopId
            bean.shopName = item.shopName
            bean.categoryId = item.categoryId
            bean.price = item.cprice
            bean.itemId = item.itemId
            // Event code 16 carries the ID list and the item details as JSON strings; the third
            // argument is null.
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    null,
                    GsonUtil.mGson.toJson(bean)
                )
            )
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", item.picUrl)
            // Sends "1" here, whereas PictureDialogInspirationAction sends "0" for the same extra.
            intent.putExtra("isItem", "1")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
    }
}
