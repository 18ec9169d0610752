/*
 * Handles the collect action from the picture long-press dialog for one goods entry. After the
 * fast-click and recorded checks, it registers a manual-collect callback on the fragment's
 * mQuickCollectManager and then calls quickCollect with the item list. The callback, when the
 * manager invokes it, posts the sticky inspiration event and opens the add-into-inspiration screen
 * with isItem "0". A tracking point is sent for every call that passes both checks.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class TikTokBrandSubGoodsListFragmentPictureDialogAction(
    private val model: HostGoodsModel,
    private val fragment: TikTokBrandSubGoodsListFragment
) : () -> Unit {
    override operator fun invoke() {
        if (AppUtils.isFastClick()) {
            return
        }
        val intentData = ArrayList<AddIntoInspirationBlogBean>()
        // goodsType "101" or "102" gives 8; anything else, null included, gives 18.
        intentData.add(
            AddIntoInspirationBlogBean(
                model.itemId ?: "",
                if (model.goodsType == "101" || model.goodsType == "102") 8 else 18
            )
        )
        if (model.isRecorded != true) {
            ToastUtils.showToast("该商品暂时不支持采集")
            return
        }
        val item = WhalePickBean()
        item.mainUrl = model.picUrl
        item.itemName = model.title
        item.shopId = model.shopId
        item.shopName = model.shopName
        item.categoryId = model.categoryId
        item.price = model.goodsPrice
        // Registering first means the callback is in place by the time quickCollect is called;
        // whether and when it runs is up to the manager.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            EventBus.getDefault().postSticky(BaseEventBean(Constants.EVENT_ADD_INTO_INSPIRATION, GsonUtil.mGson.toJson(intentData), null, GsonUtil.mGson.toJson(item)))
            val intent = Intent(fragment.activity, AddIntoInspirationActivity::class.java)
            intent.putExtra("url", model.picUrl)
            intent.putExtra("isItem", "0")
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        fragment.mQuickCollectManager.quickCollect(intentData)
        // The tracking point is sent whether or not the manual callback ever runs.
        val trackParam = HashMap<String, String>()
        trackParam["dataSource"] = "抖音"
        trackParam["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context,"collect_click","采集点击", trackParam)
    }
}
