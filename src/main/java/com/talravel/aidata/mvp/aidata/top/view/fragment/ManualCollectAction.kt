/*
 * Opens the inspiration screen for collection, using a list and a pick bean built elsewhere.
 * QuickCollectAction registers it with the quick-collect manager as the manual-collect callback.
 * It posts both objects as JSON in a sticky event, then starts AddIntoInspirationActivity with the
 * item's picture url. It passes isItem "0", where AddItemToInspirationAction passes "1".
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus

internal class ManualCollectAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val topBrandsDetailFragmentV2: TopBrandsDetailFragmentV2,
    private val item: TopGoodsModel
): () -> Unit {
    override fun invoke() {
        // Posted sticky before the launch, so the event is still held when later subscribers
        // register.
        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    extra = GsonUtil.mGson.toJson(bean)))

        val intent = Intent(topBrandsDetailFragmentV2.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        intent.putExtra("isItem", "0")
        topBrandsDetailFragmentV2.activity?.run {
            startActivity(intent)
        }
        topBrandsDetailFragmentV2.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
