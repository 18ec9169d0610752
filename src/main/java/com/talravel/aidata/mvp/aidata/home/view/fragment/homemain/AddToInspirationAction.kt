/*
 * Handles a tap that adds one home-page goods item to inspiration. It drops rapid repeat taps and
 * packs the item into a one-entry id list and a WhalePickBean. It posts both as JSON in a sticky
 * BaseEventBean, then opens AddIntoInspirationActivity with the picture URL and an isItem flag of
 * "1".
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
import com.talravel.aidata.utils.AppUtils

import org.greenrobot.eventbus.EventBus

internal class AddToInspirationAction(
    private val item: HomeMainGoodsBean,
    private val mFragment: HomeMainSelectedFragment
) : Function0<Unit> {

    override fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = arrayListOf<AddIntoInspirationBlogBean>()
        // A null itemId becomes an empty string, so the list always holds exactly one entry.
        dataList.add(AddIntoInspirationBlogBean(item.itemId ?: "", 8))
        val bean = WhalePickBean()
        bean.mainUrl = item.picUrl
        bean.itemName = item.title
        bean.shopId = item.shopId
        bean.shopName = item.shopName
        bean.categoryId = item.categoryId
        bean.price = item.cprice
        bean.itemId = item.itemId
        // postSticky keeps the event for subscribers that register after this call, which is why
        // it can be posted before the activity is started.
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
        intent.putExtra("isItem", "1")
        mFragment.activity?.startActivity(intent)
        // overridePendingTransition has to follow startActivity directly to apply the pop-open
        // animation to that launch.
        mFragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }

}
