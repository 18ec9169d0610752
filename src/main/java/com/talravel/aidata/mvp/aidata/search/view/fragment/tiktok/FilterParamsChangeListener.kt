/*
 * Turns a filter change into a new goods query. It copies the params and may merge in Douyin
 * category selections. It skips unchanged results, then mirrors the map into the fragment and the
 * presenter before reloading.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder

/**
 * [TiktokSearchGoodsFragment] 的筛选参数变化回调。
 *
 * 1. 把 filter params 拷进一个新 Map，mEnterType 为空时叠加抖音类目选择；
 * 2. 与当前参数内容相同则直接 return；
 * 3. 同步进 Fragment 与 Presenter，触发刷新。
 */
internal class FilterParamsChangeListener(
    private val fragment: TiktokSearchGoodsFragment
) : (Map<String, Any>) -> Unit {

    override fun invoke(params: Map<String, Any>) {
        // Working on a copy keeps the incoming map apart from whatever applyTo does to the params.
        val mFilterParams = hashMapOf<String, Any>()
        mFilterParams.putAll(params)
        if (fragment.mEnterType.isEmpty()) {
            DouyinCategoryRequestEncoder.applyTo(
                mFilterParams,
                fragment.mDouyinCategoryRoots,
                fragment.mPresenter.getDouyinCategorySelectionIds()
            )
        }
        // Map equality compares entries, so a filter set identical to the current one triggers no
        // reload.
        if (fragment.mChooseResultParams == mFilterParams) return
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(mFilterParams)
        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(mFilterParams)
        // Both maps are refilled before setFilterNum and getGoodsList(true) run, so those calls
        // see the new params.
        fragment.setFilterNum()
        fragment.mPresenter.getGoodsList(true)
    }
}
