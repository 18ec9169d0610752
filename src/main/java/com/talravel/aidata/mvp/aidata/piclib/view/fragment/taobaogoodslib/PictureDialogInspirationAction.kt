/*
 * Performs the same hand-off to the add-to-inspiration screen as InspirationAddAction, but takes a
 * ready-built ID list and item bean from the caller instead of building them from the item. It has
 * no fast-click guard, so every call posts the event and starts the screen.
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

class PictureDialogInspirationAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: HomeGoodsLibraryDetailFragment,
    private val item: HomeMainGoodsBean
) : Function0<Unit> {
    override fun invoke() {
        // Posted as sticky before the activity starts, so the new screen can read it when it
        // subscribes.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                null,
                GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        // "0" distinguishes this entry point from the one that sends "1".
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
