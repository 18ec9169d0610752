/*
 * Shows one tab of a blogger library list. Its page type (all, recommended, dark master or blogger
 * pack), platform id and source type come from the arguments built by newInstance and are copied
 * into the presenter. The style, date, sort and industry drop-downs and the filter dialog each
 * write their choice into presenter fields and then call getBloggerList. Results come back through
 * onNewListResult, onAddListResult and the error callbacks. mSortList, mSelectRankPosition,
 * mSelectDate and mIndustry hold the current UI selection and must stay in step with those
 * presenter fields. Industry changes are broadcast over EventBus to sibling tabs with the same
 * source type, and chosen filter params are pushed to and restored from the sync framework.
 */
package com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment

import com.talravel.aidata.mvp.aidata.lib.view.adapter.CategoryTagAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackListAdapter
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectLazyLoadFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.frame.model.DateBean
import com.talravel.aidata.common.utils.SpUtils
import com.talravel.aidata.databinding.FragmentFindBloggerList2Binding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.PopWindowMonitorShopBinding
import com.talravel.aidata.mvp.aidata.findshop.view.dialog.FollowSettingDialog
import com.talravel.aidata.mvp.aidata.home.view.adapter.HomeGoodsLibTypeAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.blogger.view.activity.BloggerDetailActivity
import com.talravel.aidata.mvp.zhikuan.findblogger.impl.BloggerLibListContract
import com.talravel.aidata.mvp.zhikuan.findblogger.model.BloggerPackBean
import com.talravel.aidata.mvp.zhikuan.findblogger.model.ZkBloggerLibCategoryChangeEvent
import com.talravel.aidata.mvp.zhikuan.findblogger.present.BloggerLibListPresent
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.BloggerPackAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.adapter.LibBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.BaseBloggerLibDataFetcher
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.ins.InsBloggerLibAllDataFetcher
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.ins.InsBloggerLibAllItemRegister
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.ins.InsBloggerLibAllParamsConvert
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.pinterest.PinterestBloggerLibDataFetcher
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.pinterest.PinterestBloggerLibItemRegister
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.pinterest.PinterestBloggerLibParamsConvert
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.xhs.XhsBloggerLibAllDataFetcher
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.xhs.XhsBloggerLibAllItemRegister
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.filter.xhs.XhsBloggerLibAllParamsConvert
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.sync.BloggerLibPageFactory
import com.talravel.aidata.mvp.zhikuan.findblogger.view.fragment.sync.recover.XhsBloggerLibSyncRecover
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.BloggerPackPopupManager
import com.talravel.aidata.mvp.zhikuan.findblogger.view.widget.SimpleStylePopupManager
import com.talravel.aidata.mvp.zhikuan.search.model.CommonBloggerBean
import com.talravel.aidata.mvp.zhikuan.search.view.adapter.SearchBloggerAdapter
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.TrackLogManager
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.NestedScrolledLinearLayout
import com.talravel.aidata.widget.canScroll
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Acts as the View of BloggerLibListContract. The presenter drives loading and calls back into the
 * list and filter-data methods below; this class only translates UI choices into presenter fields.
 */
