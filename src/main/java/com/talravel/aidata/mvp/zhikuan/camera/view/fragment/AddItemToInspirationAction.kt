/*
 * Collects one search-result picture into an inspiration. It builds a one-element
 * AddIntoInspirationBlogBean list and a WhalePickBean from the picture's item data, posts both as
 * JSON in a sticky EventBus event, then opens AddIntoInspirationActivity with a pop animation. The
 * event is posted before the activity starts, so it is already held as sticky when a subscriber
 * registers later. The fragment is read only for its host activity.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.network.support.ApiConstants

internal class AddItemToInspirationAction(
    private val picture: com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean,
    private val fragment: CameraResultTaobaoFragment,
) : () -> Unit {
    override fun invoke() {
        // Returns with nothing posted or started when AppUtils.isFastClick() is true.
        if (AppUtils.isFastClick()) return
        val mBody: MutableList<com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean> = ArrayList()
        // Null fields fall back: a missing imageGroupEntityId becomes "", and a missing platformId
        // becomes ApiConstants.PLATFORM_ID_INS.
        val inspirationBean = com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean(
            picture.imageGroupEntityId.orEmpty(),
            picture.platformId ?: ApiConstants.PLATFORM_ID_INS
        )
        mBody.add(inspirationBean)

        val pickBean = com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean()
        // Each item field is copied through a safe call, so a picture without itemDataDTO yields a
        // bean whose item fields are all null while mainUrl is still set.
        pickBean.mainUrl = picture.mainUrl
        pickBean.itemName = picture.itemDataDTO?.itemTitle
        pickBean.shopId = picture.itemDataDTO?.shopId
        pickBean.shopName = picture.itemDataDTO?.shopName
        pickBean.categoryId = picture.itemDataDTO?.categoryId
        pickBean.price = picture.itemDataDTO?.price
        pickBean.itemId = picture.itemDataDTO?.itemId

        // 通过粘性事件向 AddIntoInspirationActivity 传递数据
        org.greenrobot.eventbus.EventBus.getDefault().postSticky(
            com.talravel.aidata.common.frame.base.BaseEventBean(
                16,
                com.talravel.aidata.common.utils.GsonUtil.mGson.toJson(mBody),
                null,
                com.talravel.aidata.common.utils.GsonUtil.mGson.toJson(pickBean)
            )
        )

        val intent = android.content.Intent(
            fragment.activity,
            AddIntoInspirationActivity::class.java
        )
        intent.putExtra("url", picture.mainUrl)
        // Passed as the string "1"; ManualCollectInspirationAction opens the same activity with
        // "0".
        intent.putExtra("isItem", "1")
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            com.talravel.aidata.R.anim.activity_pop_open,
            com.talravel.aidata.R.anim.activity_pop_stay
        )
    }
}
