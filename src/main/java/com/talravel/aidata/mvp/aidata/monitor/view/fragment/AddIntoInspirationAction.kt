/*
 * When invoked, builds a one-entry inspiration list and a WhalePickBean from the Taobao goods row,
 * posts both as JSON in a sticky EventBus event, then opens AddIntoInspirationActivity with the
 * picture URL and isItem "1". The event is posted sticky and before the activity starts, so a
 * subscriber that registers afterwards can still receive it. Unlike
 * BasePictureDialogCollectAction, it goes straight to the activity without the quick-collect step.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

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
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.constants.Constants

class AddIntoInspirationAction(private val fragment: MonitorTaobaoGoodsFragment, private val goods: HomeMainGoodsBean) : () -> Unit {
    override fun invoke() {
        // A repeated tap within the fast-click window does nothing.
        if (AppUtils.isFastClick()) return
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string; the second argument is fixed at 8 here, as in
        // BasePictureDialogAction.
        dataList.add(AddIntoInspirationBlogBean(goods.itemId ?: "", 8))
        val whaleBean = WhalePickBean()
        whaleBean.mainUrl = goods.picUrl
        whaleBean.itemName = goods.title
        whaleBean.shopId = goods.shopId
        whaleBean.shopName = goods.shopName
        whaleBean.categoryId = goods.categoryId
        whaleBean.price = goods.cprice
        whaleBean.itemId = goods.itemId
        EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, eventObj = GsonUtil.mGson.toJson(dataList), eventSubObj = GsonUtil.mGson.toJson(whaleBean)))
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", goods.picUrl)
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        // When the fragment has no activity, both navigation calls are skipped, but the sticky
        // event has already been posted.
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

}
