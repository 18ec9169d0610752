/*
 * Shows a two-column, paged grid of published trend items for one category. The list is filled by
 * presenter callbacks. initWidget tells the presenter the category and sets up the adapter, empty
 * view, load-more and item clicks. loadData or setCategoryName then asks for the first page, and
 * scrolling to the end asks for the next one. The presenter answers through the result and error
 * callbacks, which replace or append items and end or complete load-more. Clicks open new screens
 * on the grandparent fragment.
 */
package com.talravel.aidata.mvp.zhikuan.trend.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.view.fragment.FindPictureFragment
import com.talravel.aidata.mvp.zhikuan.publish.view.PublishDetailFragment
import com.talravel.aidata.mvp.zhikuan.trend.impl.PublishTrendListContract
import com.talravel.aidata.mvp.zhikuan.trend.present.PublishTrendPresent
import com.talravel.aidata.mvp.zhikuan.trend.view.adapter.BrandTrendAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.model.BrandTrendBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import kotlinx.android.synthetic.main.fragment_trend_brand_list.*

class PublishedTrendListFragment : BaseZkInjectFragment<PublishTrendPresent>(),PublishTrendListContract.View {

    // Created in initWidget; every callback touches it, so initWidget must run first or lateinit
    // throws.
    private lateinit var mBrandTrendAdapter : BrandTrendAdapter
    private var mCategoryName = ""

    // An empty first page shows the empty view, stops load-more and clears any old items.
    override fun onListResultEmptyError() {
        hideLoading()
        mBrandTrendAdapter.isUseEmpty(true)
        mBrandTrendAdapter.loadMoreEnd()
        mBrandTrendAdapter.setNewData(null)
    }

    // A failed next page only ends load-more, so items already shown stay.
    override fun onListResultNextError() {
        mBrandTrendAdapter.loadMoreEnd()
    }

    override fun onNewListResult(list: MutableList<BrandTrendBean>?, noMore: Boolean) {
        hideLoading()
        // The empty view shows only when the page is null or has zero items.
        mBrandTrendAdapter.isUseEmpty(list == null || list.isEmpty())
        mBrandTrendAdapter.setNewData(list)
        if (noMore) {
            mBrandTrendAdapter.loadMoreEnd()
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    // Only non-empty pages are appended, but noMore still decides whether load-more ends.
    override fun onAddListResult(list: MutableList<BrandTrendBean>?, noMore: Boolean) {
        if (list != null && list.isNotEmpty()) {
            mBrandTrendAdapter.addData(list)
        }

        if (noMore) {
            mBrandTrendAdapter.loadMoreEnd()
        } else {
            mBrandTrendAdapter.loadMoreComplete()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_trend_brand_list
    }

    override fun initWidget() {
        super.initWidget()
        // The presenter gets the category before any page request; a missing argument passes 失败.
        mPresenter.init(arguments?.getString("categoryName")?:"失败")
        mRvList.layoutManager = GridLayoutManager(context, 2)
        mBrandTrendAdapter = BrandTrendAdapter(false,
            R.layout.item_brand_base_picture)
        mRvList.adapter = mBrandTrendAdapter
        //添加间距
        mRvList.addItemDecoration(RecyclerItemDecoration(15, AppUtils.dp2px(4f)))
        setEmptyView(mBrandTrendAdapter)
        // Keeps the empty view hidden until a result proves the list empty, so it does not show
        // before the first load.
        mBrandTrendAdapter.isUseEmpty(false)
        // Reaching the end asks the presenter for the next page, whose result comes back through
        // onAddListResult.
        mBrandTrendAdapter.setOnLoadMoreListener({ mPresenter.getNextPageSearch() }, mRvList)
        mBrandTrendAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as BrandTrendBean
            val showId = bean.showId
            // A null showId becomes an empty string; the detail opens only if the grandparent is a
            // BaseZkFragment.
            val detail = PublishDetailFragment().apply {
                initPublish(showId?:"")
            }
            (parentFragment?.parentFragment as? BaseZkFragment)?.start(detail)
        }
        attachRootRecyclerView(mRvList)

        // The fallback here differs from the one passed to the presenter above.
        mCategoryName = arguments?.getString("categoryName")?:"女装"
    }

    override fun loadData() {
        // Only 失败 skips the request and shows the empty view.
        if(mCategoryName == "失败"){
            mBrandTrendAdapter.isUseEmpty(true)
        }else{
            mBrandTrendAdapter.isUseEmpty(false)
            mPresenter.getFirstPage()
        }
    }


    override fun initStatusBar(viewStatus: View) {
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }


    // Builds the empty view; its button opens FindPictureFragment with position 2 and isSimple 0
    // on the grandparent fragment.
    private fun setEmptyView(adapter: BrandTrendAdapter) {
        val view = layoutInflater.inflate(R.layout.layout_trend_publish_empty, mRvList, false)
        view.findViewById<TextView>(R.id.mTvSubscribes).setOnClickListener {
            val pic = FindPictureFragment().apply {
                arguments = Bundle().apply {
                    putInt("position", 2)
                    putInt("isSimple", 0)
                }
            }
            (parentFragment?.parentFragment as? BaseZkFragment)?.start(pic)
        }
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }

    // Switches the category after creation and reloads the first page unless it is 失败; it needs
    // initWidget to have run.
    fun setCategoryName(categoryName:String) {
        mPresenter.init(categoryName)
        if(categoryName == "失败"){
            mBrandTrendAdapter.isUseEmpty(true)
        }else{
            mBrandTrendAdapter.isUseEmpty(false)
            mPresenter.getFirstPage()
        }
    }
}
