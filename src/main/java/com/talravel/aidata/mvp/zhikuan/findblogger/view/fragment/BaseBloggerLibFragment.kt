/*
 * Base screen for a blogger library list: a paged RecyclerView plus optional style-tag, sort,
 * industry and filter controls, each of which writes a criterion into the presenter and asks for a
 * reload. initWidget builds only the list. Subclasses call initRvStyle, initStylePopupManager,
 * initSortView, initIndustryView and initChoose themselves, after mView and mContext exist.
 * Subclasses supply the row adapter, the sort labels and the reaction to each change. Industry and
 * filter changes go through requestData, which also clears or replaces the presenter's filter map,
 * so the last control touched decides what is reloaded.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.BaseBloggerLibListContract
import com.talravel.aidata.mvp.zhikuan.findblogger.model.ZkBloggerLibCategoryChangeEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BaseBloggerLibPresenter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.BaseBloggerLibDataFetcher
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.widget.DropDownView

import org.greenrobot.eventbus.EventBus

/**
 * DATA is the row type of the list adapter, and T is the injected presenter that holds mStyle,
 * mIndustry, mFilterParam and mSourceType.
 */
abstract class BaseBloggerLibFragment<DATA : Any, T : BaseBloggerLibPresenter<out BaseBloggerLibListContract.View>> :
    BaseInjectFragment<T>() {

    /**
     * Created in initIndustryView, so it must not be touched before that runs.
     */
    protected lateinit var mIndustryPopupManager: SimpleRankPopupManager

    /**
     * Holds the horizontal style-tag row, and the style popup selects rows in it by position.
     */
    protected var mStyleTagAdapter: HomeGoodsLibTypeAdapter? = null
    private var mStylePopupManager: SimpleStylePopupManager? = null

    /**
     * Filled from getRankList in initSortView, and sort popup positions index into it.
     */
    private val mSortList = arrayListOf<String>()
    /**
     * Assigned in initSortView, which setDefaultSort and the sort callbacks depend on.
     */
    private lateinit var mSortPopupManager: SimpleRankPopupManager

    /***默认排序*/
    protected var SORT_RANK_DEFAULT = "最近更新"

    /***默认行业排序*/
    private val GENDER_INDUSTRY_RANK_DEFAULT = "不限"

    private var mPlatformId: Int = 0

    /**
     * Assigned in initRvList from createDataAdapter, so it exists once initWidget has run.
     */
    protected lateinit var mAdapter: BaseQuickAdapter<DATA, BaseViewHolder>

    override fun getLayoutId() = R.layout.fragment_find_blogger_list2


    override fun initWidget() {
        super.initWidget()
        initRvList()
    }

    /**
     * Does nothing here. isRefresh is true for a fresh first page and false when the list asks for
     * the next page.
     */
    protected open fun requestData(isRefresh:Boolean = true){}

    /**
     * Returns quietly if the layout has no mRvStyle, in which case mStyleTagAdapter stays null and
     * the style-row updates below are skipped.
     */
    protected fun initRvStyle() {
        val rvStyle = mView?.findViewById<RecyclerView>(R.id.mRvStyle) ?: return
        val adapter = HomeGoodsLibTypeAdapter()
        mStyleTagAdapter = adapter
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        rvStyle.layoutManager = layoutManager
        rvStyle.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            val item = mStyleTagAdapter?.getItem(position)
            if (item != null) {
                mStyleTagAdapter?.selectItem(position)
                // The "全部" tag means no style filter, so the presenter gets an empty string; any
                // other tag is sent as its own text.
                mPresenter.mStyle = if (item == "全部") "" else item
                requestByStyleChange()
                // Passes the tapped view so its real width is used for centring. It then updates
                // the popup by item text rather than by position.
                scrollToCenter(layoutManager, position, view)
                mStylePopupManager?.setSelect(item)
            }
        }

        // The icon opens the style popup under mTvStyle and animates the arrow open. Closing it is
        // handled by the dismiss listener in initStylePopupManager.
        mView?.findViewById<View>(R.id.mIvStyle)?.setOnClickListener {
            val tvStyle = mView?.findViewById<View>(R.id.mTvStyle) ?: return@setOnClickListener
            val vArrowStyle =
                mView?.findViewById<View>(R.id.mVArrowStyle) ?: return@setOnClickListener
            mStylePopupManager?.showPopupWindow(tvStyle)
            AnimationUtil.animateExpand(vArrowStyle)
        }
    }

    abstract fun requestByStyleChange()


    /**
     * The list must hold the same entries, in the same order, as the style-tag row, because a
     * popup position is reused as a row position.
     */
    protected fun initStylePopupManager(list: List<String>) {
        mStylePopupManager = SimpleStylePopupManager(
            mContext!!,
            object : SimpleStylePopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
                    val string = list[position]

                    mStyleTagAdapter?.selectItem(position)
                    mPresenter.mStyle = if (string == "全部") "" else string

                    requestByStyleChange()

                    mView?.findViewById<RecyclerView>(R.id.mRvStyle)?.let {
                        val layoutManager = it.layoutManager as LinearLayoutManager
                        // Passes no view, so scrollToCenter falls back to a width of 80dp when
                        // centring.
                        scrollToCenter(layoutManager, position, null)
                    }
                }

                // Collapsing the arrow on dismiss covers both closing by item click and closing by
                // tapping outside.
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        val vArrowStyle = mView?.findViewById<View>(R.id.mVArrowStyle)
                            ?: return@setOnDismissListener
                        AnimationUtil.animateCollapse(vArrowStyle)
                    }
                }
            })
        mStylePopupManager?.setAdapterData(list)
    }


    protected fun initSortView() {
        val rankList = getRankList()
        // Entries are appended, so mSortList holds the labels in the same order as the popup rows.
        mSortList.addAll(rankList)
        val dpSort: DropDownView = mView?.findViewById(R.id.mDpSort) ?: return
        mSortPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    dpSort.setContent(mSortList[position])

                    requestBySortChange(mSortList[position])

                    mSortPopupManager.setSelect(position)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        dpSort.shrink()
                    }
                }

            })
        mSortPopupManager.setAdapterData(rankList)

        // Must run after mSortPopupManager is assigned, because setDefaultSort calls it.
        setDefaultSort()

        // Expanding the drop-down opens the popup. The popup's dismiss listener calls shrink, so
        // the view and the popup stay in step.
        dpSort.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mSortPopupManager.showPopupWindow(dpSort)
            }

            override fun onShrink() {

            }
        })
    }

    protected open fun setDefaultSort() {
        val dpSort: DropDownView = mView?.findViewById(R.id.mDpSort) ?: return

        val defaultSort = SORT_RANK_DEFAULT

        // If SORT_RANK_DEFAULT is not in the list, indexOf gives -1 and that value is passed to
        // setSelect.
        mSortPopupManager.setSelect(mSortList.indexOf(defaultSort))
        dpSort.setContent(defaultSort)
    }

    /**
     * Labels shown in the sort popup; SORT_RANK_DEFAULT should match one of them for the default
     * to be highlighted.
     */
    abstract fun getRankList(): List<String>

    abstract fun requestBySortChange(newSort:String)

    /**
     * Called from initWidget. Returns without assigning mAdapter if mRvBloggerList is missing.
     */
    private fun initRvList() {
        val rvNote: RecyclerView = mView?.findViewById(R.id.mRvBloggerList) ?: return
        rvNote.layoutManager = LinearLayoutManager(activity)
        mAdapter = createDataAdapter()
        rvNote.adapter = mAdapter
        setEmptyView(mAdapter)
        // The empty view is attached but switched off, so nothing shows while the first request is
        // still loading.
        mAdapter.isUseEmpty(false)
        // Reaching the list end asks for the next page with isRefresh false.
        mAdapter.setOnLoadMoreListener({
            requestData(false)
        }, rvNote)

        // Forwards clicks with mAdapter typed as BaseQuickAdapter of DATA, not the untyped adapter
        // the listener receives.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onDataItemClick(mAdapter, view, position)
        }
    }

    abstract fun onDataItemClick(
        adapter: BaseQuickAdapter<DATA, BaseViewHolder>,
        view: View,
        position: Int
    )

    abstract fun createDataAdapter():BaseQuickAdapter<DATA, BaseViewHolder>

    /**
     * Builds a fresh empty view on each call, with the title hidden and the recommend_empty_tips
     * text. It leaves it disabled, so whoever later shows it must call isUseEmpty(true).
     */
    private fun setEmptyView(adapter: BaseQuickAdapter<*, *>) {
        val emptyBinding =
            LayoutBaseEmptyBinding.bind(
                LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
            )
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(emptyBinding.root)
        adapter.isUseEmpty(false)
    }

    //region 行业
    protected fun initIndustryView(rankList: ArrayList<String>) {
        // Starts from "不限", the no-industry entry, for the popup highlight, the label and the
        // presenter.
        val defaultIndustry = GENDER_INDUSTRY_RANK_DEFAULT

        val dpIndustry: DropDownView = mView?.findViewById(R.id.mDpIndustry) ?: return
        mIndustryPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    // rankList and the popup rows share positions, so the tapped position picks
                    // the industry directly.
                    mIndustryPopupManager.setSelect(position)
                    val industry = (rankList[position])

                    requestBloggerListByIndustry(industry)

                    setIndustryViewText(industry)

                    // The event carries the raw label, so a "不限" pick is posted as "不限" even
                    // though the presenter stores an empty string.
                    EventBus.getDefault()
                        .post(ZkBloggerLibCategoryChangeEvent(mPresenter.mSourceType, industry))
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        dpIndustry.shrink()
                    }
                }

            })
        // Caps the popup at 60% of the screen, e.g. a 2000px screen gives a 1200px maximum height.
        mIndustryPopupManager.mMaxHeight = (AppUtils.getScreenHeight() * 0.6).toInt()
        mIndustryPopupManager.setAdapterData(rankList)
        mIndustryPopupManager.setSelect(rankList.indexOf(defaultIndustry))

        setIndustryViewText(defaultIndustry)
        // Stores the raw "不限" here; only a later pick through requestBloggerListByIndustry maps
        // "不限" to an empty string.
        mPresenter.mIndustry = defaultIndustry

        dpIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mIndustryPopupManager.showPopupWindow(dpIndustry)
            }

            override fun onShrink() {

            }
        })
    }

    /**
     * The no-industry value shows the "行业" heading instead of "不限". Any other value is shown as it
     * is.
     */
    protected fun setIndustryViewText(title: String) {
        val dpIndustry: DropDownView = mView?.findViewById(R.id.mDpIndustry) ?: return
        dpIndustry.setContent(if (title == GENDER_INDUSTRY_RANK_DEFAULT) "行业" else title)
    }


    /**
     * Changing industry drops every filter choice, both the presenter's map and the local copy,
     * and clears the filter UI. It then updates the badge and reloads the first page.
     */
    protected fun requestBloggerListByIndustry(industry: String) {
        mPresenter.mIndustry = if (industry == GENDER_INDUSTRY_RANK_DEFAULT) "" else industry
        mPresenter.mFilterParam.clear()

        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        setFilterNum()
        requestData()
    }
    //endregion

    protected fun initChoose() {
        // Taps are ignored until the presenter has loaded mFilterDataBeanList. The filter's data
        // fetcher gets that list only when it is a BaseBloggerLibDataFetcher.
        val vChoose: View = mView?.findViewById(R.id.mVChoose) ?: return
        vChoose.setOnClickListener {
            if (mPresenter.mFilterDataBeanList == null) {
                return@setOnClickListener
            }

            (mFilterFragment.mDataFetcher as? BaseBloggerLibDataFetcher)?.setFilterDataList(
                mPresenter.mFilterDataBeanList
            )

            val filterFragment = mFilterFragment.setFilterData {
                // Comparing with the current map skips the reload when the dialog returns the same
                // choices. Otherwise both maps are replaced, not merged.
                if (it == mChooseResultParams) return@setFilterData
                mChooseResultParams.clear()
                mPresenter.mFilterParam.clear()
                mChooseResultParams.putAll(it)
                mPresenter.mFilterParam.putAll(it)
                setFilterNum()
                requestData()
            }
            // Shown on childFragmentManager, so the dialog's lifetime follows this fragment;
            // getFilterName is used as its tag.
            filterFragment.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * Shows the number of selected filters as a badge, e.g. three chosen items show "3". When
     * nothing is chosen, or before the filter is initialised, the badge is hidden.
     */
    internal fun setFilterNum() {
        val tvChooseNum = mView?.findViewById<TextView>(com.talravel.filter_ease.R.id.mTvChooseNum) ?: return
        val num = if (isFilterInit()) mFilterFragment.getFilterSelectedNum() else 0
        if (num == 0) {
            tvChooseNum.visibility = View.GONE
        } else {
            tvChooseNum.visibility = View.VISIBLE
            tvChooseNum.text = num.toString()
        }
        // Replaces the empty view and leaves it disabled again.
        setEmptyView(mAdapter);
    }


    /**
     * Takes half the screen width minus half the item width as the offset. On a 1080px-wide screen
     * with a 200px item, the offset is 540 - 100 = 440, so the item starts at 440px and its centre
     * sits at 540px.
     */
    internal fun scrollToCenter(layoutManager: LinearLayoutManager?, secondIndex: Int, childAt: View?) {
        val width = childAt?.width ?: AppUtils.dp2px(80f)
        val d = (AppUtils.getDisplayMetrics().widthPixels / 2) - (width / 2)
        layoutManager?.scrollToPositionWithOffset(secondIndex, d)
    }


}
