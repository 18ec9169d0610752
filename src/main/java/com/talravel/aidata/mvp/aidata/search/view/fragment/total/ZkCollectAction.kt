/*
 * Starts a quick collect of a picture item from the long-press dialog and logs the click. A
 * one-entry AddIntoInspirationBlogBean list keyed by imageGroupEntityId goes to
 * mQuickCollectManager.quickCollect after a callback is registered. That callback posts the list
 * as a sticky event and opens AddIntoInspirationActivity with the picture URL.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.total

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

internal fun TotalSearchItemSubFragment.zkCollect(item:BasePictureBean) {
        if (AppUtils.isFastClick()) {
            return
        }
        // Unlike the Tiktok collect, no WhalePickBean is built here, so the event carries no extra
        // and the intent has no isItem flag; a null platformId defaults to PLATFORM_ID_INS.
        val itemList = arrayListOf<AddIntoInspirationBlogBean>().apply {
            add(
                AddIntoInspirationBlogBean(
                    blogId = item.imageGroupEntityId ?: "",
                    platformId = item.platformId ?: ApiConstants.PLATFORM_ID_INS,
                )
            )
        }
        mQuickCollectManager.apply {
            registerOnCollectByManualCallback {
                // 跳转采集结果页
                EventBus.getDefault().postSticky(
                    BaseEventBean(
                        eventId = 16,
                        eventObj = GsonUtil.mGson.toJson(itemList)
                    )
                )
                val intent = Intent(activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", item.mainUrl)
                activity?.startActivity(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
            }
            quickCollect(itemList)
        }
        BuriedPointUtil.buriedPoint(context, "collect_click", "采集点击",hashMapOf<String, String>().apply {
            // The platform name sent to tracking comes from transPlatformIdIntoName, with 999 used
            // when platformId is null, so it can differ from the PLATFORM_ID_INS default used in
            // the list.
            put("dataSource", AppUtils.transPlatformIdIntoName(item.platformId ?: 999, true))
            put("source", "长按弹窗")
        })
}
