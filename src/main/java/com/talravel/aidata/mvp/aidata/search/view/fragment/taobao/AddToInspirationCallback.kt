/*
 * Deferred form of the add-to-inspiration launch. It takes an item list and a WhalePickBean built
 * by the caller, posts them as JSON in a sticky EventBus event, and opens the page with the item's
 * picture URL and a pop transition. Unlike AddToInspirationAction, it has no fast-click guard and
 * sends isItem as "0".
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.taobao

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean

import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

internal class AddToInspirationCallback(
    private val dataList: ArrayList<AddIntoInspirationBlogBean>,
    private val bean: WhalePickBean,
    private val fragment: SearchGoodsFragment,
    private val item: HomeMainGoodsBean
) : () -> Unit {
    override fun invoke() {
        // Posted before the activity starts, so the sticky event is already waiting when that
        // activity subscribes.
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(dataList), null, GsonUtil.mGson.toJson(bean)))
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", item.picUrl)
        intent.putExtra("isItem", "0")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
