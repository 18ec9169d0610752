/*
 * Pairs a brand-detail view and its presenter: getBrandDetail takes a brand id, and
 * showBrandDetailInfo is the view's callback for a BrandDetailInfoBean.
 */
package com.talravel.aidata.mvp.zxh.brand.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zxh.brand.model.BrandDetailInfoBean

interface ZxhBrandDetailContract {

    interface View : BaseContract.BaseView {

        fun showBrandDetailInfo(result: BrandDetailInfoBean)

    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {

        fun getBrandDetail(id: String)

    }
}
