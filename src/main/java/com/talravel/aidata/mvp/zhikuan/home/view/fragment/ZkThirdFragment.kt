/*
 * Root fragment of a home tab. It inflates a container layout and, on its first lazy
 * initialisation, loads MineFragment into mFlThirdContainer.
 */
package com.talravel.aidata.mvp.zhikuan.home.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkRootFragment
import com.talravel.aidata.mvp.zhikuan.mine.view.fragment.MineFragment

/**
 * Root container of the 知款 home's 我的 tab; its first child is MineFragment.
 */
class ZkThirdFragment : BaseZkRootFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_zk_third, container, false)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        // The lookup keeps a MineFragment that is already attached, for example after state
        // restore, from being loaded a second time over it.
        if (findChildFragment(MineFragment::class.java) == null) {
            loadRootFragment(R.id.mFlThirdContainer, MineFragment())
        }
    }
}
