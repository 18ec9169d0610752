/*
 * Shows brands in an indexed list: title rows display a section string, and content rows display a
 * brand's display name and cnName. Both content TextViews of a row are marked selected when the
 * brand's name equals selectedItem's name. selectItem toggles that selection and then redraws
 * every row, so brands are matched by name rather than by bean identity.
 */
package com.talravel.aidata.mvp.zhikuan.findbrand.view.adapter

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.mvp.zhikuan.findbrand.model.IndexBrandBean
import com.talravel.aidata.widget.indexablerv.IndexableAdapter

/**
 * 索引品牌选择列表Adapter
 */
class IndexBrandAdapter(var mActivity: Activity) : IndexableAdapter<IndexBrandBean>() {

    /**
     * Readable from outside, but it changes only through selectItem, so every change is followed
     * by a full refresh.
     */
    var selectedItem: IndexBrandBean? = null
        private set

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_index_brand_title, parent, false)
        return IndexTitleViewHolder(view)
    }


    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mActivity).inflate(R.layout.item_index_brand_content, parent, false)
        return IndexViewHolder(view)
    }


    override fun onBindTitleViewHolder(viewHolder: RecyclerView.ViewHolder, item: String) {
        // The cast holds only because the title rows are built by onCreateTitleViewHolder.
        val holder = viewHolder as IndexTitleViewHolder
        holder.tv.text = item
    }

    override fun onBindContentViewHolder(viewHolder: RecyclerView.ViewHolder, item: IndexBrandBean) {
        val holder = viewHolder as IndexViewHolder
        holder.tv.isSelected = item.name == selectedItem?.name
        // The fallback order is showName, then name, then the literal placeholder; e.g. a blank
        // showName with name "A" shows "A".
        holder.tv.text = if (item.showName.isNullOrBlank()) item.name ?: "默认品牌名" else item.showName
        holder.tvcn.isSelected = item.name == selectedItem?.name
        holder.tvcn.text = item.cnName
        Log.d("mBrandData",""+holder.adapterPosition)
    }

    /**
     * 创建内容viewholder
     */
    class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.mTvContent)
        var tvcn: TextView = itemView.findViewById(R.id.mTvCnContent)
    }

    /**
     * 创建标题viewholder
     */
    class IndexTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The title layout reuses the mTvContent id, so the two holder types look up the same id
         * in different layouts.
         */
        var tv: TextView = itemView.findViewById(R.id.mTvContent)
    }

    /**
     * 选中item
     */
    fun selectItem(item: IndexBrandBean?) {
        // Choosing the same name twice clears the selection: A then A gives null, and A then B
        // gives B. Passing null clears any current choice.
        if (selectedItem?.name == item?.name) {
            selectedItem = null
        } else {
            selectedItem = item
        }
        // A full refresh is used because the row that was selected before is not tracked by
        // position, yet it still has to lose its selected state.
        notifyDataSetChanged()
    }

}
