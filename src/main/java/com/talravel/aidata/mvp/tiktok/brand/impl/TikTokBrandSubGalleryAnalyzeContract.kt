/*
 * The presenter is configured through setters for date range, rank type and brand, and it builds
 * request parameters with getParam. It loads gallery summary info for a range and paged gallery
 * lists. The view gets the info back with its range, and gets each page with its number and a
 * nullable list, or an error callback.
 */
package com.talravel.aidata.mvp.tiktok.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.tiktok.shop.model.TiktokShopVideoInfoBean

interface TikTokBrandSubGalleryAnalyzeContract {
    interface View : BaseContract.BaseView {
        fun onGetGalleryInfoSuccess(bean: TiktokShopVideoInfoBean, range: Int)
        fun onGalleryListSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?)
        fun onGetGalleryListError()
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun setRangeData(startData: String, endData: String, range: Int)
        fun setRankType(rankStatus: Int, rankType: Int)
        fun setBrand(brand: String)
        fun getParam(): HashMap<String, String>
        fun getGalleryInfo(range: Int)
        fun getGalleryList(showLoading: Boolean)
    }
}
