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

@Suppress("FunctionName")
// region Lambda: 加入到灵感的回调
internal class AddToInspirationAction(
        private val model: MonitorTiktokGoodsBean,
        private val fragment: MonitorTiktokShopGoodsHotFragment
) : () -> Unit {
    override fun invoke() {
        // A null isRecorded counts as not recorded; the goods stop here with a toast, and nothing
        // is posted or opened.
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // A null itemId is sent as an empty string. 18 is the same platform id that
        // OpenCameraPermissionAction passes as "platformId".
        val bean = AddIntoInspirationBlogBean(model.itemId ?: "", 18)
        dataList.add(bean)

        val inspirationData = WhalePickBean()
        inspirationData.mainUrl = model.picUrl
        inspirationData.itemName = model.title
        inspirationData.shopId = model.shopId
        inspirationData.shopName = model.shopName
        inspirationData.categoryId = model.categoryId
        inspirationData.price = model.goodsPrice
        // Event type 16 carries the one-item list and the goods summary as JSON.
        val baseEventBean = BaseEventBean(16,
                GsonUtil.mGson.toJson(dataList),
                data2 = GsonUtil.mGson.toJson(inspirationData))
        // Posted sticky before startActivity, so AddIntoInspirationActivity still receives it
        // after it registers.
        EventBus.getDefault().postSticky(baseEventBean)
        fragment.activity?.startActivity(Intent(fragment.activity, AddIntoInspirationActivity::class.java).apply {
            putExtra("url", model.picUrl)
            putExtra("isItem", "1")
        })
        // Must follow startActivity to apply to that transition. Both calls are skipped when the
        // fragment is detached.
        fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }
}
// endregion
