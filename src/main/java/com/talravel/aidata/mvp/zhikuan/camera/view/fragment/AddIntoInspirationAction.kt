/*
 * Handles a tap on a similar-goods item by copying its fields into the payloads that
 * AddIntoInspirationActivity receives. It builds a one-element list of AddIntoInspirationBlogBean
 * and a WhalePickBean, serializes both with Gson into one sticky EventBus event, then starts the
 * activity with the item's picture URL and "isItem" set to "1". Because the event is sticky, the
 * activity opened next can still receive it after the post.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.goodidea.inspiration.model.AddIntoInspirationBlogBean
import com.talravel.aidata.mvp.goodidea.inspiration.view.activity.AddIntoInspirationActivity
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokSimilarGoodsBean
import com.talravel.aidata.mvp.zhikuan.inspiration.model.WhalePickBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

internal class AddIntoInspirationAction(
    private val model: TiktokSimilarGoodsBean,
    private val fragment: CameraResultTiktokFragment
) : () -> Unit {
    override fun invoke() {
        // Taps that AppUtils.isFastClick reports as too quick return before anything is built.
        if (AppUtils.isFastClick()) return
        val dataList = ArrayList<AddIntoInspirationBlogBean>()
        val bean = AddIntoInspirationBlogBean(
            model.itemId ?: "",
            if (model.goodsType == "101" || model.goodsType == "102") {
                8
            } else {
                18
            }
        )
        dataList.add(bean)

        // Only true continues; false and null both show the toast and return, so nothing is posted
        // or opened.
        if (model.isRecorded != true) {
            ToastUtils.showToast("\u8be5\u5546\u54c1\u6682\u65f6\u4e0d\u652f\u6301\u91c7\u96c6")
            return
        }

        val whalePickBean = WhalePickBean()
        whalePickBean.mainUrl = model.picUrl
        whalePickBean.itemName = model.goodsTitle
        whalePickBean.shopId = model.shopId
        whalePickBean.shopName = model.shopName
        whalePickBean.categoryId = model.categoryId
        whalePickBean.price = model.goodsPrice

        EventBus.getDefault()
            .postSticky(
                BaseEventBean(
                    16,
                    GsonUtil.mGson.toJson(dataList),
                    extra = GsonUtil.mGson.toJson(whalePickBean)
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
    }
}
