/*
 * Callback given to the quick-collect manager for manual collection. It posts a sticky
 * EVENT_ADD_INTO_INSPIRATION event with the request list and the pick bean as JSON, then opens
 * AddIntoInspirationActivity with the picture URL.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.home.model.TiktokBaseGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

/**
 * 快速采集的手动采集回调：发送粘性事件后打开 [AddIntoInspirationActivity]（isItem 为 "0"）。
 */
internal class SearchGoodCollectCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: TiktokSearchGoodsFragment,
    private val item: TiktokBaseGoodsBean
) : () -> Unit {

    override fun invoke() {
        // postSticky keeps the event after posting, so the activity started below can still
        // receive it when it subscribes later.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), extra = GsonUtil.mGson.toJson(bean)))

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // isItem is "0" here, while the card's inspiration action sends "1" to the same activity.
        intent.putExtra("isItem", "0")
        // With no attached activity, the intent is built but nothing is started and no transition
        // is applied.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
