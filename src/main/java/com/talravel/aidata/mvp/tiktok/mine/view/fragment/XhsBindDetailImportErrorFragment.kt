/*
 * Shows one of two panels for a blogger import: an "importing" panel or an "import failed" panel,
 * picked by the state integer passed through newInstance. initWidget reads the arguments and sets
 * up the failure panel and its buttons. After the first layout pass it resizes that panel to the
 * visible screen area and shows the panel that matches the state. Retry goes through the
 * presenter, whose success callback switches to the importing panel and posts a BindRetryEvent on
 * the EventBus; changing account opens AccountBindActivity instead.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.FragmentBindDetailImportErrorXhsBinding
import com.talravel.aidata.mvp.tiktok.mine.event.BindRetryEvent
import com.talravel.aidata.mvp.tiktok.mine.impl.XhsBindDetailImportErrorContract
import com.talravel.aidata.mvp.tiktok.mine.presenter.XhsBindDetailImportErrorPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.activity.AccountBindActivity
import com.talravel.aidata.utils.AppUtils
import org.greenrobot.eventbus.EventBus

class XhsBindDetailImportErrorFragment : BaseInjectFragment<XhsBindDetailImportErrorPresenter>(),
    XhsBindDetailImportErrorContract.View {
    companion object {
        const val EXTRA_STATE = "extra_state"
        const val EXTRA_BLOGGER_ID = "extra_blogger_id"
        /**
         * Packs the state and blogger id into the arguments bundle, and initWidget reads them back
         * from there.
         */
        fun newInstance(
            state: Int,
            bloggerId: String
        ): XhsBindDetailImportErrorFragment {
            val fragment = XhsBindDetailImportErrorFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_STATE, state)
            bundle.putString(EXTRA_BLOGGER_ID, bloggerId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var mBinding: FragmentBindDetailImportErrorXhsBinding

    private var mState = 0

    /**
     * Both lazy accessors read mBinding on first use, so nothing may touch them before
     * createViewByViewBinding assigns it.
     */
    private val mImportErrorBinding by lazy { mBinding.mLayoutImportError }

    private val mImportingBinding by lazy { mBinding.mLayoutImporting }

    private var mBloggerId = ""


    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentBindDetailImportErrorXhsBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Missing arguments fall back to an empty id and state 0, and state 0 selects the
        // importing panel.
        mBloggerId = arguments?.getString(EXTRA_BLOGGER_ID) ?: ""
        mState = arguments?.getInt(EXTRA_STATE) ?: 0
        initLayoutImportErrorView()
//设置布局顶部和导入中一样
        val lp = mImportingBinding.mIvBg.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = AppUtils.dp2px(48f)
        }
    }

    private fun initLayoutImportErrorView() {
        mImportErrorBinding.ivImg.setImageResource(R.drawable.error_xhs_import)
        val lp = mImportErrorBinding.ivImg.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = AppUtils.dp2px(48f)
        }
        // Posted so it runs after layout, when screen positions and heights hold real values. For
        // example, a content view 2000 px high, a panel top at 300 px and an 80 px status bar give
        // a content height of 1780; with a fragment view 1900 px high, the bottom margin becomes
        // 120 px.
        mImportErrorBinding.root.post(Runnable {
            //获取该view的top坐标
            val location = IntArray(2)
            mImportErrorBinding.root?.getLocationOnScreen(location)
            //获取matchParent后的高度
            val height = requireActivity().window.decorView.findViewById<ViewGroup>(android.R.id.content).height
            //根布局实际占据的高度,去除顶部偏移，顶部状态栏偏移
            val mContentHeight = height - location[1] + StatusBarUtil.getStatusBarHeight(mContext!!)
            //偏移的高度
            val lp = mImportErrorBinding.root.layoutParams
            if (lp is ViewGroup.MarginLayoutParams) {
                lp.bottomMargin = mView!!.height - mContentHeight
                //重新设置布局高度
                mImportErrorBinding.root.requestLayout()
            }
            // Visibility is set only here, after the resize, so neither panel is switched until
            // the measurement has run.
            showStateLayout(mState == 0)
        })
        mImportErrorBinding.mTvChangeAccount.setOnClickListener {
            AccountBindActivity.start(
                requireActivity(),
                5,
                true
            )
        }
        mImportErrorBinding.mTvRetry.setOnClickListener {
            // The result comes back through reloadXhsBloggerSuccess.
            mPresenter.reloadXhsBlogger(
                mBloggerId
            )
        }
    }

    /**
     * @param isImporting true 导入中 false 导入失败
     */
    private fun showStateLayout(isImporting: Boolean) {
        mImportErrorBinding.root.visibility =
            if (isImporting) View.GONE else View.VISIBLE
        mImportingBinding.root.visibility =
            if (isImporting) View.VISIBLE else View.GONE
    }

    /**
     * Switches to the importing panel and posts BindRetryEvent with the same code 5 that the
     * change-account button passes to AccountBindActivity.
     */
    override fun reloadXhsBloggerSuccess() {
        showStateLayout(true)
        EventBus.getDefault()
            .post(BindRetryEvent(5))
    }

    override fun getLayoutId() = R.layout.fragment_bind_detail_import_error_xhs
}
