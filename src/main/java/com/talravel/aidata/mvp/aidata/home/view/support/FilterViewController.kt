/*
 * Base for screens that own a filter dialog. initWidget has the subclass fill mChooseInitParams,
 * copies them into mChooseResultParams, and creates mFilterFragment only when getFilterName is not
 * blank. Subclasses configure the fragment in initFilterFragment before it receives its name and
 * initial selection.
 */
package com.talravel.aidata.mvp.aidata.home.view.support

import androidx.fragment.app.FragmentManager
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment

abstract class FilterViewController constructor(val fragmentManager: FragmentManager){
    lateinit var mFilterFragment: FilterDialogFragment

    val mChooseInitParams: MutableMap<String, Any> = mutableMapOf()
    val mChooseResultParams: MutableMap<String, Any> = mutableMapOf()


    /**
     * Check this before touching mFilterFragment, which stays unset when the name is blank.
     */
    val isFilterInit get() = this::mFilterFragment.isInitialized

    fun initWidget(){
        inflateFilterFunction()
    }

    /**
     *  初始化筛选参数 筛选名称不为空时创建筛选弹窗
     */
    private fun inflateFilterFunction() {
        val name = getFilterName()
        inflateChooseInitParams()
        // Result params start as a copy of the initial ones; repeated calls merge into the
        // existing entries.
        mChooseResultParams.putAll(mChooseInitParams)
        if (name.isNotBlank()) {
            mFilterFragment = BaseFilterDialogFragment.getFilterFragment(
                FilterDialogFragment::class.java,
                fragmentManager,
                name
            )
            initFilterFragment(mFilterFragment)
            mFilterFragment.setFilterName(name).setInitSelectParams(
                mChooseInitParams
            )
        }
    }

    abstract fun inflateChooseInitParams()

    abstract fun initFilterFragment(chooseFragment: FilterDialogFragment)

    /**
     * With this blank default, no dialog is created.
     */
    open fun getFilterName() =""
}
