/*
 * Binds each recommended category row on a home screen. Each row gets a title looked up in
 * CategoryUtils.mTaobaoCategory, a "more" link that opens PicLibManageActivity with extras chosen
 * by the row's selected sub-title, a pin or unpin control with a one-time guide tip, a grid of
 * sub-title tabs and a two-column goods grid. The host registers callbacks through the four
 * setters, and clicks are forwarded to them with the row's root and category ids. The two nested
 * lists are built once per view holder and get fresh data on every bind. Rows share
 * mGuideCategoryId, and a tab tap writes the choice back into the row's bean.
 */
package com.talravel.aidata.mvp.aidata.home.view.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.common.widget.SquareView
import com.talravel.aidata.mvp.aidata.home.model.HomeMainGoodsBean
import com.talravel.aidata.mvp.aidata.home.model.HomeMainTaobaoRecommendCategoryBean
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

/**
 * The Activity passed in is kept to start PicLibManageActivity and to inflate the goods list's
 * empty view.
 */
class HomeMainTaobaoRecommendCategoryAdapter(activity: Activity) :
    BaseQuickAdapter<HomeMainTaobaoRecommendCategoryBean, BaseViewHolder>(R.layout.item_home_main_category_goods_list) {

    /**
     * Stays null until setClick is called; while it is null, goods taps do nothing.
     */
    private var mGoodsClickFunction: ((goods: HomeMainGoodsBean) -> Unit)? = null
    private var mGoodsLongClickFunction: ((goods: HomeMainGoodsBean) -> Unit)? = null
    /**
     * Receives the root category id, the category id and true to pin or false to unpin; null ids
     * are passed as "".
     */
    private var mSetTopClickFunction: ((rootId: String, categoryId: String, flag: Boolean) -> Unit)? =
        null

    /**
     * Receives the root id, the category id and the newly picked sub-title, and fires only when a
     * different tab is chosen.
     */
    private var mSubTitleClickFunction: ((id: String, categoryId: String, title: String) -> Unit)? =
        null
    private var mActivity: Activity = activity

    // Category of the row that got the one-time set-top tip, until the tip is dismissed.
    private var mGuideCategoryId: String? = null

    /**
     * The click lambdas read these fields when a click happens, not at bind time, so a setter
     * called after rows are bound still takes effect.
     */
    fun setSetTopClick(setTopClickFunction: ((id: String, categoryId: String, flag: Boolean) -> Unit)) {
        this.mSetTopClickFunction = setTopClickFunction
    }

    fun setSubTitleClick(subTitleClickFunction: ((id: String, categoryId: String, title: String) -> Unit)) {
        this.mSubTitleClickFunction = subTitleClickFunction
    }

    fun setLongClick(goodsLongClickFunction: ((goods: HomeMainGoodsBean) -> Unit)) {
        this.mGoodsLongClickFunction = goodsLongClickFunction
    }

    fun setClick(goodsClickFunction: ((goods: HomeMainGoodsBean) -> Unit)) {
        this.mGoodsClickFunction = goodsClickFunction
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so each branch sets every
     * visibility and listener it touches rather than relying on earlier state.
     */
    override fun convert(helper: BaseViewHolder, item: HomeMainTaobaoRecommendCategoryBean) {
        // If no root entry matches, second is null and the title becomes "". It is also "" when
        // the root matches but categoryId is not among its children.
        val categoryListBean =
            CategoryUtils.mTaobaoCategory.filter { it.first?.id == item.rootCategoryId }
        var second = categoryListBean.getOrNull(0)?.second
        // 标题
        helper.itemView.findViewById<TextView>(R.id.mTvCategoryTitle).text =
            second?.filter { it.id == item.categoryId }?.getOrNull(0)?.name ?: ""
        // 跳商品库
        helper.itemView.findViewById<View>(R.id.mViewCategoryMore).setOnClickListener {
            // A null selectSubTitle or any unlisted value falls to else with type "新品". "市场热卖" and
            // "个性原创" both send type "热销" and differ only by the title extra.
            when (item.selectSubTitle) {
                "近期预热" -> {
                    val intent = Intent(mActivity, PicLibManageActivity::class.java)
                    intent.putExtra("platform", "淘系")
                    intent.putExtra("type", "预售")
                    intent.putExtra("title", "新品预热")
                    intent.putExtra("categoryId", item.categoryId ?: "")
                    mActivity.startActivity(intent)
                }
                "市场热卖" -> {
                    val intent = Intent(mActivity, PicLibManageActivity::class.java)
                    intent.putExtra("platform", "淘系")
                    intent.putExtra("type", "热销")
                    intent.putExtra("categoryId", item.categoryId ?: "")
                    mActivity.startActivity(intent)
                }
                "个性原创" -> {
                    val intent = Intent(mActivity, PicLibManageActivity::class.java)
                    intent.putExtra("platform", "淘系")
                    intent.putExtra("type", "热销")
                    intent.putExtra("title", "原创热销")
                    intent.putExtra("categoryId", item.categoryId ?: "")
                    mActivity.startActivity(intent)
                }
                else -> {
                    val intent = Intent(mActivity, PicLibManageActivity::class.java)
                    intent.putExtra("platform", "淘系")
                    intent.putExtra("type", "新品")
                    intent.putExtra("categoryId", item.categoryId ?: "")
                    mActivity.startActivity(intent)
                }
            }
        }
        // 是否置顶
        if (item.setTopFlag == true) {
            // Pinned rows show only the cancel control and always hide the guide tip; unpinned
            // rows show the pin control instead.
            helper.itemView.findViewById<TextView>(R.id.mTvCancelTop).visibility = View.VISIBLE
            helper.itemView.findViewById<LinearLayout>(R.id.mLlSetTop).visibility = View.GONE

            helper.itemView.findViewById<TextView>(R.id.mTvCancelTop).setOnClickListener {
                mSetTopClickFunction?.invoke(item.rootCategoryId ?: "", item.categoryId ?: "", false)
            }

            helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).visibility = View.GONE
        } else {
            helper.itemView.findViewById<TextView>(R.id.mTvCancelTop).visibility = View.GONE
            helper.itemView.findViewById<LinearLayout>(R.id.mLlSetTop).visibility = View.VISIBLE

            helper.itemView.findViewById<LinearLayout>(R.id.mLlSetTop).setOnClickListener {
                // Pinning while the tip is visible also dismisses it and clears mGuideCategoryId,
                // so no row shows the tip afterwards.
                if (helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).visibility == View.VISIBLE) {
                    helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).visibility =
                        View.GONE
                    mGuideCategoryId = null
                }
                mSetTopClickFunction?.invoke(item.rootCategoryId ?: "", item.categoryId ?: "", true)
            }

            // The flag is set to true before the tip is shown. Only the first unpinned row bound
            // while it is still false gets the tip, and keeps it on later binds until dismissed.
            var guides: Boolean by SpUserInfoUtils("RECOMMEND_CATEGORY_SET_TOP_GUIDE", false)
            if (!guides) {
                guides = true
                // Only this row's category is remembered. Because the stored flag is now true,
                // later rows skip this block and only a rebind of the same category shows the tip
                // again.
                mGuideCategoryId = item.categoryId ?: ""
            }
            // Null category ids are compared as "", so any row with a null id matches a guide
            // recorded from a null id.
            if (mGuideCategoryId == (item.categoryId ?: "")) {
                helper.itemView.findViewById<SquareView>(R.id.mSvUp)
                    .setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
                helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).visibility =
                    View.VISIBLE
                // The tip is pushed past the title at an assumed 14dp per character plus 28dp. For
                // example, a 4-character title gives dp2px(14f)*4 + dp2px(28f).
                val layoutParams =
                    helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).layoutParams
                (layoutParams as ConstraintLayout.LayoutParams).marginStart =
                    helper.itemView.findViewById<TextView>(R.id.mTvCategoryTitle).text.length * AppUtils.dp2px(14f) + AppUtils.dp2px(28f)
                // Tapping the tip only dismisses it and clears the remembered category; it does
                // not pin the row.
                helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).setOnClickListener {
                    helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).visibility =
                        View.GONE
                    mGuideCategoryId = null
                }
            } else {
                helper.itemView.findViewById<ConstraintLayout>(R.id.mClGuideTips).visibility = View.GONE
            }
        }

        // A null layoutManager marks a holder whose tab list has not been set up yet. The check
        // keeps rebinding from stacking adapters and item decorations.
        if (helper.itemView.findViewById<RecyclerView>(R.id.mRvSubTabList).layoutManager == null) {
            val adapter = HomeRecommendCategorySubTitleAdapter()
            helper.itemView.findViewById<RecyclerView>(R.id.mRvSubTabList).adapter = adapter
            helper.itemView.findViewById<RecyclerView>(R.id.mRvSubTabList).layoutManager =
                GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false)
            helper.itemView.findViewById<RecyclerView>(R.id.mRvSubTabList).addItemDecoration(
                RecyclerItemDecoration(
                    69,
                    AppUtils.dp2px(5f)
                )
            )
        }
        (helper.itemView.findViewById<RecyclerView>(R.id.mRvSubTabList).adapter as HomeRecommendCategorySubTitleAdapter)
            .setOnItemClickListener { adapter, _, position ->
                if ((adapter as HomeRecommendCategorySubTitleAdapter).data[position] == adapter.mSelectTitle) {
                    // The listener is set again on every bind so it acts on the current row's
                    // item. A tap on the tab already selected returns here without a callback.
                    return@setOnItemClickListener
                }
                adapter.selectItem(adapter.data[position])
                // Storing the choice in the bean keeps it across later rebinds and decides which
                // extras the "more" link sends.
                item.selectSubTitle = adapter.data[position]
                // "新品速递" is the same fallback used when selecting a tab for a row whose
                // selectSubTitle is null.
                mSubTitleClickFunction?.invoke(
                    item.rootCategoryId ?: "",
                    item.categoryId ?: "",
                    item.selectSubTitle ?: "新品速递"
                )
            }
        val data = ArrayList<String>()
        // The tab list is rebuilt from the string array on every bind and then the row's selection
        // is reapplied.
        data.addAll(mContext.resources.getStringArray(R.array.array_recommend_category_sub_title))
        val industry: Int by SpUserInfoUtils("INDUSTRY_PRE_SALE", 0)
        // With the stored INDUSTRY_PRE_SALE value at its default of 0, the "近期预热" tab is removed.
        // That branch of the "more" link is then only reachable through a value already saved in
        // the bean.
        if (industry == 0) {
            data.remove("近期预热")
        }
        (helper.itemView.findViewById<RecyclerView>(R.id.mRvSubTabList).adapter as HomeRecommendCategorySubTitleAdapter)
            .setNewData(data)
        (helper.itemView.findViewById<RecyclerView>(R.id.mRvSubTabList).adapter as HomeRecommendCategorySubTitleAdapter)
            .selectItem(item.selectSubTitle ?: "新品速递")

        // Same once-per-holder setup as the tab list. The goods adapter and its two listeners are
        // created together, so the listeners always read that adapter's current data.
        if (helper.itemView.findViewById<RecyclerView>(R.id.mRvCategoryGoodsList).layoutManager == null) {
            val adapter = HomeMainTaobaoGoodsAdapter(mActivity, R.layout.item_home_main_goods)
            helper.itemView.findViewById<RecyclerView>(R.id.mRvCategoryGoodsList).layoutManager =
                GridLayoutManager(mContext, 2)
            helper.itemView.findViewById<RecyclerView>(R.id.mRvCategoryGoodsList).adapter = adapter
            helper.itemView.findViewById<RecyclerView>(R.id.mRvCategoryGoodsList)
                .addItemDecoration(
                    RecyclerItemDecoration(
                        73,
                        AppUtils.dp2px(5f)
                    )
                )
            adapter.setOnItemLongClickListener { _, _, position ->
                val mainGoods = adapter.data[position] as HomeMainGoodsBean
                mGoodsLongClickFunction?.invoke(mainGoods)
                // Returning true marks the long press as handled.
                true
            }
            adapter.setOnItemClickListener { _, _, position ->
                val mainGoods = adapter.data[position] as HomeMainGoodsBean
                mGoodsClickFunction?.invoke(mainGoods)
            }
            // The goods list is passed as parent only so the inflated view gets matching layout
            // params; it is not attached here.
            val emptyView = LayoutInflater.from(mActivity)
                .inflate(
                    R.layout.layout_base_empty,
                    helper.itemView.findViewById<RecyclerView>(R.id.mRvCategoryGoodsList) as ViewGroup,
                    false
                )
            emptyView.setPadding(0, AppUtils.dp2px(50f), 0, AppUtils.dp2px(50f))
            // Every later bind turns the empty view on before setNewData. A row whose goodsList is
            // empty therefore shows it, padded 50dp top and bottom.
            adapter.setEmptyView(emptyView)
            // 去掉初始化占位空视图
            adapter.isUseEmpty(false)
        }
        // 选中之后开启占位空视图
        (helper.itemView.findViewById<RecyclerView>(R.id.mRvCategoryGoodsList).adapter as HomeMainTaobaoGoodsAdapter)
            .isUseEmpty(true)
        (helper.itemView.findViewById<RecyclerView>(R.id.mRvCategoryGoodsList).adapter as HomeMainTaobaoGoodsAdapter)
            .setNewData(item.goodsList)
    }
}
