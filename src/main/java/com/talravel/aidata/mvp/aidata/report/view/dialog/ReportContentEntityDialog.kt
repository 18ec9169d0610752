/*
 * The base dialog class drives setup: initView wires the close icon, a vertical list backed by
 * ReportContentEntityAdapter, the tap handler and the count title, while initDialogConfig shapes
 * the window into a full-height strip at the end edge. The list and callback live in fields read
 * only from initView.
 */
package com.talravel.aidata.mvp.aidata.report.view.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseFixDialogFragment
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.aidata.report.model.ReportContentDialogEntityBean
import com.talravel.aidata.mvp.aidata.report.view.adapter.ReportContentEntityAdapter
import com.talravel.aidata.utils.AppUtils
import com.talravel.filter_ease.core.support.BlankView

/**
 * Side panel listing the given entities. Tapping one passes it to the callback, and the dialog
 * stays open. A copy the system restores after the screen is recreated has neither, and closes.
 */
class ReportContentEntityDialog(list: ArrayList<ReportContentDialogEntityBean> = arrayListOf(),
                                function: (ReportContentDialogEntityBean) -> Unit = {}): BaseFixDialogFragment(), BlankView {

    // Both constructor parameters have defaults, so Kotlin also emits a no-argument constructor
    // the framework can use when it recreates the fragment.
    private var data: ArrayList<ReportContentDialogEntityBean> = list
    private var mFunction: (ReportContentDialogEntityBean) -> Unit = function

    private lateinit var mAdapter: ReportContentEntityAdapter

    override fun getContentViewId(): Int {
        return R.layout.dialog_report_content_entity
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return dismiss()
       view.findViewById<IconFontTextView>(R.id.mIconClose).setOnClickListener {
           dismiss()
       }

        view.findViewById<RecyclerView>(R.id.mRvItemList).layoutManager = LinearLayoutManager(context)

        mAdapter = ReportContentEntityAdapter()
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = data[position]
            mFunction.invoke(item)
        }
        view.findViewById<RecyclerView>(R.id.mRvItemList).adapter = mAdapter
        mAdapter.setNewData(data)
        view.findViewById<TextView>(R.id.mTvTitle)?.let {
            // The title ends with the entity count, so three entities give the fixed prefix
            // followed by 3.
            it.text = "文中提及 ${data.size}"
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(msg: String?) {

    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun complete() {

    }


    override fun initDialogConfig(dialog: Dialog) {
        super.initDialogConfig(dialog)
        dialog.window?.let{
            //设置靠右对齐
            it.setGravity(Gravity.END)
            //设置动画
            it.setWindowAnimations(R.style.right_dialog_animation)
            val attributes = it.attributes
            // With END gravity, x counts from the end edge rather than the left, so this -20 pixel
            // offset is applied relative to that edge.
            attributes.x = -20
            attributes.y = 0
            // 315dp converted to pixels for the current screen density, with full height so the
            // panel spans the screen vertically.
            attributes.width = AppUtils.dp2px(315f)
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attributes
            dialog.setCanceledOnTouchOutside(true)

            val decorView = it.decorView
            decorView.setBackgroundResource(R.drawable.shape_blue_f8f9fa)
            decorView.systemUiVisibility = 0

            // statusBarColor only exists from API 21, so older devices keep their default status
            // bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0及以上
                dialog.window?.statusBarColor = Color.TRANSPARENT
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
    }
}
