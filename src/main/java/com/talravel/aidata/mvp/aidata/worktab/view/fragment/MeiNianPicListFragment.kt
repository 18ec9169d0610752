/*
 * Supplies the list with a ZkBasePictureAdapter on the item_base_zk_picture layout.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class MeiNianPicListFragment : ZhiKuanPicListFragment() {

    override fun createAdapter(): BaseQuickAdapter<BasePictureBean, *> {
        val adapter = ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture)
        // mIsAll is turned on for every adapter this method creates, before it is returned.
        adapter.mIsAll = true
        return adapter
    }

}
