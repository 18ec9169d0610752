/*
 * Shows pages of quick entries. Each HomeMainSnapQuickEntryBean fills an inner grid RecyclerView
 * with a HomeMainQuickEntryAdapter, which gets this adapter's column count, icon retriever, cell
 * layout and callbacks. The inner adapter is created once per view holder and later binds only
 * replace its title list.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.home.model.HomeMainSnapQuickEntryBean

class HomeMainSnapQuickEntryAdapter(
    private val columns: Int = 5,
    private val titleBasedIconRetriever: HomeMainQuickEntryAdapter.ITitleBasedImageRetriever? = null,
    private val childAdapterResId: Int = R.layout.item_home_quick_entry,
    function: (String) -> Unit,
) :
    BaseQuickAdapter<HomeMainSnapQuickEntryBean, BaseViewHolder>(R.layout.item_home_main_snap_quick_entry) {

    private var mFunction = function

        /**
         * Read only when an inner adapter is first created, so it must be set before the first
         * page is bound. Changes after that do not reach existing inner adapters.
         */
        var longClickFunction: ((String) -> Boolean)? = null


    override fun convert(helper: BaseViewHolder, item: HomeMainSnapQuickEntryBean?) {
        // A null layout manager marks a fresh holder. Recycled holders skip this and keep their
        // grid and adapter, along with the callbacks captured then.
        if(helper.itemView.findViewById<RecyclerView>(R.id.mRvTagList).layoutManager == null){
            helper.itemView.findViewById<RecyclerView>(R.id.mRvTagList).layoutManager = GridLayoutManager(mContext, columns)
            helper.itemView.findViewById<RecyclerView>(R.id.mRvTagList).adapter = HomeMainQuickEntryAdapter(
                titleBasedIconRetriever,
                childAdapterResId,
                mFunction,
                longClickFunction,)
        }
        (helper.itemView.findViewById<RecyclerView>(R.id.mRvTagList).adapter as? HomeMainQuickEntryAdapter)?.apply {
            // Replaces the inner list with this page's titles, so a page with three titles shows
            // three cells.
            setNewData(item?.titleList)
            // Posted so the re-layout runs after the inner cells have set their itemWidth on their
            // existing LayoutParams.
            helper.itemView.findViewById<RecyclerView>(R.id.mRvTagList).post { helper.itemView.findViewById<RecyclerView>(R.id.mRvTagList).requestLayout() }
        }
    }
}
