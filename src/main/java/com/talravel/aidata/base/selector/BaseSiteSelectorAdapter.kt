/*
 * Adapter for an indexable list of sites with multiple selection. It inflates separate holders for
 * index titles and site rows. The selection is held in its own list, apart from the displayed
 * items. Each row's checked state and icon are worked out from that list at bind time, so every
 * change to the selection ends with `notifyDataSetChanged()` to redraw all rows.
 */
package com.talravel.aidata.base.selector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseActivity
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.indexablerv.IndexableAdapter

class BaseSiteSelectorAdapter(var mActivity: BaseActivity) : IndexableAdapter<IndexSiteBean>() {
    /**
     * Sites currently selected. Binding and toggling match entries by id, while `removeName`
     * matches them by name.
     */
    private val mSelectedItem = ArrayList<IndexSiteBean>()

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IndexTitleViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_index_brand_title, parent, false))
    }

    fun getIdByName(name: String?): String? {
        // Returns null when no item has the given name. When several items share the name, the
        // first one's id is returned.
        return items.firstOrNull { it.name == name }?.id
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: IndexSiteBean) {
        val viewHolder = holder as IndexViewHolder
        // Selection is matched by id, not by object identity, so a separate bean with the same id
        // is still shown as checked.
        val isSelect = mSelectedItem.any { it.id == entity.id }
        viewHolder.tv.isSelected = isSelect
        // Label fallback order: `showName` if it has text, then `name`, then the fixed default
        // text.
        if (entity.showName.isNullOrBlank()) {
            viewHolder.tv.text = entity.name ?: "默认站点名"
        } else {
            viewHolder.tv.text = entity.showName
        }
        viewHolder.cl.setBackgroundColor(AppUtils.getColor(R.color.white))
        viewHolder.icon.changeVisibleState(isSelect)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        val titleViewHolder = holder as IndexTitleViewHolder
        titleViewHolder.tv.text = indexTitle
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IndexViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_sub_category, parent, false))
    }

    fun selectItem(selectedItem: IndexSiteBean?) {
        // Toggles one site: if a selected entry has the same id, the first such entry is removed;
        // otherwise the site is added. A null argument adds nothing.
        val isSelect = mSelectedItem.any { selectedItem?.id == it.id }
        if (isSelect) {
            val find = mSelectedItem.first { selectedItem?.id == it.id }
            mSelectedItem.remove(find)
        } else {
            if (selectedItem != null) {
                mSelectedItem.add(selectedItem)
            }
        }
        notifyDataSetChanged()
    }

    fun selectItem(selectedItem: List<IndexSiteBean>?) {
        // Replaces the whole selection. A null list leaves it empty.
        mSelectedItem.clear()
        if (selectedItem != null) {
            mSelectedItem.addAll(selectedItem)
        }
        notifyDataSetChanged()
    }

    fun removeName(name: String?) {
        // Only the first entry with that name is removed. The list redraws even when nothing
        // matched.
        val isSelect = mSelectedItem.any { it.name == name }
        if (isSelect) {
            val find = mSelectedItem.first { it.name == name }
            mSelectedItem.remove(find)
        }
        notifyDataSetChanged()
    }

    class IndexTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.mTitleText)
    }

    class IndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tv: TextView = itemView.findViewById(R.id.mCategoryText)
        var cl: ConstraintLayout = itemView.findViewById(R.id.mRootCl)
        var icon: IconFontTextView = itemView.findViewById(R.id.mCheckIcon)
    }

    fun getSelectedItem(): ArrayList<IndexSiteBean> {
        // Returns the backing list itself, so changes made by a caller alter the selection without
        // a redraw.
        return mSelectedItem
    }

    fun clearItem() {
        mSelectedItem.clear()
        notifyDataSetChanged()
    }

}
