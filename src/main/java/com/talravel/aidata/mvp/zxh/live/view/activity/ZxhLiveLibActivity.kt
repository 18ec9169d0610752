/*
 * Live-square library screen built on ZxhBaseLibActivity. It supplies a title, an empty search tab
 * type and ZxhLiveLibContainerFragment as the content. After the base widget setup, it sets the
 * backgrounds of mViewBg and mCl.
 */
package com.talravel.aidata.mvp.zxh.live.view.activity

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.activity.ZxhBaseLibActivity
import com.talravel.aidata.mvp.zxh.live.view.fragment.lib.ZxhLiveLibContainerFragment

class ZxhLiveLibActivity : ZxhBaseLibActivity() {
    override fun getLibTitle() = "直播广场"

    override fun getSearchTabType()=""

    override fun createSubFragment(): BaseFragment = ZxhLiveLibContainerFragment()

    override fun initWidget() {
        super.initWidget()
        findViewById<View>(R.id.mViewBg).setBackgroundResource(R.drawable.bg_zxh_live_lib)
        findViewById<ConstraintLayout>(R.id.mCl).setBackgroundColor(resources.getColor(R.color.gray_f8f9fa))
    }
}
