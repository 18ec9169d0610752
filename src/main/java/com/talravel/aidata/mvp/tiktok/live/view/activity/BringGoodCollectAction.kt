/*
 * Runs when the user asks to collect a live-stream good. After a fast-click guard, it wraps the
 * good's source id in a one-item list and copies the good's cover, title, shop, category and price
 * into a WhalePickBean. It then registers a BringGoodCollectCallback that carries both, starts a
 * quick collect of the list, and records a collect_click tracking event. The callback is
 * registered before quickCollect is called, so it is in place before the collect starts.
 */
package com.talravel.aidata.mvp.tiktok.live.view.activity

import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.tiktok.live.model.TiktokLiveGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

class BringGoodCollectAction(private val goodsBean: TiktokLiveGoodsBean, private val activity: TiktokLiveDetailActivity) :
    () -> Unit {
    override fun invoke() {
        // When AppUtils.isFastClick reports a fast click, the action stops here and no collect or
        // tracking event happens.
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = java.util.ArrayList<AddIntoInspirationBlogBean>().apply {
            // A null sourceGoodsId is sent as an empty string, so the item is still added rather
            // than skipped.
            add(AddIntoInspirationBlogBean(goodsBean.sourceGoodsId ?: "", 18))
        }
        val pickBean = WhalePickBean().apply {
            mainUrl = goodsBean.liveDisplayGoodsDO
                ?.displayCoverUrl
            itemName = goodsBean.goodsTitle
            shopId = goodsBean.shopId
            shopName = goodsBean.shopName
            categoryId = goodsBean.categoryId
            price = goodsBean.goodsPrice
            itemId = goodsBean.sourceGoodsId
        }
        activity.mQuickCollectManager.registerOnCollectByManualCallback(BringGoodCollectCallback(dataList, pickBean, activity,goodsBean))
        activity.mQuickCollectManager.quickCollect(dataList)
        // These are the tracking parameters for the collect_click event: the data source and where
        // the collect was started.
        val map = HashMap<String,String>()
        map["dataSource"] = "抖音"
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(activity, "collect_click", "采集点击", map)
    }
}
