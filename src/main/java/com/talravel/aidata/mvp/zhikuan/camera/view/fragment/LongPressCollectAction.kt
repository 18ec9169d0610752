/*
 * Handles the long-press collect option for one picture. It builds the same one-element
 * AddIntoInspirationBlogBean list as the direct add action, registers a
 * ManualCollectInspirationAction on the fragment's mQuickCollectManager, starts quickCollect with
 * that list, and records a collect_click analytics event.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.network.support.ApiConstants

internal class LongPressCollectAction(
    private val picture: com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean,
    private val fragment: CameraResultTaobaoFragment,
) : () -> Unit {
    override fun invoke() {
        if (AppUtils.isFastClick()) return
        val dataList: ArrayList<com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean> = arrayListOf()
        val customBean = com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean(
            picture.imageGroupEntityId.orEmpty(),
            picture.platformId ?: ApiConstants.PLATFORM_ID_INS
        )
        dataList.add(customBean)

        // Called once, at registration, so the pick bean holds the picture's item fields as they
        // are at that moment; a missing itemDataDTO leaves those fields null.
        fun getPickBean(): com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean {
            return com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean().apply {
                this.mainUrl = picture.mainUrl
                this.itemName = picture.itemDataDTO?.itemTitle
                this.shopId = picture.itemDataDTO?.shopId
                this.shopName = picture.itemDataDTO?.shopName
                this.categoryId = picture.itemDataDTO?.categoryId
                this.price = picture.itemDataDTO?.price
                this.itemId = picture.itemDataDTO?.itemId
            }
        }

        // Registered before quickCollect so the callback is already in place if the manager calls
        // it. The callback holds the same dataList instance that quickCollect receives.
        fragment.mQuickCollectManager.registerOnCollectByManualCallback(
            ManualCollectInspirationAction(
                dataList,
                getPickBean(),
                fragment,
                picture
            )
        )
        fragment.mQuickCollectManager.quickCollect(dataList)

        val map = HashMap<String, String>()
        // A null platformId maps to 999 here, while the bean above falls back to
        // ApiConstants.PLATFORM_ID_INS.
        map["dataSource"] = AppUtils.transPlatformIdIntoName(
            picture.platformId
                ?: 999,
            true
        )
        map["source"] = "长按弹窗"
        BuriedPointUtil.buriedPoint(fragment.context, "collect_click", "采集点击", map)
    }
}
