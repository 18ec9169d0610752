/*
 * Abstract base for a platform's filter form, tied to a host activity, a content view and a
 * platform id. Subclasses supply the default form parameters. resetFilterFragment puts the filter
 * dialog back to the initial choices held in mChooseInitParams.
 */
package com.talravel.aidata.base.platform

import android.view.View
import com.talravel.aidata.base.BaseActivity
import com.talravel.filter_ease.core.base.FilterDialogFragment

/**
 * 插座选择表单实现抽象类
 */
abstract class BasePlatform(hostActivity: BaseActivity, val contentView: View, val platformId: String) : CommonPlatform(hostActivity) {

    override fun initWidget() {
        super.initWidget()

    }


    /*获取默认表单参数*/
    abstract fun getDefaultParams(): Map<String, Any?>
    /*获取默认筛选参数*/
    open fun getDefaultFilterParams(): Map<String, Any> {
        return mutableMapOf()
    }

    /*重置表单内容*/
    fun resetFilterFragment(){
        // The dialog is created on first use; it stays uninitialised when getFilterName is blank,
        // so the reset is skipped.
        if (!isFilterInit()){
            inflateFilterFunction()
            if (!isFilterInit()) return
        }
        mFilterFragment.resetAllFilterItemValue()
        mFilterFragment.forceBatchUpdateFilterValue(mChooseInitParams)
    }

    /**
     * These empty overrides leave the initial-choice map empty unless a subclass fills it.
     */
    override fun inflateChooseInitParams() {}

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {}
}
