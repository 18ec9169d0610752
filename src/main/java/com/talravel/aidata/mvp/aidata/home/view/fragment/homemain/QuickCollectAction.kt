/*
 * Starts a quick collect of one goods item and records a tracking event. The add-to-inspiration
 * screen is deferred to a manual-collect callback. It builds the same one-item list and
 * WhalePickBean as AddIntoInspirationAction and registers a callback on the fragment's
 * mQuickCollectManager, then calls quickCollect with the list. Only when the manager invokes that
 * callback is the sticky event posted and AddIntoInspirationActivity opened with isItem "0".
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
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus

internal class QuickCollectAction(
    private val goods: MonitorTiktokGoodsBean,
    private val fragment: HomeMainTiktokFragment
) : () -> Unit {
    override fun invoke() {
        // A rapid repeat tap returns early, so there is no second collect and no second tracking
        // event.
        if (AppUtils.isFastClick()) return
        val list = arrayListOf<AddIntoInspirationBlogBean>()
        val bean = AddIntoInspirationBlogBean(goods.itemId ?: "", 18)
        list.add(bean)

        val whaleBean = WhalePickBean().apply {
            mainUrl = goods.picUrl
            itemName = goods.title
            shopId = goods.shopId
            shopName = goods.shopName
            categoryId = goods.categoryId
            price = goods.goodsPrice
            itemId = goods.itemId
        }

        // The callback is registered before quickCollect is called, so it is already in place
        // whenever the manager invokes it. It captures this call's list, whaleBean and goods.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(list),
                    null,
                    GsonUtil.mGson.toJson(whaleBean)
                )
            )
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", goods.picUrl)
            intent.putExtra("isItem", "0")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open, R.anim.activity_pop_stay
            )
        }
        // The same list object is passed here and later serialised by the callback, so both see
        // the same single item.
        fragment.mQuickCollectManager.quickCollect(list)
        // The tracking map records the data source and the entry point, and is sent under
        // collect_click after each tap that is not throttled.
        val map = HashMap<String, String>()
        map["dataSource"] = "抖音"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
