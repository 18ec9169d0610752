/*
 * Shows a "no authorization" screen for one platform and list type. Arguments from newInstance
 * pick a placeholder image and its aspect ratio in initWidget, along with a tip text. While the
 * fragment is visible, it adds a banner to the activity's content frame. That single banner is
 * shared by every instance: each visible fragment reuses and re-tags it, and a fragment hiding
 * removes it only if its own tag is still on it.
 */
package com.talravel.aidata.mvp.aidata.selection.view.fragment.rank

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.databinding.FragmentSelectionNoAuthBinding
import com.talravel.aidata.databinding.LayoutNoAuthBinding
import com.talravel.aidata.mvp.aidata.home.view.dialog.AuthCompareDialog
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.trial_limit.TrialLimitManager
import com.talravel.aidata.network.support.ApiConstants

class NoAuthFragment: BaseFragment() {
    /**
     * Assigned in createViewByViewBinding. Being lateinit, reading it before that call throws.
     */
    private lateinit var mBinding:FragmentSelectionNoAuthBinding

    override fun getLayoutId() = R.layout.fragment_selection_no_auth

    companion object {
        /**
         * Argument key for the list type. The three constants below are its accepted values, and
         * they choose the image.
         */
        const val EXTRA_TYPE = "extra_type"

        const val EXTRA_NEW_PRODUCT= "extra_new_product"

        const val EXTRA_CATEGORY= "extra_category"

        const val EXTRA_LEADER_BOARD= "extra_leader_board"

        /**
         * platformId is stored under the literal key "platformId". initWidget and the visibility
         * logs read it back with the same literal.
         */
        fun newInstance(platformId: Int,type:String): NoAuthFragment {
            val fragment = NoAuthFragment()
            fragment.arguments = Bundle().apply {
                putInt("platformId", platformId)
                putString(EXTRA_TYPE, type)
            }
            return fragment
        }
    }

    private var mPlatformId = ApiConstants.PLATFORM_ID_NONE
    private var mType = ""
    /**
     * Filled in initWidget and copied into the banner by refreshNoAuthViewData. It stays empty for
     * a platform id not matched below.
     */
    private var noAuthDesc = ""

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentSelectionNoAuthBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Bundle.getInt returns 0 for a missing key, so the elvis fallback only applies when
        // arguments itself is null.
        mPlatformId = arguments?.getInt("platformId")?:ApiConstants.PLATFORM_ID_NONE
        mType = arguments?.getString(EXTRA_TYPE)?:""
        // -1 means no image was chosen. For example, PLATFORM_ID_TIKTOK with an unknown type still
        // sets noAuthDesc but leaves the image view untouched.
        var imgResId = -1
        var ratio = ""

