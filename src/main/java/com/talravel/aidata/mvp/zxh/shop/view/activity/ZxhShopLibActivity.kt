/*
 * Shop library screen built on ZxhBaseLibActivity, which supplies the shared layout; this subclass
 * plugs in the shop filter fragment, the title and the backgrounds.
 */
package com.talravel.aidata.mvp.zxh.shop.view.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.activity.ZxhBaseLibActivity
import com.talravel.aidata.mvp.zxh.shop.view.fragment.lib.ZxhShopLibFilterFragment

class ZxhShopLibActivity : ZxhBaseLibActivity() {
    override fun createSubFragment(): BaseFragment = ZxhShopLibFilterFragment()

    /**
     * Calls super first so the shared views exist before their backgrounds are changed.
     */
    override fun initWidget() {
        super.initWidget()
        findViewById<View>(R.id.mViewBg).setBackgroundResource(R.drawable.bg_zxh_shop_lib)
        findViewById<ConstraintLayout>(R.id.mCl).setBackgroundColor(resources.getColor(R.color.gray_f8f9fa))
    }

    override fun getLibTitle(): String = "店铺库"
    override fun getSearchTabType(): String = ""
}
