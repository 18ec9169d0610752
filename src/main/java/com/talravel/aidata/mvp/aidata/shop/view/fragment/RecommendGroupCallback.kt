/*
 * Forwards the given shop ids to the presenter's recommended-group request.
 */
package com.talravel.aidata.mvp.aidata.shop.view.fragment

internal class RecommendGroupCallback(private val fragment: DetailMainFragment) : (String) -> Unit {
    override fun invoke(shopIds: String) {
        fragment.mPresenter.getRecommendGroup(shopIds)
    }
}