        when(mPlatformId) {
            ApiConstants.PLATFORM_ID_TIKTOK -> {
                noAuthDesc = getString(R.string.home_main_no_auth_tips_dy)
                when(mType) {
                    EXTRA_NEW_PRODUCT-> {
                        imgResId = R.drawable.ic_new_product_tiktok_no_auth
                        // A width:height string for ConstraintLayout. Here the height is 1960/1044
                        // ≈ 1.88 times the width.
                        ratio = "1044:1960"
                    }
                    EXTRA_LEADER_BOARD-> {
                        imgResId = R.drawable.ic_top_tiktok_no_auth
                        ratio = "1080:1968"
                    }
                    EXTRA_CATEGORY-> {
                        imgResId = R.drawable.ic_category_tiktok_no_auth
                        ratio = "1072:2120"
                    }
                }
            }
            ApiConstants.PLATFORM_ID_TAOBAO -> {
                noAuthDesc = getString(R.string.home_main_no_auth_tips_taobao)
                when(mType) {
                    EXTRA_NEW_PRODUCT-> {
                        imgResId = R.drawable.ic_new_product_taobao_no_auth
                        ratio = "1080:1980"
                    }
                    EXTRA_LEADER_BOARD-> {
                        imgResId = R.drawable.ic_top_tabbao_no_auth
                        ratio = "1080:1956"
                    }
                    EXTRA_CATEGORY-> {
                        imgResId = R.drawable.ic_category_taobao_no_auth
                        ratio = "1040:2128"
                    }
                }
            }
            // This branch and the next ignore mType, so every list type shows the same image.
            ApiConstants.PLATFORM_ID_INS -> {
                noAuthDesc = getString(R.string.home_main_no_auth_tips_ins)
                imgResId = R.drawable.ic_top_ins_no_auth
                ratio = "1072:1956"
            }
            ApiConstants.PLATFORM_ID_XHS -> {
                noAuthDesc = getString(R.string.home_main_no_auth_tips_xhs)
                imgResId = R.drawable.ic_top_xhs_no_auth
                ratio = "1076:1968"
            }
        }
        if (imgResId != -1) {
            val layoutParams = mBinding.mIvNoAuth.layoutParams
            // The ratio only takes effect when the image sits directly in a ConstraintLayout.
            // Otherwise the image is set without it.
            if(layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.dimensionRatio = ratio
            }
            mBinding.mIvNoAuth.setImageResource(imgResId)
        }
    }

    override fun onFragmentVisible() {
        changeNoAuthViewVisibleState(true)
        KhLog.e("LazyView==> ${getName(arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_NONE)} ${arguments?.getString(EXTRA_TYPE)} $isResumed")
    }

    override fun onFragmentInVisible() {
        changeNoAuthViewVisibleState(false)
        KhLog.e("LazyView==> ${getName(arguments?.getInt("platformId") ?: ApiConstants.PLATFORM_ID_NONE)} ${arguments?.getString(EXTRA_TYPE)} $isResumed")
    }

    private fun changeNoAuthViewVisibleState(isVisibleToUser: Boolean) {
        // The work is posted to the content view's queue, so it runs later on the main thread. It
        // uses the isVisibleToUser value captured at call time.
        activity?.window?.decorView?.findViewById<View>(android.R.id.content)?.let {
            it.post {
                val rootView = it as? FrameLayout
                rootView?.let {
                    // Ties the banner to this fragment. For example, an id of 2 with
                    // "extra_category" gives "2extra_category".
                    val mTag = "${mPlatformId}$mType"

                    if(isVisibleToUser) {
                        // Only one banner exists, found by id. Showing a second fragment reuses it
                        // and overwrites the tag, so the last shown fragment owns it.
                        var noAuthRootView = rootView.findViewById<View>(R.id.layout_no_auth)
                        if (noAuthRootView == null) {
                            noAuthRootView = LayoutInflater.from(activity)
                                .inflate(R.layout.layout_no_auth, null)
                            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT)
                            // Lifts the banner 49dp above the bottom edge of the content frame.
                            params.bottomMargin = AppUtils.dp2px(49.0f)
                            params.gravity = Gravity.BOTTOM
                            rootView.addView(noAuthRootView, params)
                        }
                        refreshNoAuthViewData(noAuthRootView)
                        // The id is set after adding, so later findViewById calls from any
                        // instance locate this same view.
                        noAuthRootView.id = R.id.layout_no_auth
                        noAuthRootView.tag = mTag
                    }else {
                        val noAuthRootView = rootView.findViewById<View>(R.id.layout_no_auth)
                        // If another fragment has already re-tagged the banner, this one leaves it
                        // in place. This stops a page being hidden from removing the banner of the
                        // page now shown.
                        if(noAuthRootView != null && noAuthRootView.tag == mTag) {
                            rootView.removeView(noAuthRootView)
                        }
                    }
                }
            }
        }
    }

    private fun refreshNoAuthViewData(noAuthRootView: View) {
        // The banner is re-bound on every show, so its listeners and text come from the fragment
        // that showed it last.
        val noPermissionBinding = LayoutNoAuthBinding.bind(noAuthRootView)
        // The view is reused, so the info link is reset to hidden first. Only trial users get it
        // back, and for them it opens AuthCompareDialog.
        noPermissionBinding.mTvAboutInfo.visibility = View.GONE
        if (TrialLimitManager.INSTANCE.isTrialUser()) {
            noPermissionBinding.mTvAboutInfo.visibility = View.VISIBLE
            noPermissionBinding.mTvAboutInfo.setOnClickListener(View.OnClickListener {
                val activity = requireActivity()
                AuthCompareDialog(activity).show()
            })
        }
        noPermissionBinding.mTvNoAuthTips.text = noAuthDesc
        noPermissionBinding.mTvAskNow.setOnClickListener {
            startActivity(Intent(activity, ContractUsActivity::class.java))
        }
    }

    /**
     * This override and the two below only log the current state. They do not change the banner.
     */
    override fun onDetach() {
        super.onDetach()
        KhLog.e("LazyView==> ${getName(mPlatformId)} $mType $isResumed")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        KhLog.e("LazyView==> ${getName(mPlatformId)} $mType $isResumed")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        KhLog.e("LazyView==> ${getName(mPlatformId)} $mType $isResumed")
    }

    /**
     * Maps a platform id to a log label. Any unmatched id yields "nono".
     */
    fun getName(platformId: Int): String {
        return when(platformId) {
            ApiConstants.PLATFORM_ID_TAOBAO -> "淘系"
            ApiConstants.PLATFORM_ID_TIKTOK -> "抖音"
            ApiConstants.PLATFORM_ID_INS -> "INS"
            ApiConstants.PLATFORM_ID_XHS -> "小红书"
            else -> "nono"
        }
    }

}
