/*
 * Handles the style tag drop-down: dismissing animates mItvStyleDown collapsing, and choosing a
 * style highlights it, sets the presenter's style filter and reloads the first page of bloggers.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.utils.AnimationUtil

private class StyleCallback(private val list:MutableList<String>,private val view:BloggerLibListFragment):SimpleStylePopupManager.OnDropDownPopupCallback {
    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
             AnimationUtil.animateCollapse(view.mBinding.mItvStyleDown)
        }
    }

    override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
        val style = list[position]
        view.mStyleTagAdapter?.selectItem(position)
        // Picking "全部" stores an empty style, while any other tag is stored unchanged.
        view.mPresenter.mStyle = if (style=="全部")"" else style
        view.mPresenter.getBloggerList(isRefreshPage = true,isShowLoading = true)
        // Scrolls the chosen tag toward the centre; the cast requires mRvStyle to use a
        // LinearLayoutManager.
        view.scrollToCenter(view.mBinding.mRvStyle.layoutManager as LinearLayoutManager,position,null)
    }

}
