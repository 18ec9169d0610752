/*
 * Shows each classification group as a title over a three-column grid of its children and keeps
 * the chosen child names in mSelectName. Each bind gives that same list to a new
 * SmartSortResultExpandItemAdapter. A chip tap goes to setSelectName, which edits the list, calls
 * the constructor callback and rebinds every row so all grids redraw their highlights.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

class SmartSortResultExpandAdapter(activity: Activity,
                                   type:Int,
                                   layoutRes:Int,
                                   function: (String) -> Unit)
    : BaseQuickAdapter<WorkTabSmartSortBean.ItemBean, BaseViewHolder>(layoutRes) {

    private var mFunction: (String) -> Unit = function
    private var mType: Int = type
    private var mActivity: Activity = activity

    /**
     * Passed by reference to every grid adapter, which reads it at bind time to mark chips as
     * selected.
     */
    var mSelectName:ArrayList<String> = arrayListOf()


    override fun convert(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {
        bindView(helper, item)
    }

    fun getSelectName() : ArrayList<String> = mSelectName


    @SuppressLint("SetTextI18n")
    private fun bindView(helper: BaseViewHolder, item: WorkTabSmartSortBean.ItemBean) {

        helper.itemView.findViewById<TextView>(R.id.mTvTitle).text = item.classifyName

        val listData = item.childrenList

        if (listData.isNullOrEmpty()) {
            return
        }

        var itemAdapter = SmartSortResultExpandItemAdapter(mSelectName)
        itemAdapter.setOnItemClickListener { _, _, position ->
            val bean = itemAdapter.data[position]
            // A child is named by classifyName, falling back to rootClassifyName when classifyName
            // is null or empty: classifyName "" with rootClassifyName "Tops" gives "Tops". The
            // item adapter uses the same rule for its highlight.
            val name = if (bean.classifyName?:"" == "") bean.rootClassifyName?:"" else bean.classifyName?:""
            setSelectName(name)
        }

        // Row views are recycled, so the grid layout and spacing decoration are attached only
        // once; adding the decoration on every bind would stack the spacing.
        if (helper.itemView.findViewById<RecyclerView>(R.id.mRvList).layoutManager == null) {
            helper.itemView.findViewById<RecyclerView>(R.id.mRvList).layoutManager = GridLayoutManager(mActivity, 3)
            helper.itemView.findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(9, AppUtils.dp2px(9f)))
        }
        helper.itemView.findViewById<RecyclerView>(R.id.mRvList).adapter = itemAdapter

        itemAdapter.setNewData(item.childrenList)
    }


    // Type 1 keeps a single selected name; other types toggle names in and out
    fun setSelectName(name:String){
        // Both type-1 branches leave the list holding just the tapped name, and tapping it again
        // keeps it. Other types toggle: [A] tapped A gives [], then tapping B gives [B].
        if (mType == 1) {
            if (mSelectName.isEmpty()) {
                mSelectName.add(name)
            }else{
                mSelectName.clear()
                mSelectName.add(name)
            }
        }else {
            if (mSelectName.contains(name)) {
                mSelectName.remove(name)
            } else {
                mSelectName.add(name)
            }
        }
        // The callback gets the tapped name even when the tap removed it from the selection.
        mFunction(name)
        notifyDataSetChanged()
    }


    fun clearSelectName(){
        mSelectName.clear()
        notifyDataSetChanged()
    }


}
