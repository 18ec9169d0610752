package com.talravel.aidata.widget.filter.base

import android.view.View
import com.talravel.filter_ease.core.model.ChooseParams
import com.talravel.filter_ease.core.model.FilterEntity

/**
 * 筛选项注册者：向 [BaseFilterDialogFragment] 注入筛选项并保存选中参数
 */
interface IFilterItemRegister {

    /**
     * 原始选中参数：itemType 对应选中的名称（单层为名称列表，多层为一级名称到二级名称列表）
     */
    val rawParams: ChooseParams<String, Any>

    /**
     * 当前请求参数
     */
    val params: ChooseParams<String, Any>

    /**
     * 是否启用自动排序
     */
    val isEnableAutoSort: Boolean

    /**
     * 是否启用导入筛选组名称
     */
    val isEnableImportFilterGroupName: Boolean

    /**
     * 插入筛选项
     *
     * @param list 筛选项列表，可以更改此列表的顺序或进行插入
     */
    fun injectFilterItem(list: MutableList<FilterEntity<*>>)

    /**
     * 拦截子项点击事件
     * @return 是否继续后续处理
     */
    fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?,
        entity: FilterEntity<*>,
        selectChildItemName: String
    ): Boolean
}
