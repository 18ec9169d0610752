/*
 * Handles the date drop-down: dismissing shrinks mDpDate, and choosing a title shows it, marks it
 * selected, records it as mSelectDate, refreshes the sort manager and requests bloggers for that
 * date with the current sort.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.widget.PopupWindow

import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager

private class DateSelectorCallback(private val titleList:MutableList<String>,private val view:BloggerLibListFragment):SimpleRankPopupManager.OnDropDownPopupCallback {
    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
            view.mBinding.mDpDate.shrink()
        }

    }


    override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
        val title = titleList[position]
        view.mBinding.mDpDate.setContent(title)
        view.mDateSelectorPopupManager?.setSelect(position)
        view.mSelectDate = title

        view.refreshSortManager()
        // Read after refreshSortManager runs, using mSelectRankPosition as the index into
        // mSortList.
        val sortName = view.mSortList[view.mSelectRankPosition]
        // titleList and mDateBeanList share the same position; a null entry in mDateBeanList
        // throws on !!.
        view.requestBloggerListWidthDate(view.mDateBeanList[position]!!,sortName)
    }

}
