/*
 * Reacts to the two-level rank drop-down of the brand goods list. Picking a second-level entry
 * looks it up in the fragment's mMapSort under the chosen first-level key, shows its name in the
 * rank label, stores the name on the adapter and its start and end dates on the presenter, then
 * requests goods for that entry. When the popup closes, the fragment's expand/shrink animation
 * runs with false.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.widget.PopupWindow
import android.widget.TextView
import com.talravel.aidata.R
import com.talravel.aidata.mvp.tiktok.brand.view.widget.MultiRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TiktokSecondAdapter2

class TikTokBrandSubGoodsListFragmentMultiRankCallback(
    private val fragment: TikTokBrandSubGoodsListFragment
) : MultiRankPopupManager.OnDropDownPopupCallback {
    override fun onSecondItemClickListener(
        adapter: TiktokSecondAdapter2,
        firstRank: String,
        secondRankPosition: Int
    ) {
        // A missing key gives null, and the click is ignored. get()
        // still throws if the position is outside the list.
        val item = fragment.mMapSort[firstRank]?.get(secondRankPosition)
        if (item != null) {
            fragment.view?.findViewById<TextView?>(R.id.mTvRank)!!.text = item.name
            fragment.mTopGoodsAdapter.mRank = item.name
            fragment.mPresenter.mSortStartTime = item.startDate
            fragment.mPresenter.mSortEndTime = item.endDate
            fragment.requestGoodByMutilRank(item)
        }
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.showExpandOrShrinkAnimation(false)
        }
    }
}
