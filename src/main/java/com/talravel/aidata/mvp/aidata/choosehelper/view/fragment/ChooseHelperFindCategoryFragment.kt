/*
 * Sets itself up in the fragment's dependency injection, attaches to the find-page presenter and
 * supplies fragment_helper_find_category as its layout. It adds nothing beyond these three setup
 * hooks.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.fragment

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperFindPageContract
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperFindPagePresenter

class ChooseHelperFindCategoryFragment : BaseInjectFragment<ChooseHelperFindPagePresenter>(),
        ChooseHelperFindPageContract.View {
    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_helper_find_category
    }
}
