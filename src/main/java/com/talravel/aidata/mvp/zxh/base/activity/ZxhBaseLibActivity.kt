/*
 * Abstract screen that hosts one subclass-supplied fragment under a title bar with back, menu and
 * search icons. Subclasses provide the fragment, the title text and a search tab type. The title
 * also forms the fragment tag. initStatusBar moves the title bar below the status bar. initWidget
 * finishes early when the access check fails, and otherwise adds the fragment and wires the bar.
 */
package com.talravel.aidata.mvp.zxh.base.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityZxhBaseLibBinding
import com.talravel.aidata.mvp.zxh.base.support.ZxhRightMenuPopDelegate
import com.talravel.aidata.mvp.zxh.search.view.ZxhSearchActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.FragmentHelper
import com.talravel.aidata.widget.changeVisibleState

abstract class ZxhBaseLibActivity : BaseActivity() {

    /**
     * Holds whatever addOrShowFragment returns for the tag built in inflateSubFragment.
     */
    private var mSubFragment: BaseFragment? = null
    /**
     * Lazy, so the delegate is built on the first menu tap and reused afterwards.
     */
    private val mZxhRightMenuPopDelegate by lazy { ZxhRightMenuPopDelegate(this) }
    protected val mBinding: ActivityZxhBaseLibBinding by viewBinding(
        ActivityZxhBaseLibBinding::inflate
    )

    abstract fun createSubFragment(): BaseFragment
    abstract fun getLibTitle(): String
    abstract fun getSearchTabType(): String

    override fun initStatusBar() {
        super.initStatusBar()
        val constraintLayout = mBinding.mClTitle

        // The cast only holds while mClTitle sits inside a ConstraintLayout in the layout file.
        val layoutParams = constraintLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this)

        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
    }

    private fun inflateSubFragment() {
        // The tag is derived from the title, e.g. "Trends" gives "Trends:Fragment". Two subclasses
        // with the same title share one tag.
        val fragmentTag = "${getLibTitle()}:Fragment"
        mSubFragment = FragmentHelper.addOrShowFragment(
            supportFragmentManager,
            R.id.mFrameLayout,
            fragmentTag,
            fragmentCreator = {
                return@addOrShowFragment createSubFragment()
            })
    }

    override fun initWidget() {
        super.initWidget()
        // Returning right after finish() keeps the fragment and the listeners from being set up on
        // a closing screen.
        if (!AppUtils.checkHasVisibleZxhAuth()) {
            finish()
            return
        }
        inflateSubFragment()
        mBinding.mTvTitle.text = getLibTitle()
        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mTvTitle.setOnClickListener { finish() }
        mBinding.mIconMenu.setOnClickListener { mZxhRightMenuPopDelegate.showMenuPopWindow(it) }

        mBinding.mIconSearch.setOnClickListener { ZxhSearchActivity.start(this, getSearchTabType()) }
        // A blank tab type hides the search icon, so its click listener is never reachable.
        mBinding.mIconSearch.changeVisibleState(getSearchTabType().isNotBlank())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_zxh_base_lib
    }
}
