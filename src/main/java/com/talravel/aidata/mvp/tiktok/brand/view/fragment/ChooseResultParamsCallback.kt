/*
 * Copies a changed filter map into both the fragment and the presenter, updates the filter count
 * and reloads the goods list.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGoodsPresenter

//筛选结果回调函数
internal class ChooseResultParamsCallback(
    private val fragment: TikTokBrandSubGoodsListFragment
) : Function1<Map<String, Any>, Unit> {
    override fun invoke(map: Map<String, Any>) {
        // Map equality compares contents, so picking the same filters again causes no reload.
        if (fragment.mChooseResultParams == map)
            return
        fragment.mChooseResultParams.clear()
        fragment.mChooseResultParams.putAll(map)
        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(map)
        fragment.setFilterNum()
        //刷新数据
        fragment.mPresenter.getGoodsList(true)
    }
}
