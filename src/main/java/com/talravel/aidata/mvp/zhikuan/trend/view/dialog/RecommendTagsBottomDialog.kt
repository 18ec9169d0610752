/*
 * Full-width bottom dialog, 80% of the screen tall, that lists recommended tags in a RecyclerView.
 * setData passes the calling activity and the list to the adapter, which can close the dialog
 * through the callback it receives. setData depends on initView having created the adapter.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.dialog

import androidx.viewbinding.ViewBinding
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.BaseBottomDialog
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.RecommendTagDialogAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BottomRecyclerDialogBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView

class RecommendTagsBottomDialog constructor(context: Context) :
    BaseBottomDialog<ViewBinding>(context, R.layout.dialog_bottom_recycler_list) {
    private lateinit var mAdapter: RecommendTagDialogAdapter
    private var mRecyclerView: RecyclerView? = null
    override fun initView(rootView: View) {
        window?.attributes?.let {
            it.x = 0
            it.y = -20
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = (AppUtils.getScreenHeight() * 0.8).toInt()
            window?.attributes = it
        }
        val layoutParams =
            rootView.findViewById<RecyclerView>(R.id.mRvList).layoutParams as ConstraintLayout.LayoutParams
        // Leaves 62dp of the dialog for the rest of the layout; for example, a 2000px screen with
        // 186px for 62dp gives 1600 - 186 = 1414px.
        layoutParams.height =
            (AppUtils.getScreenHeight() * 0.8 - AppUtils.dp2px(62f).toDouble()).toInt()
        mRecyclerView = rootView.findViewById(R.id.mRvList)
        mRecyclerView?.layoutManager = LinearLayoutManager(context)
        // The adapter gets a dismiss callback so its items can close the dialog.
        mAdapter = RecommendTagDialogAdapter { dismiss() }
        mRecyclerView?.adapter = mAdapter
        rootView.findViewById<IconFontTextView>(R.id.mTvClose)
            .setOnClickListener {
                dismiss()
            }
    }

    /**
     * Reading the lateinit adapter before initView has run would throw
     * UninitializedPropertyAccessException.
     */
    fun setData(activity: Activity, list: ArrayList<BottomRecyclerDialogBean>) {
        mAdapter.mActivity = activity
        mAdapter.setNewData(list)
    }
}
