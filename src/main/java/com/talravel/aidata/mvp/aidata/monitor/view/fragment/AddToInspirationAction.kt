/*
 * Handles the add-to-inspiration action for one goods item. It ignores rapid repeat taps and puts
 * the item's id into a one-element blog list. It copies the item's display fields into a
 * WhalePickBean, then posts both as JSON in one sticky EventBus event and opens
 * AddIntoInspirationActivity with the picture URL. Because the event is sticky, a subscriber that
 * registers after the post still receives it.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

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

internal class AddToInspirationAction(
    private val bean: HomeMainGoodsBean,
    private val fragment: MonitorTaobaoGoodsAllFragment,
) : () -> Unit {
    override fun invoke() {
        // A tap that isFastClick reports as too quick drops the whole action, so no duplicate
        // event or screen is produced.
        if (AppUtils.isFastClick()) {
            //频繁点击不执行操作
            return
        }
        val list = ArrayList<AddIntoInspirationBlogBean>()
        val blogBean =
            AddIntoInspirationBlogBean(bean.itemId ?: "", 8)
        list.add(blogBean)
        val whaleBean = WhalePickBean()
        whaleBean.mainUrl = bean.picUrl
        whaleBean.itemName = bean.title
        whaleBean.shopId = bean.shopId
        whaleBean.shopName = bean.shopName
        whaleBean.categoryId = bean.categoryId
        whaleBean.price = bean.cprice
        whaleBean.itemId = bean.itemId
        // The list is the main payload and the pick bean travels in eventSubObj, both serialized
        // with the shared Gson instance.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(list),
                eventSubObj = GsonUtil.mGson.toJson(whaleBean)
            )
        )
        val intent = Intent(
            fragment.activity,
            AddIntoInspirationActivity::class.java
        )
        intent.putExtra("url", bean.picUrl)
        // This path sends isItem "1", while ManualCollectCallback sends "0" to the same screen.
        intent.putExtra("isItem", "1")
        // activity is nullable. If it is null, nothing starts, but the sticky event has already
        // been posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
