/*
 * Builds the list of all posts and videos by reusing ZhiKuanPicListFragment and swapping in a
 * ZkBasePictureAdapter that uses the item_base_zk_picture row layout.
 */
package com.talravel.aidata.base.base_list.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * 所有帖子/视频
 */
class ZhiKuanAllPicListFragment : ZhiKuanPicListFragment() {

    override fun createAdapter(): BaseQuickAdapter<BasePictureBean, *> {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture).apply {
            // Sets the adapter's mIsAll flag before the base list receives the adapter.
            mIsAll = true
        }
    }
}
