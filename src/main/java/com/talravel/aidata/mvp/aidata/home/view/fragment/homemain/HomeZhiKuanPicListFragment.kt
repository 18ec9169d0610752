/*
 * Home version of the ZhiKuan picture list that uses the site picture adapter and may show a guide
 * on items. A long press records the history-item guide in stored user info and refreshes the
 * list, then runs the base long-press handling.
 */
package com.talravel.aidata.mvp.aidata.home.view.fragment.homemain

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkSitePictureAdapter
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

class HomeZhiKuanPicListFragment : ZhiKuanPicListFragment() {

    override fun createAdapter(): BaseQuickAdapter<BasePictureBean, *> {
        return ZkSitePictureAdapter(requireActivity()).apply {
            // The flag comes from the SHOW_LIST_GUIDE argument and is false when no arguments are
            // set.
            isShowGuide = arguments?.getBoolean("SHOW_LIST_GUIDE") ?: false
        }
    }

    override fun setAdapterLongListener() {
        // 列表长按事件
        mAdapter?.setOnItemLongClickListener { _, _, position ->
            onItemLongClick(position)
            // Returning true consumes the long press.
            true
        }
    }

    override fun onItemLongClick(position: Int) {
        (mAdapter as? ZkBasePictureAdapter)?.let {
            if (it.isShowGuide) {
                var guide: String by SpUserInfoUtils("guide", "")
                // The marker is appended once with a trailing comma, so later long presses neither
                // add it again nor refresh the list.
                if (!guide.contains("guide_history_item,")) {
                    guide += "guide_history_item,"
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
        super.onItemLongClick(position)
    }

}
