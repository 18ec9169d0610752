/*
 * Applies a Douyin category filter result to the fragment's presenter and reloads the goods list.
 * The presenter's mMap is replaced by the raw result. The selected ids are taken from the result,
 * or from the home industry selection when there are none, and encoded back into mMap. Only then
 * is the result stored as the fragment's last applied params, and the filter count, parent title
 * and goods data are refreshed.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.utils.HomeDouyinIndustrySelection

/**
 * 抖音品类选择回调。
 */
internal class HomeMainTiktokCategoryResultAction(
    private val fragment: HomeMainTiktokFragment
) : (Map<String, Any>) -> Unit {

    override fun invoke(resultMap: Map<String, Any>) {
        // An unchanged result is skipped unless mDidConfirmDouyinCategoryInFilter is set, in which
        // case even an identical map reloads.
        if (fragment.mChooseResultParams == resultMap && !fragment.mDidConfirmDouyinCategoryInFilter) {
            return
        }
        // Clearing before putAll stops keys from a previous selection surviving into the next
        // request.
        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(resultMap)
        val selected = DouyinCategoryRequestEncoder.selectedIdsFrom(resultMap).toMutableList()
        if (selected.isEmpty()) {
            // 未选品类时使用首页行业的当前选中项
            selected.add(HomeDouyinIndustrySelection.selectedId())
        }
        fragment.mPresenter.setDouyinCategorySelection(selected)
        // This runs after putAll, so the encoded category entries overwrite any same-named raw
        // keys in mMap.
        DouyinCategoryRequestEncoder.applyTo(
            fragment.mPresenter.mMap,
            DouyinCategoryStore.roots,
            selected
        )

        // The snapshot compared at the top is updated only after a real apply.
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(resultMap)
        fragment.setFilterNum()
        fragment.updateParentCategoryTitle()
        fragment.mPresenter.getGoodsData(true)
        KhLog.e("ChooseResult ${fragment.mChooseInitParams}")
    }
}
