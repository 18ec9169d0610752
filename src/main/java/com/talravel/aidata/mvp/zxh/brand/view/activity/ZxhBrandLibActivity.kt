/*
 * Configures the shared library screen for brands, setting its background colours, title and
 * search tab type "extra_type_brand". It also supplies ZxhBrandLibFilterFragment as the sub
 * fragment the base activity hosts.
 */
package com.talravel.aidata.mvp.zxh.brand.view.activity

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.activity.ZxhBaseLibActivity
import com.talravel.aidata.mvp.zxh.brand.view.fragment.ZxhBrandLibFilterFragment
import com.talravel.aidata.utils.BuriedPointUtil

class ZxhBrandLibActivity : ZxhBaseLibActivity() {

    override fun initWidget() {
        super.initWidget()
        mBinding.mViewBg.setBackgroundResource(R.drawable.bg_zxh_brand_lib)
        mBinding.mCl.setBackgroundColor(resources.getColor(R.color.gray_f8f9fa))

        BuriedPointUtil.buriedPoint(this, "zxh_brand_library_page", "知小红品牌库")
    }

    /**
     * A new filter fragment is returned on every call.
     */
    override fun createSubFragment(): BaseFragment {
        return ZxhBrandLibFilterFragment()
    }

    override fun getLibTitle(): String {
        return "品牌库"
    }

    override fun getSearchTabType(): String {
        return "extra_type_brand"
    }
}
