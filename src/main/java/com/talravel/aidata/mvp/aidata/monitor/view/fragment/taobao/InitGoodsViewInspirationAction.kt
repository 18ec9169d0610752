/*
 * Adds a goods item to inspiration. After a fast-click guard, it packs the item into a one-element
 * AddIntoInspirationBlogBean list and a WhalePickBean copied field by field from the
 * HomeMainGoodsBean. It posts both as JSON in a sticky EventBus event, then opens
 * AddIntoInspirationActivity with a pop-open animation.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.taobao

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

internal class InitGoodsViewInspirationAction(
    private val bean: HomeMainGoodsBean, private val fragment: MonitorTaobaoGoodsAllFragment
) : () -> Unit {
    override fun invoke() {
        // Drops repeated taps, so the event is not posted twice and the activity is not opened
        // twice.
        if (AppUtils.isFastClick())
            return
        val list: ArrayList<AddIntoInspirationBlogBean> = ArrayList()
        list.add(AddIntoInspirationBlogBean(bean.itemId ?: "", 8))
        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = bean.picUrl
        whalePickBean.itemName = bean.title
        whalePickBean.shopId = bean.shopId
        whalePickBean.shopName = bean.shopName
        whalePickBean.categoryId = bean.categoryId
        whalePickBean.price = bean.cprice
        whalePickBean.itemId = bean.itemId
        // Posted as sticky and before the activity starts, so subscribers that register after the
        // post still receive the latest event of this type.
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    16, GsonUtil.mGson.toJson(list),
                    eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                )
            )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", bean.picUrl)
        // The flag is set to "1" here, whereas the long-press dialog action passes "0".
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
