package com.talravel.aidata.mvp.zhikuan.design.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.zhikuan.design.model.DesignInfoBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean

interface DesignDetailContract {

    /**
     * The view receives the loaded design info bean and, when it asked for them, the category
     * filter data.
     */
    interface View : BaseContract.BaseView {
        fun initDesignInfo(bean: DesignInfoBean?)

        /**
         * The category filter data, for a view that builds its filter panel from it; the
         * detail screen builds none, so these four do nothing by default.
         */
        fun onListResultSuc(list: ArrayList<FliterDataBean>?) {}

        fun onListResultError(list: ArrayList<FliterDataBean>?) {}

        /** The shoes category tree, loaded after the category filter data. */
        fun onGenderListResultSuc(bean: ItemTreeValueBean?) {}

        fun onGenderListResultError(bean: ItemTreeValueBean?) {}
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun initName(name: String)
        fun loadDesignInfo()
        fun getBrandTypeList()
        fun loadCategoryList()
    }
}
