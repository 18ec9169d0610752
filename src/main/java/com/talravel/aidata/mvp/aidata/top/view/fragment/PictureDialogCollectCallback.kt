/*
 * Hands the collected list and the picked item to the inspiration screen. Both are serialized to
 * JSON in a sticky EventBus event with code 16. Then AddIntoInspirationActivity is opened with the
 * model's picture URL and isItem set to "0", using a pop-open transition.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.top.model.TopGoodsModel
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import org.greenrobot.eventbus.EventBus

internal class PictureDialogCollectCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: TopGoodsDetailFragment,
    private val model: TopGoodsModel
) : () -> Unit {
    override fun invoke() {
        // The event is posted sticky and before the activity starts, so a subscriber that
        // registers afterwards still receives the latest event of this type.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                whalePick = GsonUtil.mGson.toJson(bean)
            )
        )

        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
