/*
 * Shows a two-column grid of goods for one brand in one of three modes, chosen by the title
 * argument ("热销", "上新" or any other), and reloads it when the date range, rank order, filter or
 * search changes. Each control writes into the presenter (start and end time, sort fields, the
 * filter map) and then calls getGoodsList(true); results come back through onGoodsDataSuc, which
 * replaces or extends the BrandGoodsAdapter data. initVariables must run before initWidget,
 * because mTitle decides the lazy rank list, the adapter type, the default sort and which rank
 * popup is built. The time radio group and the custom-date label are kept in step by setCustomText
 * and the mIsRestoringPreset flag.
 */
package com.talravel.aidata.mvp.tiktok.brand.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.base.BasePictureDialog
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.brand.impl.TikTokBrandSubGoodsContract
import com.talravel.aidata.mvp.tiktok.brand.presenter.TikTokBrandSubGoodsPresenter
import com.talravel.aidata.mvp.tiktok.brand.view.adapter.BrandGoodsAdapter
import com.talravel.aidata.mvp.tiktok.brand.view.widget.MultiRankPopupManager
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.gallery.utils.DataMapUtils
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity.TiktokGoodsDetailActivity
import com.talravel.aidata.mvp.tiktok.host.model.HostGoodsModel
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListDataFetcher
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListFilterItemRegister
import com.talravel.aidata.mvp.tiktok.host.view.fragment.filter.goods.goodsList.HostDetailGoodsListParamsConvert
import com.talravel.aidata.mvp.tiktok.search.model.ListSearchBaseMapEvent
import com.talravel.aidata.mvp.tiktok.search.view.TikTokSearchActivity
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.filter_ease.core.base.FilterDialogFragment

import kotlinx.android.synthetic.main.fragment_tiktok_base.*

import org.greenrobot.eventbus.EventBus

class TikTokBrandSubGoodsListFragment : BaseInjectFragment<TikTokBrandSubGoodsPresenter>(), TikTokBrandSubGoodsContract.View {

    /**
     * Brand read from the arguments; it is copied into the presenter in initVariables, and an
     * absent argument becomes an empty string.
     */
    private var mBrand: String = ""
    // True while setCustomText re-checks a preset, so the check listener does not reload the
    // range already shown.
    private var mIsRestoringPreset = false
    /**
     * Selects the mode; every branch in this class compares it with "热销" or "上新", and any other
     * value falls into the third mode. A missing argument defaults to "热销".
     */
    internal var mTitle: String = ""
    /**
     * Built only in the "上新" mode by initMultiRankPopupManager; the other modes never initialize
     * it.
     */
    private lateinit var mMutiRankPopupManager: MultiRankPopupManager
    internal lateinit var mTopGoodsAdapter: BrandGoodsAdapter
    /**
     * Sort title mapped to its selectable child options; filled once by initMultiSort and handed
     * to the multi rank popup.
     */
    internal var mMapSort = hashMapOf<String, ArrayList<TikTokGalleryChildItem>>()
    /**
     * Keeps the sort titles in insertion order, because the popup and initMultiRankPopupManager
     * take index 0 as the default.
     */
    private var mSortList = arrayListOf<String>()
    /**
     * Lazy, so it reads mTitle on first access; touching it before initVariables would fix the
     * third-mode list for good. "热销" gives six entries, "上新" five, any other title two.
     */
    private val mSingleRankList by lazy {
        if (mTitle == "热销") {
            listOf("综合热销", "销量", "销售额", "历史销量", "历史销售额", "历史24小时销售额")
        } else if (mTitle == "上新") {
            listOf("销量", "销售额", "历史销量", "历史销售额", "历史24小时销售额")
        } else {
            listOf("销量", "销售额")
        }
    }
    /**
     * Initialized only when the title is not "上新"; in that mode the multi rank popup is used
     * instead.
     */
    internal lateinit var mSingleRankPopupManager: SimpleRankPopupManager

