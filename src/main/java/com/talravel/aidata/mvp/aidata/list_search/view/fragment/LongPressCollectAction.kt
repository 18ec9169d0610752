/*
 * Long-press collect action for a search result. It builds the same one-item id list and
 * WhalePickBean as the add-to-inspiration tap, registers a callback on the fragment's
 * mQuickCollectManager, asks that manager to quick-collect the list, and logs a collect_click
 * event through BuriedPointUtil. The sticky event and the launch of AddIntoInspirationActivity,
 * with isItem "0", happen only inside the callback, so they depend on the manager invoking it.
 */
package com.talravel.aidata.mvp.aidata.list_search.view.fragment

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
 * 描述：长按加入灵感（采集 Manager）回调
 */
internal class LongPressCollectAction(
    private val goodItem: HomeMainGoodsBean,
    private val fragment: ListSearchFragment
) : () -> Unit {
    override fun invoke() {
        // When AppUtils.isFastClick() returns true, this returns before any registration,
        // collection or logging.
        if (AppUtils.isFastClick()) {
            return
        }
        val list = ArrayList<AddIntoInspirationBlogBean>()
        list.add(AddIntoInspirationBlogBean(goodItem.itemId ?: "", 8))
        val bean = WhalePickBean()
        bean.mainUrl = goodItem.picUrl
        bean.itemName = goodItem.title
        bean.shopId = goodItem.shopId
        bean.shopName = goodItem.shopName
        bean.categoryId = goodItem.categoryId
        bean.price = goodItem.cprice
        bean.itemId = goodItem.itemId
        // Registered before quickCollect so the callback is already in place when collection
        // begins; the lambda captures list and bean.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(list),
                    whalePick = GsonUtil.mGson.toJson(bean)
                )
            )
            val intent =
                Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", goodItem.picUrl)
            intent.putExtra("isItem", "0")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
        fragment.mQuickCollectManager.quickCollect(list)
        val param = HashMap<String, String>()
        // The event is logged on every call that passes the fast-click check, whether or not the
        // callback ever runs.
        param["dataSource"] = "淘系"
        param["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", param)
    }
}
