package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.ToastUtils

import org.greenrobot.eventbus.EventBus

/**
 * Opens AddIntoInspirationActivity for one item. The item data goes through a sticky EventBus
 * event, not through the Intent extras.
 */
internal class AddIntoInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: MonitorTiktokGoodsFragment
) : () -> Unit {
    override fun invoke() {
        // A null isRecorded counts as not recorded, so the action stops here.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string.
        dataList.add(AddIntoInspirationBlogBean(model.itemId ?: "", 18))
        val bean = WhalePickBean()
        bean.mainUrl = model.picUrl
        bean.itemName = model.title
        bean.shopId = model.shopId
        bean.shopName = model.shopName
        bean.categoryId = model.categoryId
        bean.price = model.goodsPrice
        // The event is sticky and posted before startActivity, so the new activity still receives
        // it when it registers later.
        EventBus.getDefault().postSticky(
            BaseEventBean(
                16,
                data = GsonUtil.mGson.toJson(dataList),
                whalePickBean = GsonUtil.mGson.toJson(bean)
            )
        )
        val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
        intent.putExtra("url", model.picUrl)
        // This path sends "1", while CollectCallbackAction sends "0" with the same event payload.
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        // This must follow startActivity to apply to that launch.
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
