/*
 * Quick-collects a goods item from the long-press picture dialog. It builds the same one-element
 * list and WhalePickBean as the inspiration action, registers a manual-collect callback on the
 * fragment's mQuickCollectManager, and then calls quickCollect with the list. It also records a
 * collect_click analytics point. The sticky event and the AddIntoInspirationActivity launch happen
 * only if the manager invokes that callback.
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
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus

internal class InitGoodsViewPictureDialogAction(
    private val bean: HomeMainGoodsBean, private val fragment: MonitorTaobaoGoodsAllFragment
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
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
        //设置快捷收藏回调
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16, GsonUtil.mGson.toJson(list),
                    eventSubObj = GsonUtil.mGson.toJson(whalePickBean)
                )
            )
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", bean.picUrl)
            // Passes "0" where the direct inspiration action passes "1".
            intent.putExtra("isItem", "0")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
        //进行快速收藏
        fragment.mQuickCollectManager.quickCollect(list)
        // Logged on every tap that passes the fast-click check, whether or not the callback ever
        // runs.
        BuriedPointUtil.buriedPoint(
            fragment.context,
            "collect_click",
            "采集点击",
            hashMapOf("dataSource" to "淘系", "source" to "长按弹窗")
        )
    }
}
