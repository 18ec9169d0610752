/*
 * Reacts to the single-level rank drop-down. The clicked position indexes rankList, and that entry
 * is marked selected in the popup, stored on the adapter, used to request goods and shown in the
 * rank label, so the position must be a valid index. When the popup closes, the fragment's
 * expand/shrink animation runs with false.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.widget.PopupWindow
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

class TikTokBrandSubGoodsListFragmentSingleRankCallback(
    private val fragment: TikTokBrandSubGoodsListFragment,
    private val rankList: List<String>
) : SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        fragment.mSingleRankPopupManager.setSelect(position)
        fragment.mTopGoodsAdapter.mRank = rankList[position]
        fragment.requestGoodByRank(rankList[position])
        fragment.view?.findViewById<TextView?>(R.id.mTvRank)!!.text = rankList[position]
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.showExpandOrShrinkAnimation(false)
        }
    }
}
