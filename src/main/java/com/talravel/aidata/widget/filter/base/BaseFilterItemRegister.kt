/*
 * Partial IFilterItemRegister: two separate ChooseParams that start empty, auto sort and group
 * name import turned on, and every child click let through, so a subclass only has to supply
 * injectFilterItem.
 */
package com.talravel.aidata.widget.filter.base

import android.view.View
import com.talravel.filter_ease.core.model.ChooseParams
import com.talravel.filter_ease.core.model.FilterEntity

/**
 * 原始选中参数和当前参数分开保存；默认启用自动排序和导入筛选组名称，不拦截子项点击
 *
 * @param extraParams 导入筛选组名称时交给分组器的额外参数
 */
abstract class BaseFilterItemRegister(val extraParams: Map<String, String> = mapOf()) :
    IFilterItemRegister {

    override val rawParams: ChooseParams<String, Any> = ChooseParams()

    override val params: ChooseParams<String, Any> = ChooseParams()

    override val isEnableAutoSort: Boolean
        get() = true

    override val isEnableImportFilterGroupName: Boolean
        get() = true

    /**
     * Returning true tells the host to go on with its own handling of the click.
     */
    override fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean {
        //默认不做任何拦截
        return true
    }
}
