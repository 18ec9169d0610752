package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.monitor.model.MonitorTiktokGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import kotlin.Unit
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * Opens AddIntoInspirationActivity for one item, handing its data over through a sticky EventBus
 * event.
 */
private class AddIntoInspirationAction(
    private val model: MonitorTiktokGoodsBean,
    private val fragment: TikTokNewProductFragment
) : Function0<Unit> {
    override fun invoke() {
        // Returns early when AppUtils.isFastClick() reports a rapid repeat tap.
        if (AppUtils.isFastClick()) {
            return
        }
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        // goodsType "101" or "102" gives 8; any other value, null included, gives 18. A null
        // itemId becomes an empty string.
        val bean = AddIntoInspirationBlogBean(
            model.itemId ?: "",
            if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
        )
        dataList.add(bean)
        // isRecorded must be exactly true; null or false shows the not-supported toast instead.
        if (model.isRecorded == true) {
            val bean = WhalePickBean()
            bean.mainUrl = model.picUrl

            bean.itemName = model.title
            bean.shopId = model.shopId
            bean.shopName = model.shopName
            bean.categoryId = model.categoryId
            bean.price = model.goodsPrice
            // Posted sticky before startActivity, so the new activity can still receive the event
            // after it registers.
            EventBus.getDefault().postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    extra3 = GsonUtil.mGson.toJson(bean)
                )
            )
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", model.picUrl)
            intent.putExtra("isItem", "1")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        } else {
            ToastUtils.showToast("该商品暂时不支持采集")
        }
    }

}
