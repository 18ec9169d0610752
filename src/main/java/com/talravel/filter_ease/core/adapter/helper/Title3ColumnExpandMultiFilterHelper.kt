/*
 * Turns the expandable three-column group into a multi-select one. After the parent binds the row,
 * multi mode is switched on for the grid adapter. The title shows a count of selected children
 * instead of a single value.
 */
package com.talravel.filter_ease.core.adapter.helper

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.filter_ease.R
import com.talravel.filter_ease.core.adapter.ExpandBaseFilterTypeAdapter
import com.talravel.filter_ease.core.adapter.FilterAdapter
import com.talravel.filter_ease.core.model.FilterEntity
import com.talravel.filter_ease.core.model.FilterLayoutType

open class Title3ColumnExpandMultiFilterHelper(context: Context, type: FilterLayoutType) :
    Title3ColumnExpandFilterItemHelper(context, type) {
    override fun convert(
        hostAdapter: FilterAdapter,
        helper: BaseViewHolder,
        item: FilterEntity<*>
    ) {
        // The view is fetched before super.convert, but it is only cast afterwards, because super
        // guarantees an adapter exists on it.
        val recyclerView = helper.getView<RecyclerView>(R.id.mRv)
        super.convert(hostAdapter, helper, item)
        (recyclerView.adapter as ExpandBaseFilterTypeAdapter).setIsMulti(true)
    }

    /**
     * mTvValue is always hidden. The count badge shows selectChildItemNum whenever selectChildItem
     * is not empty.
     */
    override fun setSelectTitleStatus(helper: BaseViewHolder, item: FilterEntity<*>) {
        val mTvValue = helper.getView<TextView>(R.id.mTvValue)
        val mTvMutiChooseNum = helper.getView<TextView>(R.id.mTvMutiChooseNum)
        mTvValue.visibility=View.GONE
        val selectChildItem = item.selectChildItem
        if(selectChildItem.isNotEmpty()){
            mTvMutiChooseNum.visibility=View.VISIBLE
            mTvMutiChooseNum.text=item.selectChildItemNum.toString()
        }else{
            mTvMutiChooseNum.visibility=View.GONE
        }
    }

    /**
     * A plain adapter is returned, so resetting it does not also call resetChildItemSelectState on
     * the entity, as the parent's adapter does.
     */
    override fun createSubAdapter(): ExpandBaseFilterTypeAdapter {
        return ExpandBaseFilterTypeAdapter()
    }
}
