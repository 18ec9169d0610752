package com.talravel.aidata.mvp.aidata.choose_template.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.choose_template.model.ChooseTemplateBean
import com.talravel.aidata.mvp.aidata.choose_template.model.CreateChooseTemplateEntity
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean

interface CreateChooseTemplateContract {
    /**
     * Each selector callback gets back the clicked entity, so the picked values can be written
     * into that same item.
     */
    interface View : BaseContract.BaseView {

        /**
         * 展示自定义模板选择条目的单选拉链
         * @param entity 被点击的条目
         * @param list 需要展示的列表数据
         */
        fun showSingleSelector(entity: CreateChooseTemplateEntity, list: List<String>)

        /**
         * 展示自定义模版选择条目的多选拉链
         * @param entity 被点击的条目
         * @param list 需要展示的列表数据
         */
        fun showMultiSelector(entity: CreateChooseTemplateEntity, list: List<String>)

        /**
         * 展示自定义模版品类拉链
         * @param entity 被点击的条目
         * @param category 品类选择器的数据
         */
        fun showCategorySelector(entity: CreateChooseTemplateEntity, category: ItemTreeValueBean)

        /**
         * 展示自定义模板选择价格的对话框
         * @param entity 被点击的条目
         * @param list 价格数据
         */
        fun showPriceSelector(entity: CreateChooseTemplateEntity, list: MutableList<SaleBean>)

        /**
         * 指定自动生成的模板名称
         * @param templateName 被指定的模板名称
         */
        fun showAutoTemplateName(templateName: String)

        /**
         * 获取到商品的品类数据后的回调
         * @param category 品类数据
         */
        fun onShowCategoryData(category: Map<String, Set<String>>)

        /**
         * 创建选款模板成功
         */
        fun onCreateTemplateSuccess(id: String)

        /**
         * 编辑选款模片成功
         */
        fun onEditTemplateSuccess(templateId: String)

        /**
         * 显示模板详情数据
         * @param map 模板详情数据
         */
        fun showTemplateDetailMessage(map: Map<String, Any?>)

    }

    /**
     * Generic over the view type. loadCategoryWithIndustry returns its category tree directly,
     * while the other loaders report results through View callbacks. requestEditTemplate passes
     * the template id separately from the filter params map.
     */
    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 加载品类数据
         *
         * @param industry 行业名称
         */
        fun loadCategoryWithIndustry(industry: String): ItemTreeValueBean?

        /**
         * 加载品类数据
         */
        fun loadChooseTemplateCategory()

        /**
         * 加载名称列表
         */
        fun loadTemplateNameList()

        /**
         * 加载除品类以外的相关条件
         * @param platformId 数据源条件中的平台ID
         * @param industry 行业
         */
        fun loadDetailChooseItem(entity: CreateChooseTemplateEntity, platformId: Int, industry: String?)

        /**
         * 加载编辑的模板详细信息
         */
        fun loadEditTemplateDetailMessage(bean: ChooseTemplateBean)

        /**
         * 请求创建新模板
         * @param params 模板内的筛选条件
         */
        fun requestCreateTemplate(params: Map<String, Any?>)

        /**
         * 请求编辑模板
         * @param templateId 模板ID
         * @param params 模板内的筛选条件
         */
        fun requestEditTemplate(templateId: String, params: Map<String, Any?>)

    }

}
