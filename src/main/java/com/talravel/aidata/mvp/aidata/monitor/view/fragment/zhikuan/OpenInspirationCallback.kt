/*
 * Opens the add-to-inspiration screen for collected items. The item list is serialized to JSON and
 * posted as a sticky EventBus event, and then the activity is started with the source URL and a
 * custom transition.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment.zhikuan

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import org.greenrobot.eventbus.EventBus

internal class OpenInspirationCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val fragment: MonitorSiteFragment,
    private val bean: BasePictureBean,
) : () -> Unit {
    override fun invoke() {
        // Posted as sticky before the launch, so the new screen still receives it after it
        // registers.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        //添加来源链接
        intent.putExtra("url", bean.mainUrl)
        fragment.activity?.let { activity ->
            activity.startActivity(intent)
        }
        // Called right after startActivity so that the transition applies to this launch.
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
