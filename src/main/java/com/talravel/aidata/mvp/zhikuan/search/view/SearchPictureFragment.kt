/*
 * Shows picture search results in a two-column staggered grid and lets the user narrow them by a
 * source tab and by a sort category picked from a dialog. There are two rows of radio tabs with
 * the same IDs: one inside the list header built in createAdapter, and one found through
 * requireView(). Each row has its own checked-change and category-click listeners, and every one
 * of them ends in mPresenter.setSearchParams. mCategoryName is shared by both rows and is mapped
 * to a numeric rank that depends on the selected platform. onTextChange starts a new search: it
 * resets both rows to mRbIns and the category to "最新", then asks the presenter for results, while
 * mHeaderPicture is hidden before each setSearchParams call and shown again when a result comes
 * back empty.
 */
package com.talravel.aidata.mvp.zhikuan.search.view

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ChildrenBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchPictureContract
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchPicturePresenter
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchPictureAdapter
import com.talravel.aidata.mvp.zhikuan.trend.view.dialog.CategoryDialog
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.IconFontTextView
import com.talravel.aidata.network.support.ApiConstants

class SearchPictureFragment : BasePictureFragment<SearchPicturePresenter>(), SearchPictureContract.View, OnSearchTextChangeListener {

    /**
     * Radio buttons of the header's tab row, restyled by changeTypeStatus when that row's group
     * changes.
     */
    private val mTypeTabs = ArrayList<RadioButton>()
    /**
     * Radio buttons looked up through requireView() by the same IDs as the header's buttons;
     * styled separately, so selecting in one row does not restyle the other.
     */
    private val mTypeTitleTabs = ArrayList<RadioButton>()
    var mHeaderView: View? = null
    /**
     * Currently chosen category name, shared by both tab rows; the tab listeners turn it into a
     * rank when the platform changes.
     */
    var mCategoryName = "最新"
    /**
     * Recreated on every showDialog call rather than reused.
     */
    private var mCategoryTypeDialog: CategoryDialog? = null
    private var mCategoryWindowData: ItemTreeValueBean? = null

    /**
     * requireView() is used inside, so this can only run once the fragment's view exists.
     * mHeaderView is assigned before initHeaderView because initTabStatus and initGroupListener
     * read it through mHeaderView rather than through the parameter.
     */
    override fun createAdapter(): BasePictureAdapter {
        val adapter = SearchPictureAdapter(this, R.layout.item_search_picture)
        setEmptyView(adapter)
        mHeaderView = layoutInflater.inflate(R.layout.header_search_picture, null)
        initHeaderView(mHeaderView!!)
        adapter.setHeaderView(mHeaderView)
        // Keeps the empty view from appearing while the header is the only content; onTextChange
        // disables it again before each new search.
        adapter.isUseEmpty(false)
        return adapter
    }

    /**
     * After the base class handles an empty-result error, the mHeaderPicture view in the fragment
     * layout is shown.
     */
    override fun onListResultEmptyError() {
        super.onListResultEmptyError()
        requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.VISIBLE
    }

    /**
     * This page's header has no total line, so the count is not shown here.
     */
    override fun onGetDataNum(data: String) {
    }

    /**
     * Overridden with an empty body, so calls to it on this page do nothing.
     */
    override fun hideAllLoading() {
    }

    /**
     * mHeaderPicture follows the result: it is shown for a null or empty list and hidden as soon
     * as any item arrives.
     */
    override fun onNewListResult(data: List<BasePictureBean>?, noMoreData: Boolean, isNotTrueEmpty: Boolean?) {
        super.onNewListResult(data, noMoreData, isNotTrueEmpty)
        if (data.isNullOrEmpty()) {
            requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
        }
    }

    /**
     * The three children built here are the choices the category dialog offers, and their names
     * are the exact strings that the rank mappings in initGroupListener match on.
     */
    override fun initWidget() {
        super.initWidget()
        attachRootRecyclerView(requireView().findViewById(R.id.mRvList))

        // Created with an empty list and a null second argument; the children are replaced just
        // below.
        mCategoryWindowData = ItemTreeValueBean(ArrayList(), null)
        val list = ArrayList<ChildrenBean>()
        list.add(ChildrenBean(null, "最新"))
        list.add(ChildrenBean(null, "点赞"))
        list.add(ChildrenBean(null, "评论"))
        mCategoryWindowData!!.children = list
    }


