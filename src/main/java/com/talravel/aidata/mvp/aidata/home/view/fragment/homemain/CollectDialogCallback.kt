/*
 * Runs the path that mQuickCollectManager is given as its manual-collect callback. It posts the
 * prepared list and WhalePickBean as JSON in a sticky BaseEventBean, then opens
 * AddIntoInspirationActivity with the item's picture URL. Its post and intent match
 * AddToInspirationAction except for the isItem flag of "0".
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

internal class CollectDialogCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val mFragment: HomeMainSelectedFragment,
    private val item: HomeMainGoodsBean
) : Function0<Unit> {
    override fun invoke() {
        // The sticky post keeps the event for subscribers that register after this call, so it can
        // be sent before the activity starts.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                GsonUtil.mGson.toJson(dataList),
                null,
                GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(mFragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        intent.putExtra("isItem", "0")
        mFragment.activity?.startActivity(intent)
        // Called right after startActivity so the pop-open and stay animations apply to this
        // launch.
        mFragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }

}
