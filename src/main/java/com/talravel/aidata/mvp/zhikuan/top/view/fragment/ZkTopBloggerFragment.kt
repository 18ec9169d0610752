/*
 * Shows a paginated blogger ranking list with a date filter strip, a category switcher and a line
 * view that slides as the list scrolls. The presenter holds the query state (rank type, date
 * range, gender). The fragment fills that state from its arguments, the date picker and setTitle,
 * then calls getBloggerList(true, true) for a fresh load or getBloggerList(false, false) for the
 * next page. The presenter answers through refreshBloggerList or showMoreBloggerList. The scroll
 * listener keeps mOffset, and the margin of mViewDeepLine is derived from mOffset.
 */
package com.talravel.aidata.mvp.zhikuan.top.view.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopBloggerContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBloggerTopBean
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBloggerPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.top.view.manage.ZkDateFilterManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import kotlinx.android.synthetic.main.fragment_zk_top_list.*

class ZkTopBloggerFragment : BaseInjectFragment<ZkTopBloggerPresenter>(),
    ZkTopBloggerContract.View,
    ITopRankType {

    // Scrolled distance in px, clamped to 0..getMNestScrollViewHeight(). mViewDeepLine's top
    // margin is always that height minus this value.
    private var mOffset: Int = 0

    // The header height depends on whether the date strip is shown: 89dp when visible, 51dp
    // otherwise. Because initDateFilterList makes the strip visible, 89dp applies here.
    private fun getMNestScrollViewHeight(): Int {
        return if (mRvDateList.visibility == View.VISIBLE) AppUtils.dp2px(89f) else AppUtils.dp2px(51f)
    }

    private var mAdapter: ZkTopBloggerAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_zk_top_list
    }

    override fun initWidget() {
        super.initWidget()
        initDateFilterList()
        initAdapter()
        initTitle()
    }

    private var mZkDateFilterManager: ZkDateFilterManager? = null
    // The manager is built only once, but its callback is replaced on each call. A picked range is
    // written into the presenter and triggers a fresh load.
    private fun initDateFilterList() {
        mRvDateList.visibility = View.VISIBLE
        if (mZkDateFilterManager == null) {
            mZkDateFilterManager = ZkDateFilterManager(supportActivity, mRvDateList).apply { init() }
        }
        mZkDateFilterManager!!.mOnDatePickerCallback = object : ZkDateFilterManager.OnDatePickerCallback {
            override fun onDateSelect(blogTimeStart: String, blogTimeEnd: String) {
                mPresenter.mBlogTimeStart = blogTimeStart
                mPresenter.mBlogTimeEnd = blogTimeEnd
                mPresenter.getBloggerList(true, true)
            }
        }
        //日榜默认昨天的数据
        mPresenter.mBlogTimeStart = DateUtils.getDate(-1)
        mPresenter.mBlogTimeEnd = DateUtils.getDate(-1)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        // Maps the "title" argument to the presenter's rank code. A missing or unknown title gives
        // "1". setTitle repeats this table, so keep both in step.
        mPresenter.mRankType = when(arguments?.getString("title") ?: "") {
            "新人榜" -> "5"
            "涨粉飙升榜" -> "2"
            "互动飙升榜" -> "4"
            "博主互动榜" -> "3"
            "博主涨粉榜" -> "1"
            else -> "1"
        }
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {
        super.loadData()
        // An explicit "gender" argument wins; otherwise the current "zk" category name is used.
        val gender = arguments?.getString("gender") ?: CategoryUtils.getCurrentCategoryName("zk")
        setGender(gender)
    }

    private fun initTitle(){
        // The text is set, but the views below are hidden, including this title.
        mTvDateTitle.text = resources.getString(R.string.yesterday)
        mTvDate.visibility = View.GONE
        mIvDateDown.visibility = View.GONE
        mIvRankDown.visibility = View.GONE
        mTvRankStatus.visibility = View.GONE
        mTvDateTitle.visibility = View.GONE

        // Opens the category popup owned by the grandparent XhsTopFragment, passing the current
        // category text and the views it should update.
        mViewCategoryType.setOnClickListener {
            (parentFragment?.parentFragment as XhsTopFragment).showSingleCategoryPopWindow(
                mTvCategory.text.toString(), mTvCategory, mIvCategoryDown, true
            )
        }
    }

    private fun initAdapter() {
        // The adapter copies the presenter's rank code at creation; setTitle keeps it in sync
        // afterwards.
        mAdapter = ZkTopBloggerAdapter(this).apply {
            rankType = mPresenter.mRankType
        }
        mRvList.layoutManager = LinearLayoutManager(activity)
        mRvList.adapter = mAdapter
        // The decoration is given 13 and the current header height in px.
        mRvList.addItemDecoration(RecyclerItemDecoration(13, getMNestScrollViewHeight()))
        // bean can be null, in which case the detail screen starts with a null bloggerId and type
        // 37.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            val bean = mAdapter?.data?.get(position)
            val intent = Intent(activity, BloggerDetailActivity::class.java)
            intent.putExtra("type", 37)
            intent.putExtra("bloggerId", bean?.bloggerId)
            activity?.startActivity(intent)
        }
        mAdapter!!.setOnLoadMoreListener({
            mPresenter.getBloggerList(false, false)
        }, mRvList)
        // The empty view is attached but disabled, so no placeholder shows before the first
        // refresh enables it.
        setEmptyView(mAdapter!!)

        mRvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling down grows mOffset up to the header height. Example with a 267px
                // header: offset 200 and dy 100 clamps to 267, giving margin 0. Then dy -50 brings
                // it to 217, giving margin 50.
                if (dy > 0) {
                    if (mOffset >= getMNestScrollViewHeight()) {
                        return
                    }
                    if (mOffset + dy >= getMNestScrollViewHeight()) {
                        mOffset = getMNestScrollViewHeight()
                    } else {
                        mOffset += dy
                    }
                    val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = getMNestScrollViewHeight() - mOffset
                    mViewDeepLine.layoutParams = params

                } else {
                    // At offset 0 the line is already at full margin, so upward scrolls change
                    // nothing.
                    if (mOffset == 0) {
                        return
                    }
                    if (mOffset + dy <= AppUtils.dp2px(0f)) {
                        mOffset = AppUtils.dp2px(0f)
                    } else {
                        mOffset += dy
                    }
                    val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
                    params.topMargin = getMNestScrollViewHeight() - mOffset
                    mViewDeepLine.layoutParams = params
                }
            }
        })
    }

    private fun setEmptyView(adapter : ZkTopBloggerAdapter){
        val view = layoutInflater.inflate(R.layout.layout_base_empty, null)
        view.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
        view.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }
    fun setGender(gender: String) {
        // === compares references, so an equal string held in a different instance still goes on
        // to reload.
        if (mPresenter.mGender === gender) {
            return
        }
        // Any value not in the gender array falls back to a fixed default category.
        mTvCategory.text = if (gender in resources.getStringArray(R.array.array_xhs_top_gender)) {
            gender
        } else {
            "女装"
        }
        // The presenter receives the displayed text, so it gets the fallback value when one was
        // applied.
        mPresenter.setGender(mTvCategory.text.toString())

    }

    // Returns the line to the full header margin, matching a list scrolled to the top.
    private fun resetAppBarLayout() {
        mOffset = 0
        val params = mViewDeepLine.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = getMNestScrollViewHeight() - mOffset
        mViewDeepLine.layoutParams = params
    }

    // A new first page resets the header offset and the trial wrapper, enables the empty view,
    // replaces the data and scrolls to the top.
    override fun refreshBloggerList(list: ArrayList<XhsBloggerTopBean>) {
        resetAppBarLayout()
        mTrialRestrictionViewDelegate?.resetWrapper()
        mAdapter?.isUseEmpty(true)
        mAdapter?.setNewData(list)
        mRvList?.scrollToPosition(0)
    }

    // An empty page ends loading. loadMoreEnd receives the delegate's wrap result, or false when
    // there is no delegate.
    override fun showMoreBloggerList(list: ArrayList<XhsBloggerTopBean>) {
        mAdapter?.addData(list)
        if (list.isEmpty()) {
            mAdapter?.loadMoreEnd(mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false)
        } else {
            mAdapter?.loadMoreComplete()
        }
    }

    override fun setTitle(title: String, updateDataList: Boolean) {
        // Calls made before the presenter is initialised are dropped.
        if (!mIsInitPresenter) {
            return
        }
        mPresenter.mRankType = when(title) {
            "新人榜" -> "5"
            "涨粉飙升榜" -> "2"
            "互动飙升榜" -> "4"
            "博主互动榜" -> "3"
            "博主涨粉榜" -> "1"
            else -> "1"
        }
        mAdapter?.rankType = mPresenter.mRankType
        // Only when the date manager exists are the filter and the date range reset to the
        // default. The reload below runs either way.
        mZkDateFilterManager?.apply {
            reset()
            //日榜默认昨天的数据
            mPresenter.mBlogTimeStart = DateUtils.getDate(-1)
            mPresenter.mBlogTimeEnd = DateUtils.getDate(-1)
        }
        mPresenter.getBloggerList(true, true)
    }


    // Attaches the trial restriction view to the list for this page.
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(supportActivity, mRvList)
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getPagePath(): String {
        return "博主"
    }
}
