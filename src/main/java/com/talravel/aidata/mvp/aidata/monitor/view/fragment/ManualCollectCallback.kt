/*
 * Runs the manual way of collecting an item into inspiration. It posts the prepared blog list and
 * pick bean as a sticky JSON event and opens AddIntoInspirationActivity with the item's picture.
 * QuickCollectAction builds its arguments and registers it with the fragment's quick-collect
 * manager as the manual-collect callback.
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
import org.greenrobot.eventbus.EventBus

/**
 * dataList and whaleBean arrive already built, so this class only serializes and forwards them.
 */
internal class ManualCollectCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val whaleBean: WhalePickBean,
    private val fragment: MonitorTaobaoGoodsAllFragment,
    private val bean: HomeMainGoodsBean,
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                eventSubObj = GsonUtil.mGson.toJson(whaleBean)
            )
        )
        val intent = Intent(
            fragment.activity,
            AddIntoInspirationActivity::class.java
        )
        intent.putExtra("url", bean.picUrl)
        // This path sends isItem "0", while AddToInspirationAction sends "1".
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
