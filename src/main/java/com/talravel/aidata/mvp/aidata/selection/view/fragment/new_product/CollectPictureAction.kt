/*
 * Handles a tap on a product's collect action by ignoring rapid repeat taps, packing the product
 * into an id list and a WhalePickBean, passing the list to the fragment's quick-collect manager,
 * and logging an analytics event. The manual-collect callback it registers posts both objects as
 * an event and opens the inspiration screen.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.new_product

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

internal class CollectPictureAction(private val item: HomeMainGoodsBean,
    private val fragment: TaoBaoNewProductFragment) :
    Function0<Unit> {
    override fun invoke() {
        if (!AppUtils.isFastClick()) {
            val list = ArrayList<AddIntoInspirationBlogBean>()
            // A null itemId becomes an empty string, so the list always holds exactly one entry
            // with type 8.
            list.add(AddIntoInspirationBlogBean(item.itemId.orEmpty(), 8))

            // This local shadows the constructor property, so this.item below always refers to the
            // source HomeMainGoodsBean.
            val item = WhalePickBean()
            item.mainUrl = this.item.picUrl
            item.itemName = this.item.title
            item.shopId = this.item.shopId
            item.shopName = this.item.shopName
            item.categoryId = this.item.categoryId
            item.price = this.item.cprice
            item.itemId = this.item.itemId

            // The callback is registered before quickCollect is called, and it captures list and
            // the local WhalePickBean for use when it runs.
            fragment.mQuickCollectManager.registerOnCollectByManualCallback {
                val eb = BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.getMGson().toJson(list), extra = GsonUtil.getMGson().toJson(item))
                // Because the event is posted sticky, EventBus keeps it, and a subscriber that
                // registers after the post still receives it.
                EventBus.getDefault().postSticky(eb)

                val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
                intent.putExtra("url", this.item.picUrl)
                intent.putExtra("isItem", "0")
                fragment.activity?.startActivity(intent)
                fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
            }
            fragment.mQuickCollectManager.quickCollect(list)

            val map = HashMap<String, String>()
            map["dataSource"] = "淘系"
            map["source"] = "长按弹窗"
            BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
        }
    }
}
