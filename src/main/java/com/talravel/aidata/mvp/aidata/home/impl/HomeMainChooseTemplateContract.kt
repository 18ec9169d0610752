/*
 * Defines the MVP pair for choosing templates. The presenter loads the template list, the template
 * picture list and the maximum template count, and the view receives both lists.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.home.model.ChooseTemplatePicBean

interface HomeMainChooseTemplateContract {
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * isSwapping is a nullable Boolean that defaults to false, so callers may omit it or pass
         * null.
         */
        fun loadTemplateList(isSwapping: Boolean? = false)
        fun loadTemplatePicList(isShowLoading: Boolean, isSwapping: Boolean? = false)
        fun requestMaxTemplateNum()
    }

    interface View : BaseContract.BaseView {
        fun showTemplateList(list: ArrayList<ChooseTemplateBean>)
        fun onGetTemplatePicListSuc(isShowLoading: Boolean, list: ArrayList<ChooseTemplatePicBean>)
    }
}
