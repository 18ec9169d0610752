/*
 * Posts a prepared collect list and WhalePickBean as JSON in a sticky EventBus event with code 16,
 * then opens AddIntoInspirationActivity with the main picture URL and isItem "0".
 * PictureDialogCollectClickAction registers it as the manual-collect callback.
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

/**
 * dataList and bean come from the caller and are serialized only when invoke runs, so changes made
 * to them before then are included.
 */
internal class PictureDialogCollectAction(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: TopGoodsDetailFragmentV2,
    private val model: TopGoodsModel
) : () -> Unit {
    override fun invoke() {
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                eventObj = GsonUtil.mGson.toJson(dataList),
                whalePick = GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        intent.putExtra("isItem", "0")
        // With a null activity the event stays posted but no screen opens.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
