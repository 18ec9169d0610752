/*
 * Registered by HomeMainTaobaoPictureDialogAction as the fragment's manual-collect callback. When
 * invoked, it posts the item data as a sticky EventBus event and then opens the add-to-inspiration
 * screen with a pop animation. The post is sticky, so the event stays cached for subscribers that
 * register after this call.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus

internal class HomeMainTaobaoCollectAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val whalePickBean: WhalePickBean,
    private val fragment: HomeMainTaobaoFragment,
    private val bean: HomeMainGoodsBean,
) : () -> Unit {
    override fun invoke() {
        // Event code 16 carries the item list and the picked-item snapshot as JSON strings, with
        // the third argument null.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16, GsonUtil.mGson.toJson(dataList)
                , null, GsonUtil.mGson.toJson(whalePickBean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", bean.picUrl)
        // Passes "0" for isItem, where the long-click path passes "1".
        intent.putExtra("isItem", "0")
        // activity is null once the fragment is detached, and in that case neither the launch nor
        // the transition happens.
        fragment.activity?.startActivity(
            intent
        )
        // Must follow startActivity to apply to that launch.
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open, R.anim.activity_pop_stay
        )
    }
}
