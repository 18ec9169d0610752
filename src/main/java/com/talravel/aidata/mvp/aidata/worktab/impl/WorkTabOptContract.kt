/*
 * Declares the MVP contract for loading opt categories: the presenter fetches the list, and the
 * view gets it, or null plus optional error text.
 */
package com.talravel.aidata.mvp.aidata.worktab.impl

import com.talravel.aidata.base.BaseContract
import com.talravel.aidata.mvp.aidata.opt.model.OptCategoryModelBean

interface WorkTabOptContract {
    interface View : BaseContract.BaseView {
        fun onGetOptCategoryListEnd(list: ArrayList<OptCategoryModelBean>?, errorDesc: String? = null)
    }

    interface Presenter<T> : BaseContract.BasePresenter<T> {
        fun getOptCategoryModel()
    }
}
