/*
 * Handles the brand drop-down on the brands detail fragment. Picking a row marks it selected,
 * shows that brand in the brand label, makes it the only entry in the presenter's brand list and
 * reloads goods data. Closing the popup collapses the brand selector.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.widget.PopupWindow
import com.talravel.aidata.mvp.aidata.top.presenter.TopBrandDetailPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

internal class BrandFilterPopupCallback(
    private val topBrandsDetailFragmentV2: TopBrandsDetailFragmentV2
) : SimpleRankPopupManager.OnDropDownPopupCallback {

    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        with(topBrandsDetailFragmentV2) {
            mBrandFilterManager.setSelect(position)
            val brand = mBrandFilterManager.getAdapterData()[position]
            mFilterBrand = brand
            mBinding.mTvBrand.text = mFilterBrand
            // The list is cleared first, so the filter holds exactly the chosen brand and not
            // earlier picks as well.
            mPresenter.mBrandList.run {
                clear()
                add(brand)
            }
            mPresenter.mShouldSavePath = true
            mPresenter.getGoodsData(true)
        }
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            // Collapse the brand selector when the popup closes
            topBrandsDetailFragmentV2.run {
                showExpandOrShrinkAnimation(mBinding.mTvBrand, mBinding.mIvBrandDown, false)
            }
        }
    }
}
