/*
 * Adds permission-request tips to a screen. Each constructor finds or adds the tagged result
 * fragment, in the activity's manager or the dialog fragment's child manager. When the window's
 * decor view is a FrameLayout, it also builds a PermissionUIController. attach binds a callback
 * that shows tips for the requested permissions before the request and hides them once the result
 * arrives. detach restores the activity's original delegate. The companion dispatcher walks nested
 * fragment managers so result fragments receive onRequestPermissionsResult.
 */
package com.talravel.aidata.utils.app_permission

import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.talravel.aidata.utils.app_permission.PermissionTipManager.OnPermissionRequestStateCallback

class PermissionTipManager {

    /**
     * Fixed tag lets repeated managers on the same host reuse one result fragment instead of
     * stacking new ones.
     */
    private val TAG = "PermissionRequestCallbackResultFragment"
    private val mResultFragment: PermissionRequestCallbackResultFragment
    /**
     * Stays null when the decor view is missing or not a FrameLayout; requests are still tracked
     * but no tip is drawn.
     */
    private var mPermissionUIController: PermissionUIController? = null

    constructor(fragment: DialogFragment) {
        mResultFragment = getRequestFragment(fragment)
        // A dialog fragment without a created dialog yields a null decor view here, and therefore
        // no controller.
        mPermissionUIController = fragment.dialog?.window?.decorView.let {
            if (it is FrameLayout) {
                it
            } else {
                null
            }
        }?.let {
            PermissionUIController(it)
        }
    }

    constructor(activity: FragmentActivity) {
        mResultFragment = getRequestFragment(activity)
        mPermissionUIController = activity.window.decorView.let {
            if (it is FrameLayout) {
                it
            } else {
                null
            }
        }?.let {
            PermissionUIController(it)
        }
    }

    private fun getRequestFragment(activity: FragmentActivity): PermissionRequestCallbackResultFragment {
        var frag = findFragmentByTag(activity)
        if (frag == null) {
            frag = PermissionRequestCallbackResultFragment()
            val fm = activity.supportFragmentManager
            // commitNow adds the fragment synchronously, so it is already attached when attach
            // binds a callback on it.
            fm.beginTransaction().add(frag, TAG).commitNow()
        }
        return frag
    }

    private fun findFragmentByTag(activity: FragmentActivity): PermissionRequestCallbackResultFragment? {
        val fm = activity.supportFragmentManager
        return fm.findFragmentByTag(TAG) as? PermissionRequestCallbackResultFragment
    }

    private fun getRequestFragment(fragmentParent: Fragment): PermissionRequestCallbackResultFragment {
        var frag = findFragmentByTag(fragmentParent)
        if (frag == null) {
            frag = PermissionRequestCallbackResultFragment()
            val fm = fragmentParent.childFragmentManager
            fm.beginTransaction().add(frag, TAG).commitNow()
        }
        return frag
    }

    private fun findFragmentByTag(fragment: Fragment): PermissionRequestCallbackResultFragment? {
        val fm = fragment.childFragmentManager
        return fm.findFragmentByTag(TAG) as? PermissionRequestCallbackResultFragment
    }

    /**
     * The delegate set underneath is process-wide, so the most recent attach takes over until
     * detach restores the activity's own delegate.
     */
    fun attach() {
        mResultFragment.bindPermissionCallback(object :
            OnPermissionRequestStateCallback {
            override fun beforeRequest(permissions: List<String>) {
                mPermissionUIController?.showTip(permissions)
            }

            override fun afterRequest() {
                mPermissionUIController?.hideTip()
            }

        })
    }

    fun detach() {
        mResultFragment.restoreActivityOriginPermissionDelegate()
    }

    interface OnPermissionRequestStateCallback {
        fun beforeRequest(permissions: List<String>)
        fun afterRequest()
    }

    companion object {
        /**
         * Meant to be called from the host's onRequestPermissionsResult. It visits fragments
         * depth-first through child managers and forwards the result to each result fragment it
         * meets.
         */
        fun dispatchOnRequestPermissionsResultToAllFragments(
            fragmentManager: FragmentManager,
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            fragmentManager.fragments.forEach { f ->
                if (f is PermissionRequestCallbackResultFragment) {
                    f.onRequestPermissionsResult(requestCode, permissions, grantResults)
                }
                if (f.childFragmentManager != null) {
                    dispatchOnRequestPermissionsResultToAllFragments(
                        f.childFragmentManager,
                        requestCode,
                        permissions,
                        grantResults
                    )
                }
            }
        }
    }

}
