/*
 * Declares the main goods detail presenter and view. The presenter reads goods info from a
 * possibly null Intent, fetches shop info by id and adds history entries, while the view receives
 * detail, shop info and image boxes.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.impl

import android.content.Intent
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.tiktok.goodsdetail.model.TiktokGoodsDetailBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopInfoBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgBoxBean

interface TiktokGoodsDetailContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getGoodsInfo(intent: Intent?)
        fun getShopInfo(shopId: String)
        fun addNewHistory(entityId: String, platformId: String)
    }

    interface View : BaseContract.BaseView {
        fun onGetDetailSuccess(result: TiktokGoodsDetailBean?)
        fun onGetShopInfo(bean: TiktokShopInfoBean?)
        /**
         * The box list and root category may be null, but url is not.
         */
        fun onBoxSuc(result: ArrayList<ImgBoxBean>?, url: String, rootCategoryId: String?)
    }
}
