/*
 * Declares how outside code supplies filter items, item helpers and choose parameters to a filter
 * dialog host. It also sets the auto-sort and group-name import switches and handles child item
 * clicks.
 */
package com.talravel.filter_ease.core.base

import android.view.View
import com.talravel.filter_ease.core.adapter.helper.BaseFilterItemHelper
import com.talravel.filter_ease.core.model.ChooseParams
import com.talravel.filter_ease.core.model.FilterEntity

interface IFilterItemRegister {
    /**
     * 外部批量创建筛选项Helper
     */
    fun createFilterItemHelpers(host: BaseFilterDialogFragment<*, *, *>): List<BaseFilterItemHelper> {
        // By default no helpers are supplied, so implementers only override this when they need
        // to.
        return emptyList()
    }

    /**
     * 创建筛选项ItemEntity列表
     * 实现该接口来外部批量注入筛选项
     */
    fun injectFilterItem(list: MutableList<FilterEntity<*>>)

    fun setParams(params: Map<String, Any>)

    fun setRawChooseParams(rawParams: Map<String, Any>)

    fun getRawParams(): ChooseParams<String, Any>

    fun getParams(): ChooseParams<String, Any>

    /**
     * 是否启用自动排序子项目,将选中的子项items放在首位
     */
    fun isEnableAutoSort(): Boolean

    /**
     * 是否启用导入筛选组名称～
     */
    fun isEnableImportFilterGroupName(): Boolean

    fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean

}
