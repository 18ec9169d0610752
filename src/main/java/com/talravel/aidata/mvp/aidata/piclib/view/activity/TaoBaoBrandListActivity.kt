package com.talravel.aidata.mvp.aidata.piclib.view.activity

import com.talravel.aidata.mvp.aidata.piclib.presenter.TaoBaoBrandListPresenter

/**
 * 淘宝品牌选择
 * 这里需要接口传递根品类ID
 */
class TaoBaoBrandListActivity : BaseSelectorListActivity<TaoBaoBrandListPresenter>() {

    companion object {
        const val EXTRA_ROOT_CATEGORY_ID = "extra_root_category_id"
    }

    private var mRootCategoryId: String = ""

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing extra becomes an empty string, never null.
        mRootCategoryId = intent.getStringExtra(EXTRA_ROOT_CATEGORY_ID) ?: ""
    }

    override fun initPresenter() {
        super.initPresenter()
        // Handed to the presenter (injected after initVariables) so its brand requests are scoped to
        // this root category.
        mPresenter.mRootCategoryId = mRootCategoryId
    }
}
