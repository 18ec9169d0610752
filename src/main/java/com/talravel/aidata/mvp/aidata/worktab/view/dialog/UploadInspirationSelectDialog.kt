/*
 * Bottom dialog, 70% of screen height, listing inspirations with paged loading. The caller's
 * loadMore fetches a page and returns results through addData, which appends them and tracks the
 * running count in mStart. Tapping a row passes the item and its index to onConfirm. The create
 * button dismisses the dialog and then calls onCreate. The first page is requested at the end of
 * onCreate.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.UploadInspirationSelectAdapter
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView
import android.widget.TextView

/**
 * 这是一个弹窗用来选择传进来的灵感列表的内的某一项
 */
@Suppress("NAME_SHADOWING")
class UploadInspirationSelectDialog(context: Context, loadMore: () -> Unit, onConfirm: (InspirationBean, Int) -> Unit, onCreate: () -> Unit) : Dialog(context) {

    /**
     * Null until onCreate runs, so addData or setSelectId called earlier do nothing because of the
     * safe calls.
     */
    var mAdapter: UploadInspirationSelectAdapter? = null
    var mData: List<InspirationBean>? = null
    /**
     * Running count of items added across pages, for example 20 then 15 gives 35. Nothing here
     * resets it.
     */
    var mStart = 0
    var mLoadMore: () -> Unit = loadMore
    var mOnConfirm: (InspirationBean, Int) -> Unit = onConfirm
    var mOnCreate: () -> Unit = onCreate
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_to_ideas)
        window?.attributes?.width = AppUtils.getScreenWidth()
        // Integer arithmetic, so a 2000px screen gives 1400px.
        window?.attributes?.height = AppUtils.getScreenHeight() * 7 / 10
        window?.setWindowAnimations(R.style.bottom_dialog_animation)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        mAdapter = UploadInspirationSelectAdapter(R.layout.item_add_to_ideas, false) {}
        // The null check skips onConfirm when getItem returns no item for the index.
        mAdapter!!.setOnItemClickListener { _, _, index ->
            mAdapter!!.getItem(index)?.let { mOnConfirm(it, index) }
        }
        findViewById<RecyclerView>(R.id.mRvList)?.adapter = mAdapter
        findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Fires mLoadMore when the list is scrolled to its end, until addData ends loading.
        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { mLoadMore() }, findViewById(R.id.mRvList))
        findViewById<TextView>(R.id.mTvIdeasTips).visibility = View.GONE
        findViewById<TextView>(R.id.mTvFinish).setOnClickListener {
            dismiss()
        }
        findViewById<IconFontTextView>(R.id.mTvBack).setOnClickListener {
            dismiss()
        }

        // Dismisses first so the dialog is closed before the caller's create flow starts.
        findViewById< TextView>(R.id.mTvCreate).setOnClickListener {
            dismiss()
            mOnCreate()
        }
        // Requests the first page as soon as the views exist, and its results come back through
        // addData.
        mLoadMore()
    }

    override fun show() {
        super.show()
    }

    override fun onStop() {
        super.onStop()

    }

    //添加数据
    fun addData(data: List<InspirationBean>?) {
        // A null or empty page ends loading, so scrolling stops triggering mLoadMore.
        if (data.isNullOrEmpty()) {
            mAdapter?.loadMoreEnd(true)
        } else {
            mAdapter?.addData(data)
            // The count grows only by pages that actually held items.
            mStart += data.size
            mAdapter?.loadMoreComplete()
            mAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * Marks the item with this id as selected, then rebinds every row so the mark is drawn.
     */
    fun setSelectId(id:String){
        mAdapter?.selectId(id)
        mAdapter?.notifyDataSetChanged()
    }

}
