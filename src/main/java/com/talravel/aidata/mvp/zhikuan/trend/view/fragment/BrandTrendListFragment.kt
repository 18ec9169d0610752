/*
 * Shows a two-column grid of brand trend entries for one category and pages through them with the
 * presenter. After the base hooks inject and attach the presenter, initWidget builds the adapter
 * and hands the category to the presenter. Then loadData or setCategoryName asks for the first
 * page, and the presenter answers through onNewListResult, onAddListResult or the two error
 * callbacks. Scrolling to the end asks for the next page. The category field is shared by the
 * loading paths and the item click handler, and the sentinel value skips loading and shows the
 * empty view.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.brand.view.BrandDetailFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment
import com.talravel.aidata.mvp.zhikuan.trend.impl.BrandTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.BrandTrendListPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.BrandTrendAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration

import kotlinx.android.synthetic.main.fragment_trend_brand_list.*

class BrandTrendListFragment : BaseZkInjectFragment<BrandTrendListPresent>(), BrandTrendListContract.View {

    // Created in initWidget; every callback and setCategoryName use it, so none of them may run
    // before initWidget.
    private lateinit var mBrandTrendAdapter: BrandTrendAdapter

    // "失败" stands for a missing category
    private var mCategoryName = ""

    // Used when the first page fails: it clears the list, shows the empty view and stops further
    // load-more requests.
    override fun onListResultEmptyError() {
        hideLoading()
        mBrandTrendAdapter.run {
            isUseEmpty(true)
            loadMoreEnd()
            setNewData(null)
        }
    }

    // A failed next page only ends load-more, so items already shown stay in place.
    override fun onListResultNextError() {
        mBrandTrendAdapter.loadMoreEnd()
    }

    // Replaces the whole list, and a null or empty list clears it and shows the empty view. noMore
    // chooses between ending and completing load-more, which decides whether the adapter asks for
    // another page.
    override fun onNewListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        hideLoading()
        if (list.isNullOrEmpty()) {
            mBrandTrendAdapter.run {
                setNewData(null)
                isUseEmpty(true)
            }
        } else {
            mBrandTrendAdapter.run {
                setNewData(list)
                isUseEmpty(false)
            }
        }
        if (noMore) {
            mBrandTrendAdapter.loadMoreEnd()
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    // Appends a page; an empty page adds nothing but still updates the load-more state.
    override fun onAddListResult(list: List<BrandTrendBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mBrandTrendAdapter.addData(list)
        }

        if (noMore) {
            mBrandTrendAdapter.loadMoreEnd()
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    override fun initWidget() {
        super.initWidget()
        // The presenter gets the category from the arguments here, before mCategoryName is set
        // further down.
        mPresenter.init(arguments?.getString("categoryName") ?: "失败")

        mRvList.layoutManager = GridLayoutManager(context, 2)
        mBrandTrendAdapter = BrandTrendAdapter(true, R.layout.item_brand_base_picture)
        mRvList.adapter = mBrandTrendAdapter
        mRvList.addItemDecoration(RecyclerItemDecoration(15, AppUtils.dp2px(4f)))

        setEmptyView(mBrandTrendAdapter)
        // The empty view stays hidden until an empty result or the sentinel category turns it on.
        mBrandTrendAdapter.isUseEmpty(false)
        mBrandTrendAdapter.setOnLoadMoreListener({
            mPresenter.getNextPageSearch()
        }, mRvList)


        // mCategoryName is read at tap time, so a later setCategoryName changes the category
        // passed to the detail screen.
        mBrandTrendAdapter.setOnItemClickListener { adapter, _, position ->

            val brand = (adapter.data[position] as BrandTrendBean).brand
            val season = (adapter.data[position] as BrandTrendBean).season

            val fragment = BrandDetailFragment().apply {
                this.initBrand(brand ?: "", season ?: "", mCategoryName)
            }
            (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)
        }

        attachRootRecyclerView(mRvList)
        // Same argument lookup as the presenter init; the sentinel shows the empty view at once.
        mCategoryName = arguments?.getString("categoryName") ?: "失败"
        if (mCategoryName == "失败") {
            mBrandTrendAdapter.isUseEmpty(true)
        } else {
            mBrandTrendAdapter.isUseEmpty(false)
        }
    }

    override fun loadData() {
        // The sentinel category shows the empty view and requests nothing from the presenter.
        if (mCategoryName == "失败") {
            mBrandTrendAdapter.isUseEmpty(true)
        } else {
            mBrandTrendAdapter.isUseEmpty(false)
            mPresenter.getFirstPage()
        }
    }

    override fun initStatusBar(viewStatus: View) {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_brand_list
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }

    private fun setEmptyView(adapter: BrandTrendAdapter){
        val emptyView = this.layoutInflater.inflate(
            R.layout.layout_trend_brand_empty,
            mRvList, false) as View
        // The button in the empty view opens the picture search screen on the grandparent
        // fragment, the same host used for brand details.
        emptyView.findViewById<TextView>(R.id.mTvSubscribe).setOnClickListener {
            val fragment = FindPictureFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("position", 3)
                    putInt("isSimple", 0)
                }
            }
            (parentFragment?.parentFragment as? BaseZkFragment)?.start(fragment)
        }
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty(false)
    }

    // Switches category in place by resetting the scroll, re-initializing the presenter, then
    // loading the first page unless the sentinel is given. It touches mRvList and the adapter, so
    // it needs initWidget to have run.
    fun setCategoryName(categoryName: String) {
        mCategoryName = categoryName
        mRvList.scrollToPosition(0)
        mPresenter.init(categoryName)
        if (categoryName == "失败") {
            mBrandTrendAdapter.isUseEmpty(true)
        } else {
            mBrandTrendAdapter.isUseEmpty(false)
            mPresenter.getFirstPage()
        }
    }
}
