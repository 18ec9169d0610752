/*
 * Sends one TikTok goods item straight to AddIntoInspirationActivity. invoke ignores rapid repeat
 * taps, builds a one-element list holding the item id and a type code, and stops with a toast
 * unless the item is marked recorded. It then copies the item's picture, title, shop, category and
 * price into a WhalePickBean. The list and bean go out as JSON in a sticky EventBus event before
 * the activity starts, and the intent carries the picture URL with isItem set to "1".
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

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

import kotlin.jvm.internal.Lambda

import org.greenrobot.eventbus.EventBus

internal class HomeMainSelectedFragmentRecommendAddIntoInspiration(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: HomeMainSelectedFragment
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val itemList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string. The code is 8 only when goodsType is exactly
        // "101" or "102"; any other value, including null or "103", gives 18.
        val needBean = AddIntoInspirationBlogBean(
            model.itemId ?: "",
            if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
        )
        itemList.add(needBean)
        // Comparing with != true treats null like false, so an item whose isRecorded is null also
        // gets the toast.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val bean = WhalePickBean()
        bean.mainUrl = model.picUrl
        bean.itemName = model.title
        bean.shopId = model.shopId
        bean.shopName = model.shopName
        bean.categoryId = model.categoryId
        bean.price = model.goodsPrice
        // The event is posted sticky and before startActivity, so EventBus keeps it and can
        // deliver it to a subscriber that registers later, such as the activity opened below.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(itemList),
                "",
                GsonUtil.mGson.toJson(bean)
            )
        )
        val intent =
            Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra(
            "url",
            model.picUrl
        )
        intent.putExtra("isItem", "1")
        // Both calls are null-safe, so when the fragment has no activity nothing opens, but the
        // sticky event above has already been posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
