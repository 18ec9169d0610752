/*
 * Starts a quick collect for one goods item and records an analytics click. It first registers a
 * manual-collect callback on the fragment's mQuickCollectManager, then passes the one-entry blog
 * list to quickCollect. When the callback runs, it posts the same list and a WhalePickBean as JSON
 * in a sticky EventBus event with id 16 and opens AddIntoInspirationActivity with isItem "0". The
 * lists and bean are built once per invoke and captured by the callback.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

internal class ManualCollectAction(
    private val model: HostGoodsModel,
    private val fragment: TiktokSearchGoodsFragment
) : () -> Unit {
    override fun invoke() {
        // A fast repeated click skips collection, callback registration and the analytics event.
        if(!AppUtils.isFastClick()) {
            val addInspirationList = ArrayList<AddIntoInspirationBlogBean>()
            addInspirationList.add(AddIntoInspirationBlogBean(
                blogId = model.itemId ?: "",
                platformId = ApiConstants.PLATFORM_ID_TIKTOK
            ))
            val sBean = WhalePickBean(
                mainUrl = model.picUrl,
                itemName = model.title,
                shopId = model.shopId,
                shopName = model.shopName,
                categoryId = model.categoryId,
                price = model.goodsPrice,
                itemId = model.itemId
            )

            // The callback is registered before quickCollect runs, so it is already in place when
            // collection starts. Each invoke registers a new callback that captures this item's
            // data.
            fragment.mQuickCollectManager.registerOnCollectByManualCallback {
                EventBus.getDefault().postSticky(

                    BaseEventBean(
                        eventId =  16,
                        eventObj = GsonUtil.mGson.toJson(addInspirationList),
                        extra = GsonUtil.mGson.toJson(sBean)))

                val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", model.picUrl)
                intent.putExtra("isItem", "0")
                fragment.activity?.startActivity(intent)
                fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            // The same list that the callback serializes is passed to the manager here.
            fragment.mQuickCollectManager.quickCollect(addInspirationList)
            //添加埋点
            val hashMap = HashMap<String, String>()
            // These analytics fields record the data source and the long-press dialog as the entry
            // point.
            hashMap["dataSource"] = "抖音"
            hashMap["source"] = "长按弹窗"
            // The click is reported under the event key "collect_click", whatever the outcome of
            // the collection.
            BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", hashMap)
        }
    }
}
