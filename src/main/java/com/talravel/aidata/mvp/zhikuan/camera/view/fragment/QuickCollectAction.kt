/*
 * Handles a quick collect of a picture. It records an analytics click, registers a manual-collect
 * callback on the fragment's quick-collect manager, and then hands the manager a one-item list
 * describing the picture. If the manager runs the callback, the callback posts the same list as a
 * sticky event and opens the add-to-inspiration screen. This mirrors InspirationAddAction, but
 * uses the picture's own platform and inspiration id and an isItem value of 0.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.network.support.ApiConstants


internal class QuickCollectAction(private val picture: BasePictureBean, private val fragment: CameraResultPicFragment) :
    () -> Unit {
    override fun invoke() {
        // Fast repeated taps return here, before any analytics or collect call is made.
        if (AppUtils.isFastClick()) {
            return
        }
        val bean = mutableListOf<AddIntoInspirationBlogBean>()
        // Unlike InspirationAddAction, the platform comes from the picture and falls back to the
        // INS constant only when it is null.
        bean.add(
            AddIntoInspirationBlogBean(
                blogId = picture.imageGroupEntityId ?: "",
                platformId = picture.platformId ?: ApiConstants.PLATFORM_ID_INS,
                inspirationId = picture.inspirationId
            )
        )

        val map = mutableMapOf<String, String>()
        // The analytics data source name is derived from the platform id, with 999 used when the
        // id is null.
        map["dataSource"] = AppUtils.transPlatformIdIntoName(picture.platformId ?: 999, true)
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
        // The callback is registered before quickCollect so it is already in place if that call
        // triggers it. The block does not run here, and it reuses the bean list captured from
        // above.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback {
            val intent = Intent(
                fragment.activity,
                AddIntoInspirationActivity::class.java
            )
            intent.putExtra("url", picture.mainUrl)
            val whalePickBean = WhalePickBean()
            if (picture.itemDataDTO != null) {
                whalePickBean.mainUrl = picture.mainUrl
                whalePickBean.itemName = picture.itemDataDTO.itemTitle
                whalePickBean.shopId = picture.itemDataDTO.shopId
                whalePickBean.shopName = picture.itemDataDTO.shopName
                whalePickBean.itemId = picture.itemDataDTO.itemId
                whalePickBean.categoryId = picture.itemDataDTO.categoryId
                whalePickBean.price = picture.itemDataDTO.price
                intent.putExtra("isItem", "0")
            }

            EventBus.getDefault().postSticky(
                BaseEventBean(
                    eventId = 16,
                    eventObj = GsonUtil.mGson.toJson(bean),
                    whalePickBean = GsonUtil.mGson.toJson(whalePickBean)
                )
            )
            fragment.activity?.startActivity(intent)
            fragment.activity?.overridePendingTransition(
                R.anim.activity_pop_open,
                R.anim.activity_pop_stay
            )
        }
        // Passes the same list that the callback serializes, so both paths describe the picture
        // identically.
        fragment.mQuickCollectManager
            .quickCollect(bean)
    }
}
