/*
 * Picture search result list whose adapter and long-click wiring both depend on a target platform
 * id read from the fragment arguments. The all-site platform gets ZkSitePictureAdapter with the
 * stock item long-click listener, and every other id keeps the base adapter with its item-based
 * long-click callback. Loading waits for a keyword, and the page trial limit is on.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.zk.baselist.list

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkSitePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.network.support.ApiConstants

class ZkSearchPicListFragment : ZhiKuanPicListFragment() {

    var mTargetPlatformId = 0

    override fun initVariables() {
        super.initVariables()
        // Without arguments the id falls back to PLATFORM_ID_INS; with arguments that lack the
        // key, Bundle.getInt yields 0 instead.
        mTargetPlatformId = arguments?.getInt("target_platform_id") ?: ApiConstants.PLATFORM_ID_INS
    }

    override fun createAdapter(): BaseQuickAdapter<BasePictureBean,*> {
        return if (mTargetPlatformId == ApiConstants.PLATFORM_ID_ALL_SITE) {
            ZkSitePictureAdapter(requireActivity())
        } else
            super.createAdapter()
    }

    override fun setAdapterLongListener() {

        if (mTargetPlatformId == ApiConstants.PLATFORM_ID_ALL_SITE) {
            mAdapter?.setOnItemLongClickListener { adapter, view, position ->
                onItemLongClick(position)
                return@setOnItemLongClickListener true
            }
        } else {
            (mAdapter as? ZkBasePictureAdapter)?.longClickEvent { item ->
                onItemLongClick(mAdapter?.data?.indexOf(item) ?: -1)
            }
        }
    }

    override fun lazyLoadData() {
        val keyword = getOtherMap()?.get("keyword") as? String
        if (keyword.isNullOrEmpty()) return
        super.lazyLoadData()
    }


    override fun enablePageTrialLimit(): Boolean {
        return true
    }
}
