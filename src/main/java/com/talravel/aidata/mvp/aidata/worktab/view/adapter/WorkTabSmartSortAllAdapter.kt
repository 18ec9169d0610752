/*
 * Renders one section row per label string, and each row hosts a nested 3-column grid whose
 * adapter and data are chosen by the label and read from the shared mBean. Tapping a nested cell
 * posts a sticky SmartSortEventBean with a type code (1 for "来源", 2 for "品类", 3 for "设计要素"), the
 * whole bean and the tapped position, then starts WorkTabSmartSortResultActivity, which can read
 * the sticky event after it starts. mBean and the list a label needs must be non-null before that
 * row binds.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.SmartSortEventBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortResultActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import org.greenrobot.eventbus.EventBus

class WorkTabSmartSortAllAdapter(activity: Activity) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_smart_sort_rv_list) {
    /**
     * Serves both as the context for the grid layout manager and as the launcher for the result
     * screen.
     */
    var mActivity: Activity = activity
    /**
     * Holds the data for every row; all three branches dereference its lists with !!, so it must
     * be assigned before rows bind.
     */
    var mBean: WorkTabSmartSortBean? = null
    override fun convert(helper: BaseViewHolder, item: String) {
        bindView(helper, item)
    }

    private fun bindView(helper: BaseViewHolder?, item: String) {
        // Replaced with a new 3-column grid on every bind, including binds of recycled rows.
        helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.layoutManager = GridLayoutManager(mActivity, 3)
        // Added only when the list has no decoration yet, so rebinding a recycled row does not
        // stack spacing.
        helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.takeIf { it.itemDecorationCount == 0 }?.addItemDecoration(RecyclerItemDecoration(29, AppUtils.dp2px(4f)))
        // A label matching none of the branches gets no new adapter, so a recycled row keeps
        // whatever adapter it had.
        when (item) {
            "品类" -> {
                val adapter = SmartSortCategoryAdapter(R.layout.item_worktab_smart_sort).apply {
                    // The sticky post comes before startActivity so the event is already waiting
                    // when the new screen subscribes.
                    setOnItemClickListener { adapter, view, position ->
                        EventBus.getDefault().postSticky(SmartSortEventBean(2, mBean, position))
                        mActivity.startActivity(Intent(mActivity, WorkTabSmartSortResultActivity::class.java))
                    }
                }
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = adapter
                // Throws NullPointerException if mBean or its categoryList is null.
                adapter.setNewData(mBean?.categoryList!!)
            }
            "来源" -> {
                // The source row uses the color-aware WorkTabSmartSortAdapter, unlike the category
                // and design rows.
                val adapter = WorkTabSmartSortAdapter(R.layout.item_worktab_smart_sort).apply {
                    setOnItemClickListener { adapter, view, position ->
                        EventBus.getDefault().postSticky(SmartSortEventBean(1, mBean, position))
                        mActivity.startActivity(Intent(mActivity, WorkTabSmartSortResultActivity::class.java))
                    }
                }
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = adapter
                adapter.setNewData(mBean?.sourceList!!)
            }
            "设计要素" -> {
                val adapter = SmartSortCategoryAdapter(R.layout.item_worktab_smart_sort).apply {
                    setOnItemClickListener { adapter, view
                                             , position ->
                        EventBus.getDefault().postSticky(SmartSortEventBean(3, mBean, position))
                        mActivity.startActivity(Intent(mActivity, WorkTabSmartSortResultActivity::class.java))
                    }
                }
                helper?.itemView?.findViewById<RecyclerView>(R.id.mRvList)?.adapter = adapter
                adapter.setNewData(mBean?.designList!!)
            }
        }
    }

}
