/*
 * Shows a paged ranking list of brands and bloggers, filtered by a rank type, a gender category
 * and a date range that the presenter holds and uses when it fetches. The title and gender
 * arguments set the rank type and category, the date filter writes start and end dates into the
 * presenter, and each change calls getBrandList, which answers through refreshBrandList for a new
 * list and showMoreBrandList for later pages. While the list scrolls, a divider view's top margin
 * follows a clamped scroll offset. A trial-restriction delegate wraps the list so the page can be
 * locked.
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
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.brand.view.activity.BrandMainDetailActivity
import com.talravel.aidata.mvp.zhikuan.top.impl.ITopRankType
import com.talravel.aidata.mvp.zhikuan.top.impl.ZkTopBrandContract
import com.talravel.aidata.mvp.zhikuan.top.model.XhsBrandTopBean
import com.talravel.aidata.mvp.zhikuan.top.presenter.ZkTopBrandPresenter
import com.talravel.aidata.mvp.zhikuan.top.view.adapter.ZkTopBrandAdapter
import com.talravel.aidata.mvp.zhikuan.top.view.manage.ZkDateFilterManager
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TopTrialRestrictionViewDelegate
import com.talravel.aidata.network.support.ApiConstants

class ZkTopBrandFragment : BaseInjectFragment<ZkTopBrandPresenter>(), ZkTopBrandContract.View,ITopRankType {
    private var mAdapter: ZkTopBrandAdapter? = null

    //列表滑动偏移量
    private var mOffset = 0

    //日期筛选
    private var mZkDateFilterManager: ZkDateFilterManager? = null

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)

        val title = arguments?.getString("title") ?: ""
        // Any title other than the two matched below, including a missing argument (empty string),
        // keeps rank type "1".
        var type = "1"
        when (title) {
            "品牌飙升榜" -> {
                type = "2"
            }
            "服饰品牌榜" -> {
                type = "3"
            }
        }
        mPresenter.mRankType = type
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_zk_top_list
    }


    override fun getPagePath(): String {
        return "品牌"
    }

    override fun loadData() {
        super.loadData()
        // An explicit gender argument wins; otherwise the current category name stored under "zk"
        // is used.
        val categoryName= arguments?.getString("gender")?: CategoryUtils.getCurrentCategoryName("zk")
        setGender(categoryName)

    }

    override fun initWidget() {
        super.initWidget()

        initDateFilterList()

        initAdapter()

        initTitle()


    }

    private fun initDateFilterList() {

        requireView().findViewById<RecyclerView>(R.id.mRvDateList).visibility = View.VISIBLE
        if (mZkDateFilterManager == null) {
            mZkDateFilterManager = ZkDateFilterManager(
                supportActivity, requireView().findViewById(R.id.mRvDateList)
            )
            mZkDateFilterManager?.init()
        }
        // The callback is reassigned on every call, even when the manager already exists; picking
        // a date stores both bounds and reloads from the first page.
        mZkDateFilterManager!!.mOnDatePickerCallback = object : ZkDateFilterManager.OnDatePickerCallback {
            override fun onDateSelect(blogTimeStart: String, blogTimeEnd: String) {
                mPresenter.mBlogTimeStart = blogTimeStart
                mPresenter.mBlogTimeEnd = blogTimeEnd
                mPresenter.getBrandList(true, true)

            }
        }
        // Start and end get the same value, so the first request covers a single day.
        mPresenter.mBlogTimeStart = DateUtils.getDate(-1)
        mPresenter.mBlogTimeEnd = DateUtils.getDate(-1)
    }

    fun setGender(gender: String) {

        // Returns early when the label already shows this gender, so the presenter is not told the
        // same category twice.
        if (requireView().findViewById<TextView>(R.id.mTvCategory).text==gender){
            return
        }
        requireView().findViewById<TextView>(R.id.mTvCategory).apply {
            this.text = let {
                val strings = resources.getStringArray(R.array.array_zk_top_gender)
                // A value missing from array_zk_top_gender falls back to "女装"; the presenter then
                // receives the label's final text, not the raw argument.
                if (!strings.contains(gender)){
                    "女装"
                }else{
                    gender
                }
            }
            mPresenter.setGender(requireView().findViewById<TextView>(R.id.mTvCategory).text.toString())
        }
    }

    private fun initTitle() {
        requireView().findViewById<TextView>(R.id.mTvDateTitle).text = resources.getString(R.string.yesterday)
        requireView().findViewById<TextView>(R.id.mTvDate).visibility = View.GONE
        requireView().findViewById<IconFontTextView>(R.id.mIvDateDown).visibility = View.GONE
        requireView().findViewById<IconFontTextView>(R.id.mIvRankDown).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.mTvRankStatus).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.mTvDateTitle).visibility = View.GONE
        // The category popup is handled by the grandparent fragment, which gets the current label
        // text plus the label and arrow views to update.
        requireView().findViewById<View>(R.id.mViewCategoryType).setOnClickListener {

            (parentFragment?.parentFragment as XhsTopFragment).showSingleCategoryPopWindow(
                requireView().findViewById<TextView>(R.id.mTvCategory).text.toString(),
                requireView().findViewById<TextView>(R.id.mTvCategory),
                requireView().findViewById<IconFontTextView>(R.id.mIvCategoryDown),
                false
            )
        }
    }



    private fun initAdapter() {
        mAdapter = ZkTopBrandAdapter()
        mAdapter?.rankType = mPresenter.mRankType
        requireView().findViewById<RecyclerView>(R.id.mRvList).layoutManager = LinearLayoutManager(activity)
        // The decoration gets 13 and the current header height, so it follows whether the date
        // list is visible.
        requireView().findViewById<RecyclerView>(R.id.mRvList).addItemDecoration(RecyclerItemDecoration(13, getMNestScrollViewHeight()))
        requireView().findViewById<RecyclerView>(R.id.mRvList).adapter = mAdapter
        // Rows of brand type open brand detail for the XHS platform; rows of blogger type open
        // blogger detail with type 37; other types do nothing.
        mAdapter?.setOnItemClickListener { _, _, position ->
            val data = mAdapter?.data?.get(position)
            if (data != null) {
                if (data.type == XhsBrandTopBean.TYPE_BRAND){
                    val intent = Intent(activity, BrandMainDetailActivity::class.java)
                    intent.putExtra("platformId", ApiConstants.PLATFORM_ID_XHS)
                    intent.putExtra("brand", data.brand)
                    startActivity(intent)
                }else if (data.type == XhsBrandTopBean.TYPE_BLOGGER){
                    val intent = Intent(activity, BloggerDetailActivity::class.java)
                    intent.putExtra("bloggerId", data.bloggerId)
                    intent.putExtra("type", 37)
                    activity?.startActivity(intent)


                }
            }

        }

        // Load-more passes false for both flags, while the refresh paths in this class pass true
        // for both.
        mAdapter?.setOnLoadMoreListener({ mPresenter.getBrandList(false, false)},requireView().findViewById(R.id.mRvList))
        //设置空布局
        setEmptyView(mAdapter!!)

        requireView().findViewById<RecyclerView>(R.id.mRvList).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // mOffset is kept between AppUtils.dp2px(0f) and the header height, and the
                // divider's top margin is the header height minus mOffset. With a header height of
                // 89dp in pixels, an offset 10 px below that height and dy 20, the offset clamps
                // to the height and the margin becomes 0. Once the offset reaches the height,
                // further downward scrolls change nothing.
                if (dy>0){
                    if (mOffset<getMNestScrollViewHeight()){
                        mOffset = if (mOffset+dy>= getMNestScrollViewHeight()) {
                            getMNestScrollViewHeight()
                        }else{
                            mOffset+dy
                        }

                        val layoutParams = requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = getMNestScrollViewHeight()-mOffset

                        requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = layoutParams

                    }
                }else{
                    // Upward scrolls (dy < 0) shrink the offset back toward the lower bound,
                    // bringing the divider down again. A dy of 0 with a nonzero offset only
                    // rewrites the same margin.
                    if (mOffset!=0){
                        mOffset = if (mOffset+dy<=AppUtils.dp2px(0f)){
                            AppUtils.dp2px(0f)
                        }else{
                            mOffset+dy
                        }
                        val layoutParams = requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
                        layoutParams.topMargin = getMNestScrollViewHeight()-mOffset

                        requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = layoutParams
                    }
                }
            }

        })


    }

    private fun getMNestScrollViewHeight(): Int {
        // 89dp when the date list is visible, else 51dp; initDateFilterList makes it visible, so
        // this page normally uses 89dp.
        return if (requireView().findViewById<RecyclerView>(R.id.mRvDateList).visibility== View.VISIBLE) AppUtils.dp2px(89f)
        else AppUtils.dp2px(51f)

    }


    /**
     * The empty view hides its title and shows only the recommend_empty_tips text.
     */
    private fun setEmptyView(adapter: ZkTopBrandAdapter) {
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        emptyView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE

        emptyView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(emptyView)
        adapter.isUseEmpty(true)
    }

    override fun refreshBrandList(list: ArrayList<XhsBrandTopBean>) {

        // A fresh list starts at the top, so the offset and divider margin go back to the full
        // header height to match scrollToPosition(0); the trial wrapper is reset before the new
        // data is shown.
        mOffset=0
        val layoutParams = requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = getMNestScrollViewHeight()-mOffset

        requireView().findViewById<View>(R.id.mViewDeepLine).layoutParams = layoutParams

        //锁UI
        mTrialRestrictionViewDelegate?.resetWrapper()


        mAdapter?.isUseEmpty(true)
        mAdapter?.setNewData(list)
        requireView().findViewById<RecyclerView>(R.id.mRvList).scrollToPosition(0)
    }

    override fun showMoreBrandList(list: ArrayList<XhsBrandTopBean>) {
        mAdapter?.addData(list)
        // An empty page ends paging; loadMoreEnd receives whether the delegate wrapped its
        // restriction view, or false when there is no delegate.
        if (list.isEmpty()) {
            //锁UI
            val wrapTrialRestrictionView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView()?:false
            mAdapter?.loadMoreEnd(wrapTrialRestrictionView)
        } else {
            mAdapter?.loadMoreComplete()
        }
    }



    override fun setTitle(title: String,updateDataList: Boolean) {
        // Calls that come before the presenter is initialised are ignored, so nothing is loaded
        // yet.
        if (!mIsInitPresenter) {
            return
        }
        // Follows the same title mapping as initPresenter, with "热门品牌榜" and any unknown title
        // giving "1".
        mPresenter.mRankType =
            when (title) {
                "热门品牌榜" -> {
                    "1"
                }
                "品牌飙升榜" -> {
                    "2"
                }
                "服饰品牌榜" -> {
                    "3"
                }
                else -> {
                    "1"
                }
            }

        // The adapter keeps its own copy of the rank type, so it has to be updated here as well.
        mAdapter?.rankType = mPresenter.mRankType

        // The date filter is reset and the dates go back to the single-day default before
        // reloading, but only after the manager exists.
        if (mZkDateFilterManager != null) {
            mZkDateFilterManager!!.reset()
            mPresenter.mBlogTimeStart = DateUtils.getDate(-1)
            mPresenter.mBlogTimeEnd = DateUtils.getDate(-1)
        }
        mPresenter.getBrandList(true, true)
    }

    /**
     * The delegate is built around mRvList, the same list that the lock in refreshBrandList and
     * showMoreBrandList acts on.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TopTrialRestrictionViewDelegate(supportActivity, requireView().findViewById<RecyclerView>(R.id.mRvList))
    }

    /**
     * Turns on the trial limit for this page, so the base class uses the delegate above.
     */
    override fun enablePageTrialLimit(): Boolean {
        return true
    }


}