    companion object {
        const val BRAND = "brand"
        const val TITLE = "title"
        /**
         * Passes brand and title through the arguments Bundle so that initVariables can read them
         * back.
         */
        fun newInstance(brand: String, title: String): TikTokBrandSubGoodsListFragment {
            val fragment = TikTokBrandSubGoodsListFragment()
            val bundle = Bundle()
            bundle.putString(BRAND, brand)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Injection has to happen before initVariables and initPresenter touch mPresenter.
     */
    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initVariables() {
        mBrand = arguments?.getString(BRAND) ?: ""
        mTitle = arguments?.getString(TITLE) ?: "热销"
        mPresenter.mBrand = mBrand
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    private fun initMultiSort() {
        var title = getString(R.string.sale)
        mSortList.add(title)
        mMapSort[title] = DataMapUtils.establishSaleVolumeMap()
        title = getString(R.string.sale_amount)
        mSortList.add(title)
        mMapSort[title] = DataMapUtils.establishSaleAmountMap()
        title = getString(R.string.view_count)
        mSortList.add(title)
        mMapSort[title] = DataMapUtils.establishViewCountMap()
        title = getString(R.string.rank_price)
        mSortList.add(title)
        mMapSort[title] = DataMapUtils.establishPriceMap()
        title = getString(R.string.record_time)
        mSortList.add(title)
        mMapSort[title] = DataMapUtils.establishRecordTimeMap()
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment.setFilterItemRegister(HostDetailGoodsListFilterItemRegister())
                .setDataFetcher(HostDetailGoodsListDataFetcher())
                .setDataParamsConvert(HostDetailGoodsListParamsConvert())
    }

    /**
     * Returns early in the "上新" mode, so mSingleRankPopupManager stays uninitialized there. It
     * needs mTopGoodsAdapter to exist already, because the default rank name is copied into it.
     */
    private fun initSingleRankPopupManager() {
        if (mTitle == "上新") return
        val rankList = mSingleRankList
        mSingleRankPopupManager = SimpleRankPopupManager(
            mContext!!,
            TikTokBrandSubGoodsListFragmentSingleRankCallback(this, rankList))

        mSingleRankPopupManager.setAdapterData(rankList)
        view!!.findViewById<TextView>(R.id.mTvRank).text = rankList[0]
        mTopGoodsAdapter.mRank = rankList[0]
    }

    /**
     * 根据传入的参数，重新拼装接口需要的合并参数 sort
     */
    internal fun requestGoodByRank(item: String) {
        // The position of the chosen name in mSingleRankList picks the sort pair. Example: with
        // title "热销", "销量" is index 1 and sends ("1", "17"); in the third mode the same name is
        // also index 1 and sends ("1", "18"). A name that is not in the list gives -1 and ends in
        // the else branch.
        when (mSingleRankList.indexOf(item)) {
            0 -> {
                mPresenter.setSort("1", if (mTitle == "热销") "1" else if (mTitle == "上新") "4" else "8")
            }
            1 -> {
                mPresenter.setSort("1", if (mTitle == "热销") "17" else if (mTitle == "上新") "4" else "18")
            }
            2 -> {
                mPresenter.setSort("1", if (mTitle == "热销") "2" else if (mTitle == "上新") "5" else "9")
            }
            // Indexes 3 and up exist only in the longer lists, so these sort pairs are the same
            // for every title.
            3 -> mPresenter.setSort("1", "7")
            4 -> mPresenter.setSort("0", "7")
            5 -> mPresenter.setSort("1", "3")
            else -> mPresenter.setSort("0", "3")
        }
    }

    internal fun showExpandOrShrinkAnimation(isExpand: Boolean) {
        AnimationUtil.setRankAnimation(mTvRank, mIconRank, isExpand)
    }

    /**
     * The order matters: the sort field and dates are set on the presenter first, the listener is
     * attached before check, and the adapter is created before initRank writes the default rank
     * into it.
     */
    override fun initWidget() {
        super.initWidget()
        mRvList.setBackgroundColor(resources.getColor(R.color.white))
        mPresenter.mType = mTitle
        // "上新" also narrows the sort window to the single day DateUtils.getDate(-1); "热销" and "上新"
        // both use sort field "1", any other title uses "8".
        mPresenter.mSortField = if (mTitle == "热销") "1" else if (mTitle == "上新") {
            mPresenter.mSortStartTime = DateUtils.getDate(-1)
            mPresenter.mSortEndTime = DateUtils.getDate(-1)
            "1"
        } else "8"
        mRbMonth.isChecked = true
        mRbYesterday.isChecked = false
        mRbAll.visibility = View.GONE
        mRbHalfMonth.visibility = View.VISIBLE
        mRbCustom.visibility = View.VISIBLE
        mRbThreeDays.visibility = View.VISIBLE
        mRbWeek.visibility = View.VISIBLE
        mRbQuarter.visibility = View.GONE
        mRbCustom.setOnClickListener {
            // Scrolls the strip only when the custom button lies beyond the screen width and
            // beyond the current scroll offset, so that it can be seen before the picker opens.
            if (mRbCustom.right > (AppUtils.getScreenWidth()) && mRbCustom.right > mHSv.scrollX) {
                mHSv.scrollTo(mRbCustom.right, 0)
            }
            val intent = Intent(mActivity, DatePickerActivity::class.java)
            // The current range goes to the date picker as strings; an absent or non-String value
            // is sent as an empty string.
            intent.putExtra("startDate", mPresenter.mMap.get("startDate") as? String
                    ?: "")
            intent.putExtra("endDate", mPresenter.mMap.get("endDate") as? String ?: "")
            intent.putExtra("isTiktok", true)
            startActivityForResult(intent, ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET)
            mActivity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
        }
        view!!.findViewById<HorizontalScrollView>(R.id.mHSv).visibility = View.VISIBLE
        view!!.findViewById<RadioGroup>(R.id.mRgTime).setOnCheckedChangeListener { _, checkedId ->
            if (mIsRestoringPreset) return@setOnCheckedChangeListener
            // Every preset first resets the custom label with setCustomText("", "") and then calls
            // setDate, which stores the range and reloads from page one.
            when (checkedId) {
                R.id.mRbWeek -> {
                    setCustomText("", "")
                    setDate(DateUtils.getSevenBeforeDate(), DateUtils.getYesterdayDate())
                }
                R.id.mRbHalfMonth -> {
                    setCustomText("", "")
                    setDate(DateUtils.getDate(-15), DateUtils.getYesterdayDate())
                }
                R.id.mRbMonth -> {
                    if (mRbMonth.right > AppUtils.getScreenWidth() && mRbMonth.right > mHSv.scrollX) {
                        mHSv.scrollTo(mRbMonth.right, 0)
                    }
                    setCustomText("", "")
                    setDate(DateUtils.getMonthBeforeDayDate(), DateUtils.getYesterdayDate())
                }
                R.id.mRbYesterday -> {
                    setCustomText("", "")
                    setDate(DateUtils.getYesterdayDate(), DateUtils.getYesterdayDate())
                }
                R.id.mRbAll -> {
                    setCustomText("", "")
                    setDate("", "")
                }
                R.id.mRbThreeDays -> {
                    setCustomText("", "")
                    setDate(DateUtils.getDate(-3), DateUtils.getYesterdayDate())
                }
                R.id.mRbQuarter -> {
                    if (mRbQuarter.right > AppUtils.getScreenWidth() && mRbQuarter.right > mHSv.scrollX) {
                        mHSv.scrollTo(mRbQuarter.right, 0)
                    }
                    setCustomText("", "")
                    setDate(DateUtils.getNinetyBeforeDate(), DateUtils.getYesterdayDate())
                }
            }
        }
        view!!.findViewById<RadioGroup>(R.id.mRgTime).check(R.id.mRbMonth)
        initSearchGoodAdapter()
        initRank()
        mViewChoose.setOnClickListener {
            // The dialog is opened with an empty map; on confirm the badge is refreshed, the
            // presenter map is replaced by the chosen filters, and the list is reloaded.
            val fragment = mFilterFragment.setFilterData(linkedMapOf()) { map ->
                setFilterNum()
                mPresenter.mMap.clear()
                mPresenter.mMap.putAll(map)
                mPresenter.getGoodsList(true)
            }
            fragment.show(childFragmentManager, filterName)
        }
        mViewSearch.setOnClickListener {
            val intent = Intent(activity, TikTokSearchActivity::class.java)
            intent.putExtra("enterType", "brandGoodDetail")
            intent.putExtra("type", "goods")
            val event = ListSearchBaseMapEvent()
            // Copies the presenter map so that adding adapterRank and type does not change the
            // filters in use here.
            val map = HashMap(mPresenter.mMap)
            map["adapterRank"] = mTopGoodsAdapter.mRank
            map["type"] = mTopGoodsAdapter.type
            event.anyMap = map
            // Posted sticky before startActivity, so the search screen still gets the event when
            // it subscribes after being created.
            EventBus.getDefault().postSticky(event)
            startActivity(intent)
        }
    }

    override fun loadData() {
        // Loads with the dates the presenter already holds rather than choosing a preset again.
        setDate(mPresenter.mStartTime, mPresenter.mEndTime)
    }

    /**
     * In "上新" mode the multi-level sort list is built before its popup, because
     * initMultiRankPopupManager reads mSortList[0] and mMapSort.
     */
    private fun initRank() {
        if (mTitle == "上新") {
            initMultiSort()
            initMultiRankPopupManager()
            mViewRank.setOnClickListener {
                mMutiRankPopupManager.showPopupWindow(mClTitle)
                showExpandOrShrinkAnimation(true)
            }
        } else {
            initSingleRankPopupManager()
            // Sets the same default label as initSingleRankPopupManager; in "上新" mode this branch
            // is not reached.
            view!!.findViewById<TextView>(R.id.mTvRank).text = mSingleRankList[0]
            mViewRank.setOnClickListener {
                mSingleRankPopupManager.showPopupWindow(mClTitle)
                showExpandOrShrinkAnimation(true)
            }
        }
    }

    /**
     * Takes the first child option of the first sort title as the default label, adapter rank and
     * sort window. An empty child list would fail at it[0].
     */
    private fun initMultiRankPopupManager() {
        mMutiRankPopupManager = MultiRankPopupManager(mContext!!,
                TikTokBrandSubGoodsListFragmentMultiRankCallback(this))
        mMutiRankPopupManager.setAdapterData(mSortList, mMapSort)
        mMapSort[mSortList[0]]?.let {
            mTvRank.text = it[0].name
            mTopGoodsAdapter.mRank = it[0].name
            mPresenter.mSortStartTime = it[0].startDate
            mPresenter.mSortEndTime = it[0].endDate
        }
    }

    /**
     * 根据传入的参数，重新拼装接口需要的合并参数 sort
     */
    internal fun requestGoodByMutilRank(item: TikTokGalleryChildItem) {
        val type = item.type
        // Only the exact string "desc" maps to "1"; any other order, null included, becomes "0".
        val order = if (item.order == "desc") "1" else "0"
        // The item's date window goes into the filter map before setSort, which receives only the
        // order and type.
        mPresenter.mMap.put("sortStartTime", item.startDate)
        mPresenter.mMap.put("sortEndTime", item.endDate)
        mPresenter.setSort(order, type)
    }

    /**
     * 初始化adapter
     */
    private fun initSearchGoodAdapter() {
        mTopGoodsAdapter = BrandGoodsAdapter()
        // The adapter type follows the mode: "热销" gives "1", "上新" "2", and any other title "3".
        mTopGoodsAdapter.type = if (mTitle == "热销") "1" else if (mTitle == "上新") "2" else "3"
        mRvList.layoutManager = GridLayoutManager(context, 2)
        mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mRvList.adapter = mTopGoodsAdapter
        mTopGoodsAdapter.onItemLongClickListener = BaseQuickAdapter.OnItemLongClickListener { _, _, position ->
            val goodsModel: HostGoodsModel = mTopGoodsAdapter.data[position] as HostGoodsModel
            // Read from user preferences each time a long press happens; together with goodsType
            // "101" or "102" it decides whether the collect action is shown.
            val isWhalePick by SpUserInfoUtils("isWhalePick", false)
            BasePictureDialog(requireContext(), {
                AppUtils.copyAndToast(requireActivity(), goodsModel.shopName + " " + goodsModel.title)
            },
                    {
                        AppUtils.copyAndToast(requireActivity(), goodsModel.itemId ?: "")
                    },
                    {
                    },
                    isShowRemove = false,
                    isShowCollect = isWhalePick && (goodsModel.goodsType == "101" || goodsModel.goodsType == "102")
                    , isShowCollectBuy = true).apply {
                setOnPicSearch(TikTokBrandSubGoodsListFragmentCameraPermissionAction(this@TikTokBrandSubGoodsListFragment, goodsModel))
                mOnCollectBuy = {
                    AppUtils.jumpHomeCollectBuy(mActivity, goodsModel.departmentId, goodsModel.securityId, null)
                }
            }.show()
            // Returning true consumes the long press, so the normal item click does not fire as
            // well.
            true
        }
        mTopGoodsAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as HostGoodsModel
            val itemId = item.itemId
            val picUrl = item.picUrl
            val price = item.goodsPrice
            val shopName = item.shopName
            val title = item.title
            val saleVolume = item.firstRecordTime
            // Without an itemId no detail page can be opened, so only an error toast is shown.
            if (itemId == null) {
                ToastUtils.showToast(resources.getString(R.string.system_error))
            } else {
                val type = item.goodsType ?: ""
                // Only a recorded item opens an in-app detail screen; the Activity is chosen by
                // goodsType, and firstRecordTime is sent under the "saleTime" key.
                if (item.isRecorded == true) {
                    KhLog.e(GsonUtil.mGson.toJson(item))
                    val intent: Intent = if (type == "101" || type == "102") {  //若是来自阿里，则跳转阿里货品详情页
                        Intent(activity, TaoBaoGoodsDetailActivity::class.java)
                    } else {
                        Intent(activity, TiktokGoodsDetailActivity::class.java)
                    }
                    intent.putExtra("itemId", itemId)
                    intent.putExtra("picUrl", picUrl)
                    intent.putExtra("price", price)
                    intent.putExtra("shopName", shopName)
                    intent.putExtra("title", title)
                    intent.putExtra("saleTime", saleVolume)
                    startActivity(intent)
                } else {
                    // An unrecorded item leaves the app's detail screens: types "101" and "102" go
                    // through startJumpPage, and all other types open an H5 product page built
                    // from itemId.
                    if (type == "101" || type == "102") {
                        AppUtils.startJumpPage(requireActivity(), itemId, true)
                    } else {
                        val h5Url = "https://haohuo.jinritemai.com/views/product/item2?id=" + itemId
                        val activity = requireActivity()
                        AppUtils.startJumpToDouyinGoodsDetail(activity, h5Url, itemId)
                    }
                }

            }
        }
        // Runs here so that the empty view exists before the first load; load-more then asks the
        // presenter for the next page with false.
        setFilterNum()
        mTopGoodsAdapter.setOnLoadMoreListener({ mPresenter.getGoodsList(false) }, mRvList)
    }

    private fun setEmptyView() {
        val notDataView: View = layoutInflater.inflate(
                R.layout.layout_base_empty, null, false)

        // A hidden filter badge means no filter is active, so the plain empty tip is shown;
        // otherwise the message refers to the filters.
        if (mTvChooseNum.visibility == View.GONE) {
            notDataView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.GONE
            notDataView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.recommend_empty_tips)
        } else {
            notDataView.findViewById<TextView>(R.id.mTvNoPictureTitle).visibility = View.VISIBLE
            notDataView.findViewById<TextView>(R.id.mTvNoPictureTitle).text = getString(R.string.filter_empty_tips)
            notDataView.findViewById<TextView>(R.id.mTvNoPicture).text = getString(R.string.filter_empty_detail_tips)
        }
        mTopGoodsAdapter.emptyView = (notDataView)
        // The empty view stays off until onGoodsDataSuc gets an empty first page, so it does not
        // show while the first load is running.
        mTopGoodsAdapter.isUseEmpty(false)
    }

    /**
     * Rebuilds the empty view each time, because its wording depends on the badge visibility set
     * just above.
     */
    internal fun setFilterNum() {
        val num = mFilterFragment.getFilterSelectedNum()
        if (num == 0) {
            mTvChooseNum.visibility = View.GONE
        } else {
            mTvChooseNum.visibility = View.VISIBLE
        }
        mTvChooseNum.text = num.toString()
        setEmptyView()
    }

    override fun onGoodsDataSuc(pageNo: Int, list: MutableList<HostGoodsModel>?) {
        // An empty first page clears the grid and shows the empty view. An empty later page lets
        // the trial delegate decide whether the load-more footer is wrapped, and that result is
        // passed to loadMoreEnd.
        if (list.isNullOrEmpty()) {
            var wrapTrialRestrictionView = false
            if (pageNo == 1) {
                mTopGoodsAdapter.setNewData(null)
            } else {
                wrapTrialRestrictionView = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }
            mTopGoodsAdapter.isUseEmpty(true)
            mTopGoodsAdapter.loadMoreEnd(wrapTrialRestrictionView)
            return
        } else {
            if (pageNo == 1) {
                // A fresh first page resets the trial wrapper before the old data is replaced.
                mTrialRestrictionViewDelegate?.resetWrapper()
                mTopGoodsAdapter.setNewData(list)
            } else {
                mTopGoodsAdapter.addData(list)
            }

        }

        mTopGoodsAdapter.isUseEmpty(false)
        mTopGoodsAdapter.loadMoreComplete()

    }

    /**
     * Each date change restarts paging from the first page.
     */
    private fun setDate(startTime: String, endTime: String) {
        mPresenter.mStartTime = startTime
        mPresenter.mEndTime = endTime
        mPresenter.getGoodsList(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_base

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A confirmed pick relabels the custom button with the range and reloads. A cancel while
        // the label still reads "自定义" restores the preset button that matches the current map
        // dates.
        if (requestCode == ApiConstants.TIKTOK_BRAND_HOST_ANALYZE_DATE_GET) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val beginDate = data.getStringExtra("startDate") ?: ""
                val endDate: String = data.getStringExtra("endDate") ?: ""
                setCustomText(beginDate, endDate)
                setDate(beginDate, endDate)
            } else if (mRbCustom.text == "自定义") {
                setCustomText("", "")
            }
        }
    }