class BloggerLibListFragment : BaseInjectLazyLoadFragment<BloggerLibListPresent>(),
    BloggerLibListContract.View {
    companion object {
        //1：全部 2：推荐 3：黑马达人 4：博主包
        fun newInstance(
            sourceType: Int,
            platformId: Int,
            type: Int,
            enableNestScroll: Boolean = true,
            deepLinkParams: String = "",
        ): BloggerLibListFragment {
            // Every parameter goes into the arguments bundle rather than into fields, so
            // initPresenter and initWidget read them back with their own defaults after the
            // fragment is re-created.
            val fragment = BloggerLibListFragment()
            val bundle = Bundle()
            bundle.putInt("sourceType", sourceType)
            bundle.putInt("platformId", platformId)
            bundle.putInt(EXTRA_PAGE_TYPE, type)
            bundle.putBoolean(EXTRA_ENABLE_NEST_SCROLL, enableNestScroll)
            // Only read when type is TYPE_BLOGGER_PACK; initPresenter pulls the "id" parameter out
            // of it.
            bundle.putString(ApiConstants.DEEP_LINK_PARAMS,deepLinkParams)
            fragment.arguments = bundle
            return fragment
        }

        // fragment类型：1 全部 2 推荐 3 黑马 4 博主包
        const val EXTRA_PAGE_TYPE = "extra_page_type"
        /**
         * Page-type codes stored under EXTRA_PAGE_TYPE and copied into mPresenter.mPageType; they
         * decide which filter widgets are built in initWidget.
         */
        const val TYPE_ALL = 1
        const val TYPE_RECOMMEND = 2
        const val TYPE_DARK_MASTER = 3
        const val TYPE_BLOGGER_PACK = 4

        // 是否支持嵌套滚动
        const val EXTRA_ENABLE_NEST_SCROLL = "extra_enable_nest_scroll"
    }

    /**
     * Labels currently shown in the sort popup; mSelectRankPosition and mDefaultRankPosition index
     * into it, and updateSortParams is fed entries from it.
     */
    internal val mSortList = arrayListOf<String>()
    /**
     * Default sort label; initPresenter replaces it for dark-master pages, where
     * getDefaultSelectSort also prefixes it with the selected date label.
     */
    private var SORT_RANK_DEFAULT = "最近更新"
    private lateinit var mSearchBloggerAdapter: SearchBloggerAdapter
    private var mSortPopupManager: SimpleRankPopupManager? = null
    /**
     * Sort position chosen in initSortView; requestBloggerListByIndustry restores
     * mSelectRankPosition to it when the industry changes.
     */
    private var mDefaultRankPosition = -1
    /**
     * Index of the selected sort in mSortList; refreshSortManager keeps this position while the
     * labels change with the date.
     */
    internal var mSelectRankPosition = -1


    // 日期选择
    internal var mDateSelectorPopupManager: SimpleRankPopupManager? = null
    /**
     * Filled only on dark-master pages, in the same order as the date popup entries, so a popup
     * position indexes both.
     */
    internal val mDateBeanList = arrayListOf<DateBean>()
    private val GENDER_INDUSTRY_RANK_DEFAULT = "不限"
    private val DATE_DEFAULT = "近3天"
    /**
     * Date label of the current dark-master range; updateDateParams turns it into
     * mPresenter.mDateSort and getSortDataList uses it as a prefix.
     */
    internal var mSelectDate = DATE_DEFAULT

    // 行业分类
    private lateinit var mIndustryPopupManager: SimpleRankPopupManager
    /**
     * Holds the display label; "不限" is kept here but is sent to the presenter as an empty string.
     */
    private var mIndustry = GENDER_INDUSTRY_RANK_DEFAULT

    private var mBloggerSettingDialog: FollowSettingDialog? = null
    internal var mStyleTagAdapter: HomeGoodsLibTypeAdapter? = null
    private var mStylePopupManager: SimpleStylePopupManager? = null

    private var mBloggerPackPopupManager: BloggerPackPopupManager? = null
    internal var mBloggerPackAdapter: BloggerPackAdapter? = null

    /**
     * Holds the industry list from showIndustryList; lazyLoadData treats an empty list as "filter
     * options not loaded yet".
     */
    private var mStyleList = arrayListOf<String>()

    private var mMonitorGuideWindow: PopupWindow? = null
    private lateinit var mMonitorGuideWindowBinding: PopWindowMonitorShopBinding

    private var mPlatformId = 0 // 平台id 全部：0 小红书：37 Ins：11

    //首次加载时需要选中的博主包id
    private var mFirstSelectBloggerPackId = ""
    /**
     * Assigned in createViewByViewBinding, so nothing may touch it before that callback runs.
     */
    internal lateinit var mBinding: FragmentFindBloggerList2Binding

    /**
     * The binding delegate is bound to the fragment layout and its value is kept in mBinding for
     * the rest of the class.
     */
    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentFindBloggerList2Binding::bind)
        mBinding = binding
    }

    /**
     * Injection has to run before initPresenter, which dereferences mPresenter.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Copies the arguments into the presenter; missing values fall back to source type 1, platform
     * 0 and TYPE_ALL.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mPresenter.mSourceType = arguments?.getInt("sourceType", 1) ?: 1
        mPlatformId = arguments?.getInt("platformId", 0) ?: 0
        mPresenter.mPageType = arguments?.getInt(EXTRA_PAGE_TYPE, TYPE_ALL) ?: TYPE_ALL
        // On dark-master pages the default sort label differs, and getDefaultSelectSort later
        // prefixes it with a date, for example "近3天" + "互动量增幅最大".
        SORT_RANK_DEFAULT = if (mPresenter.mPageType == TYPE_DARK_MASTER) {
            "互动量增幅最大"
        } else {
            "最近更新"
        }

        //确认跳转哪个博主包
        if (mPresenter.mPageType == TYPE_BLOGGER_PACK){
            // A missing deep-link string leaves params empty, and the extracted id then comes from
            // AppUtils.getUrlParamsValue on that empty input.
            var params = ""
            arguments?.getString(ApiConstants.DEEP_LINK_PARAMS)?.let {
                params = it
            }
            mFirstSelectBloggerPackId = AppUtils.getUrlParamsValue(params,"id")
        }
    }

    /**
     * Builds the filter bar according to page type. Blogger-pack pages hide the filter bar and
     * style row, recommended pages hide both and build no selectors, and other pages build the
     * style row, date, sort and filter entry.
     */
    override fun initWidget() {
        super.initWidget()
        // Paired with unregister in onDestroyView; the two @Subscribe methods only receive events
        // between those calls.
        EventBus.getDefault().register(this)
        if (mPresenter.mPageType != TYPE_BLOGGER_PACK) {
            if (mPresenter.mPageType != TYPE_RECOMMEND) {
                initRvStyle()
                initDateSelectorView()
                initSortView()
                initChoose()
                // Posted so the scroll view is measured first; the shadow hinting at more filters
                // is shown only when the bar actually overflows.
                mBinding.mHsvFilter.post {
                    mBinding.mViewShadow?.visibility =
                        if (!mBinding.mHsvFilter.canScroll()) View.GONE else View.VISIBLE
                }
            } else {
                mBinding.mClFilter.visibility = View.GONE
                mBinding.mClStyle.visibility = View.GONE
            }

        } else {
            mBinding.mClFilter.visibility = View.GONE
            // Adds a 16dp top gap to the list in place of the hidden filter bar.
            mBinding.mRvList.setPadding(0,AppUtils.dp2px(16f),0,0)
            initBloggerPack()
        }

        initRvList()
        // Dark-master pages start from a date-dependent sort. Example: date "近3天" gives the sort
        // list ending in "近3天互动量增幅最大" at index 3, so updateSortParams sets mRankStatus to "18" and
        // updateDateParams sets mDateSort to "1". initSortView must have run first to set
        // mSelectRankPosition.
        if (mPresenter.mPageType == TYPE_DARK_MASTER) {
            val rank = mSortList[mSelectRankPosition]
            updateSortParams(rank)
            updateDateParams(mSelectDate)
        }

        // A missing arguments bundle or a missing or true flag gives NORMAL; only an explicit
        // false disables nested scrolling.
        mBinding.mNestedScrolledLinearLayout.setScrollMode(
            if (arguments?.getBoolean(
                    EXTRA_ENABLE_NEST_SCROLL
                ) != false
            ) NestedScrolledLinearLayout.ScrollMode.NORMAL
            else {
                // Side effect inside the expression: with nested scrolling off, the style row also
                // gets the gradient background.
                mBinding.mClStyle.setBackgroundResource(R.drawable.shape_gradient_ffffff_to_fffafbfc)
                NestedScrolledLinearLayout.ScrollMode.NO_SCROLL
            }
        )
    }



    /**
     * Builds the date popup for dark-master pages only. Each range ends at yesterday and starts
     * DateUtils.getDate(-n), with n being 3, 7, 15 or 30 for the matching label.
     */
    private fun initDateSelectorView() {
        if (mPresenter.mPageType != TYPE_DARK_MASTER) return

        mBinding.mDpDate.visibility = View.VISIBLE
        val dateBeanList = arrayListOf<DateBean>()
        dateBeanList.add(DateBean(DateUtils.getDate(-3), DateUtils.getYesterdayDate(), "近3天"))
        dateBeanList.add(DateBean(DateUtils.getDate(-7), DateUtils.getYesterdayDate(), "近7天"))
        dateBeanList.add(DateBean(DateUtils.getDate(-15), DateUtils.getYesterdayDate(), "近15天"))
        dateBeanList.add(DateBean(DateUtils.getDate(-30), DateUtils.getYesterdayDate(), "近30天"))
        mDateBeanList.addAll(dateBeanList)
        val dateStrList = dateBeanList.map { it.desc }
        mDateSelectorPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                // Order matters here. refreshSortManager rebuilds mSortList with the new date
                // prefix before the request reads mSortList[mSelectRankPosition], so the sort
                // label sent already carries the new date. Example: position 3 turns from
                // "近3天互动量增幅最大" into "近7天互动量增幅最大".
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mDateSelectorPopupManager?.setSelect(position)
                    mSelectDate = dateStrList[position]
                    mBinding.mDpDate.content = mSelectDate
                    refreshSortManager()
                    requestBloggerListWidthDate(mDateBeanList[position], mSortList[mSelectRankPosition])
                    scrollToScreen(mBinding.mDpDate)
                }

                override fun configWindows(window: PopupWindow) {
                    // Collapses the drop-down arrow whenever the popup closes, including dismissal
                    // by an outside touch.
                    window.setOnDismissListener {
                        mBinding.mDpDate.shrink()
                    }
                }
            })
        mDateSelectorPopupManager?.setAdapterData(dateStrList)
        // Shows the default label, while the popup selection itself is only set when the user
        // picks an entry.
        mBinding.mDpDate.content = DATE_DEFAULT

        mBinding.mDpDate.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mDateSelectorPopupManager?.showPopupWindow(mBinding.mDpDate)
            }

            override fun onShrink() {
            }

        })
    }

    /**
     * Converts a date label into the presenter code. For example, "近15天" gives "3", and any
     * unknown label falls back to "1".
     */
    private fun updateDateParams(newDate: String) {
        mPresenter.mDateSort = when (newDate) {
            "近3天" -> "1"
            "近7天" -> "2"
            "近15天" -> "3"
            "近30天" -> "4"
            else -> "1"
        }
    }

    /**
     * Used by the date popup; the sort is reapplied because its label depends on the date. Both
     * refresh flags are true, so the list reloads from the first page.
     */
    fun requestBloggerListWidthDate(dateBean: DateBean, newSort: String) {
        updateSortParams(newSort)
        updateDateParams(dateBean.desc)
        mPresenter.getBloggerList(true, true)
    }

    /**
     * Does nothing before initSortView has created the popup. Otherwise it rebuilds the labels for
     * mSelectDate, keeps the same position and passes the label to the XHS adapter through
     * notifySortTypeChanged.
     */
    fun refreshSortManager() {
        if (mSortPopupManager == null) return

        val sortDataList = getSortDataList(mSelectDate)
        mSortPopupManager?.setAdapterData(sortDataList)
        val defaultSelectSort = sortDataList[mSelectRankPosition]
        mBinding.mDpSort.content = defaultSelectSort
        mSortPopupManager?.setSelect(mSelectRankPosition)

        notifySortTypeChanged(defaultSelectSort)
    }

    /**
     * The style tag row and the style popup mirror each other. A click on either selects the tag,
     * maps "全部" to an empty presenter style, reloads and syncs the other widget.
     */
    private fun initRvStyle() {
        mStyleTagAdapter = HomeGoodsLibTypeAdapter()
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        mBinding.mRvStyle.layoutManager = layoutManager
        mBinding.mRvStyle.adapter = mStyleTagAdapter
        mStyleTagAdapter?.setOnItemClickListener { _, view, position ->
            mStyleTagAdapter?.getItem(position)?.let {
                mStyleTagAdapter?.selectItem(position)
                mPresenter.mStyle = if (it == "全部") "" else it
                mPresenter.getBloggerList(true, true)
                // Centres the clicked tag using its measured width; see scrollToCenter.
                scrollToCenter(layoutManager, position, view)
                mStylePopupManager?.setSelect(it)
            }
        }
        // The popup only exists after showStyleList has called initStylePopupManager, so before
        // that the click does nothing.
        mBinding.mViewStyleDown.setOnClickListener {
            mStylePopupManager?.apply {
                this.showPopupWindow(mBinding.mClStyle)
                AnimationUtil.animateExpand(mBinding.mItvStyleDown)
            }
        }
    }

    private fun initBloggerPack(){
        mBinding.mClStyle.visibility = View.GONE
    }

    /**
     * Positions in the popup match dataList, the same list given to the tag adapter in
     * showStyleList, so the same position selects the same tag in both.
     */
    private fun initStylePopupManager(dataList: List<String>) {
        mStylePopupManager = SimpleStylePopupManager(
            mContext!!,
            object : SimpleStylePopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: CategoryTagAdapter, position: Int) {
                    val style = dataList[position]
                    mStyleTagAdapter?.selectItem(position)
                    mPresenter.mStyle = if (style == "全部") "" else style
                    mPresenter.getBloggerList(true, true)
                    scrollToCenter(mBinding.mRvStyle.layoutManager as? LinearLayoutManager, position, null)
                    mStylePopupManager?.setSelect(style)
                }
            })
        mStylePopupManager?.setAdapterData(dataList)
    }

    /**
     * The popup list is the pack list with the leading "全部" entry built in
     * onGetBloggerPackListSuc. A pack with a null id is sent as an empty id.
     */
    private fun initBloggerPackPopupManager(dataList: List<BloggerPackBean>,defaultSelectId: String) {
        mBloggerPackPopupManager = BloggerPackPopupManager(
            mContext!!,
            object : BloggerPackPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BloggerPackListAdapter, position: Int) {
                    val packId = dataList[position].id ?: ""
                    mBloggerPackAdapter?.selectItem(position)
                    mPresenter.mBloggerPackId = packId
                    mPresenter.getBloggerList(true, true)
                    scrollToCenter(mBinding.mRvStyle.layoutManager as? LinearLayoutManager, position, null)
                    mBloggerPackPopupManager?.setSelect(packId)
                }
            })
        mBloggerPackPopupManager?.setAdapterData(dataList)
        //根据 博主包id 选中
        mBloggerPackPopupManager?.setSelect(defaultSelectId)
    }

    /**
     * 获取博主库UI排序默认筛选条件
     * */
    private fun getDefaultSelectSort(dateValue: String): String {
        return when (mPresenter.mPageType) {
            TYPE_DARK_MASTER -> {
                dateValue + SORT_RANK_DEFAULT
            }
            else -> {
                SORT_RANK_DEFAULT
            }
        }
    }

    /**
     * For dark-master pages the list is always rebuilt with the date prefix. For other pages an
     * existing mSortList is reused as it stands, so the source-type lists are only built the first
     * time. sortList is a separate list, so clearing mSortList below does not empty the returned
     * value.
     */
    private fun getSortDataList(dateValue: String): ArrayList<String> {
        val sortList = arrayListOf<String>()
        when (mPresenter.mPageType) {
            TYPE_DARK_MASTER -> {
                sortList.add("${dateValue}互动量最大")
                sortList.add("粉丝最多")
                sortList.add("获赞最多")
                sortList.add("${dateValue}互动量增幅最大")
            }
            else -> {
                if(!mSortList.isNullOrEmpty()){
                    sortList.addAll(mSortList)
                }else{
                    // Source type 7 gets its own four labels; source type 5 adds three more labels
                    // to the common four.
                    if (mPresenter.mSourceType == 7) {
                        sortList.add("最近更新")
                        sortList.add("月浏览量最多")
                        sortList.add("粉丝最多")
                        sortList.add("收藏最多")
                    } else {
                        sortList.add("最近更新")
                        sortList.add("近期热门")
                        sortList.add("月增粉丝最多")
                        sortList.add("粉丝最多")
                        if (mPresenter.mSourceType == 5) {
                            sortList.add("赞藏最多")
                            sortList.add("近30天均赞最多")
                            sortList.add("均赞最多")
                        }
                    }
                }
            }
        }
        mSortList.clear()
        mSortList.addAll(sortList)
        return sortList
    }

    /**
     * Creates the sort popup and picks the default label's position. Example for a dark-master
     * page on "近3天": the default "近3天互动量增幅最大" is at index 3, and both mSelectRankPosition and
     * mDefaultRankPosition become 3.
     */
    private fun initSortView() {
        val selectDate = mSelectDate
        val sortDataList = getSortDataList(mSelectDate)
        mSortPopupManager = SimpleRankPopupManager(
            mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                // The label is read from mSortList, not from the adapter, so it reflects the
                // latest refreshSortManager rebuild.
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    val newRankOrDate = mSortList[position]
                    notifySortTypeChanged(newRankOrDate)
                    mSortPopupManager?.setSelect(position)
                    requestBloggerListWithSort(newRankOrDate)
                    mBinding.mDpSort.content = newRankOrDate
                    mSelectRankPosition = position
                    scrollToScreen(mBinding.mDpSort)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mBinding.mDpSort.shrink()
                    }
                }
            })

        mSortPopupManager?.setAdapterData(sortDataList)

        val defaultSelectSort = getDefaultSelectSort(selectDate)
        val selectSortPosition = sortDataList.indexOf(defaultSelectSort)
        mSelectRankPosition = selectSortPosition
        mDefaultRankPosition = selectSortPosition
        mSortPopupManager?.setSelect(selectSortPosition)
        mBinding.mDpSort.content = defaultSelectSort

        // Sets the presenter to the same values that updateSortParams gives "最近更新". On dark-master
        // pages initWidget then overrides these with the date-dependent sort.
        if (mPresenter.mSourceType == 7) {
            mPresenter.mRankStatus = "5"
        } else {
            mPresenter.mOrderByBlogTime = "-1"
            mPresenter.mOrderByNum = ""
            mPresenter.mRankStatus = ""
        }

        mBinding.mDpSort.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mSortPopupManager?.showPopupWindow(mBinding.mDpSort)
            }

            override fun onShrink() {
            }
        })
    }

    /**
     * Scrolls the filter bar just enough to bring the drop-down fully into view. Example: with bar
     * width 300 and scrollX 100, a view spanning 350 to 450 gives x2 = 350, so the bar scrolls by
     * 50. A view starting at 80 gives x1 = -20, so it scrolls back by 20.
     */
    private fun scrollToScreen(view: DropDownView) {
        mBinding.mHsvFilter.post {
            val x1 = view.left - mBinding.mHsvFilter.scrollX
            val x2 = view.right - mBinding.mHsvFilter.scrollX
            val moveX = when {
                (x1 < 0) -> {
                    x1
                }
                (x2 > mBinding.mHsvFilter.width) -> {
                    x2 - mBinding.mHsvFilter.width
                }
                else -> {
                    0
                }
            }
            mBinding.mHsvFilter.scrollBy(moveX, 0)
        }
    }

    /**
     * Clears all three sort fields first so a previous sort cannot leak into the new one, then
     * sets only the fields for the given label. Example: "粉丝最多" sets mRankStatus "25" for source
     * type 7 and mOrderByNum "-1" otherwise. Unlisted labels fall back to mOrderByBlogTime "-1".
     */
    private fun updateSortParams(rank: String) {
        mPresenter.mOrderByBlogTime = ""
        mPresenter.mOrderByNum = ""
        mPresenter.mRankStatus = ""
        when (rank) {
            "最近更新" -> {
                if (mPresenter.mSourceType == 7) {
                    mPresenter.mRankStatus = "5"
                } else {
                    mPresenter.mOrderByBlogTime = "-1"
                }
            }
            "粉丝最多" -> {
                if (mPresenter.mSourceType == 7) {
                    mPresenter.mRankStatus = "25"
                } else {
                    mPresenter.mOrderByNum = "-1"
                }
            }
            "月增粉丝最多" -> {
                mPresenter.mRankStatus = "2"
                mPresenter.mOrderByBlogTime = "-2"
            }
            "近期热门" -> {
                mPresenter.mRankStatus = "1"
            }
            "赞藏最多" -> {
                mPresenter.mOrderByNum = "-5"
            }
            "均赞最多" -> {
                mPresenter.mRankStatus = "6"
            }
            "近30天均赞最多" -> {
                mPresenter.mRankStatus = "7"
            }

            // 黑马达人
            "近3天互动量最大" -> mPresenter.mRankStatus = "14"
            "近7天互动量最大" -> mPresenter.mRankStatus = "15"
            "近15天互动量最大" -> mPresenter.mRankStatus = "16"
            "近30天互动量最大" -> mPresenter.mRankStatus = "17"
            "近3天互动量增幅最大" -> mPresenter.mRankStatus = "18"
            "近7天互动量增幅最大" -> mPresenter.mRankStatus = "19"
            "近15天互动量增幅最大" -> mPresenter.mRankStatus = "20"
            "近30天互动量增幅最大" -> mPresenter.mRankStatus = "21"
            "收藏最多" -> mPresenter.mRankStatus = "24"
            "获赞最多" -> mPresenter.mRankStatus = "22"
            "月浏览量最多" -> mPresenter.mRankStatus = "23"
            else -> mPresenter.mOrderByBlogTime = "-1"
        }
    }

    /**
     * A tracking event is sent only for source type 5, with the event name chosen by page type;
     * then the sort is applied and the list reloads from the first page.
     */
    private fun requestBloggerListWithSort(newSortType: String) {
        if (mPresenter.mSourceType == 5) {
            BuriedPointUtil.buriedPoint(
                context,
                when (mPresenter.mPageType) {
                    TYPE_RECOMMEND -> "master_xhs_recommended_sort"
                    TYPE_DARK_MASTER -> "master_xhs_dk_sort"
                    else -> "master_xhs_all_sort"
                },
                when (mPresenter.mPageType) {
                    TYPE_RECOMMEND -> "小红书博主库_推荐_排序规则"
                    TYPE_DARK_MASTER -> "小红书博主库_黑马博主_排序规则"
                    else -> "小红书博主库_全部_排序规则"
                },
                mapOf("rankStatus" to newSortType)
            )
        }
        updateSortParams(newSortType)
        mPresenter.getBloggerList(true, true)
    }

    /**
     * Builds the industry popup from the presenter's list and applies the current mIndustry. Note
     * that this writes the display label, including "不限", straight into mPresenter.mIndustry,
     * unlike requestBloggerListByIndustry.
     */
    private fun initIndustryView(rankList: ArrayList<String>) {
        val selectIndustry =
            if (mIndustry == GENDER_INDUSTRY_RANK_DEFAULT) GENDER_INDUSTRY_RANK_DEFAULT else mIndustry
        mIndustryPopupManager = SimpleRankPopupManager(mContext!!,
            object : SimpleRankPopupManager.OnDropDownPopupCallback {
                override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                    mIndustryPopupManager.setSelect(position)
                    val rank = rankList[position]
                    requestBloggerListByIndustry(rank)
                    setChooseViewText(rank)

                    //通知其他博主库
                    EventBus.getDefault().post(
                        ZkBloggerLibCategoryChangeEvent(
                            mPresenter.mSourceType,
                            rank
                        )
                    )
                    scrollToScreen(mBinding.mDpIndustry)
                }

                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        mBinding.mDpIndustry.shrink()
                    }
                }
            })
        mIndustryPopupManager.apply {
            // Caps the popup at 60% of the screen height, since the industry list can be long.
            mMaxHeight = (AppUtils.getScreenHeight() * 0.6).toInt()
            setAdapterData(rankList)
            setSelect(rankList.indexOf(selectIndustry))
        }
        setChooseViewText(selectIndustry)
        mPresenter.mIndustry = selectIndustry

        mBinding.mDpIndustry.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                mIndustryPopupManager.showPopupWindow(mBinding.mDpIndustry)
            }

            override fun onShrink() {
            }
        })
    }

    private fun setChooseViewText(title: String) {
        // The default "不限" shows the placeholder "行业" rather than the value.
        mBinding.mDpIndustry.content = if (title == GENDER_INDUSTRY_RANK_DEFAULT) "行业" else title
    }

    /**
     * Applies a new industry and resets every other filter to its default: the filter dialog, the
     * badge, the date range and the sort position. If the presenter is not ready yet, only
     * mIndustry is kept, and lazyLoadData applies it later.
     */
    private fun requestBloggerListByIndustry(industry: String, isNeedLoadData: Boolean = true) {
        mIndustry = industry
        if (!isPresenterInitialized()) {
            mIndustry = industry
            return
        }

        // The presenter gets an empty string for the default label "不限".
        mPresenter.mIndustry = if (industry == GENDER_INDUSTRY_RANK_DEFAULT) "" else industry
        mPresenter.mFilterParam.clear()
        mChooseResultParams.clear()
        mFilterFragment.resetAllFilterItemValue()
        setFilterNum()
        mSelectDate = DATE_DEFAULT
        val selectIndex = mDateBeanList.indexOfFirst { it.desc == mSelectDate }
        mDateSelectorPopupManager?.setSelect(selectIndex)
        mBinding.mDpDate.content = mSelectDate
        // Restores the sort to its default position before refreshSortManager rebuilds the labels
        // for the default date.
        mSelectRankPosition = mDefaultRankPosition
        refreshSortManager()
        if (mPresenter.mSourceType == 7) {
            mPresenter.mRankStatus = "5"
        } else {
            mPresenter.mOrderByBlogTime = "-1"
            mPresenter.mOrderByNum = ""
            mPresenter.mRankStatus = ""
        }
        // Dark-master pages must resend date and sort codes, because their sort labels depend on
        // the now reset date.
        if (mPresenter.mPageType == TYPE_DARK_MASTER) {
            updateDateParams(mSelectDate)
            val newRank = mSortList[mSelectRankPosition]
            updateSortParams(newRank)
        }

        // lazyLoadData passes false because it starts its own request right after.
        if (isNeedLoadData) {
            notifyDataChanged()
        }
    }

    /**
     * Opens the filter dialog only once the presenter has loaded filter data. On confirm, the
     * chosen params replace both mChooseResultParams and the presenter filter, then the badge is
     * updated, the params are synced and the list reloads.
     */
    private fun initChoose() {
        mBinding.mVChoose.setOnClickListener {
            if (mPresenter.mFilterDataBeanList == null) return@setOnClickListener
            (mFilterFragment.mDataFetcher as? BaseBloggerLibDataFetcher)?.setFilterDataList(
                mPresenter.mFilterDataBeanList
            )
            mFilterFragment.setFilterData { params ->
                mChooseResultParams.clear()
                mChooseResultParams.putAll(params)
                mPresenter.mFilterParam.clear()
                mPresenter.mFilterParam.putAll(params)
                setFilterNum()
                quickSyncParams()
                mPresenter.getBloggerList(true, true)
            }.show(childFragmentManager, getFilterName())
        }
    }

    /**
     * Shows the number of selected filters as a badge, hidden at zero or before the filter dialog
     * exists. It also re-creates the empty view on the list adapter.
     */
    fun setFilterNum() {
        val selectNum = if (isFilterInit()) mFilterFragment.filterSelectedNum else 0
        if (selectNum == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
            mBinding.mTvChooseNum.text = "$selectNum"
        }
        setEmptyView(mSearchBloggerAdapter)
    }

    /**
     * Chooses the filter item register, data fetcher and params converter by platform and page
     * type. INS needs TYPE_ALL, XHS takes every page except recommended, and Pinterest takes any
     * page. Other combinations leave the dialog unconfigured.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        when {
            mPlatformId == ApiConstants.PLATFORM_ID_INS && mPresenter.mPageType == TYPE_ALL -> {
                // ins-全部
                mFilterFragment.setFilterItemRegister(InsBloggerLibAllItemRegister())
                    .setDataFetcher(InsBloggerLibAllDataFetcher())
                    .setDataParamsConvert(InsBloggerLibAllParamsConvert())
            }
            mPlatformId == ApiConstants.PLATFORM_ID_XHS && mPresenter.mPageType != TYPE_RECOMMEND -> {
                // 小红书-非推荐 博主库
                mFilterFragment.setFilterItemRegister(XhsBloggerLibAllItemRegister())
                    .setDataFetcher(XhsBloggerLibAllDataFetcher())
                    .setDataParamsConvert(XhsBloggerLibAllParamsConvert())
            }
            mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST -> {
                // Pinterest 博主库
                mFilterFragment.setFilterItemRegister(PinterestBloggerLibItemRegister())
                    .setDataFetcher(PinterestBloggerLibDataFetcher())
                    .setDataParamsConvert(PinterestBloggerLibParamsConvert())
            }
            else -> return
        }
    }

    /**
     * Used as the tag when the filter dialog is shown. Combinations that are not listed, such as
     * XHS blogger-pack pages, get an empty name.
     */
    override fun getFilterName(): String {
        return when {
            mPlatformId == ApiConstants.PLATFORM_ID_INS && mPresenter.mPageType == TYPE_ALL -> "博主库-INS博主-全部"
            mPlatformId == ApiConstants.PLATFORM_ID_XHS && mPresenter.mPageType == TYPE_ALL -> "博主库-小红书博主-全部"
            mPlatformId == ApiConstants.PLATFORM_ID_XHS && mPresenter.mPageType == TYPE_DARK_MASTER -> "博主库-小红书博主-黑马博主"
            mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST && mPresenter.mPageType == TYPE_ALL -> "博主库-Pinterest博主-全部"
            else -> ""
        }
    }

    /**
     * Scrolls the item so that it sits in the middle of the screen. Example: on a 1080px screen
     * with a 200px child, the offset is 540 - 100 = 440. Without a child view the width is taken
     * as 80dp.
     */
    fun scrollToCenter(layoutManager: LinearLayoutManager?, position: Int, childView: View?) {
        val width = childView?.width ?: AppUtils.dp2px(80f)
        val right = AppUtils.displayMetrics.widthPixels / 2 - width / 2
        layoutManager?.scrollToPositionWithOffset(position, right)
    }

    /**
     * XHS uses LibBloggerAdapter with the v2 item layout, which also receives the current sort
     * label; other platforms use SearchBloggerAdapter.
     */
    private fun initRvList() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(activity)
        mSearchBloggerAdapter = if (mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
            LibBloggerAdapter(this, R.layout.item_blogger_lib_v2)
        } else {
            SearchBloggerAdapter(this, R.layout.item_blogger_lib)
        }

        notifySortTypeChanged(getDefaultSelectSort(mSelectDate))
        mSearchBloggerAdapter.enableOnClickFunction = false
        mBinding.mRvList.adapter = mSearchBloggerAdapter
        setEmptyView(mSearchBloggerAdapter)
        mSearchBloggerAdapter.isUseEmpty(false)
        // Load-more asks for the next page without resetting; the results arrive in
        // onAddListResult.
        mSearchBloggerAdapter.setOnLoadMoreListener({
            mPresenter.getBloggerList(false, false)
        }, mBinding.mRvList)
        mSearchBloggerAdapter.setOnItemClickListener { adapter, _, position ->
            (adapter.data[position] as CommonBloggerBean).apply {
                // Rows for which AppUtils.checkBloggerStatus returns true do not open the detail
                // page and send no tracking event.
                if (AppUtils.checkBloggerStatus(this.status)) return@setOnItemClickListener
                val intent = Intent(activity, BloggerDetailActivity::class.java)
                intent.putExtra("bloggerId", bloggerId)
                intent.putExtra("type", mPlatformId)
                activity?.startActivity(intent)

                if (mPlatformId == ApiConstants.PLATFORM_ID_INS) {
                    BuriedPointUtil.buriedPoint(
                        activity,
                        "ins_expert_library_click",
                        "ins博主库_内容点击",
                        mapOf(
                            "tab" to if (mPresenter.mPageType == 2) "推荐" else if (mPresenter.mPageType == 3) "黑马达人" else if (mPresenter.mPageType == 4) "博主包" else "全部"
                        )
                    )
                } else if (mPlatformId == ApiConstants.PLATFORM_ID_XHS) {
                    BuriedPointUtil.buriedPoint(
                        activity,
                        "xhs_expert_library_click",
                        "小红书博主库_内容点击",
                        mapOf(
                            "tab" to if (mPresenter.mPageType == 2) "推荐" else if (mPresenter.mPageType == 3) "黑马达人" else if (mPresenter.mPageType == 4) "博主包" else "全部"
                        )
                    )
                } else if (mPlatformId == ApiConstants.PLATFORM_ID_PINTEREST) {
                    BuriedPointUtil.buriedPoint(
                        activity,
                        "pin_blogger_library_click",
                        "Pinterest博主库_内容点击"
                    )
                }
            }
        }

        // An already subscribed row opens the follow settings dialog, whose first callback marks
        // the row unsubscribed. Other rows send tracking and go through onBaseSubscribeItemClick,
        // with source type 1 when the row has none.
        mSearchBloggerAdapter.setOnSubscribeChangeListener {
            if (it.currentSubscribed != null && it.currentSubscribed == 1) {
                mBloggerSettingDialog =
                    FollowSettingDialog(requireContext(), it.bloggerId ?: "",
                        { _ ->
                            it.currentSubscribed = 0
                            mSearchBloggerAdapter.notifyDataSetChanged()
                        },
                        { _ ->
                            mSearchBloggerAdapter.notifyDataSetChanged()
                        })
                mBloggerSettingDialog?.show()
                mSearchBloggerAdapter.notifyDataSetChanged()

            } else {
                BuriedPointUtil.buriedPoint(
                    context, "monitoring_click", "监控点击", mapOf(
                        "monitored_entity" to "博主"
                    )
                )
                TrackLogManager.sendZhiyiNewTrackLog(5400011, "", null, null, "博主")
                onBaseSubscribeItemClick(
                    "博主",
                    it.bloggerId,
                    false,
                    javaClass.name,
                    it.sourceType ?: 1
                )
            }
        }

        initGuideView(mBinding.mRvList)

    }

    /**
     * Only the XHS adapter takes a sort label, and recommended pages never pass one on.
     */
    private fun notifySortTypeChanged(newSortValue: String) {
        (mSearchBloggerAdapter as? LibBloggerAdapter)?.apply {
            if (mPresenter.mPageType == TYPE_RECOMMEND) return@apply

            mSortType = newSortValue
        }
    }

    /**
     * The scroll listener is added only while the guide flag is false at setup; checkSubBtn checks
     * the flag again on each idle scroll.
     */
    private fun initGuideView(recyclerView: RecyclerView) {
        val guides by SpUtils("BLOGGER_MONITOR_GUIDE", false)
        if (!guides) {
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        checkSubBtn(recyclerView)
                    }
                }
            })
        }

    }

    /**
     * Builds a fresh empty view each time and leaves it disabled; onNewListResult and
     * onListResultEmptyError switch it on once a response has arrived.
     */
    private fun setEmptyView(adapter: SearchBloggerAdapter) {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        val bind = LayoutBaseEmptyBinding.bind(view)
        bind.mTvNoPictureTitle.visibility = View.GONE
        bind.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }

    /**
     * Shows the monitor guide on the first fully visible row that is not subscribed. It runs only
     * while the fragment is visible and the flag is false. Setting guides to true goes through the
     * SpUtils delegate and also stops the loop from showing a second guide. The data index is
     * compared with layout positions directly.
     */
    private fun checkSubBtn(recyclerView: RecyclerView?) {
        if (recyclerView == null) return
        var guides by SpUtils("BLOGGER_MONITOR_GUIDE", false)
        if (!guides && mIsFragmentVisible) {
            // 查找屏幕第一个完全可见的item位置
            val firstVisibleItemPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // 查找屏幕最后一个完全可见的item位置
            val lastVisibleItemPosition =
                (recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
            mSearchBloggerAdapter.data.forEachIndexed { index, info ->
                if (firstVisibleItemPosition <= index && index <= lastVisibleItemPosition && !guides) {
                    if (info.currentSubscribed == null || info.currentSubscribed != 1) {
                        guides = true
                        val anchorView = mSearchBloggerAdapter.getViewByPosition(
                            index,
                            R.id.mRivSubProductFragmentType2
                        )
                        anchorView?.let {
                            showGuidePopWindow(it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies an industry change stored while the presenter was not ready, without loading. Then
     * it loads the list in one of three ways. Blogger-pack pages use the deep-link pack id.
     * Non-recommended pages without filter options call loadChooseInfoList, and showIndustryList
     * starts the list request. All other pages request the list directly.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        val lastIndustry =
            if (mIndustry == GENDER_INDUSTRY_RANK_DEFAULT) "" else mIndustry
        if (lastIndustry != mPresenter.mIndustry) {
            requestBloggerListByIndustry(mIndustry, false)
        }
        if(mPresenter.mPageType == TYPE_BLOGGER_PACK){
            mPresenter.mBloggerPackId = mFirstSelectBloggerPackId
            mPresenter.getBloggerList(true, true)
        }else{
            if (mPresenter.mPageType != TYPE_RECOMMEND && mStyleList.isEmpty()) {
                mPresenter.loadChooseInfoList()
            } else {
                mPresenter.getBloggerList(true, true)
            }
        }
    }

    /**
     * The popup and its binding are created once and reused; later calls only move the content
     * below the new anchor and show it again.
     */
    private fun showGuidePopWindow(anchorView: View) {
        if (mMonitorGuideWindow == null) {
            val inflate =
                layoutInflater.inflate(R.layout.pop_window_monitor_shop, null)
            mMonitorGuideWindow = PopupWindow(
                inflate,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            mMonitorGuideWindowBinding =
                PopWindowMonitorShopBinding.bind(inflate)
            mMonitorGuideWindow?.apply {
                isOutsideTouchable = true
                isFocusable = true
            }
            mMonitorGuideWindowBinding.mClMonitorShop.visibility = View.VISIBLE
            val tips = resources.getString(R.string.monitor_blogger_tips)
            val tipsSpan = SpannableString(tips)
            // Bolds the two characters starting at the first "监控" in the tips text.
            val start = tips.indexOf("监控")
            tipsSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            mMonitorGuideWindowBinding.mTvMonitorTips.text = tipsSpan
            mMonitorGuideWindowBinding.mTvMonitorTips.movementMethod = LinkMovementMethod.getInstance()
            mMonitorGuideWindowBinding.mSvMonitor.setFullColor(AppUtils.getColor(R.color.blue_8ca3ff))
            // The dismiss-on-touch listener is attached only after 250 ms, so touches before then
            // do not close the guide. Returning false leaves the touch unconsumed.
            AppUtils.runOnUIDelayed({
                mMonitorGuideWindowBinding.mClMonitorShop.setOnTouchListener { _, _ ->
                    mMonitorGuideWindow?.dismiss()
                    return@setOnTouchListener false
                }
            }, 250)
        }
        val offset = IntArray(2)
        anchorView.getLocationOnScreen(offset)
        // Top padding is the anchor's on-screen y plus 4dp, which puts the full-screen popup's
        // content just below the anchor's top edge.
        mMonitorGuideWindowBinding.mClMonitorShop.setPadding(
            0,
            offset[1] + AppUtils.dp2px(4f),
            0,
            0
        )
        mMonitorGuideWindow?.showAtLocation(anchorView, Gravity.TOP, 0, 0)
    }

    /**
     * Enables the empty view, stops load-more and clears the rows, so an empty first page shows
     * the empty tips.
     */
    override fun onListResultEmptyError() {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.loadMoreEnd()
        mSearchBloggerAdapter.setNewData(null)
    }

    override fun onListResultNextError() {
        mSearchBloggerAdapter.loadMoreComplete()
    }

    /**
     * Replaces the rows and scrolls back to the top when there are any. The guide check waits 250
     * ms so that the new rows are laid out before visible positions are read.
     */
    override fun onNewListResult(list: MutableList<CommonBloggerBean>?, isNoMore: Boolean) {
        mSearchBloggerAdapter.isUseEmpty(true)
        mSearchBloggerAdapter.setNewData(list)
        AppUtils.runOnUIDelayed({
            mBinding.mRvList?.apply {
                checkSubBtn(this)
            }
        }, 250)
        if(!list.isNullOrEmpty())
            mBinding.mRvList?.scrollToPosition(0)
        if (isNoMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    override fun onAddListResult(list: MutableList<CommonBloggerBean>?, isNoMore: Boolean) {
        if (!list.isNullOrEmpty()) {
            mSearchBloggerAdapter.addData(list)
        }
        if (isNoMore) {
            mSearchBloggerAdapter.loadMoreEnd()
        } else {
            mSearchBloggerAdapter.loadMoreComplete()
        }
    }

    /**
     * Puts a "全部" entry with an empty id in front of the packs, then selects the deep-link pack if
     * present. Example: packs with ids "12" and "34" and a deep-link id "34" give index 2, so
     * mBloggerPackId becomes "34". When the id is not found, index 0 is selected and the pack id
     * stays empty.
     */
    override fun onGetBloggerPackListSuc(mList: java.util.ArrayList<BloggerPackBean>?) {
        if(mList.isNullOrEmpty())
            mBinding.mGroupStyleDown.visibility = View.GONE
        val mAllPackList: ArrayList<BloggerPackBean> = arrayListOf(
            BloggerPackBean(
                null, null, null, null, null,
                null, "", "全部"
            )
        )
        mList?.let { mAllPackList.addAll(it) }

        // 设置博主包列表
        mBloggerPackAdapter?.setNewData(mAllPackList)

        mPresenter.mBloggerPackId = ""

        val indexItem =
            mAllPackList.indexOfFirst {
                it.id == mFirstSelectBloggerPackId
            }

        val selectIndex = if(indexItem == -1){
            // 重置默认选中
            mBloggerPackAdapter?.selectItem(0)
            0
        }else{
            mPresenter.mBloggerPackId = mFirstSelectBloggerPackId
            // 跳转选择action的item选中
            mBloggerPackAdapter?.selectItem(indexItem)
            indexItem
        }
        initBloggerPackPopupManager(mAllPackList,mPresenter.mBloggerPackId)
        // 滚动到对应选项
        val layoutManager = mBinding.mRvStyle.layoutManager as LinearLayoutManager
        scrollToCenter(layoutManager,selectIndex,null)
    }

    /**
     * The first tag is selected by default, and the popup is built from the same list so positions
     * line up.
     */
    override fun showStyleList(list: ArrayList<String>) {
        mStyleTagAdapter?.setNewData(list)
        mStyleTagAdapter?.selectItem(0)
        initStylePopupManager(list)
    }

    /**
     * Stores the list so that lazyLoadData does not load the filter options again, then builds the
     * industry popup and requests the first page.
     */
    override fun showIndustryList(list: ArrayList<String>) {
        mStyleList.clear()
        mStyleList.addAll(list)
        initIndustryView(list)
        mPresenter.getBloggerList(true, true)
    }

    /**
     * Keeps the subscribe state in step with changes made elsewhere. Only blogger events are
     * handled, and every row matching both source type and blogger id is updated.
     */
    @Subscribe
    fun refreshSubUiStatus(eventBean: SubscribeStatusChangeEventBean) {
        if (eventBean.type != "博主") return
        val isSub = if (eventBean.isSubscribed) 1 else 0
        val data = mSearchBloggerAdapter.data
        for (index in 0 until data.size) {
            if (eventBean.sourceType == data[index].sourceType && eventBean.id == data[index].bloggerId) {
                data[index].currentSubscribed = isSub
                mSearchBloggerAdapter.notifyItemChanged(index)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives industry changes from sibling tabs, including this fragment's own broadcast. Only
     * tabs with the same source type react, comparing in presenter form (empty string for the
     * default).
     */
    @Subscribe
    fun changeCategory(eventBean: ZkBloggerLibCategoryChangeEvent) {
        if (eventBean.sourceType != mPresenter.mSourceType) return

        val newIndustry = eventBean.industry
        val lastIndustry =
            if (mIndustry == GENDER_INDUSTRY_RANK_DEFAULT) "" else mIndustry
        if (lastIndustry != newIndustry) {
            requestBloggerListByIndustry(newIndustry)
            setChooseViewText(newIndustry)
            // The industry popup exists only after showIndustryList; before that only the value
            // and label are updated.
            if (::mIndustryPopupManager.isInitialized) {
                mIndustryPopupManager.setSelect(mIndustryPopupManager.adapterData.indexOf(newIndustry))
            }
        }
    }

    /*===  同步框架相关 ===*/
    override fun getSyncModuleId(): String {
        // Only XHS pages take part in the sync framework; other platforms return an empty module
        // id and no recover or page objects.
        return when (mPlatformId) {
            ApiConstants.PLATFORM_ID_XHS -> "xhs_blogger_lib"
            else -> ""
        }
    }

    override fun createPageSyncRecover(): BaseSyncRecover? {
        return when (mPlatformId) {
            ApiConstants.PLATFORM_ID_XHS -> XhsBloggerLibSyncRecover()
            else -> null
        }
    }

    override fun createSyncPage(): SyncPage? {
        return when (mPlatformId) {
            ApiConstants.PLATFORM_ID_XHS -> {
                BloggerLibPageFactory.getXhsBloggerLibSyncPage(this.getSyncPageId())
            }
            else -> {
                null
            }
        }
    }

    /**
     * Restores synced params each time the tab becomes visible.
     */
    override fun onFragmentVisible() {
        super.onFragmentVisible()
        recoverSyncParams()
    }

    /**
     * Pushes a copy of the current filter choice, so later changes to mChooseResultParams do not
     * change what was synced.
     */
    fun quickSyncParams() {
        val params = mChooseResultParams.toMutableMap()
        Log.d("quickSyncParams", params.toString())
        syncParams(params)
    }

    /**
     * Restores filter params stored under CHOOSE_PARAMS, using an empty map when they are missing
     * or of another type. The same map is applied to the local copy, the presenter and the filter
     * dialog, and the badge is updated. This method itself requests no data.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        val chooseParams = (params[ApiConstants.CHOOSE_PARAMS] as? MutableMap<String, String>) ?: mutableMapOf<String, String>()
        Log.d("onSyncRecoverParams", chooseParams.toString())
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseParams)
        mPresenter.mFilterParam.clear()
        mPresenter.mFilterParam.putAll(chooseParams)
        mFilterFragment.forceBatchUpdateFilterValue(chooseParams)
        setFilterNum()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_find_blogger_list2
    }
}
