package com.talravel.aidata.mvp.aidata.selection.view.support.manager

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.WeakHashMap

/**
 * Tells a fragment when it really becomes visible to the user, for fragments nested in pagers
 * and in other fragments: it is visible only while resumed, not hidden, its user-visible hint is
 * set, and its parent fragment (if any) is visible too. Changes of a parent are passed down to
 * the child fragments that have a manager of their own.
 */
class NestFragmentStateManager(private val listener: OnFragmentVisibleStateChangeListener) {

    interface OnFragmentVisibleStateChangeListener {
        fun onFragmentVisible()

        fun onFragmentInVisible()
    }

    companion object {
        private val sManagers = WeakHashMap<Fragment, NestFragmentStateManager>()
    }

    private var mFragment: Fragment? = null
    private var mIsResumed = false
    private var mIsHidden = false
    private var mUserVisibleHint = true
    private var mIsVisible = false

    fun attach(fragment: Fragment) {
        if (mFragment === fragment) return
        mFragment = fragment
        sManagers[fragment] = this
        mIsHidden = fragment.isHidden
        mUserVisibleHint = fragment.userVisibleHint
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    mIsResumed = true
                    dispatchVisibleState()
                }
                Lifecycle.Event.ON_PAUSE -> {
                    mIsResumed = false
                    dispatchVisibleState()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    sManagers.remove(fragment)
                }
                else -> {}
            }
        })
    }

    fun setUserVisibleHint(isVisibleToUser: Boolean) {
        mUserVisibleHint = isVisibleToUser
        dispatchVisibleState()
    }

    fun onHiddenChanged(hidden: Boolean) {
        mIsHidden = hidden
        dispatchVisibleState()
    }

    fun isFragmentVisible() = mIsVisible

    private fun isParentVisible(): Boolean {
        val parent = mFragment?.parentFragment ?: return true
        val parentManager = sManagers[parent]
        return parentManager?.isFragmentVisible()
            ?: (parent.isResumed && !parent.isHidden && parent.userVisibleHint)
    }

    private fun dispatchVisibleState() {
        val fragment = mFragment ?: return
        val visible = mIsResumed && !mIsHidden && mUserVisibleHint && isParentVisible()
        if (visible == mIsVisible) return
        mIsVisible = visible
        if (visible) {
            listener.onFragmentVisible()
        } else {
            listener.onFragmentInVisible()
        }
        // Children follow their parent: a hidden parent hides every nested page.
        if (fragment.isAdded) {
            fragment.childFragmentManager.fragments.forEach { child ->
                sManagers[child]?.dispatchVisibleState()
            }
        }
    }
}
