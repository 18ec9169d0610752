/*
 * Saves the chosen Tiktok data type on the fragment, shows it as the Tiktok tab's label and
 * switches mTiktokFragment's sub page to it.
 */
package com.talravel.aidata.mvp.aidata.goods.view.fragment

// 抖音数据类型选择回调
internal class GoodsViewTiktokTypeSelected(val fragment: TaoBaoGoodsDetailFragment) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.mTiktokType = it
        fragment.mBinding.mRbTiktokData.text = fragment.mTiktokType
        fragment.mTiktokFragment.changeSubPage(fragment.mTiktokType)
    }
}
