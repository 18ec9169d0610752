/*
 * Declares the pair for recently used features. getQuickAccessPathList takes no arguments, and
 * showQuickAccessPathList receives a non-null list of QuickAccessEntity.
 */
package com.talravel.aidata.mvp.aidata.home.impl

import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.mvp.aidata.home.view.adapter.QuickAccessEntity

interface QuickAccessContract {
    interface View : BaseContract.BaseView {
        /**
         * 展示最近访问的功能
         */
        fun showQuickAccessPathList(quickPathEntities: List<QuickAccessEntity>)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        /**
         * 获取最近访问的功能
         */
        fun getQuickAccessPathList()
    }
}
