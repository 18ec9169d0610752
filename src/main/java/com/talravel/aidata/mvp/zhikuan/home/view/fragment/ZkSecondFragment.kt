/*
 * Root fragment of a home tab. It inflates a container layout and, on its first lazy
 * initialisation, loads ZkSubscriptionFragment into mFlSecondContainer.
 */
package com.talravel.aidata.mvp.zhikuan.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkRootFragment

/**
 * Root container of the 知款 home's 订阅 tab; its first child is ZkSubscriptionFragment.
 */
class ZkSecondFragment : BaseZkRootFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_zk_second, container, false)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The lookup keeps a child that is already attached, for example after state restore, from
        // being loaded a second time over it.
        if (findChildFragment(ZkSubscriptionFragment::class.java) == null) {
            loadRootFragment(R.id.mFlSecondContainer, ZkSubscriptionFragment())
        }
    }
}
