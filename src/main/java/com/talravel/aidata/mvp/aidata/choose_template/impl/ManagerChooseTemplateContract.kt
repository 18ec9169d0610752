/*
 * Declares the view and presenter for managing templates. The presenter loads the list, deletes
 * one template by id and requests the maximum template count. The view is told when a list has
 * loaded and which id was deleted.
 */
package com.talravel.aidata.mvp.aidata.choose_template.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean

interface ManagerChooseTemplateContract {
    interface View : BaseContract.BaseView {

        /**
         * 展示模板列表
         * @param list 模板列表
         */
        fun onShowTemplateListSuccess(list: MutableList<ChooseTemplateBean>)

        /**
         * 删除模板成功
         * @param templateId 被删除的模板Id
         */
        fun onDeleteTemplateSuccess(templateId: String)
    }

    /**
     * The view type here is a free type parameter T, not fixed to View.
     */
    interface Presenter<T> : BaseContract.BasePresenter<T> {

        /**
         * 加载模板列表数据
         */
        fun loadTemplateList()

        /**
         * 删除特定ID的模板
         * @param templateId 需要删除的模板id
         */
        fun requestDeleteTemplate(templateId: String)

        /**
         * 请求限制最大模板数量
         */
        fun requestMaxTemplateNum()

    }
}
