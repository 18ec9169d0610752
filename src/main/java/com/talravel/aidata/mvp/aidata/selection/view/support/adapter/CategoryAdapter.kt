/*
 * Shows category cells in a grid, binding a title and, for image rows, an icon loaded with Glide.
 * Until expanded, setNewData keeps the full list in mAllDataList but gives the adapter only the
 * first nine items plus a TYPE_MORE cell. Tapping that cell calls expandAllData, which replays the
 * saved list with everything shown. shrinkData only clears the flag, so the short list returns on
 * the next setNewData.
 */
package com.talravel.aidata.mvp.aidata.selection.view.support.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.mvp.aidata.selection.model.CategoryModel
import com.talravel.aidata.mvp.aidata.selection.model.CategoryTreeBean
import com.talravel.aidata.utils.GlideUtil

class CategoryAdapter(private val blankMissingImages: Boolean = false) :
    BaseMultiItemQuickAdapter<CategoryModel, BaseViewHolder>(null) {
    private var showAllData: Boolean = false

    /**
     * Copy of the last list passed to setNewData, kept so the hidden tail can be shown later.
     */
    private val mAllDataList: MutableList<CategoryModel> = mutableListOf()
    private val MAX_SHOW_NUM_WHEN_SHRINK = 9

    init {
        addItemType(CategoryModel.TYPE_HAS_IMAGE, R.layout.item_category_with_image)
        addItemType(CategoryModel.TYPE_NORMAL, R.layout.item_category_normal)
        addItemType(CategoryModel.TYPE_MORE, R.layout.item_category_more)
        setSpanSizeLookup(
            SpanSizeLookUpImp()
        )
    }

    override fun convert(helper: BaseViewHolder, item: CategoryModel) {
        // The more cell has nothing to bind.
        if (helper.itemViewType == CategoryModel.TYPE_MORE) {
            return
        }
        helper.getView<TextView>(com.talravel.aidata.common.R.id.tvTitle).text = item.category?.categoryName.orEmpty()
        // 使用带图的分类
        if (helper.itemViewType == CategoryModel.TYPE_HAS_IMAGE) {
            val view = helper.getView<ImageView>(R.id.ivIcon)
            if (blankMissingImages) {
                // Clearing the pending request, drawable and background stops a recycled view from
                // showing the previous row's icon when this row has none.
                Glide.with(view).clear(view)
                view.setImageDrawable(null)
                view.background = null
                // Loads only an Int resource or a non-blank string; any other icon leaves the view
                // blank, and a failed load shows transparent.
                if (item.category?.icon is Int || (item.category?.icon is String && (item.category?.icon as String).isNotBlank())) {
                    Glide.with(view).load(item.category?.icon)
                        .error(android.R.color.transparent)
                        .into(view)
                }
                return
            }
            GlideUtil.loadImage(
                mContext,
                item.category?.icon.toString(),
                view,
                error = R.drawable.home_shop_banner_def,
            )
        }
    }

    override fun setNewData(data: List<CategoryModel>?) {
        mAllDataList.apply {
            clear()
            if (data != null) {
                addAll(data)
            }
        }
        // For example, 12 categories give 9 cells plus the more cell, while exactly 9 categories
        // give 9 cells and no more cell.
        val tempList = if (!showAllData) {
            mAllDataList.take(MAX_SHOW_NUM_WHEN_SHRINK).toMutableList()
                .apply {
                    if (mAllDataList.size > MAX_SHOW_NUM_WHEN_SHRINK) add(CategoryModel(CategoryModel.TYPE_MORE))
                }
        } else mAllDataList
        super.setNewData(tempList)
    }

    fun expandAllData() {
        showAllData = true
        // A copy is passed because setNewData clears mAllDataList first, which would empty the
        // list if the same instance were passed in.
        setNewData(mAllDataList.toList())
    }

    fun shrinkData() {
        showAllData = false
    }

    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener { adapter, view, position ->
            val clickItem = getItem(position)
            // The more cell is handled here and never reaches the caller's listener.
            if (clickItem?.type == CategoryModel.TYPE_MORE) {
                expandAllData()
                return@setOnItemClickListener
            } else {
                listener?.onItemClick(adapter, view, position)
            }
        }
    }

    inner class SpanSizeLookUpImp : SpanSizeLookup {
        override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
            val item = getItem(position)
            // The more cell takes three spans, which fills a whole row when the grid has three
            // columns.
            return if (item?.type == CategoryModel.TYPE_MORE) 3 else 1
        }
    }
}
