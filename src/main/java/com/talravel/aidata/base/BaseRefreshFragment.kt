/*
 * Base fragment that pairs a SwipeRefreshLayout with a RecyclerView list. initWidget sets up the
 * refresh layout first and then the recycler. A swipe sets the refresh flag through clearData and
 * reloads. complete clears the list and shows a toast only when that flag is set.
 */
package com.talravel.aidata.base

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseContract
import com.talravel.aidata.utils.ToastUtils

abstract class BaseRefreshFragment<T : BaseContract.BasePresenter<*>, K> : BaseInjectFragment<T>(),
    SwipeRefreshLayout.OnRefreshListener {
    protected var mRecycler: RecyclerView? = null
    protected var mRefresh: SwipeRefreshLayout? = null
    protected var mIsRefreshing: Boolean = false
    protected var mList: MutableList<K> = mutableListOf()

    override fun initRefreshLayout() {
        mRefresh?.apply {
            setColorSchemeResources(R.color.colorPrimary)
            // Posted through mRecycler, so if mRecycler is still null here, this initial load does
            // not start.
            mRecycler?.post {
                isRefreshing = true
                lazyLoadData()
            }
            setOnRefreshListener(this@BaseRefreshFragment)
        }
    }

    override fun onRefresh() {
        clearData()
        lazyLoadData()
    }

    override fun clearData() {
        mIsRefreshing = true
    }

    override fun complete() {
        if (mIsRefreshing) {
            mList.clear()
            clear()
            ToastUtils.showToast("刷新成功")
        }
        // Reset on every call, so a later complete does not clear the list again until the next
        // swipe.
        mIsRefreshing = false
    }

    override fun initWidget() {
        super.initWidget()
        initRefreshLayout()
        initRecyclerView()
    }

    override fun finishCreateView(state: Bundle?) {

    }

    protected open fun clear() {

    }
}
