/*
 * Opens the add-into-inspiration screen for one goods item from the new-product fragment. On
 * invoke it posts a sticky EventBus event with two JSON strings: a one-element list holding the
 * item id, and a WhalePickBean copied from the item's picture, title, shop, category, price and
 * id. It then starts AddIntoInspirationActivity with the picture url and pop animations.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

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
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.ToastUtils
import kotlin.Unit
import java.util.ArrayList
import com.talravel.aidata.constants.Constants


class AddIntoInspirationAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: TaoBaoNewProductFragment
) : () -> Unit {
    override fun invoke() {
        // Rapid repeated taps return here, so no second event is posted and no second activity is
        // started.
        if (AppUtils.isFastClick()) {
            return
        }
        val mList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string rather than being dropped, so the list always has
        // exactly one entry.
        val bean = AddIntoInspirationBlogBean(goodItem.itemId?:"", 8)
        mList.add(bean)

        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = goodItem.picUrl
        whalePickBean.itemName = goodItem.title
        whalePickBean.shopId = goodItem.shopId
        whalePickBean.shopName = goodItem.shopName
        whalePickBean.categoryId = goodItem.categoryId
        whalePickBean.price = goodItem.cprice
        whalePickBean.itemId = goodItem.itemId

        // The event is sticky and posted before the activity starts, so the new screen can still
        // receive it after it registers with EventBus.
        EventBus.getDefault()
            .postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(mList), null, GsonUtil.mGson.toJson(whalePickBean)))
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goodItem.picUrl)
        intent.putExtra("isItem", "1")
        // If the fragment has no activity, nothing starts, but the sticky event has already been
        // posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )

    }
}
