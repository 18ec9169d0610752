/*
 * Shows FindShopPackageDetailFragment in R.id.flContainer under a transparent, light-mode status
 * bar, and passes the launching Intent's extras unchanged as the fragment's arguments. The
 * companion's start builds that Intent from a FindShopPackageBean, so its extra keys are the only
 * data the fragment is given.
 */
package com.talravel.aidata.mvp.aidata.findshop.view.activity

import android.content.Context
import android.content.Intent
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.findshop.model.FindShopPackageBean
import com.talravel.aidata.mvp.aidata.findshop.view.fragment.FindShopPackageDetailFragment

class FindShopPackageDetailActivity : BaseActivity() {
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    override fun initWidget() {
        super.initWidget()
        // The fragment is looked up by its class-name tag, so one already held by the fragment
        // manager (for example, restored with saved state) is kept and not replaced by a new
        // instance; commitAllowingStateLoss does not throw if the state has already been saved.
        if (supportFragmentManager.findFragmentByTag(FindShopPackageDetailFragment::class.java.name) == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.flContainer,
                    FindShopPackageDetailFragment().apply { arguments = intent.extras },
                    FindShopPackageDetailFragment::class.java.name
                )
                .commitAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_find_shop_package_detail

    companion object {
        const val EXTRA_PACKAGE_ID = "extra_package_id"
        const val EXTRA_PACKAGE_ID_FALLBACK = "extra_package_id_fallback"
        const val EXTRA_PACKAGE_TITLE = "extra_package_title"
        const val EXTRA_PACKAGE_DESC = "extra_package_desc"

        /**
         * Both package id keys are filled from realPackageId; title and description go under their
         * own keys.
         */
        fun start(context: Context, bean: FindShopPackageBean) {
            val intent = Intent(context, FindShopPackageDetailActivity::class.java)
            intent.putExtra(EXTRA_PACKAGE_ID, bean.realPackageId)
            intent.putExtra(EXTRA_PACKAGE_ID_FALLBACK, bean.realPackageId)
            intent.putExtra(EXTRA_PACKAGE_TITLE, bean.title)
            intent.putExtra(EXTRA_PACKAGE_DESC, bean.description)
            context.startActivity(intent)
        }
    }
}
