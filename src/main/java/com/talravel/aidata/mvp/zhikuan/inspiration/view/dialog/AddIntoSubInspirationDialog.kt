/*
 * Shows a bottom-anchored dialog that lists SubInspirationBean items in a RecyclerView, so the
 * user can pick one and confirm it. A selection comes either from a tap, which the adapter's click
 * callback stores in mSelectedBean, or from setSelectedId. setSelectedId can run before onCreate
 * and keeps its id in mPendingSelectedId until the adapter exists. On commit, the chosen bean is
 * passed to mOnConfirm with position 0, and the dialog closes. The create button only calls
 * mOnCreate and leaves the dialog open.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SubInspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.SubInspirationListAdapter
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.dialog_add_into_sub_inspiration.*

class AddIntoSubInspirationDialog(
        context: Context,
        data: List<SubInspirationBean>?,
        onConfirm: (item: SubInspirationBean, position: Int) -> Unit,
        onCreate: () -> Unit
)
    : Dialog(context) {
    private var mAdapter: SubInspirationListAdapter? = null
    private var mSelectedBean: SubInspirationBean? = null
    private var mPendingSelectedId: String? = null
    var mOnConfirm: (item: SubInspirationBean, position: Int) -> Unit = onConfirm
    var mOnCreate: () -> Unit = onCreate
    var mData: List<SubInspirationBean>? = data

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_into_sub_inspiration)
        // Width spans the screen and height is seven tenths of it in integer math, so a 2000 px
        // screen gives 2000 * 7 / 10 = 1400 px.
        this.window?.attributes?.width = AppUtils.getScreenWidth()
        this.window?.attributes?.height = AppUtils.getScreenHeight() * 7 / 10
        this.window?.setWindowAnimations(R.style.bottom_dialog_animation)
        this.window?.attributes?.gravity = Gravity.BOTTOM
        this.window?.setBackgroundDrawableResource(android.R.color.transparent)

        mAdapter = SubInspirationListAdapter(context, R.layout.item_add_to_inspiration)
        mPendingSelectedId?.let { mAdapter?.mSelectedId = it }
        mAdapter?.clickEvent { bean, _ ->
            mSelectedBean = bean
        }

        mRvList.adapter = mAdapter
        val mEmptyView =
                LayoutInflater.from(context).inflate(R.layout.layout_search_sub_inspiration_empty, null)
        mAdapter?.emptyView = mEmptyView
        mAdapter?.isUseEmpty(true)
        mRvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        //默认没有更多内容
        mAdapter?.setOnLoadMoreListener({
        }, mRvList)
        mTvCreateAndJoin.setOnClickListener {
            mOnCreate()
        }
        mAdapter?.setNewData(mData)
        mAdapter?.loadMoreEnd()
        mTvBack.setOnClickListener { dismiss() }
        mTvCommit.setOnClickListener {
            // A tapped bean takes priority. Otherwise, a null mData or a missing childId match
            // leaves mSelectedBean null, so mOnConfirm is skipped but the dialog still dismisses.
            if (mSelectedBean == null) {
                this.mSelectedBean =
                        mData?.filter { it.childId == mAdapter?.mSelectedId }?.firstOrNull()
            }
            mSelectedBean?.let { it1 -> mOnConfirm(it1, 0) }
            dismiss()
        }
    }

    // Before onCreate mAdapter is null, so the id is kept and applied when the adapter is created.
    // The id must match an item in mData, or get(0) throws.
    fun setSelectedId(id: String) {
        mPendingSelectedId = id
        // When mData is null, this sets mSelectedBean to null and drops any bean tapped earlier.
        mSelectedBean = mData?.filter { it.childId == id }?.get(0)
        mAdapter?.mSelectedId = id
        mAdapter?.notifyDataSetChanged()
    }

}
