/*
 * Binds rows through the base adapter and then hides the last row and shrinks it to zero size, so
 * one row fewer is visible than data holds.
 */
package com.talravel.aidata.widget.filter.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.widget.filter.model.FilterChildItem

class InputNumberAdapter : BaseFilterTypeAdapter(){
    override fun convert(helper: BaseViewHolder, item: FilterChildItem<*>) {
        super.convert(helper, item)
        if(helper.adapterPosition == data.size -1){
            helper.itemView.visibility=View.GONE
            helper.itemView.layoutParams=RecyclerView.LayoutParams(0,0)
        }else{
            // Rows are recycled, so visibility and the full-width layout are restored for any row
            // that was hidden earlier as the last one.
            helper.itemView.visibility=View.VISIBLE
            helper.itemView.layoutParams=RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }
}
