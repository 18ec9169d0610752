/*
 * Hands a list of collect items to AddIntoInspirationActivity. The list goes as JSON inside a
 * sticky EventBus event, and the picture URL and an isItem flag go as intent extras.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import org.greenrobot.eventbus.EventBus

internal class HomeMainInsFragmentInspirationAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val fragment: HomeMainInsFragment,
    private val bean: BasePictureBean
) : () -> Unit {
    override fun invoke() {
        // The event is posted as sticky before the activity starts, so a subscriber that registers
        // later in that activity still receives it.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", bean.mainUrl)
        intent.putExtra("isItem", "0")
        // If the fragment is detached, activity is null and nothing starts, although the sticky
        // event has already been posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