    private fun setCustomText(beginDate: String, endDate: String) {
        val title: String
        if (beginDate == endDate) {   //都为空或都为相同日期
            if (beginDate.isEmpty()) {
                // Nothing to restore when the custom button already shows the plain label and is
                // not checked, which is the usual case when a preset was tapped.
                if (mRbCustom.text == "自定义" && !mRbCustom.isChecked) return
                // Compares the map's startDate with days counted back from today; for example, a
                // start equal to DateUtils.getDate(-7) re-checks the week button. A start that
                // matches none of these leaves the checks as they are.
                val startDate: Any = mPresenter.mMap.get("startDate") ?: ""
                val endDates = mPresenter.mMap.get("endDate")
                // The flag is raised around the isChecked changes so that the group listener
                // returns at once instead of calling setCustomText and setDate again.
                mIsRestoringPreset = true
                if (startDate == DateUtils.getDate(-1)) {
                    mRbYesterday.isChecked = true
                    mRbCustom.isChecked = false
                } else if (startDate == DateUtils.getDate(-3)) {
                    mRbThreeDays.isChecked = true
                    mRbCustom.isChecked = false
                } else if (startDate == DateUtils.getDate(-7)) {
                    mRbWeek.isChecked = true
                    mRbCustom.isChecked = false
                } else if (startDate == DateUtils.getDate(-15)) {
                    mRbHalfMonth.isChecked = true
                    mRbCustom.isChecked = false
                } else if (startDate == DateUtils.getDate(-30)) {
                    mRbMonth.isChecked = true
                    mRbCustom.isChecked = false
                } else if (startDate == "") {    //非昨天，即为全部
                }
                mIsRestoringPreset = false
                title = "自定义"
            } else {
                title = DateUtils.transDateTitle(beginDate)
            }
        } else {
            // For different dates, a range within one year drops the year from the end date, while
            // a range across years shows both years in full.
            val splitStartYear = DateUtils.transYearTitle(beginDate)
            val splitEndYear = DateUtils.transYearTitle(endDate)
            title = if (splitStartYear == splitEndYear) {
                DateUtils.transDateTitle(beginDate) + " - " + DateUtils.transNoYearDateTitle(endDate)
            } else {
                DateUtils.transDateTitle(beginDate) + " - " + DateUtils.transDateTitle(endDate)
            }
        }
        mRbCustom.text = title
        if (title != "自定义") {
            // After a date label is set, the strip is smooth-scrolled by mHSv.maxScrollAmount
            // following a 100 ms delay, giving the new text time to lay out first.
            AppUtils.runOnUIDelayed({ mHSv.smoothScrollTo(mHSv.maxScrollAmount, 0) }, 100)
        }
    }

    /**
     * Wraps mRvList so that the trial-limit view can be attached below the list when
     * onGoodsDataSuc asks for it.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate? {
        return TrialRestrictionViewDelegate(supportActivity, mRvList)
    }
    override fun enablePageTrialLimit(): Boolean {
        return false
    }

    /**
     * Used as the tag when the filter dialog is shown in the click listener of mViewChoose.
     */
    override fun getFilterName(): String {
        return "抖音品牌详情商品列表"
    }

}
