/*
 * This action collects a goods picture. It builds the same one-item list and WhalePickBean as
 * AddIntoInspirationAction, hands the list to the fragment's mQuickCollectManager for a quick
 * collect, and records a collect_click tracking point. The sticky event and the jump to
 * AddIntoInspirationActivity are not run directly. They sit in a callback registered on the
 * manager before quickCollect is called, and run only if the manager invokes that callback.
 * Registering first means the callback is already set if the manager calls it during the collect.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus

/**
 * 采集商品图片
 */
internal class BasePictureCollectAction(
    private val item: HomeMainGoodsBean,
    private val fragment: TotalSearchItemSubFragment
) : () -> Unit {
    override fun invoke() {
        // A fast repeat tap returns early, so the manager is not called and no tracking point is
        // recorded.
        if (AppUtils.isFastClick()) {
            return
        }

        val needData = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string both here and in the collect request.
        val bean = AddIntoInspirationBlogBean(item.itemId ?: "",
            8
        )
        needData.add(bean)

        val select = WhalePickBean()
        select.mainUrl = item.picUrl
        select.itemName = item.title
        select.shopId = item.shopId
        select.shopName = item.shopName
        select.categoryId = item.categoryId
        select.price = item.cprice
        select.itemId = item.itemId

        // The lambda captures needData and select, so it posts the values built in this call even
        // if it runs later.
        fragment.mQuickCollectManager
            .registerOnCollectByManualCallback {
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        16,
                        GsonUtil.mGson.toJson(needData),
                        null,
                        GsonUtil.mGson.toJson(select)
                    )
                )
                val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
                intent.putExtra(
                    "url", item.picUrl
                )
                // This passes "0" for isItem, unlike the "1" sent by AddIntoInspirationAction.
                intent.putExtra("isItem", "0")
                fragment.activity?.startActivity(intent)
                fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }

        // 快速采集
        fragment.mQuickCollectManager.quickCollect(needData )
        // The tracking parameters are fixed: the Taobao-family data source, with the long-press
        // popup as origin.
        val map = HashMap<String, String>().apply {
            put("dataSource", "淘系")
            put("source", "长按弹窗")
        }
        // The tracking point is recorded on every non-fast click, whether or not the callback
        // above ever runs.
        BuriedPointUtil.buriedPoint(fragment.context,
            "collect_click",
            "采集点击",
            map)
    }
}
