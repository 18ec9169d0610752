/*
 * Shows a paged list of hot words for the "zk" category, with three header filters: category
 * (handed to the grandparent XhsTopFragment), rank order and date range, the last two picked from
 * popup windows built on first use. Each filter change goes to the presenter, which answers
 * through onGetHotWordsList; a start of 0 replaces the list, and any other start appends to it
 * through the adapter's load-more hook. Setup runs in initWidget (adapter first, then header), and
 * loadData then pushes the current category through setGender. The scroll listener and the
 * first-page reset share mOffset, which sets the top margin of mViewDeepLine.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.common.widget.MaxHeightRecyclerView
import com.talravel.aidata.mvp.aidata.search.view.activity.SearchActivity
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopHotWordsContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsTopHotWordsBean
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopHotWordsPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopHotWordsAdapter
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.network.support.ApiConstants

class ZkTopHotWordsFragment : BaseInjectFragment<ZkTopHotWordsPresenter>(), ZkTopHotWordsContract.View {

    // 当前显示偏移量
    private var mOffset = 0
    private var mAdapter: ZkTopHotWordsAdapter? = null
    /**
     * Assigned only in initRankRv, which runs on the first showRankPopWindow call, so it must not
     * be read before the rank popup has been opened once.
     */
    private lateinit var mRankAdapter: BaseRankAdapter
    /**
     * Same rule as mRankAdapter: initDateRv sets it on the first showDatePopWindow call.
     */
    private lateinit var mDateAdapter: BaseRankAdapter
    /**
     * Both popups stay null until first opened and are then kept, so their adapters and listeners
     * are built only once.
     */
    private var mRankStatusWindow: PopupWindow? = null
    private var mDateWindow: PopupWindow? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_zk_top_list
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        // Attaching the view lets the presenter deliver pages back through onGetHotWordsList.
        mPresenter.attachView(this)
    }
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        // Calls requireView to find mRvList, so it only works once the fragment's view exists;
        // onGetHotWordsList later resets and queries this delegate.
        return TopTrialRestrictionViewDelegate(supportActivity,requireView().findViewById<RecyclerView>(R.id.mRvList))
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }
    override fun initWidget() {
        super.initWidget()
        initAdapter()
        initTitle()
    }

    private fun initTitle() {
        // The cast assumes this fragment sits two levels below an XhsTopFragment; any other
        // nesting, or a missing parent, makes the click fail.
        requireView().findViewById<View>(R.id.mViewCategoryType).setOnClickListener{
            (parentFragment?.parentFragment as XhsTopFragment).showSingleCategoryPopWindow(requireView().findViewById<TextView>(R.id.mTvCategory).text.toString(),requireView().findViewById<TextView>(R.id.mTvCategory),requireView().findViewById<IconFontTextView>(R.id.mIvCategoryDown),true)
        }
        // These default labels also act as the reference text that the popup methods compare
        // against to work out the selected index.
        requireView().findViewById<TextView>(R.id.mTvRankStatus).text= "新增笔记降序"
        requireView().findViewById<View>(R.id.mViewRank).setOnClickListener{
            showRankPopWindow()
        }
        requireView().findViewById<TextView>(R.id.mTvDate).text= "近7日"
        requireView().findViewById<View>(R.id.mViewDate).setOnClickListener{
            showDatePopWindow()
        }
    }

    private fun showRankPopWindow() {
        if(mRankStatusWindow==null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mRankStatusWindow = PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // 初始化Rank 的 recyclerview
            initRankRv(contentView)
            // The arrow animation runs forward when the popup opens and backward here on dismiss,
            // so the arrow follows the popup whichever way it closes.
            mRankStatusWindow?.setOnDismissListener{
                AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvRankStatus),requireView().findViewById(R.id.mIvRankDown),false)
            }
            // The popup fills the screen, so a tap on this backdrop container dismisses it.
            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener { mRankStatusWindow?.dismiss() }
            mRankStatusWindow?.isOutsideTouchable = true
            mRankStatusWindow?.isFocusable = true
        }
        val intArray =  IntArray(2)
        requireView().findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(intArray)
        // Padding the container down to the list's on-screen top plus 20dp places the menu just
        // under the header; it is recomputed on each show, not only at creation.
        mRankStatusWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0,intArray[1]+ AppUtils.dp2px(20f),0,0)
        // The index comes from the label text: the default "新增笔记降序" gives 0, and any other text
        // gives 1.
        val positionStatus = if(requireView().findViewById<TextView>(R.id.mTvRankStatus).text!="新增笔记降序") 1 else 0
        mRankAdapter.setPosition(positionStatus)
        AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvRankStatus),requireView().findViewById(R.id.mIvRankDown),true)
        mRankStatusWindow?.showAtLocation(requireView().findViewById<View>(R.id.mRvList), Gravity.TOP,0,0)
    }

    private fun initRankRv(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mRankAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mRankAdapter
        val data =  arrayListOf<String>()
        val rank =  resources.getStringArray(R.array.array_xhs_hot_words_rank_status)
        data.addAll(rank)
        // Dismissing comes first, so the popup also closes when the already-selected item is
        // tapped again, which then returns with no presenter call.
        mRankAdapter.setOnItemClickListener { _, _, position ->
            mRankStatusWindow?.dismiss()
            if(position == mRankAdapter.mSelectedPosition)
                return@setOnItemClickListener
            requireView().findViewById<TextView>(R.id.mTvRankStatus).text = data[position]
            mRankAdapter.setPosition(position)
            // The presenter receives a 1-based value: picking position 1 sends 2.
            mPresenter.setRankStatus(position+1)
            // 排行变更
        }
        mRankAdapter.setNewData(data)
    }

    private fun showDatePopWindow() {
        if(mDateWindow==null) {
            val contentView = layoutInflater.inflate(R.layout.pop_window_rank_menu_list, null)
            mDateWindow = PopupWindow(contentView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            // 初始化Date 的 recyclerview
            initDateRv(contentView)
            mDateWindow?.setOnDismissListener{
                AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvDate),requireView().findViewById(R.id.mIvDateDown),false)
            }
            contentView.findViewById<ConstraintLayout>(R.id.mRankCl)?.setOnClickListener { mDateWindow?.dismiss() }
            mDateWindow?.isOutsideTouchable = true
            mDateWindow?.isFocusable = true
        }
        val intArray =  IntArray(2)
        requireView().findViewById<RecyclerView>(R.id.mRvList).getLocationOnScreen(intArray)
        mDateWindow?.contentView?.findViewById<ConstraintLayout>(R.id.mRankCl)?.setPadding(0,intArray[1]+ AppUtils.dp2px(20f),0,0)
        // Same text test as the rank popup: "近7日" gives 0, and any other label gives 1.
        val positionStatus = if(requireView().findViewById<TextView>(R.id.mTvDate).text!="近7日") 1 else 0
        mDateAdapter.setPosition(positionStatus)
        AnimationUtil.setRankAnimation(requireView().findViewById(R.id.mTvDate),requireView().findViewById(R.id.mIvDateDown),true)
        mDateWindow?.showAtLocation(requireView().findViewById<View>(R.id.mRvList), Gravity.TOP,0,0)
    }

    private fun initDateRv(contentView: View) {
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).layoutManager = LinearLayoutManager(context)
        mDateAdapter = BaseRankAdapter()
        contentView.findViewById<MaxHeightRecyclerView>(R.id.mRvRank).adapter = mDateAdapter
        val data =  arrayListOf<String>()
        val rank =  resources.getStringArray(R.array.array_xhs_hot_words_date)
        data.addAll(rank)
        mDateAdapter.setOnItemClickListener { _, _, position ->
            mDateWindow?.dismiss()
            if(position == mDateAdapter.mSelectedPosition)
                return@setOnItemClickListener
            requireView().findViewById<TextView>(R.id.mTvDate).text = data[position]
            mDateAdapter.setPosition(position)
            // Also 1-based, so the first date entry sends 1.
            mPresenter.setDate(position+1)
        }
        mDateAdapter.setNewData(data)
    }


    override fun loadData() {
        super.loadData()
        // 执行刷新
        setGender(CategoryUtils.getCurrentCategoryName("zk"))
    }

    fun setGender(gender: String) {
        // Resolves the name as the lines below do and returns when the presenter already holds it.
        // For example, an unknown name while mGender is "女装" does nothing.
        if(mPresenter.mGender == (if(resources.getStringArray(R.array.array_xhs_top_gender).contains(gender)) gender else "女装")){
            return
        }else{
            val genders = resources.getStringArray(R.array.array_xhs_top_gender)
            // A category name missing from the gender array is shown as "女装", and the presenter
            // receives "女装" as well.
            mPresenter.mGender = if(genders.contains(gender)) gender else "女装"
            // The label is updated before the presenter is told, so the header shows the new
            // category while the request runs.
            requireView().findViewById<TextView>(R.id.mTvCategory).text = mPresenter.mGender
            mPresenter.setGender(mPresenter.mGender)
        }
    }

    private fun initAdapter() {
        mAdapter = ZkTopHotWordsAdapter()
        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(52f)))
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
        // A row tap opens SearchActivity for the XHS platform, with the row's word as keywords, or
        // an empty string when the word is null.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = mAdapter?.data?.get( position)
            var intent = Intent(activity,SearchActivity::class.java)
            intent.putExtra("platformId",ApiConstants.PLATFORM_ID_XHS)
            intent.putExtra("keywords",data?.word?:"")
            startActivity(intent)

        }
        // Load-more asks the presenter for the next page by passing false; the page comes back
        // through onGetHotWordsList.
        mAdapter?.setOnLoadMoreListener({ mPresenter.getHotWordsList(false) }, requireView().findViewById<RecyclerView>(R.id.mRvList))
        // Must come after mAdapter is assigned above, because of the non-null assertion.
        setEmptyView(mAdapter!!)
        requireView().findViewById<RecyclerView>(R.id.mRvList).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Scrolling down grows mOffset up to 52dp. For example, if 52dp is 156px, mOffset
                // 150 with dy 10 clamps to 156 and the divider margin becomes 0.
                if (dy > 0) {
                    if (mOffset < AppUtils.dp2px(52f)) {
                        mOffset = if (mOffset + dy >= AppUtils.dp2px(52f)) {
                            AppUtils.dp2px(52f)
                        } else {
                            mOffset + dy
                        }
                        var layoutParams = requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
                        // The margin is 52dp minus mOffset, so it runs from 52dp down to 0 as the
                        // list scrolls.
                        layoutParams.topMargin = (AppUtils.dp2px(52f) - mOffset)
                        requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = layoutParams
                    }
                } else {
                    // dy of 0 also lands here, but then mOffset + dy leaves the offset unchanged.
                    // Scrolling up shrinks it: mOffset 20 with dy -30 clamps to 0, which restores
                    // the full 52dp margin.
                    if (mOffset != 0) {
                        mOffset = if (mOffset + dy <= AppUtils.dp2px(0f)) {
                            AppUtils.dp2px(0f)
                        } else {
                            mOffset + dy
                        }
                        var layoutParams = requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = (AppUtils.dp2px(52f) - mOffset)
                        requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = layoutParams
                    }
                }
            }
        })
    }

    private fun setEmptyView(adapter: ZkTopHotWordsAdapter) {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty,null,false)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        adapter.emptyView = emptyView
        // The empty view stays off until the first result arrives, where onGetHotWordsList turns
        // it on, so no empty message shows while the first request is pending.
        adapter.isUseEmpty(false)
    }

    override fun onGetHotWordsList(start: Int, list: ArrayList<XhsTopHotWordsBean>?) {
        mAdapter?.isUseEmpty(true)
        if (start == 0) {
            // A first page resets the divider to the full 52dp margin, matching mOffset 0.
            mOffset = 0
            var layoutParams = requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = (AppUtils.dp2px(52f) - mOffset)
            requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = layoutParams
            // The trial delegate is reset before the list is replaced, so each new first page
            // starts from a fresh wrapper state.
            mTrialRestrictionViewDelegate?.resetWrapper()
            mAdapter?.setNewData(list)
            if (list == null || list.isEmpty()) {
                // An empty or null page ends loading. loadMoreEnd gets whatever
                // wrapTrialRestrictionView returns, or false when there is no delegate.
                mAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            } else {
                mAdapter?.loadMoreComplete()
            }
        }else {
            // A null page appends nothing but still ends loading below, the same as an empty one.
            list?.let { mAdapter?.addData(it) }
            if (list == null || list.isEmpty()) {
                mAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
            } else {
                mAdapter?.loadMoreComplete()
            }
        }

    }
    /**
     * This fixed label is what the base fragment receives as the page path for this screen.
     */
    override fun getPagePath(): String {
        return "热词"
    }
}
