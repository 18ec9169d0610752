/*
 * Shared state for a filter form: the lazily created filter dialog, the initial choices and the
 * result choices. inflateFilterFunction asks the subclass to fill the initial map and copies it
 * into the result map. Only when getFilterName returns non-blank text does it get the dialog from
 * the activity's fragment manager and configure it.
 */
package com.talravel.aidata.base.platform

import com.talravel.aidata.base.BaseActivity
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * 通用的插座选择表单实现类抽象
 */
abstract class CommonPlatform(val activity: BaseActivity) {
    lateinit var mFilterFragment: FilterDialogFragment
    val mChooseInitParams: MutableMap<String, Any> = mutableMapOf()
    val mChooseResultParams: MutableMap<String, Any> = mutableMapOf()


    /**
     * Check this before touching mFilterFragment, because reading it uninitialised throws
     * UninitializedPropertyAccessException.
     */
    fun isFilterInit() = ::mFilterFragment.isInitialized

    /**
     * Blank by default, which leaves the dialog uncreated.
     */
    open fun getFilterName(): String {
        return ""
    }

    open fun initWidget() {}


    /*获取初始化参数*/
    abstract fun inflateChooseInitParams()

    /*初始化插座选择表单内容*/
    abstract fun initFilterFragment(chooseFragment: FilterDialogFragment)





    /*加载插座选择表单功能*/
    protected fun inflateFilterFunction() {
        val filterName = getFilterName()
        inflateChooseInitParams()
        mChooseResultParams.putAll(mChooseInitParams)
        if (filterName.isNotBlank()) {//表单名称不为空
            val fragmentManager = activity.supportFragmentManager
            mFilterFragment =
                BaseFilterDialogFragment.getFilterFragment(FilterDialogFragment::class.java, fragmentManager, filterName)
            // Subclass setup runs before the name and initial selections are applied to the
            // dialog.
            initFilterFragment(mFilterFragment)
            mFilterFragment.setFilterName(filterName).setInitSelectParams(mChooseInitParams)
        }

    }

}
