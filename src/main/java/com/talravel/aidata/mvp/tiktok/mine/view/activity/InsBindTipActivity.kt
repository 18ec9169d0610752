/*
 * Shows a static tip page with a back button, a menu popup whose one item returns to the home
 * activity, and a title that appears once the content is scrolled. Views are looked up with
 * findViewById each time they are needed, and there is no binding.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.tiktok.gallery.view.widget.SimpleMenuPopupManager

class InsBindTipActivity : BaseActivity(){
    /**
     * Created on the first menu tap and reused after that.
     */
    private var mSimpleMenuPopupManager: SimpleMenuPopupManager? = null


    override fun getLayoutId(): Int {
        return R.layout.activity_ins_bind_tip
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE,  0)
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<IconFontTextView>(R.id.mIconMenu).setOnClickListener {
            showMenuPopWindow()
        }
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            finish()
        }
        // Any scroll below the top (scrollY > 0) shows the title, and a return to scrollY 0 hides
        // it. This check runs on every scroll change.
        findViewById<NestedScrollView>(R.id.mSv).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY > 0) {
                findViewById<TextView>(R.id.mTvTitle).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.mTvTitle).visibility = View.GONE
            }
        })
    }

    private fun showMenuPopWindow() {
        if (mSimpleMenuPopupManager == null) {
            mSimpleMenuPopupManager = SimpleMenuPopupManager(this, object : SimpleMenuPopupManager.OnMenuPopupCallback {
                override fun onBindData(data: MutableList<String>) {
                    data.add(getString(R.string.back_to_home))
                }

                override fun onItemClickListener(item: String) {
                    // Items are matched by their displayed text against the same string resource
                    // that onBindData added.
                    if (item == getString(R.string.back_to_home)) {
                        App.instance.backToFirstActivity()
                    }
                }
            })
        }
        // The popup is anchored to the menu icon.
        mSimpleMenuPopupManager?.showPopupWindow(findViewById<IconFontTextView>(R.id.mIconMenu))
    }
}
