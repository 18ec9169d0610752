/*
 * Hands the loaded blog list and pick to the add-into-inspiration screen and opens it. Both are
 * serialised to JSON with the shared Gson instance and posted as one sticky event, then the
 * activity starts with a pop-open transition.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

/**
 * Opens the add-into-inspiration screen from [TiktokGoodsDetailActivity] after the goods detail
 * has loaded. The blog list and the pick are handed over as a sticky event.
 */
internal class OpenAddIntoInspirationAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val activity: TiktokGoodsDetailActivity,
) : () -> Unit {
    override fun invoke() {
        // Posted as sticky before the screen starts, so the new activity still receives it when it
        // subscribes later. The list goes in the second slot and the pick in the fourth, with null
        // between them.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), null, GsonUtil.mGson.toJson(bean)))
        val intent = Intent(activity, AddIntoInspirationActivity::class.java)
        // The main image URL travels as an extra, alongside a flag given as the string "0".
        intent.putExtra("url", bean.mainUrl)
        intent.putExtra("isItem", "0")
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
