/*
 * Shows blogger search results in a paged RecyclerView whose header carries rank tabs (fans,
 * include) and type tabs (ins, wb), with a second set of tabs using the same ids in the fragment's
 * own layout. New search text enters through onTextChange, which resets both tab sets and passes
 * the query to the presenter. The presenter answers through onNewListResult, onAddListResult and
 * the two error callbacks. Subscribe toggles go to the presenter, and EventBus events write the
 * new subscription state back into matching rows. initWidget registers on EventBus and
 * onDestroyView unregisters, so events reach the adapter only while the view exists.
 */
package com.talravel.aidata.mvp.zhikuan.search.view

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseZkFragment
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.fragment.BloggerDetailFragment
import com.talravel.aidata.mvp.zhikuan.search.impl.SearchBloggerContract
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.presenter.SearchBloggerPresenter
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_search_picture_recycler.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchBloggerFragment : BaseZkInjectFragment<SearchBloggerPresenter>(),
        SearchBloggerContract.View, OnSearchTextChangeListener {

    /**
     * Inflated in initWidget and added as the adapter header, so its tabs scroll with the list;
     * read by initTabStatus, initGroupListener and resetTabStatus.
     */
    private var mHeaderView: View? = null
    private lateinit var mSearchBloggerAdapter: SearchBloggerAdapter
    /**
     * Last query passed to the presenter; onTextChange compares against it so repeating the same
     * text does not reset tabs or reload.
     */
    private var mSearchStr: String? = null
    /**
     * Rank buttons inside the header, restyled by changeStatus when the header's rank group
     * changes.
     */
    private var mRankTabs = arrayListOf<RadioButton>()
    private val mTypeTabs = arrayListOf<RadioButton>()

    /**
     * Buttons with the same ids as the header's, but found from the fragment root, so the title
     * tabs are styled separately from the header tabs.
     */
    private var mRankTitleTabs = arrayListOf<RadioButton>()
    private val mTypeTitleTabs = arrayListOf<RadioButton>()

    override fun getLayoutId() = R.layout.fragment_search_picture_recycler

    /**
     * The header must be assigned before initHeaderView runs, because initTabStatus and
     * initGroupListener reach it through mHeaderView. The empty view stays disabled until the
     * first answer, so an unsearched list shows nothing.
     */
    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBloggerAdapter = SearchBloggerAdapter(this, R.layout.item_search_blogger)
        mRvList.adapter = mSearchBloggerAdapter
        setEmptyView(mSearchBloggerAdapter)
        mHeaderView = layoutInflater.inflate(R.layout.header_search_blogger, null)
        initHeaderView(mHeaderView!!)

        mSearchBloggerAdapter.setHeaderView(mHeaderView)
        mSearchBloggerAdapter.isUseEmpty(false)
        // Loading more asks the presenter for the next page; the result arrives at onAddListResult
        // or onListResultNextError.
        mSearchBloggerAdapter.setOnLoadMoreListener({ mPresenter.getNextPageSearch() }, mRvList)
        // Rows with a blocked status only toast. Other rows open the detail page, passing 11 when
        // the presenter's mSourceType is 1 and 20 otherwise; if the parent is not a
        // BaseZkFragment, nothing opens.
        mSearchBloggerAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            if (checkBloggerStatus(adapter.data[position] as CommonBloggerBean)){
                return@OnItemClickListener
            }
            val bloggerDetailFragment = BloggerDetailFragment()
            if (mPresenter.mSourceType == 1) {
                bloggerDetailFragment.init(11, mSearchBloggerAdapter.data[position].bloggerId)
            } else {
                bloggerDetailFragment.init(20, mSearchBloggerAdapter.data[position].bloggerId)
            }
            (parentFragment as? BaseZkFragment)?.start(bloggerDetailFragment)
        }
        // currentSubscribed of 1 is sent as true; a null sourceType falls back to 1.
        mSearchBloggerAdapter.setOnSubscribeChangeListener {
            val isSubscribed = it.currentSubscribed == 1
            mPresenter.changSubscribeStatus(isSubscribed, it.bloggerId, it.sourceType ?: 1)
        }
        // Same navigation as a row tap, but driven by the adapter's own click callback, which
        // passes the bean directly.
        mSearchBloggerAdapter.setOnClickListener {
            if (checkBloggerStatus(it)){
                return@setOnClickListener
            }
            val bloggerDetailFragment = BloggerDetailFragment()
            if (mPresenter.mSourceType == 1) {
                bloggerDetailFragment.init(11, it.bloggerId)
            } else {
                bloggerDetailFragment.init(20, it.bloggerId)
            }
            (parentFragment as? BaseZkFragment)?.start(bloggerDetailFragment)
        }
        attachRootRecyclerView(mRvList)
    }

    /**
     * Returns true and shows a toast when the blogger cannot be opened: status 3 or status 0. Any
     * other status, for example 1, returns false and navigation continues.
     */
    private fun checkBloggerStatus(commonBloggerBean: CommonBloggerBean): Boolean {
        if (commonBloggerBean.status == 3) {
            ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_including))
            return true
        }

        if (commonBloggerBean.status == 0) {
            ToastUtils.showToast(AppUtils.getString(R.string.blogger_is_deleted))
            return true
        }
        return false
    }

    /**
     * The header is not yet added to the adapter here (setHeaderView follows in initWidget), so
     * the view!! lookups resolve to the buttons in the fragment layout, not those in the header.
     */
    private fun initHeaderView(headerView: View) {
        initTabStatus()
        mRankTabs.add(headerView.findViewById(R.id.mRbFans))
        mRankTabs.add(headerView.findViewById(R.id.mRbInclude))
        mTypeTabs.add(headerView.findViewById(R.id.mRbIns))
        mTypeTabs.add(headerView.findViewById(R.id.mRbWb))

        mTypeTitleTabs.add(view!!.findViewById(R.id.mRbIns))
        mTypeTitleTabs.add(view!!.findViewById(R.id.mRbWb))
        mRankTitleTabs.add(view!!.findViewById(R.id.mRbFans))
        mRankTitleTabs.add(view!!.findViewById(R.id.mRbInclude))
        //监听Tab切换
        initGroupListener()
    }

    /**
     * Four listeners, one per group. Each restyles only its own button list, then updates the
     * presenter: ins sets sourceType 1, wb sets 2, fans sets rank 1, include sets rank 2. Header
     * and title groups are not synchronized with each other by these listeners.
     */
    private fun initGroupListener() {
        mHeaderView?.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            when (checkedId) {
                R.id.mRbIns -> {
                    mPresenter.setSearchParams(sourceType = 1)
                }
                R.id.mRbWb -> {
                    mPresenter.setSearchParams(sourceType = 2)
                }
                else -> {
                }
            }
        }
        view!!.findViewById<RadioGroup>(R.id.mRgRank)?.setOnCheckedChangeListener { _, checkedId ->

            changeStatus(checkedId, mRankTitleTabs)
            when (checkedId) {
                R.id.mRbFans -> {
                    mPresenter.setSearchParams(rank = 1)
                }
                R.id.mRbInclude -> {
                    mPresenter.setSearchParams(rank = 2)
                }
                else -> {
                }
            }
        }

        view!!.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener { _, checkedId ->

            changeTypeStatus(checkedId, mTypeTitleTabs)
            when (checkedId) {
                R.id.mRbIns -> {
                    mPresenter.setSearchParams(sourceType = 1)
                }
                R.id.mRbWb -> {
                    mPresenter.setSearchParams(sourceType = 2)
                }
                else -> {
                }
            }
        }
        mHeaderView?.findViewById<RadioGroup>(R.id.mRgRank)?.setOnCheckedChangeListener { _, checkedId ->

            changeStatus(checkedId, mRankTabs)
            when (checkedId) {
                R.id.mRbFans -> {
                    mPresenter.setSearchParams(rank = 1)
                }
                R.id.mRbInclude -> {
                    mPresenter.setSearchParams(rank = 2)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Marks fans and ins as selected in both header and title. This runs before initGroupListener,
     * so these check calls do not reach setSearchParams.
     */
    private fun initTabStatus() {
        mHeaderView?.let {
            it.findViewById<RadioButton>(R.id.mRbFans).setTextColor(AppUtils.getColor(R.color.def_black))
            it.findViewById<RadioButton>(R.id.mRbFans).textSize = 20f
            it.findViewById<RadioButton>(R.id.mRbFans).paint.isFakeBoldText = true

            it.findViewById<RadioGroup>(R.id.mRgRank).check(R.id.mRbFans)

            it.findViewById<RadioButton>(R.id.mRbIns).setTextColor(AppUtils.getColor(R.color.def_black))
            it.findViewById<RadioButton>(R.id.mRbIns).paint.isFakeBoldText = true
            it.findViewById<RadioButton>(R.id.mRbIns).isChecked = true
            it.findViewById<RadioGroup>(R.id.mRgType).check(R.id.mRbIns)
        }

        view!!.findViewById<RadioButton>(R.id.mRbFans).setTextColor(AppUtils.getColor(R.color.def_black))
        view!!.findViewById<RadioButton>(R.id.mRbFans).textSize = 20f
        view!!.findViewById<RadioButton>(R.id.mRbFans).paint.isFakeBoldText = true

        view!!.findViewById<RadioGroup>(R.id.mRgRank).check(R.id.mRbFans)

        view!!.findViewById<RadioButton>(R.id.mRbIns).setTextColor(AppUtils.getColor(R.color.def_black))
        view!!.findViewById<RadioButton>(R.id.mRbIns).paint.isFakeBoldText = true
        view!!.findViewById<RadioButton>(R.id.mRbIns).isChecked = true
        view!!.findViewById<RadioGroup>(R.id.mRgType).check(R.id.mRbIns)


    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    /**
     * An identical query returns early. Otherwise the tabs go back to fans and ins, the list and
     * scroll position are cleared, mHeaderBlogger is hidden and the search starts with rank 1 and
     * sourceType 1, matching the reset tabs.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr) {
            return
        }
        resetTabStatus()
        mSearchBloggerAdapter.isUseEmpty(false)
        mSearchBloggerAdapter.setNewData(null)
        mSearchStr = string
        mRvList.scrollToPosition(0)
        view!!.findViewById<View>(R.id.mHeaderBlogger).visibility = View.GONE
        mPresenter.setSearchParams(1, 1, mSearchStr ?: "")
    }

    /**
     * Listeners are detached first so the programmatic check calls below do not each fire
     * setSearchParams. initGroupListener then reattaches them after the visual and checked state
     * is back on fans and ins.
     */
    private fun resetTabStatus() {
        mHeaderView?.let {
            it.findViewById<RadioGroup>(R.id.mRgRank)?.setOnCheckedChangeListener(null)
        }
        mHeaderView?.let {
            it.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener(null)
        }
        view!!.findViewById<RadioGroup>(R.id.mRgRank)?.setOnCheckedChangeListener(null)
        view!!.findViewById<RadioGroup>(R.id.mRgType)?.setOnCheckedChangeListener(null)

        changeStatus(R.id.mRbFans,mRankTitleTabs)
        changeTypeStatus(R.id.mRbIns,mTypeTitleTabs)
        changeStatus(R.id.mRbFans,mRankTabs)
        changeTypeStatus(R.id.mRbIns,mTypeTabs)

        mHeaderView?.let {
            it.findViewById<RadioGroup>(R.id.mRgRank)?.check(R.id.mRbFans)
        }
        mHeaderView?.let {
            it.findViewById<RadioGroup>(R.id.mRgType)?.check(R.id.mRbIns)
        }

        view!!.findViewById<RadioGroup>(R.id.mRgRank)?.check(R.id.mRbFans)
        view!!.findViewById<RadioGroup>(R.id.mRgType)?.check(R.id.mRbIns)

        initGroupListener()
    }

    /**
     * Visibility is written only when it differs, so repeated calls leave the view untouched.
     */
    override fun showLoading() {
        if (viewLoading.visibility != View.VISIBLE) {
            viewLoading.visibility = View.VISIBLE
        }
    }

    override fun hideLoading() {
        if (viewLoading.visibility != View.GONE) {
            viewLoading.visibility = View.GONE
        }
    }

    override fun initStatusBar(viewStatus: View) {
    }

    /**
     * Disabled here and enabled only in onNewListResult and onListResultEmptyError, so the empty
     * layout appears only after a search has been answered.
     */
    private fun setEmptyView(adapter: SearchBloggerAdapter) {
        val emptyView = layoutInflater.inflate(R.layout.layout_search_blogger_empty, mRvList, false)
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty(false)
    }

    /**
     * 监听状态改变
     */
    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // A row matches only when both sourceType and bloggerId equal the event's. Every matching
        // row is updated, then the whole list is redrawn.
        val subStatus = if (event.isSubscribed) 1 else 0
        mSearchBloggerAdapter.data.forEach {
            if (event.sourceType == it.sourceType && event.id == it.bloggerId) {
                it.currentSubscribed = subStatus
            }
        }
        mSearchBloggerAdapter.notifyDataSetChanged()
    }


    /**
     * Enables the empty view, stops paging and clears the rows, then shows mHeaderBlogger.
     */
    override fun onListResultEmptyError() {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.loadMoreEnd()
        mSearchBloggerAdapter.setNewData(null)
        view!!.findViewById<View>(R.id.mHeaderBlogger).visibility = View.VISIBLE
    }

    override fun onListResultNextError() {
        mSearchBloggerAdapter.loadMoreFail()
    }

    /**
     * Replaces the data with a first page. mHeaderBlogger is shown for a null or empty list and
     * hidden otherwise. noMore ends paging; otherwise loadMoreComplete lets the next scroll to the
     * bottom request another page.
     */
    override fun onNewListResult(list: List<CommonBloggerBean>?, noMore: Boolean) {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.setNewData(list)
        if (list.isNullOrEmpty()) {
            view!!.findViewById<View>(R.id.mHeaderBlogger).visibility = View.VISIBLE
        } else {
            view!!.findViewById<View>(R.id.mHeaderBlogger).visibility = View.GONE
        }
        if (noMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * An empty or null page adds nothing but still ends or completes paging, so the load-more
     * footer does not stay pending.
     */
    override fun onAddListResult(list: List<CommonBloggerBean>?, noMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mSearchBloggerAdapter.addData(list)
        }
        if (noMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * The button whose id matches is drawn selected: def_black, 20sp, fake bold. Others become
     * black_21, 12sp, not bold. An id absent from the list leaves every button unselected.
     */
    private fun changeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            if (it.id != selectedButtonId) {
                it.textSize = 12F
                it.setTextColor(AppUtils.getColor(R.color.black_21))
                it.paint.isFakeBoldText = false
            } else {
                it.setTextColor(AppUtils.getColor(R.color.def_black))
                it.textSize = 20f
                it.paint.isFakeBoldText = true
            }
        }
    }

    /**
     * Same pattern as changeStatus, but only color and boldness change; text size is left as is.
     */
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        radioButtons.forEach {
            if (it.id != selectedButtonId) {
                it.setTextColor(AppUtils.getColor(R.color.black_4d))
                it.paint.isFakeBoldText = false
            } else {
                it.setTextColor(AppUtils.getColor(R.color.def_black))
                it.paint.isFakeBoldText = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initWidget, so no event updates the adapter after the
        // view is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
