/*
 * Handles the back key for root fragments that hold a child fragment stack. A deeper stack is
 * popped. The first-tab root either finishes the activity or needs a second press within two
 * seconds to exit the app. Any other root asks the host activity to return to the first fragment.
 * The host must implement OnBackToFirstListener: onAttach enforces this and onDetach clears it.
 */
package com.talravel.aidata.base

import android.content.Context

import com.talravel.aidata.App
import com.talravel.aidata.mvp.zhikuan.home.view.fragment.ZkFirstFragment
import com.talravel.aidata.utils.SpUserInfoUtils
import com.talravel.aidata.utils.ToastUtils

import me.yokeyword.fragmentation.SupportFragment

abstract class BaseZkRootFragment : SupportFragment() {
    private var exitTime: Long = 0

    private var _mBackToFirstListener: OnBackToFirstListener? = null
    /**
     * 处理回退事件
     */
    override fun onBackPressedSupport(): Boolean {
        val fm = childFragmentManager
        // More than one entry means a child can be popped; with one entry the root's own base
        // screen is showing.
        if (fm.backStackEntryCount > 1) {
            popChild()
        } else if (this is ZkFirstFragment) {
            if (checkAuthCode()){
                _mActivity?.finish()
            }else{
                exitApp()
            }

        } else if (_mBackToFirstListener != null) {
            _mBackToFirstListener?.onBackToFirstFragment()
        }
        // Returning true in every branch means the activity never handles back itself.
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnBackToFirstListener) {
            _mBackToFirstListener = context
        } else {
            throw RuntimeException(context!!.toString() + " must implement OnBackToFirstListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        _mBackToFirstListener = null
    }

    // 再点一次退出程序时间设置
    private val WAIT_TIME = 2000L

    /**
     * 双击返回键退出
     */
    private fun exitApp() {
        // exitTime starts at 0, so the first press always shows the toast. Presses at 10000 and
        // 11500 ms differ by 1500, which is within 2000, so the second press exits.
        if (System.currentTimeMillis() - exitTime > WAIT_TIME) {
            ToastUtils.showToast("再按一次退出应用")
            exitTime = System.currentTimeMillis()
        } else {
            App.instance.exitApp()
        }
    }


    /**
     * 获取当前展示的fragment
     */
    fun getLastFragment(): BaseZkFragment {
        val fragments = childFragmentManager.fragments
        return (fragments.last() as BaseZkFragment)
    }

    interface OnBackToFirstListener {
        fun onBackToFirstFragment()
    }

    /**
     * 是否同时拥有收藏和关注店铺的权限
     */
    private fun checkAuthCode(): Boolean{
        var userAuthCode by SpUserInfoUtils("userAuthCodeList", emptyList<String>())
        // Both codes must be present. With the default empty list this is false, and back falls
        // through to the double-press exit.
        return userAuthCode.contains("item_collect_or_cancel") && userAuthCode.contains("shop_follow_or_cancel")
    }

}
