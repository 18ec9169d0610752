/*
 * Handles the library-type drop-down: a click always shows the chosen label and selection, and
 * only a new title resets visibility and local params, syncs them into the presenter's map and
 * reloads goods; dismissing the popup shrinks the drop-down.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.taobaogoodslib

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.lib.presenter.HomeGoodsLibraryDetailPresenter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

import java.util.ArrayList

class LibTypeSelectorCallback(val list: ArrayList<String>, val fragment: HomeGoodsLibraryDetailFragment) :
    SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        val data = list[position]
        fragment.mBinding.mClRank.mDvLibType.setContent(data)
        fragment.mLibTypePopupManager?.setSelect(position)

        // Picking the current title again stops here, after the label and selection are updated,
        // so no reload happens.
        if (fragment.mPresenter.mTitle == data) return
        fragment.mPresenter.mTitle = data

        fragment.initRbVisity()
        fragment.restoreDefaultLocalParams(data)

        fragment.quickSyncParams()
        fragment.mPresenter.mMap.clear()
        fragment.mPresenter.mMap.putAll(fragment.mChooseResultParams)
        fragment.getGoodsData(true)
    }

    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            fragment.mBinding.mClRank.mDvLibType.shrink()
        }
    }

}
