/*
 * Declares the MVP contract for a brand detail screen. The presenter requests brand detail by
 * brand name and brand info by root category and name. Results reach the view through two success
 * callbacks, each taking a nullable bean.
 */
package com.talravel.aidata.mvp.aidata.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.brand.model.BrandDetailModel
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandMainInfoBean

interface BrandDetailContract {
    interface View : BaseContract.BaseView {
        fun onGetBrandInfoSuc(bean: BrandDetailModel?)
        fun onInfoReturnSuc(bean: BrandMainInfoBean?)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun loadBrandDetail(brand: String)
        fun getBrandInfo(rootCategoryId: String, brandName: String)
    }
}
