/*
 * Shows the comment analysis for one note. A horizontal strip of comment-intent tabs drives a
 * keyword word cloud, and a paged comment list carries a header with two drop-down filters. The
 * fragment only stores the user's choices (note id, contains-word filter, comment type, intent
 * keyword) on the presenter and asks it to reload. The presenter answers through the View contract
 * callbacks below. Monitored notes load their data once per loaded state, unmonitored notes only
 * show the monitor quota, and each filter popup is built on first expand and reused afterwards.
 */
package com.talravel.aidata.mvp.zxh.note.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.base.ZxhThemeStrategy
import com.talravel.aidata.common.utils.StringUtils
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zxh.brand.view.adapter.TabLayoutAdapter
import com.talravel.aidata.mvp.zxh.note.impl.ZxhNoteDetailCommentAnalyzeContract
import com.talravel.aidata.mvp.zxh.note.model.ZxhWordsDistributionBean
import com.talravel.aidata.mvp.zxh.note.presenter.ZxhNoteDetailCommentAnalyzePresenter
import com.talravel.aidata.mvp.zxh.note.view.adapter.Message
import com.talravel.aidata.mvp.zxh.note.view.adapter.ZxhCommentAdapter
import com.talravel.aidata.mvp.zxh.note.view.support.CommentItemDecoration
import com.talravel.aidata.R
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.ext.checkIsUnLimit
import com.talravel.aidata.utils.ext.scrollToCenter
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.aidata.widget.wordscloud.WordsCloudViewV2
import kotlinx.android.synthetic.main.fragment_zxh_note_detail_comment_analyze.*
import kotlinx.android.synthetic.main.fragment_zxh_note_detail_comment_analyze.view.*
import kotlinx.android.synthetic.main.header_comment_list_header.view.*

class ZxhNoteDetailCommentAnalyzeFragment : BaseInjectLazyLoadFragment<ZxhNoteDetailCommentAnalyzePresenter>(),ZxhNoteDetailCommentAnalyzeContract.View {
    // Labels for the author-reply filter. The same list is handed to the popup, so a popup
    // position indexes straight into it in showCommentTypeManager.
    private val mCommentTypeList: List<String> by lazy {
        resources.getStringArray(R.array.array_comment_type).toList()
    }
    private lateinit var mCommentIntentTabAdapter: TabLayoutAdapter
    private lateinit var mCommentAdapter:ZxhCommentAdapter
    private var mCommentContainWordsPopupManager:SimpleRankPopupManager?=null
    internal var mCommentTypePopupManager:SimpleRankPopupManager?=null
    // Assigned in initCommentRv. The popup callbacks reach both filter views through it, so those
    // popups must only open after initWidget has run.
    internal lateinit var mRvHeaderView:View

    // Set only from outside through setMonitorState. It picks which branch lazyLoadData takes and
    // which of the two layouts is visible.
    private var isNoteMonitor = false

    // Becomes true only in onLoadDataComplete and is never reset here, so later monitored lazy
    // loads skip all three requests.
    private var isDataLoaded = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_zxh_note_detail_comment_analyze
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initVariables() {
        super.initVariables()
        // A missing argument leaves the presenter with an empty note id rather than null.
        mPresenter.mNoteId = arguments?.getString("id") ?: ""
    }

    override fun initWidget() {
        super.initWidget()
        // The comment list goes first, because it inflates the header that holds the filter
        // drop-downs.
        initCommentRv()
        initWordCloud()
    }

