/*
 * Does the same three steps as the plain type-selected callback: save the type, relabel the tab,
 * switch the sub page.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

import com.talravel.aidata.R

// 抖音数据类型选择回调，并切换到抖音数据 tab
internal class GoodsViewTiktokTypeSelectedChecked(val fragment: TaoBaoGoodsDetailFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.mTiktokType = it
        fragment.mBinding.mRbTiktokData.text = fragment.mTiktokType
        fragment.mTiktokFragment.changeSubPage(fragment.mTiktokType)
        // Checking this radio button also moves the tab group's selection to the Tiktok tab.
        fragment.mBinding.mRgGoodsTab.check(R.id.mRbTiktokData)
    }
}
