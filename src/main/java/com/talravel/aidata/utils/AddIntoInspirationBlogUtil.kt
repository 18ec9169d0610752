package com.talravel.aidata.utils

import android.app.Activity
import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus

/**
 * Collecting pictures into an inspiration by hand, when the quick collect cannot place them.
 */
object AddIntoInspirationBlogUtil {

    /**
     * Opens the page that picks the inspiration for [list]. The goods [bean] (or, when null, the
     * one [getWhalePickBean] gives) goes along, so the page can also add the goods to the
     * purchase list. Both are posted sticky before the page starts, so it finds them when it
     * registers.
     */
    fun disposeAmountDialog(
        list: List<AddIntoInspirationBlogBean>,
        bean: WhalePickBean?,
        activity: Activity,
        getWhalePickBean: () -> WhalePickBean?
    ) {
        if (list.isEmpty()) {
            return
        }
        val goods = bean ?: getWhalePickBean()
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                eventObj = GsonUtil.mGson.toJson(list),
                eventSubObj = goods?.let { GsonUtil.mGson.toJson(it) }
            )
        )
        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goods?.mainUrl ?: list.first().mainUrl)
        intent.putExtra("isItem", if (goods != null) "1" else "0")
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
