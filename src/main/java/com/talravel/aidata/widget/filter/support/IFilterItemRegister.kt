package com.talravel.aidata.widget.filter.support

import android.view.View

import com.talravel.aidata.widget.filter.base.BaseFilterDialogFragment
import com.talravel.aidata.widget.filter.model.FilterEntity

/**
 * 注册筛选项的自定义行为
 */
interface IFilterItemRegister {

    /**
     * 插入筛选项
     *
     * @param list 筛选分组列表，可以更改此列表的顺序或进行插入
     */
    fun injectFilterItem(list: List<FilterEntity<*>>)

    /**
     * 拦截子项点击事件
     */
    fun onChildItemClick(
        host: BaseFilterDialogFragment<*, *, *>,
        view: View?, entity: FilterEntity<*>, selectChildItemName: String
    ): Boolean
}
