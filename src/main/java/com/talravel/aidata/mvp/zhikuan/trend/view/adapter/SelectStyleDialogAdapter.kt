/*
 * Binds each titled tag group of a dialog list into a row with a title and a nested four-column
 * tag grid, and reports tag taps through the callback given at construction. Each bind builds a
 * fresh SelectStyleAdapter and marks it as the selected group or not by matching the title against
 * the selected_style string.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.adapter

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BottomRecyclerDialogBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class SelectStyleDialogAdapter(function: (position: Int, value: String) -> Unit)
    : BaseQuickAdapter<BottomRecyclerDialogBean, BaseViewHolder>(R.layout.item_recommend_tag_dialog) {

    private var mFunction = function
    /**
     * Copied into each nested adapter only when a row binds, so a change reaches the grids after a
     * rebind; the tap check reads it directly.
     */
    var mEditStatus = false

    override fun convert(helper: BaseViewHolder, item: BottomRecyclerDialogBean?) {
        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item?.title?:""
        // A null adapter means this view has not been bound before, so the decoration is added
        // once and does not stack on rebinds.
        if (helper.itemView.findViewById<RecyclerView>(R.id.mRvList).adapter == null){
            helper.itemView.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(38, AppUtils.dp2px(8f)))
            helper.itemView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(mContext,4)
        }

        val selectStyleAdapter = SelectStyleAdapter()

        selectStyleAdapter.setOnItemClickListener { adapter, view, position ->
            if (!mEditStatus){
                return@setOnItemClickListener
            }
            var data = ""
            // A missing or empty tag leaves data as "", which is still passed on.
            if (item?.tagList?.get(position)?.isNotEmpty() == true){
                data = item.tagList?.get(position)?:""
            }
            if (item?.title == AppUtils.getResource().getString(R.string.selected_style)){
                // the fixed region styles cannot be removed from the selected list
                when(data){
                    "日系","欧美","韩系" -> { }
                    else -> {
                        // First argument 0 marks a tap in the selected group, 1 a tap in any other
                        // group.
                        mFunction(0,data)
                    }
                }

            }else{
                mFunction(1,data)
            }
        }

        helper.itemView.findViewById<RecyclerView>(R.id.mRvList).adapter = selectStyleAdapter
        if (item?.title == AppUtils.getResource().getString(R.string.selected_style)){
            // Same title test as the tap handler, so status 0 always matches callback code 0.
            selectStyleAdapter.mSelectStatus = 0
        }else {
            selectStyleAdapter.mSelectStatus = 1
        }

        selectStyleAdapter.mEditStatus = mEditStatus
        selectStyleAdapter.setNewData(item?.tagList)
    }

}
