/*
 * Sends the picture list and the whale pick as JSON in a sticky BaseEventBean, then opens
 * AddIntoInspirationActivity for the goods picture with a pop-in animation.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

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
 * When a quick collect needs the user to pick the inspiration by hand: hands the picture list
 * and the goods to AddIntoInspirationActivity (sticky event 16) and opens it.
 */
internal class ManualCollectCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val whaleBean: WhalePickBean,
    private val fragment: HomeGoodsLibraryDetailFragment,
    private val bean: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        // The event is posted sticky and before the activity starts. The new activity can
        // therefore still receive it after it registers, whereas a plain post would already be
        // delivered by then.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                eventSubObj = GsonUtil.mGson.toJson(whaleBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", bean.picUrl)
        intent.putExtra("isItem", "0")
        // If the fragment is detached, activity is null, and neither the start nor the transition
        // happens.
        fragment.activity?.startActivity(intent)
        // Must follow startActivity for the animation pair to apply to this transition.
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
