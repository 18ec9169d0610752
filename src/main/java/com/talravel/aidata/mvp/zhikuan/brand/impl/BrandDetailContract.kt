/*
 * Pairs a view that receives a possibly null BrandInfoBean through onInfoReturnSuc with a
 * presenter that takes brand, season and selected brand id in init and offers getBrandInfo.
 */
package com.talravel.aidata.mvp.zhikuan.brand.impl

import com.talravel.aidata.base.BasePictureContract
import com.talravel.aidata.mvp.zhikuan.brand.model.BrandInfoBean

interface BrandDetailContract {
    interface View:BasePictureContract.View {
        fun onInfoReturnSuc(bean:BrandInfoBean?)
    }

    interface Presenter<T> :BasePictureContract.Presenter<T> {
        fun init(brand:String,season:String,selectBrandId:String)

        fun getBrandInfo()
    }
}
