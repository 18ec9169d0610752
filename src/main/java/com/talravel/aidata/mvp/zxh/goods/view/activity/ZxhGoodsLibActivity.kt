/*
 * Goods library screen: gives the base library activity its filter fragment and title, then sets
 * goods-specific backgrounds after the base widget setup.
 */
package com.talravel.aidata.mvp.zxh.goods.view.activity

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.activity.ZxhBaseLibActivity
import com.talravel.aidata.mvp.zxh.goods.view.fragment.ZxhGoodsLibFilterFragment

/**
 * 商品库
 */
class ZxhGoodsLibActivity : ZxhBaseLibActivity() {

    override fun createSubFragment(): BaseFragment = ZxhGoodsLibFilterFragment()

    override fun getLibTitle(): String = "商品库"

    override fun getSearchTabType(): String = ""

    override fun initWidget() {
        // The two backgrounds are set only after super.initWidget() has run, so within this method
        // they are the last ones applied.
        super.initWidget()
        mBinding.mViewBg.setBackgroundResource(R.drawable.ic_zxh_goods_lib_top_bg)
        mBinding.mCl.setBackgroundResource(R.drawable.shape_t_f9f9fc_to_b_f8f9fa)
    }
}
