/*
 * Sets up the host library screen on a shared library activity base. It sets a background drawable
 * and color and logs a page-view tracking event. It supplies a title container fragment that gets
 * the industry list from the launching intent, and gives the title and search tab type.
 */
package com.talravel.aidata.mvp.zxh.host.view.activity

import android.os.Bundle

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.mvp.zxh.base.activity.ZxhBaseLibActivity
import com.talravel.aidata.mvp.zxh.host.view.fragment.HostLibTitleContainerFragment
import com.talravel.aidata.utils.BuriedPointUtil

class ZxhHostLibActivity : ZxhBaseLibActivity() {

    override fun initWidget() {
        super.initWidget()
        mBinding.mViewBg.setBackgroundResource(R.drawable.bg_zxh_host_lib)
        mBinding.mCl.setBackgroundColor(resources.getColor(R.color.gray_f8f9fa))
        BuriedPointUtil.buriedPoint(this, "zxh_influencer_library_page", "知小红达人库")
    }

    override fun createSubFragment(): BaseFragment {
        // This is null when the intent has no "industryList" extra, and the fragment then receives
        // null under that key.
        val list = intent.getStringArrayListExtra("industryList")
        return HostLibTitleContainerFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList("industryList",list)
            }
        }
    }

    override fun getLibTitle(): String {
        return "达人库"
    }

    /**
     * Returned to the base activity to pick which search tab type this library uses.
     */
    override fun getSearchTabType() = "extra_type_host"
}
