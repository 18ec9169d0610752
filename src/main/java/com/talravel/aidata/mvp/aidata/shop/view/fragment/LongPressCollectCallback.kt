/*
 * Callback handed to the quick-collect manager by the long-press collect action. When run, it
 * posts the prepared album list and item bean as JSON in a sticky event and opens
 * AddIntoInspirationActivity with a pop transition.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

internal class LongPressCollectCallback (
        private val dataList: ArrayList<AddIntoInspirationBlogBean>,
        private val bean: WhalePickBean,
        private val fragment: DetailGoodsFragment,
        private val goodItem: HomeMainGoodsBean,
) : () -> Unit {
    override fun invoke() {
        // postSticky keeps the event in EventBus and delivers it to subscribers that register
        // afterwards, so the screen started below need not exist yet.
        EventBus.getDefault()
                .postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), extra = GsonUtil.mGson.toJson(bean)))
        val mIntent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        mIntent.putExtra("url", goodItem.picUrl)
        // isItem is "0" on this path, while the direct add-to-inspiration action sends "1".
        mIntent.putExtra("isItem", "0")
        fragment.activity?.startActivity(mIntent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