    private fun initWordCloud(){
        mClCommentIntent.mTvTitTokHostTitle.text = "评论意图"
        mCommentIntentTabAdapter = TabLayoutAdapter(R.layout.adapter_tablayout_title,
            normalTextColor = AppUtils.getColor(R.color.gray_85))
        val layoutManager = LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false)
        mClCommentIntent.mRvCommentDim.let {
            it.layoutManager = layoutManager
            it.adapter = mCommentIntentTabAdapter
        }
        // Tapping a tab sends the tab's own text as the keyword for the word cloud and scrolls
        // that tab toward the centre. A null item does nothing.
        mCommentIntentTabAdapter.setOnItemClickListener { _, view, position ->
            mCommentIntentTabAdapter.getItem(position)?.let { keyWord->
                mPresenter.getZxhHighFrequencyKeywordList(keyWord)
                layoutManager.scrollToCenter(position, view)
            }
        }
    }

    private fun initCommentRv(){
        mCommentAdapter = ZxhCommentAdapter()
        mRvCommentList.layoutManager = LinearLayoutManager(activity)
        mRvCommentList.addItemDecoration(CommentItemDecoration())
        mRvCommentList.adapter = mCommentAdapter
        // Reaching the end requests the next page with false, while filter changes below call
        // getCommentList with true.
        mCommentAdapter.setOnLoadMoreListener({
            mPresenter.getCommentList(false)
        },mRvCommentList)
        val headerView = LayoutInflater.from(activity).inflate(R.layout.header_comment_list_header, mRvCommentList, false)
        initCommentListHeader(headerView)
        mRvHeaderView=headerView
        mCommentAdapter.setHeaderView(headerView)
        mCommentAdapter.setEmptyView(R.layout.layout_empty_data,mRvCommentList)
        // Keeps the header, and so both filters, on screen when the list shows the empty view, so
        // the user can still change the filter.
        mCommentAdapter.setHeaderAndEmpty(true)

    }
    private fun initCommentListHeader(headerView: View){
        headerView.dvCommentDim.setContent("包含词")
        headerView.dvCommentDim.setOnDropDownCallback(object :DropDownView.OnDropDownCallback{
            override fun onExpand() {
                // Collapses the outer scrolling layout before showing the popup anchored under
                // this drop-down.
                mNestedScrolledLinearLayout.collapsed()
                showCommentContainWordsManager()
            }

            override fun onShrink() {
            }
        })

        headerView.dvCommentDim2.setContent("作者回复")
        headerView.dvCommentDim2.setOnDropDownCallback(object :DropDownView.OnDropDownCallback{
            override fun onExpand() {
                mNestedScrolledLinearLayout.collapsed()
                showCommentTypeManager()
            }

            override fun onShrink() {
            }

        })
    }
    private fun showCommentContainWordsManager(){
        if (mCommentContainWordsPopupManager == null){
            mCommentContainWordsPopupManager = SimpleRankPopupManager(requireContext(), object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    // Reads the word from the popup's own data. The unlimited entry restores the
                    // default label and sends an empty filter. Any other word becomes both the
                    // label and the filter, then the list reloads with true and the row is marked
                    // selected.
                    var content = mCommentContainWordsPopupManager!!.getAdapterData()[position]
                    mRvHeaderView.dvCommentDim.setContent(if (content.checkIsUnLimit()) "包含词" else content)
                    mPresenter.mCommentDim = if (content.checkIsUnLimit()) "" else content
                    mPresenter.getCommentList(true)
                    mCommentContainWordsPopupManager!!.setSelect(position)
                }

                override fun configWindows(window: PopupWindow) {
                    // Closing the popup by any route folds the drop-down arrow back.
                    window.setOnDismissListener {
                        mRvHeaderView.dvCommentDim.shrink()
                    }
                }

            },hasDimBackground = false,themeStrategy= ZxhThemeStrategy)
            // Caps the popup at 60% of the screen height; on a 2000 px screen that gives 1200 px.
            mCommentContainWordsPopupManager!!.mMaxHeight = (AppUtils.getScreenHeight()*0.6).toInt()
            // The word list is handed over only when the popup is first built.
            mCommentContainWordsPopupManager!!.setAdapterData(mPresenter.mCommentContainWordsList)
        }
        mCommentContainWordsPopupManager!!.showPopupWindow(mRvHeaderView.dvCommentDim)
    }

    private fun showCommentTypeManager(){
        if (mCommentTypePopupManager == null){
            mCommentTypePopupManager = SimpleRankPopupManager(requireContext(), object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    // Reuses mCommentTypeList because it is the data given to this popup at
                    // creation.
                    var content = mCommentTypeList[position]
                    mRvHeaderView.dvCommentDim2.setContent(if (content.checkIsUnLimit()) "作者回复" else content)
                    // map the selected filter label to the comment type code sent to the server
                    var value = when(content){
                        "只看作者回复"->"2"
                        "只看作者评论"->"1"
                        "只看作者评论或回复"->"3"
                        else->""
                    }
                    mCommentTypePopupManager!!.setSelect(position)
                    // For example, "只看作者回复" sends "2". Every other label, including the unlimited
                    // one, sends an empty string, which clears the type filter.
                    mPresenter.mCommentType=value
                    mPresenter.getCommentList(true)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mRvHeaderView.dvCommentDim2.shrink()
                    }
                }

            },hasDimBackground = false,themeStrategy= ZxhThemeStrategy)
            mCommentTypePopupManager!!.setAdapterData(mCommentTypeList)
        }
        mCommentTypePopupManager!!.showPopupWindow(mRvHeaderView.dvCommentDim2)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // The visible layout is switched on every lazy load, even when the early return below
        // skips loading.
        changeNoteMonitorViewState(isNoteMonitor)
        if (isNoteMonitor){
            // Stops here only after onLoadDataComplete has fired once.
            if (isDataLoaded){
                return
            }
            mPresenter.getCommentList()
            mPresenter.getCommentDimList()
            mPresenter.getZxhHighFrequencyKeywordList()
        }else{
            // Unmonitored notes only fetch the quota, which lands in onShowMonitorLimit.
            mPresenter.getMonitorNum()
        }

    }
    fun setMonitorState(isMonitor: Boolean) {
        // The flag is stored first, so whatever notifyDataChanged triggers sees the new state.
        this.isNoteMonitor = isMonitor
        notifyDataChanged()
    }
    private fun changeNoteMonitorViewState(isMonitor:Boolean){
        mNestedScrolledLinearLayout.changeVisibleState(isMonitor)
        mClNoMonitorView.changeVisibleState(!isMonitor)
    }

    override fun onRefreshCommentListFailed() {


    }

    override fun onRefreshCommentList(list: MutableList<Message>, noMoreData: Boolean) {
        // Replaces all rows. noMoreData is not used on refresh, so the load-more state is left as
        // it was.
        mCommentAdapter.setNewData(list)
    }

    override fun onLoadMoreCommentList(list: MutableList<Message>, noMoreData: Boolean) {
        mCommentAdapter.addData(list)
        // loadMoreEnd stops further paging, while loadMoreComplete lets the next scroll to the end
        // call getCommentList(false) again.
        if (noMoreData){
            mCommentAdapter.loadMoreEnd()
        }else{
            mCommentAdapter.loadMoreComplete()
        }
    }

    override fun onLoadMoreCommentListFailed() {
        // Lets the adapter show its retry state for the failed page.
        mCommentAdapter.loadMoreFail()
    }

    override fun onShowCommentDimList(list: MutableList<String>) {
        mCommentIntentTabAdapter.setNewData(list)
        // Hides the tab strip when there are no intents.
        mClCommentIntent.mRvCommentDim.changeVisibleState(list.isNotEmpty())
    }

    override fun onShowWordsDistributionList(list: MutableList<ZxhWordsDistributionBean>) {
        // An empty list shows the no-data view and returns early, leaving the cloud's previous
        // words untouched.
        mLlHotNoData.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        if (list.isEmpty()) return
        mWCVHot.setWordsList(list.map {
            // A null keyword becomes an empty string, and a null or non-numeric count such as
            // "12a" becomes 0.
            WordsCloudViewV2.Words(it.keyword ?: "", it.mentionNum?.toIntOrNull() ?: 0)
        })
    }

    override fun onShowMonitorLimit(limit: Int) {
        // Puts the limit into the formatted placeholder text shown to unmonitored notes.
        mClNoMonitorView.mTvNoPicture.text = StringUtils.format(R.string.format_note_monitor,limit)
    }

    override fun onLoadDataComplete() {
        // Marks the once-per-state load as done so lazyLoadData will not repeat it.
        isDataLoaded = true
    }

    override fun onShowCommentWordContainList(list: List<String>) {
        // Both filter drop-downs are shown or hidden together, depending only on whether the
        // contains-word list has entries.
        mRvHeaderView.dvCommentDim.changeVisibleState(list.isNotEmpty())
        mRvHeaderView.dvCommentDim2.changeVisibleState(list.isNotEmpty())
    }

}
