/*
 * Opens the add-to-inspiration screen for a manually collected item. The list and bean come
 * prebuilt from NowGoodsCollectAction and are posted as a sticky JSON event before the activity
 * starts. The flow matches NowGoodsAddToInspirationAction except that isItem is "0".
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean

import org.greenrobot.eventbus.EventBus

/**
 * 当下商品图片弹窗：手动采集回调，跳转加入灵感页（isItem=0）。
 */
internal class NowGoodsCollectCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: HomeMainTiktokFragment,
    private val item: MonitorTiktokGoodsBean,
) : () -> Unit {

    override fun invoke() {
        // The event code and payload shape match NowGoodsAddToInspirationAction, so one receiver
        // can read both.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                eventSubObj = GsonUtil.mGson.toJson(bean)
            )
        )
        val i = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        i.putExtra("url", item.picUrl)
        // "0" separates this path from the direct add path, which sends "1".
        i.putExtra("isItem", "0")
        fragment.activity?.startActivity(i)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open, R.anim.activity_pop_stay
        )
    }
}
