/*
 * Shows a screen with a white status bar whose container holds a NoAuthEmptyFragment created with
 * a "type" argument of 4, and closes when the back icon is tapped.
 */
package com.talravel.aidata.mvp.zhikuan.home.view

import android.graphics.Color
import android.os.Bundle
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.mvp.aidata.home.view.fragment.NoAuthEmptyFragment
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.IconFontTextView

class ZkNoAuthActivity : BaseActivity() {
    override fun initWidget() {
        super.initWidget()
        addFragment()
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            finish()
        }
    }

    /**
     * The fragment is added under the tag "zk". Two steps make it usable at once.
     * commitAllowingStateLoss lets the add go through even after state was saved, where a plain
     * commit would throw. executePendingTransactions then runs the add right away, so the fragment
     * exists when this method returns.
     */
    private fun addFragment() {
        supportFragmentManager.beginTransaction()
                .apply {
                    val noAuthEmptyFragment = NoAuthEmptyFragment()
                    val bundle = Bundle()
                    bundle.putInt("type", 4)
                    noAuthEmptyFragment.arguments = bundle
                    add(R.id.mFlZkHome, noAuthEmptyFragment, "zk")
                    commitAllowingStateLoss()
                    supportFragmentManager.executePendingTransactions()
                }
    }

    override fun initStatusBar() {
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_no_auth_zk_home
    }
}
