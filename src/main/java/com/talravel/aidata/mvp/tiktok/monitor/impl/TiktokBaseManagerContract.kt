/*
 * Declares the MVP contract for loading filter options: the presenter requests categories, MCN
 * lists, styles, source areas, properties and cooperating shops or brands, and the view gets each
 * result through its own callback. No callback for property data is declared here; the extended
 * view adds one.
 */
package com.talravel.aidata.mvp.tiktok.monitor.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.mvp.tiktok.host.model.HostCoopShopBean
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean

interface TiktokBaseManagerContract {
    interface View : BaseContract.BaseView {
        fun onCategoryDataSuc(list: ArrayList<CategoryBean>)
        fun onMCNDataSuc(list: ArrayList<MCNBean>)
        fun onStyleDataSuc(list: ArrayList<String>)
        fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>)
        /**
         * Both coop callbacks have empty default bodies, so views that show no cooperation data
         * need not override them.
         */
        fun showCoopShopList(list: List<HostCoopShopBean>) {}
        fun showCoopBrandList(list: List<HostCoopShopBean>) {}
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getCategoryData()
        fun getMCNList()
        fun getIndustryStyleData(industry: String)
        fun getStyleData(rootCategory: String)
        fun getFromAreaList()
        fun getProperty(rootCategoryId: String, categoryId: String)
        fun getCoopShop(streamerId: String, startDate: String, endDate: String)
        fun getCoopBrand(streamerId: String, startDate: String, endDate: String)
    }
}
