/*
 * Opens the add-to-inspiration screen for a picture. Before that, it posts a sticky event carrying
 * the picture as a one-item JSON list and, when item data exists, a JSON product summary. The
 * event is posted before the activity starts so that a subscriber registering in the new screen
 * still receives it.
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
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.network.support.ApiConstants

internal class InspirationAddAction(
    private val picture: BasePictureBean,
    private val fragment: CameraResultPicFragment,
) : () -> Unit {
    override fun invoke() {
        // Repeated taps within the fast-click window are ignored, so a double tap does not post
        // two events or open two screens.
        if (AppUtils.isFastClick()) {
            return
        }
        val bean = mutableListOf<AddIntoInspirationBlogBean>()
        // The platform here is always the Taobao constant, not the picture's own platformId, and a
        // null group id becomes an empty string.
        bean.add(
            AddIntoInspirationBlogBean(
                blogId = picture.imageGroupEntityId ?: "",
                platformId = ApiConstants.PLATFORM_ID_TAOBAO
            )
        )
        val intent = Intent(
            fragment.activity,
            AddIntoInspirationActivity::class.java
        )
        intent.putExtra("url", picture.mainUrl)
        val whalePickBean = WhalePickBean()
        // Without item data, the WhalePickBean keeps its defaults and the isItem extra is not
        // added.
        if (picture.itemDataDTO != null) {
            whalePickBean.mainUrl = picture.mainUrl
            whalePickBean.itemName = picture.itemDataDTO.itemTitle
            whalePickBean.shopId = picture.itemDataDTO.shopId
            whalePickBean.shopName = picture.itemDataDTO.shopName
            whalePickBean.itemId = picture.itemDataDTO.itemId
            whalePickBean.categoryId = picture.itemDataDTO.categoryId
            whalePickBean.price = picture.itemDataDTO.price
            intent.putExtra("isItem", "1")
        }

        EventBus.getDefault().postSticky(
            BaseEventBean(
                eventId = 16,
                eventObj = GsonUtil.mGson.toJson(bean),
                whalePickBean = GsonUtil.mGson.toJson(whalePickBean)
            )
        )
        // If the fragment is detached, activity is null and nothing opens, even though the sticky
        // event has already been posted.
        fragment.activity?.startActivity(intent)
        fragment.activity?.overridePendingTransition(
            R.anim.activity_pop_open,
            R.anim.activity_pop_stay
        )
    }
}
