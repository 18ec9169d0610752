/*
 * Drives the blogger pack drop-down for BloggerLibListFragment. Dismissing the popup animates
 * mItvStyleDown collapsing. Picking a pack highlights it, stores its id on the presenter and
 * reloads the first page of bloggers.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackListAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.BloggerPackPopupManager
import com.talravel.aidata.utils.AnimationUtil

private class BloggerPackCallback(private val list:MutableList<BloggerPackBean>,private val view:BloggerLibListFragment):BloggerPackPopupManager.OnDropDownPopupCallback {
    override fun configWindows(window: PopupWindow) {
        window.setOnDismissListener {
             AnimationUtil.animateCollapse(view.mBinding.mItvStyleDown)
        }
    }

    override fun onItemClickListener(adapter: BloggerPackListAdapter, position: Int) {
        // position must be a valid index into list, or this throws.
        val bean = list[position]
        view.mBloggerPackAdapter?.selectItem(position)
        // Stored before getBloggerList is called; a null id is stored as an empty string.
        view.mPresenter.mBloggerPackId = bean.id ?:""
        view.mPresenter.getBloggerList(isRefreshPage = true,isShowLoading = true)
        // The cast assumes mRvStyle uses a LinearLayoutManager; any other manager throws
        // ClassCastException.
        view.scrollToCenter(view.mBinding.mRvStyle.layoutManager as LinearLayoutManager,position,null)
    }

}
