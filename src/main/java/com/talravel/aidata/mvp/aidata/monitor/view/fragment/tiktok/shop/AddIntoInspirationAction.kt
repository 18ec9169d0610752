/*
 * Turns one recorded goods item into a one-element inspiration list plus a WhalePickBean summary.
 * It posts both as Gson JSON in a sticky EventBus event, then opens AddIntoInspirationActivity
 * from the parent fragment's activity. Posting comes before the launch, so the sticky event is
 * already held when the new screen subscribes.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

/**
 * 把单条商品加入灵感库：构造 [AddIntoInspirationBlogBean] 列表 →
 * 通过 EventBus sticky 事件传给 AddIntoInspirationActivity。
 *
 * @param model 当前点击的商品数据
 * @param fragment 父 Fragment，用于启动 Activity
 */
private class AddIntoInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokShopGoodsSubFragment,
) : () -> Unit {
    override fun invoke() {
        // 未收录的商品无法采集
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }

        val inspirationList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string instead of aborting.
        val inspirationBean =
            AddIntoInspirationBlogBean(model.itemId ?: "", 18)
        inspirationList.add(inspirationBean)
        val itemBean = WhalePickBean()
        itemBean.mainUrl = model.picUrl
        itemBean.itemName = model.title
        itemBean.shopId = model.shopId
        itemBean.shopName = model.shopName
        itemBean.categoryId = model.categoryId
        itemBean.price = model.goodsPrice
        // A sticky post keeps the latest event of this type for subscribers that register later;
        // both payloads go as JSON strings.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(inspirationList),
                null,
                GsonUtil.mGson.toJson(itemBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem","1")
        // With no attached activity, the safe calls skip both the launch and the transition;
        // isItem is "1" here.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