    /**
     * initTabStatus runs before initGroupListener, so checking mRbIns at start-up happens while no
     * listener is attached and fires no search.
     */
    private fun initHeaderView(headerView: View) {
        initTabStatus()
        //设置keyTab
        mTypeTabs.add(headerView.findViewById(R.id.mRbIns))
        mTypeTabs.add(headerView.findViewById(R.id.mRbWb))
        mTypeTabs.add(headerView.findViewById(R.id.mRbBrand))
        mTypeTabs.add(headerView.findViewById(R.id.mRbPublished))
        mTypeTitleTabs.add(requireView().findViewById(R.id.mRbIns))
        mTypeTitleTabs.add(requireView().findViewById(R.id.mRbWb))
        mTypeTitleTabs.add(requireView().findViewById(R.id.mRbBrand))
        mTypeTitleTabs.add(requireView().findViewById(R.id.mRbPublished))
        initGroupListener()
    }

    private fun initGroupListener() {
        // Header row: each tab sets the category views' visibility and passes a platform and rank
        // to the presenter.
        mHeaderView?.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            when (checkedId) {
                R.id.mRbPublished -> {
                    mHeaderView?.findViewById<View>(R.id.mViewCategory)?.visibility = View.GONE
                    mHeaderView?.findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.GONE
                    mHeaderView?.findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = 1, platformId = ApiConstants.PLATFORM_ID_PUBLISHED)
                }
                //ins
                R.id.mRbIns -> {
                    mHeaderView?.findViewById<View>(R.id.mViewCategory)?.visibility = View.VISIBLE
                    mHeaderView?.findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.VISIBLE
                    mHeaderView?.findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.VISIBLE
                    // The initial 2 is always overwritten. For example, with mCategoryName "评论"
                    // the rank becomes 3 with PLATFORM_ID_INS; any name outside the three gives 0.
                    var type = 2
                    when (mCategoryName) {
                        "最新" -> {
                            type = 1
                        }
                        "点赞" -> {
                            type = 2
                        }
                        "评论" -> {
                            type = 3
                        }
                        else -> {
                            type = 0
                        }
                    }
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = type, platformId = ApiConstants.PLATFORM_ID_INS)
                }
                //微博
                R.id.mRbWb -> {
                    mHeaderView?.findViewById<View>(R.id.mViewCategory)?.visibility = View.VISIBLE
                    mHeaderView?.findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.VISIBLE
                    mHeaderView?.findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.VISIBLE
                    // Here "点赞" maps to 5 and "评论" to 4, while any other name keeps 1; the
                    // platform is passed as the literal 20 rather than a constant.
                    var type = 1
                    when (mCategoryName) {
                        "最新" -> {
                            type = 1
                        }
                        "点赞" -> {
                            type = 5
                        }
                        "评论" -> {
                            type = 4
                        }
                        else -> {

                        }
                    }
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = type, platformId = 20)
                }
                //品牌
                R.id.mRbBrand -> {
                    // Like mRbPublished, this tab hides the category picker and always sends rank
                    // 1.
                    mHeaderView?.findViewById<View>(R.id.mViewCategory)?.visibility = View.GONE
                    mHeaderView?.findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.GONE
                    mHeaderView?.findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = 1, platformId = ApiConstants.PLATFORM_ID_BRAND)
                }
            }
        }

        // initGroupListener runs again from resetTabStatus, so this also puts the header title
        // back to "最新" on each new search.
        mHeaderView?.findViewById<TextView>(R.id.mTvCategoryTitle)?.text = "最新"
        mHeaderView?.findViewById<View>(R.id.mViewCategory)?.setOnClickListener {
            // Dialog callback: the title and mCategoryName take the picked item's name, and
            // mCategoryName falls back to "最新" for a null item. The rank depends on the
            // presenter's current mPlatformId. For example, "点赞" gives 2 when it equals
            // PLATFORM_ID_INS and 5 otherwise, and the search keeps that same platform.
            showDialog(mCategoryName) {
                mHeaderView?.findViewById<TextView>(R.id.mTvCategoryTitle)?.text = it?.name
                mCategoryName = it?.name ?: "最新"
                var type = 1
                when (it?.name) {
                    "最新" -> {
                        type = 1
                    }
                    "点赞" -> {
                        type = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) 2 else 5
                    }
                    "评论" -> {
                        type = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) 3 else 4
                    }
                    else -> {

                    }
                }
                requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                mPresenter.setSearchParams(rank = type, platformId = mPresenter.mPlatformId)
            }
        }

        // Same mappings as the header row, applied to the views found through requireView(); only
        // mTypeTitleTabs is restyled here.
        requireView().findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTitleTabs)
            when (checkedId) {
                R.id.mRbPublished -> {
                    requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.GONE
                    requireView().findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.mViewCategory)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = 1, platformId = ApiConstants.PLATFORM_ID_PUBLISHED)
                }
                //ins
                R.id.mRbIns -> {
                    requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.VISIBLE
                    requireView().findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.mViewCategory)?.visibility = View.VISIBLE
                    var type = 2
                    when (mCategoryName) {
                        "最新" -> {
                            type = 1
                        }
                        "点赞" -> {
                            type = 2
                        }
                        "评论" -> {
                            type = 3
                        }
                        else -> {
                            type = 0
                        }
                    }
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = type, platformId = ApiConstants.PLATFORM_ID_INS)
                }
                //微博
                R.id.mRbWb -> {
                    requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.VISIBLE
                    requireView().findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.mViewCategory)?.visibility = View.VISIBLE
                    var type = 1
                    when (mCategoryName) {
                        "最新" -> {
                            type = 1
                        }
                        "点赞" -> {
                            type = 5
                        }
                        "评论" -> {
                            type = 4
                        }
                        else -> {

                        }
                    }
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = type, platformId = 20)
                }
                //品牌
                R.id.mRbBrand -> {
                    requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.visibility = View.GONE
                    requireView().findViewById<IconFontTextView>(R.id.mTvDown)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.mViewCategory)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                    mPresenter.setSearchParams(rank = 1, platformId = ApiConstants.PLATFORM_ID_BRAND)
                }
            }
        }

        // Resets the title-row category label, also on each resetTabStatus.
        requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.text = "最新"
        requireView().findViewById<View>(R.id.mViewCategory)?.setOnClickListener {
            showDialog(mCategoryName) {
                requireView().findViewById<TextView>(R.id.mTvCategoryTitle)?.text = it?.name
                mCategoryName = it?.name ?: "最新"
                var type = 1
                when (it?.name) {
                    "最新" -> {
                        type = 1
                    }
                    "点赞" -> {
                        type = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) 2 else 5
                    }
                    "评论" -> {
                        type = if (mPresenter.mPlatformId == ApiConstants.PLATFORM_ID_INS) 3 else 4
                    }
                    else -> {

                    }
                }
                requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
                mPresenter.setSearchParams(rank = type, platformId = mPresenter.mPlatformId)
            }
        }
    }

    /**
     * Styles and checks mRbIns in both rows as the default tab. It runs before any checked-change
     * listener is set, so no search is requested.
     */
    private fun initTabStatus() {
        mHeaderView?.let { headerView ->
            headerView.findViewById<RadioButton>(R.id.mRbIns).setTextColor(AppUtils.getColor(R.color.def_black))
            headerView.findViewById<RadioButton>(R.id.mRbIns).paint.isFakeBoldText = true
            headerView.findViewById<RadioButton>(R.id.mRbIns).isChecked = true
            headerView.findViewById<RadioGroup>(R.id.mRgType).check(R.id.mRbIns)
        }

        requireView().findViewById<RadioButton>(R.id.mRbIns).setTextColor(AppUtils.getColor(R.color.def_black))
        requireView().findViewById<RadioButton>(R.id.mRbIns).paint.isFakeBoldText = true
        requireView().findViewById<RadioButton>(R.id.mRbIns).isChecked = true
        requireView().findViewById<RadioGroup>(R.id.mRgType).check(R.id.mRbIns)
    }

    /**
     * Checked tab gets def_black with fake bold; every other tab in the given list gets black_4d
     * without bold. Only the passed list is touched.
     */
    private fun changeTypeStatus(resourceId: Int, typeTabs: List<RadioButton>) {
        typeTabs.forEach {
            if (it.id != resourceId) {
                it.setTextColor(AppUtils.getColor(R.color.black_4d))
                it.paint.isFakeBoldText = false
            } else {
                it.setTextColor(AppUtils.getColor(R.color.def_black))
                it.paint.isFakeBoldText = true
            }
        }
    }

    /**
     * Two columns, scrolling vertically.
     */
    override fun createLayoutManager(): StaggeredGridLayoutManager =
            StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    /**
     * Hands this fragment to fragmentComponent for injection; initPresenter then uses mPresenter.
     */
    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Layout that holds mRvList, mHeaderPicture and the title tab row read through requireView().
     */
    override fun getLayoutId() = R.layout.fragment_search_picture_recycler

    /**
     * Empty: the searches in this class start from setSearchParams calls in onTextChange and in
     * the tab and category listeners.
     */
    override fun loadData() {
    }

    override fun initStatusBar(viewStatus: View) {
    }

    /**
     * Last search string passed to the presenter; used to drop repeated notifications of the same
     * text.
     */
    private var mSearchStr: String? = null

    /**
     * For example, typing the same text twice returns at the first check. A new text clears the
     * list, scrolls to the top, resets tabs and category, and then searches.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr) return
        resetTabStatus()
        mCategoryName = "最新"
        mPictureAdapter?.isUseEmpty(false)
        // Clearing with null while the empty view is disabled leaves a blank list until results
        // arrive.
        mPictureAdapter?.setNewData(null)
        mSearchStr = string
        requireView().findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
        requireView().findViewById<View>(R.id.mHeaderPicture).visibility = View.GONE
        // Positional form of setSearchParams: the search string, defaulting to an empty string,
        // then 1 and 11.
        mPresenter.setSearchParams(mSearchStr ?: "", 1, 11)
    }

    /**
     * Listeners are removed before check() so that moving both groups back to mRbIns triggers no
     * search. initGroupListener then reattaches them and resets both category titles to "最新".
     */
    private fun resetTabStatus() {
        mHeaderView?.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener(null)
        requireView().findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener(null)
        changeTypeStatus(R.id.mRbIns, mTypeTabs)
        changeTypeStatus(R.id.mRbIns, mTypeTitleTabs)
        mHeaderView?.findViewById<RadioGroup>(R.id.mRgType)?.check(R.id.mRbIns)
        requireView().findViewById<RadioGroup>(R.id.mRgType)?.check(R.id.mRbIns)
        initGroupListener()
    }

    /**
     * Inflated against mRvList with attachToRoot false, so it gets the list's layout params
     * without being added to it; it stays hidden until isUseEmpty is enabled elsewhere.
     */
    private fun setEmptyView(adapter: SearchPictureAdapter) {
        adapter.setEmptyView(layoutInflater
                .inflate(R.layout.layout_search_picture_empty, requireView().findViewById(R.id.mRvList), false))
        adapter.isUseEmpty(false)
    }

    /**
     * Opens a new CategoryDialog with the current choice marked; the callback receives the picked
     * ChildrenBean.
     */
    internal fun showDialog(selectedCategoryName: String?, function: (ChildrenBean?) -> Unit) {
        // Does nothing until initWidget has built mCategoryWindowData.
        if (mCategoryWindowData == null) return
        mCategoryTypeDialog = CategoryDialog(requireContext(), R.layout.dialog_sale_trend_type, mCategoryWindowData!!, selectedCategoryName ?: "", function)
        mCategoryTypeDialog?.show()
    }

}
