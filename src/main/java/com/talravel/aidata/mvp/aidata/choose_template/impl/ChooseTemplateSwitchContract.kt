/*
 * Defines the view and presenter pair for switching templates: the presenter loads the template
 * list and requests the maximum template count, and the view receives the list.
 */
package com.talravel.aidata.mvp.aidata.choose_template.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean

interface ChooseTemplateSwitchContract {
    interface View : BaseContract.BaseView {

        /**
         * 展示模板列表
         * @param list 模板列表
         */
        fun showTemplateList(list: List<ChooseTemplateBean>)
    }

    interface Presenter : BaseContract.BasePresenter<View> {

        /**
         * 加载模板列表数据
         */
        fun loadTemplateList()

        /**
         * 请求限制的最多模板数
         */
        fun requestMaxTemplateNum()
    }
}
