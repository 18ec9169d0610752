/*
 * Stores a picked category's first entry on the fragment, relabels the category button and reloads
 * the top list.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean

internal class CategoryBeanCallback(private val fragment: DetailMainFragment) : (CategoryBean) -> Unit {
    override fun invoke(category: CategoryBean) {
        fragment.mRootCategoryId = category.first?.id ?: ""
        // Prefers the short root name, then name.
        fragment.mBinding.mTvHotCategoryAll.text = category.first?.rootCategoryShortName
            ?: category.first?.name ?: ""
        fragment.getSaleTrendCategoryTop()
    }
}
