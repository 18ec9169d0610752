/*
 * Builds and runs a slide-in filter panel for a goods list. Each FilterItemView section inflates
 * its own option grid or list into its flContent frame. Every tap, typed bound or date-picker
 * result writes string entries into one shared mParamsMap, and a matching setter then refreshes
 * that section's summary text. The constructor copies the incoming params, builds the sections,
 * wires the accordion listeners, applies the Sell_type layout, asks the presenter for category and
 * ship-from data, and slides the panel in. show() reloads a new params map into every section,
 * with the text watchers detached while the fields are refilled. The confirm button passes
 * mParamsMap to the stored callback; the reset button runs every reset method.
 */
package com.talravel.aidata.mvp.aidata.home.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.Switch

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.widget.FilterItemView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.utils.AppUtils
import android.content.Intent
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.utils.DateUtils
import android.widget.EditText
import com.talravel.aidata.utils.NumberUtils
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.talravel.aidata.mvp.tiktok.monitor.model.TiktokFromAreaBean
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.graphics.Canvas
import android.widget.ImageView
import com.talravel.aidata.common.utils.BlurBitmap
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.LeftRightButton

// This part of the class covers the category, style and from-area data callbacks, the error and
// loading display, and the root view setup with its filter items and the reset and
// confirm buttons. It uses these members declared in other parts of the class:
//   private fun resetCategory()
//   private fun setCategoryText(selectedText: String)
//   private fun resetCountDate()
//   private fun resetRecordDate()
//   private fun resetGoodsResource()
//   private fun resetTotalSaleCount()
//   private fun resetTotalSaleAmount()
//   private fun resetCurrentSaleCount()
//   private fun resetCurrentSaleAmount()
//   private fun resetPrice()
//   private fun resetFromArea()
//   private fun resetHostScore()
//   private fun resetCos()
//   private fun resetTiktokTopList()
//   private fun resetIsMonitorShop()
//   private fun resetIsLiveGoods()
//   private fun resetIsVideoGoods()
//   private fun resetRelatedHostNum()
//   private fun resetIsRecommend()
//   private fun resetCategoryStyle()
//   private fun resetIsMonitorHost()
//   fun hide()
import android.util.Log
import android.widget.ScrollView
import com.talravel.aidata.mvp.aidata.lib.model.MCNBean
import com.talravel.aidata.network.support.ApiConstants

/**
 * activity supplies the layout inflater and window, and starts the date picker. view is the panel
 * root and must contain every R.id looked up here. paramsMap seeds the filters. function receives
 * the filter map when the user confirms.
 */
class TiktokLibGoodsChooseManagerV2(activity: Activity,
                                    view: View, paramsMap: HashMap<String, String>? = null,
                                    function: (HashMap<String, String>) -> Unit
) : TiktokBaseManagerContract.View, GoodsMainManagerImpl {
    /**
     * Set in onViewCreate, so any method that looks up views through it must run after that;
     * initRootView runs earlier and only uses its rootView argument.
     */
    private lateinit var mContentView: View
    lateinit var mActivity: Activity
    /**
     * Holds every filter as a string entry, for example minPrice, categoryId or streamerGroupIds.
     * The summary setters treat "" and a missing key alike as no limit. show() replaces the whole
     * map, so a reference kept from an earlier map goes stale.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    /**
     * Invoked only by the confirm button, and it receives mParamsMap itself rather than a copy, so
     * a receiver that keeps the map sees later edits made in this panel.
     */
    private var mFunction: (HashMap<String, String>) -> Unit
    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null
    private var mIsLiveAdapter: BaseTypeAdapter? = null
    private var mIsVideoAdapter: BaseTypeAdapter? = null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    /**
     * Preset lists kept as fields so that click handlers can map a tapped position back to its
     * bounds, and so that show() can test whether stored bounds equal a preset through the
     * is...ExistList checks.
     */
    private var mRelatedHostNumData: ArrayList<PriceBean>? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mShopScoreData: ArrayList<PriceBean>? = null
    private var mCosData: ArrayList<PriceBean>? = null
    /**
     * Both lists are reassigned by initCurrentSaleCount and initCurrentSaleAmount with newly built
     * lists of the same presets, so the checks in show() serve the total and the current sections
     * alike.
     */
    private var mTotalSaleCount: List<SaleBean>? = null
    private var mTotalSaleAmount: List<SaleBean>? = null
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mCountDateAdapter: BaseTypeAdapter? = null
    /**
     * Routes the single onDatePickerResult callback. It is set to true by the count date custom
     * entry and to false by the record date one, so the result is written to
     * sortStartDate/sortEndDate or to minFirstRecordDate/maxFirstRecordDate. It starts false.
     */
    private var mCountDateFlag = false
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null
    private var mRecordDateAdapter: BaseTypeAdapter? = null
    private var mShopScoreAdapter: BaseTypeAdapter? = null
    private var mCosAdapter: BaseTypeAdapter? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    /**
     * Sections keyed by number, used by collapseOtherItem and hide. The keys run from 1 to 22 with
     * 5 left out, and they must match the numbers passed in addStatusListener.
     */
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    /**
     * Blurred screenshot drawn behind the panel; dismiss clears the ImageView and then recycles
     * this bitmap.
     */
    var mBlur: Bitmap? = null
    /**
     * Copy of the Sell_type param; initEnterType reads it to choose the section titles and
     * visibility.
     */
    private var mEnterType = ""
    private var mViewLoading:View?=null
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    /**
     * One watcher per bound field. The number picks the branch in afterTextChanged: 1-2 total
     * count, 3-4 total amount, 5-6 current count, 7-8 current amount, 9-10 price, 11-12 host
     * count. Odd numbers are min fields and even numbers are max fields. They are fields so that
     * show() can remove and re-add the same instances.
     */
    private var mTotalCountMinTextListener: TextChangedListener = TextChangedListener(1)
    private var mTotalCountMaxTextListener: TextChangedListener = TextChangedListener(2)
    private var mTotalAmountMinTextListener: TextChangedListener = TextChangedListener(3)
    private var mTotalAmountMaxTextListener: TextChangedListener = TextChangedListener(4)
    private var mCurrentCountMinTextListener: TextChangedListener = TextChangedListener(5)
    private var mCurrentCountMaxTextListener: TextChangedListener = TextChangedListener(6)
    private var mCurrentAmountMinTextListener: TextChangedListener = TextChangedListener(7)
    private var mCurrentAmountMaxTextListener: TextChangedListener = TextChangedListener(8)
    private var mPriceMinTextListener: TextChangedListener = TextChangedListener(9)
    private var mPriceMaxTextListener: TextChangedListener = TextChangedListener(10)
    private var mRelatedHostMinTextListener: TextChangedListener = TextChangedListener(11)
    private var mRelatedHostMaxTextListener: TextChangedListener = TextChangedListener(12)
    /**
     * Replaced in showShopGroupView and in show() by the lists held in HomePresenter. The
     * assignment shares those list objects and does not copy them.
     */
    private var mMyGroupData: ArrayList<TeamGroupBean> = ArrayList()
    private var mTeamGroupData: ArrayList<TeamGroupBean> = ArrayList()

    /**
     * The order matters. onViewCreate must set mContentView and mPresenter before
     * addStatusListener, initEnterType and the presenter requests use them. showView runs last so
     * the panel slides in once all sections exist.
     */
    init {
        mActivity = activity
        mFunction = function
        // Entries are copied one by one so that edits to mParamsMap never reach the caller's map.
        if (paramsMap != null){
            paramsMap.forEach {
                mParamsMap[it.key] = it.value
            }
        }
        mEnterType = mParamsMap["Sell_type"] ?: ""
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        initEnterType()
        // The replies come back through onCategoryDataSuc and onFromAreaSuc, which fill adapters
        // that onViewCreate has already created.
        mPresenter?.getCategoryData()
        mPresenter?.getFromAreaList()
        showView()
    }

    /**
     * Swaps only the confirm callback; the filter state and the views stay as they are.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    /**
     * Each init call inflates one section's layout into its flContent frame and creates the
     * section's adapter. initPresenter comes first because initCategory calls mPresenter at its
     * end.
     */
    private fun onViewCreate(view: View){
        mContentView = view
        mViewLoading = view.findViewById(R.id.viewLoading)
        initPresenter()
        initCountDate()
        initSaleDate()
        initGoodsResource()
        initTotalSaleCount()
        initTotalSaleAmount()
        initCurrentSaleCount()
        initCurrentSaleAmount()
        initPrice()
        initFromArea()
        initShopScore()
        initCos()
        initTiktokTopList()
        initMonitorShopList()
        initIsLiveGoodsList()
        initIsVideoGoodsList()
        initRelatedHostNum()
        initIsRecommend()
        initMonitorHostList()
        initCategoryStyle()
        initIsToday()
        initCategory()
        showShopGroupView()
        // These two sections are hidden here, but their adapters, watchers and resets still run.
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).visibility = View.GONE
        mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.GONE

    }

    /**
     * Goods category section. The first-level list is hidden, so the user picks only among
     * second-level entries. Those entries are loaded by onCategoryDataSuc or show(), and the pick
     * goes to categoryId.
     */
    private fun initCategory(){
        val categoryView = mActivity.layoutInflater.inflate(R.layout.layout_goods_category,mContentView.findViewById<FilterItemView>(R.id.mFiCategory).mView.findViewById<FrameLayout>(R.id.flContent))
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)
        mGoodsCategorySecondAdapter = BaseCategorySecondAdapter(R.layout.item_goods_second)
        mGoodsCategoryFirstAdapter = BaseCategoryFirstAdapter(R.layout.item_goods_first)
        categoryView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsCategoryFirstAdapter
        categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsCategorySecondAdapter
        val emptyView = mActivity.layoutInflater.inflate(
            R.layout.empty_category_list,
            null
        )
        mGoodsCategorySecondAdapter?.setEmptyView(emptyView)
        // A first-level tap switches rootCategoryId, removes categoryId, loads that root's second
        // level with nothing selected, and requests style data for the root. A null id, or the id
        // already stored, ends the tap early, because contentEquals(...) != false is true in both
        // cases.
        mGoodsCategoryFirstAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = (adapter.data[position] as? CategoryBean) ?: return@setOnItemClickListener
            val categoryId = mParamsMap["rootCategoryId"] ?: ""
            val category = item.first  ?:return@setOnItemClickListener
            val categoryName = category.name
            if (category.id?.contentEquals(categoryId) != false) {
                return@setOnItemClickListener
            }
            mParamsMap["rootCategoryId"] = category.id ?: ""
            // categoryId belongs to the previous root, so it is dropped before the new second
            // level is shown.
            mParamsMap.remove("categoryId")
            mGoodsCategorySecondAdapter?.apply {
                selectId("")
                setNewData(item.second)
            }
            mGoodsCategoryFirstAdapter?.selectId(category.id ?: "")
            mPresenter?.getStyleData(category.id ?: "")
            setCategoryText(categoryName ?: "")
            categoryView.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
        }
        // A second-level tap stores the entry's id in categoryId. Row 0 works as the clear row: it
        // stores "" and leaves the summary empty. Example: tapping position 3, whose id is "52",
        // stores categoryId = "52" and shows that entry's name.
        mGoodsCategorySecondAdapter?.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = (adapter.data[position] as? CategoryBean.Second) ?: return@setOnItemClickListener
            // Fails when the selected first-level category is not in the list
            mGoodsCategoryFirstAdapter!!.data.first { it.first?.id == mGoodsCategoryFirstAdapter!!.id }.first as CategoryBean.First
            val categoryId = mParamsMap["categoryId"] ?: ""
            var selectedId = ""
            val categoryName: String
            // A null id, or the id already stored, ends the tap, so a repeated tap does no work.
            if (item.id?.contentEquals(categoryId) != false) {
                return@setOnItemClickListener
            }
            // Row 0 is the clear row whatever its id, so selectedId stays "".
            if (position == 0) {
                categoryName = ""
            }
            else {
                selectedId = item.id ?: ""
                categoryName = item.name ?: ""
            }
            mParamsMap["categoryId"] = selectedId
            mGoodsCategorySecondAdapter?.selectId(selectedId)
            setCategoryText(categoryName)
        }
        mPresenter?.getCategoryData()
    }
    /**
     * 重置类目选择器
     */
    private fun resetCategory() {
        // Only the second level is cleared. rootCategoryId is kept, so the list still shows the
        // same root's entries, and the style section, which shares that key, is unaffected.
        mParamsMap["categoryId"] = ""
        mGoodsCategorySecondAdapter?.selectId("")
        setCategoryText("")
    }
    /**
     * 设置类目显示名
     */
    private fun setCategoryText(selectedText: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory).setValue(selectedText)
    }


    /**
     * isToday is either present as "1" or absent; the listener never stores "0".
     */
    private fun initIsToday() {
        mContentView.findViewById<Switch>(R.id.mSwitch).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                mParamsMap["isToday"] = "1"
            } else {
                mParamsMap.remove("isToday")
            }
        }
    }

    /**
     * Starts every call from the same baseline: count date and only-today hidden, both current
     * sale sections shown. Repeated calls from show() therefore do not keep the previous Sell_type
     * layout.
     */
    private fun initEnterType() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.GONE
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.VISIBLE
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.VISIBLE
        mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.GONE
        // Only "热销" shows the count date section. "推荐" hides both current sale sections. "今日"
        // retitles them. Every other value, including "", falls to the else branch and uses the
        // "昨日" titles.
        when (mEnterType) {
            "热销" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("昨日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("昨日销售额")
                mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility = View.VISIBLE
            }
            "今日" -> {
                mContentView.findViewById<CardView>(R.id.mFiOnlyToday).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("今日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("今日销售额")
            }
            "推荐" -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).visibility = View.GONE
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).visibility = View.GONE
            }
            else -> {
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setTitle("昨日销量")
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setTitle("昨日销售额")
            }
        }

        // The category section is shown only when IS_SHOW_CATEGORY is exactly "1"; any other value
        // or a missing key hides it.
        if (mParamsMap["IS_SHOW_CATEGORY"] == "1") {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.VISIBLE
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiCategory).visibility = View.GONE
        }


    }

    /**
     * Builds the host group section once; the null check on the first adapter guards it. The first
     * level holds the two fixed entries "我的监控" and "团队监控", and the second level is filled from
     * HomePresenter's group lists. The choice is stored in streamerGroupIds; setHostGroupText
     * labels "-4" as "我的监控" and "-3" as "团队监控".
     */
    private fun showShopGroupView() {

        if (mGoodsFirstGroupAdapter == null) {
            var mView: View = mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).mView.findViewById(
                    R.id.flContent
                )
            )
            mGoodsFirstGroupAdapter =
                GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            mView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                .setAdapter(mGoodsFirstGroupAdapter)
            mGoodsFirstGroupAdapter?.selectId("")
            val groupData = ArrayList<String>()
            groupData.add("我的监控")
            groupData.add("团队监控")

            mMyGroupData = HomePresenter.mTiktokHostMyList
            mTeamGroupData = HomePresenter.mTiktokHostTeamList
            mGoodsFirstGroupAdapter?.setNewData(groupData)
            mGoodsFirstGroupAdapter?.selectId("我的监控")
            // Position 0 switches to "我的监控" and stores "-4". Position 1 switches to "团队监控" and
            // stores the first team group's id. Tapping the first-level entry already selected
            // returns early.
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                if (position == 0) {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("我的监控")
                    mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")

                    // The summary comes from the first group of the list. An empty list gives
                    // getOrNull(0) = null, so the summary is "" while streamerGroupIds is still
                    // "-4".
                    setHostGroupText(mMyGroupData.getOrNull(0))
                    mParamsMap["streamerGroupIds"] = "-4"
                    mGoodsSecondGroupAdapter?.isUseEmpty(false)
                } else if (position == 1) {
                    if (mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                        return@setOnItemClickListener
                    }
                    mGoodsFirstGroupAdapter?.selectId("团队监控")
                    // With at least one team group, the first group's id is selected and stored.
                    // With none, the second level shows its empty view.
                    if (mTeamGroupData.size > 0) {
                        setHostGroupText(mTeamGroupData[0])
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mTeamGroupData[0].groupId ?: "")
                        mParamsMap["streamerGroupIds"] = mTeamGroupData[0].groupId ?: ""
                    } else {
                        mGoodsSecondGroupAdapter?.newData(
                            mTeamGroupData,
                            mGoodsSecondGroupAdapter?.mSelectId ?: ""
                        )
                        mGoodsSecondGroupAdapter?.isUseEmpty(true)
                    }
                }
            }
            // Created after the first-level listener is set. That listener reads
            // mGoodsSecondGroupAdapter only when tapped, so it uses this instance.
            mGoodsSecondGroupAdapter =
                GoodsGroupSecondAdapter(mActivity, R.layout.item_goods_second)
            mView.findViewById<RecyclerView>(R.id.rvCategorySecond)
                .setAdapter(mGoodsSecondGroupAdapter)
            mView.findViewById<RecyclerView>(R.id.rvCategorySecond)
                .setLayoutManager(LinearLayoutManager(mActivity))
            mView.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
                .setLayoutManager(LinearLayoutManager(mActivity))
            // A second-level tap stores the tapped group's id and labels the summary with it; the
            // id already stored ends the tap early. The cast expects TeamGroupBean rows, as
            // newData supplies.
            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val groupBean = adapter.data[position] as TeamGroupBean
                if (groupBean.groupId == mParamsMap["streamerGroupIds"]) {
                    return@setOnItemClickListener
                }
                mParamsMap["streamerGroupIds"] = groupBean.groupId ?: ""
                mGoodsSecondGroupAdapter?.selectId(groupBean.groupId ?: "")
                setHostGroupText(groupBean)
            }

            var emptyView = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(emptyView)
            // Applies the default "-4" selection, unless the section is hidden at this moment, in
            // which case the key is only removed.
            resetHostGroup()
        }
    }

    /**
     * Turns a group into its summary text. A null group or a blank id gives "". "-3" and "-4" give
     * the two first-level labels. Any other id shows groupName. Example: a group with id "17"
     * shows its own groupName.
     */
    private fun setHostGroupText(data: TeamGroupBean?) {
        val text = if(data?.groupId.isNullOrBlank()){
            ""
        }else if(data?.groupId =="-3"){
            "团队监控"
        }else if(data?.groupId =="-4"){
            "我的监控"
        }else{
            data?.groupName
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup)
            .setValue(text)
    }

    /**
     * Always removes streamerGroupIds first. Only a visible section then restores the default:
     * "我的监控" selected, "-4" stored, and the first of its groups as the label. A hidden section
     * therefore leaves no group filter.
     */
    private fun resetHostGroup() {
        mParamsMap.remove("streamerGroupIds")
        if (mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility == View.GONE) {
            return
        }
        mGoodsFirstGroupAdapter?.selectId("我的监控")
        setHostGroupText(mMyGroupData.getOrNull(0))
        mGoodsSecondGroupAdapter?.newData(mMyGroupData, "-4")
        mParamsMap["streamerGroupIds"] = "-4"
    }

    /**
     * Three-column grid of the labels in array_tiktok_lib_goods_count_date. The click handler
     * branches on positions 0-5 and setCountDateText indexes entries 0-5, so the array must keep
     * that order.
     */
    private fun initCountDate() {
        val view1 = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).mView.findViewById(R.id.flContent)
        )
        (view1.findViewById<ConstraintLayout>(R.id.mCl).layoutParams).height = AppUtils.dp2px(144f)
        view1.findViewById<RecyclerView>(R.id.mRvFliter)
            .setLayoutManager(GridLayoutManager(mActivity, 3))
        val countData = ArrayList<String>()
        countData.addAll(
            AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_count_date)
        )
        mCountDateAdapter =
            BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, countData)
        view1.findViewById<RecyclerView>(R.id.mRvFliter).setAdapter(mCountDateAdapter)
        mCountDateAdapter?.setOnItemClickListener { adapter, view, position ->
            onCountDateItemClick(adapter, view, position)
        }
        setCountDateText()
    }

    /**
     * Positions 1-4 set sortStartDate to 3, 7 or 15 days back, or to DateUtils.getLastMonthDate(),
     * all ending yesterday. Position 0 falls to the else branch and sets yesterday to yesterday.
     * Position 5 opens DatePickerActivity with the current range and sets mCountDateFlag, so the
     * result is written to the count date keys.
     */
    private fun onCountDateItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (position) {
            1 -> {
                mParamsMap["sortStartDate"] = DateUtils.getDate(-3)
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            2 -> {
                mParamsMap["sortStartDate"] = DateUtils.getDate(-7)
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            3 -> {
                mParamsMap["sortStartDate"] = DateUtils.getDate(-15)
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            4 -> {
                mParamsMap["sortStartDate"] = DateUtils.getLastMonthDate()
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
            5 -> {//自定义
                mCountDateFlag = true
                // Toggles the section's expanded state before the picker opens.
                mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).changeStatus()
                val intent = Intent(this@TiktokLibGoodsChooseManagerV2.mActivity, DatePickerActivity::class.java)
                intent.putExtra("isTiktok", true)
                intent.putExtra("startDate" , mParamsMap["sortStartDate"])
                intent.putExtra("endDate" , mParamsMap["sortEndDate"])
                this@TiktokLibGoodsChooseManagerV2.mActivity.startActivityForResult(
                    intent,
                    ApiConstants.TIKTOK_LIB_GOODS_COUNT_DATE_GET
                )
                this@TiktokLibGoodsChooseManagerV2.mActivity.overridePendingTransition(
                    R.anim.activity_pop_open,
                    R.anim.activity_pop_stay
                )
            }
            else -> {
                mParamsMap["sortStartDate"] = DateUtils.getYesterdayDate()
                mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
            }
        }
        // Also runs for the custom entry, before any picker result, so the summary shows the old
        // range until onDatePickerResult calls setCountDateText again.
        setCountDateText()
    }

    /**
     * 重置统计日期
     */
    private fun resetCountDate() {
        // Skipped while the section is hidden, which leaves the keys untouched outside the "热销"
        // layout. The default range, last month's date to yesterday, is shown as entry 4.
        if (mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).visibility == View.GONE)
            return
        mParamsMap["sortStartDate"] = DateUtils.getLastMonthDate()
        mParamsMap["sortEndDate"] = DateUtils.getYesterdayDate()
        setCountDateText()
    }

    /**
     * 设置统计日期值
     */
    private fun setCountDateText() {
        // Recomputes each preset range from today's date and compares it with the stored pair. The
        // first match selects that label. Otherwise entry 5 is highlighted and the raw dates are
        // shown. Example: start "A" with end "B" shows "A至B", and equal dates show one date.
        // Missing keys read as "", so the summary is empty but entry 5 is still highlighted.
        val startDate = mParamsMap["sortStartDate"] ?: ""
        val endDate = mParamsMap["sortEndDate"] ?: ""
        val dateStringArray = AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_count_date)

        val stringBuilder = StringBuilder()

        // The comparisons use today's dates, so a range saved on an earlier day may no longer
        // match a preset and then shows as raw dates.
        if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[0])
            mCountDateAdapter?.select(dateStringArray[0])
        } else if (startDate == DateUtils.getDate(-3) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[1])
            mCountDateAdapter?.select(dateStringArray[1])
        } else if (startDate == DateUtils.getDate(-7) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[2])
            mCountDateAdapter?.select(dateStringArray[2])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[3])
            mCountDateAdapter?.select(dateStringArray[3])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[4])
            mCountDateAdapter?.select(dateStringArray[4])
        } else {
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate)
                stringBuilder.append("至")
                stringBuilder.append(endDate)
            }
            mCountDateAdapter?.select(dateStringArray[5])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate).setValue(stringBuilder.toString())
    }

    /**
     * 初始化上市日期
     */
    private fun initSaleDate() {
        // Record date grid built from array_tiktok_lib_goods_record_date. Entry 0 clears the
        // filter, entries 1-5 are preset ranges, and entry 6 opens the picker. Results go to
        // minFirstRecordDate and maxFirstRecordDate.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_one_line_filter,
            mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<ConstraintLayout>(R.id.mCl).layoutParams.height = AppUtils.dp2px(180f)

        view.findViewById<RecyclerView>(R.id.mRvFliter).layoutManager = GridLayoutManager(
            mActivity,
            3
        )

        val recordDateList = mutableListOf<String>().apply {
            addAll(AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_record_date))
        }

        mRecordDateAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_text, recordDateList)
        view.findViewById<RecyclerView>(R.id.mRvFliter).adapter = mRecordDateAdapter

        // Position 0 falls to the else branch and removes both keys instead of storing "" values.
        mRecordDateAdapter?.setOnItemClickListener { _, _, position ->
            when (position) {
                1 -> {//昨天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getYesterdayDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                2 -> {//近三天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-3)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                3 -> {//近七天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-7)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                4 -> {//近十五天
                    mParamsMap["minFirstRecordDate"] = DateUtils.getDate(-15)
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                5 -> {//近一个月
                    mParamsMap["minFirstRecordDate"] = DateUtils.getLastMonthDate()
                    mParamsMap["maxFirstRecordDate"] = DateUtils.getYesterdayDate()
                }
                6 -> {//自定义
                    // false routes the picker's result to the record date keys in
                    // onDatePickerResult.
                    mCountDateFlag = false
                    mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).changeStatus()
                    val intent = Intent(this@TiktokLibGoodsChooseManagerV2.mActivity, DatePickerActivity::class.java)
                    intent.putExtra("isTiktok", true)
                    intent.putExtra("startDate" , mParamsMap["minFirstRecordDate"])
                    intent.putExtra("endDate" , mParamsMap["maxFirstRecordDate"])
                    this@TiktokLibGoodsChooseManagerV2.mActivity.startActivityForResult(
                        intent,
                        ApiConstants.TIKTOK_LIB_GOODS_RECORD_DATE_GET
                    )
                    this@TiktokLibGoodsChooseManagerV2.mActivity.overridePendingTransition(
                        R.anim.activity_pop_open,
                        R.anim.activity_pop_stay
                    )
                }
                else -> {
                    resetRecordDate()
                }
            }
            setRecordDateText()
        }
    }

    /**
     * Removes the keys instead of storing "". setRecordDateText reads a missing key as "", so the
     * result is an empty summary with nothing selected.
     */
    private fun resetRecordDate() {
        mParamsMap.remove("minFirstRecordDate")
        mParamsMap.remove("maxFirstRecordDate")
        setRecordDateText()
    }

    /**
     * 设置上市日期中的值
     */
    private fun setRecordDateText(){
        // Uses the same matching as setCountDateText, shifted by one entry. No range selects
        // nothing and shows "". Presets use entries 1-5. Any other pair highlights entry 6 and
        // shows the raw dates, joined with "至" when they differ.
        val startDate = mParamsMap["minFirstRecordDate"] ?: ""
        val endDate = mParamsMap["maxFirstRecordDate"] ?: ""
        val dateStringArray = AppUtils.resource.getStringArray(R.array.array_tiktok_lib_goods_record_date)

        val stringBuilder = StringBuilder()

        // Only the case where both keys are empty counts as no filter; a single empty side falls
        // through to the raw-date branch.
        if(startDate == "" && endDate == ""){
            mRecordDateAdapter?.select("")
        }else if (startDate == DateUtils.getYesterdayDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[1])
            mRecordDateAdapter?.select(dateStringArray[1])
        } else if (startDate == DateUtils.getDate(-3) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[2])
            mRecordDateAdapter?.select(dateStringArray[2])
        } else if (startDate == DateUtils.getDate(-7) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[3])
            mRecordDateAdapter?.select(dateStringArray[3])
        } else if (startDate == DateUtils.getDate(-15) && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[4])
            mRecordDateAdapter?.select(dateStringArray[4])
        } else if (startDate == DateUtils.getLastMonthDate() && endDate == DateUtils.getYesterdayDate()) {
            stringBuilder.append(dateStringArray[5])
            mRecordDateAdapter?.select(dateStringArray[5])
        } else {
            if (startDate == endDate) {
                stringBuilder.append(startDate)
            } else {
                stringBuilder.append(startDate)
                stringBuilder.append("至")
                stringBuilder.append(endDate)
            }
            mRecordDateAdapter?.select(dateStringArray[6])
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate).setValue(stringBuilder.toString())

    }

    /**
     * 初始化商品类型
     */
    private fun initGoodsResource() {
        // Three fixed rows. Position 1 stores goodsType "100" and position 2 stores "101".
        // setGoodsResourceText and show() map these codes back to the row titles, so all three
        // places must stay in step.
        val view = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager =
            LinearLayoutManager(mActivity)

        val goodsResourceList = mutableListOf<String>().apply {
            add("不限")
            add("抖音")
            add("淘宝")
        }
        mResourceAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, goodsResourceList)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mResourceAdapter

        mResourceAdapter?.setOnItemClickListener { adapter, _, position ->
            var title = adapter.data[position] as String
            if (title == mResourceAdapter?.mTitle) {
                return@setOnItemClickListener
            }

            // "不限" is passed to select as "", the same value resetGoodsResource uses, so choosing
            // "不限" and resetting leave the same selection.
            if (title == "不限") {
                title = ""
            }

            // The code follows the row position, not the title. Reordering goodsResourceList
            // changes which code each row stores.
            val goodsType = when (position) {
                1 -> {
                    "100"
                }
                2 -> {
                    "101"
                }
                else -> {
                    ""
                }
            }
            mParamsMap["goodsType"] = goodsType

            mResourceAdapter?.select(title)
            setGoodsResourceText()
        }

    }

    /**
     * Reads the code back from mParamsMap rather than from the tapped title, so the summary always
     * matches the stored value. Unknown or missing codes show "".
     */
    private fun setGoodsResourceText() {
        val goodsType = mParamsMap["goodsType"] ?: ""
        val goodsResource = when (goodsType) {
            "101" -> {
                "淘宝"
            }
            "100" -> {
                "抖音"
            }
            else -> {
                ""
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource).setValue(goodsResource)
    }

    /**
     * Removes the key, so the resulting map carries no goodsType at all, while "不限" stores "".
     */
    private fun resetGoodsResource() {
        mParamsMap.remove("goodsType")
        mResourceAdapter?.select("")
        setGoodsResourceText()
    }

    /**
     * 获取销量分布数据
     */
    private fun initSaleData(): List<SaleBean> {
        // Each preset holds two bound strings and a label, and "" leaves a side open. The first
        // entry, with both sides "", is the "不限" choice. The same presets back both the total and
        // the current sale count grids.
        return mutableListOf<SaleBean>().apply {
            add(SaleBean("", "", "不限"))
            add(SaleBean("100", "", "100以下"))
            add(SaleBean("200", "100", "100-200"))
            add(SaleBean("500", "200", "200-500"))
            add(SaleBean("1000", "500", "500-1000"))
            add(SaleBean("5000", "1000", "1000-5000"))
            add(SaleBean("10000", "5000", "5000-1万"))
            add(SaleBean("50000", "10000", "1万-5万"))
            add(SaleBean("", "50000", "5万以上"))

        }
    }

    /**
     * Typed bounds pass through watchers 1 and 2 into saveSaleCount, and grid taps store preset
     * bounds in minSaleVolumeTotal and maxSaleVolumeTotal. The first select highlights a preset
     * only if the constructor params already hold matching bounds.
     */
    private fun initTotalSaleCount() {
        mTotalSaleCount = initSaleData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)) as View
        content.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mTotalCountMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mTotalCountMaxTextListener)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mTotalSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleCount)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mTotalSaleCountAdapter
        val minSaleVolumeTotal = mParamsMap["minSaleVolumeTotal"]
        val maxSaleVolumeTotal = mParamsMap["maxSaleVolumeTotal"]
        mTotalSaleCountAdapter?.select(minSaleVolumeTotal, maxSaleVolumeTotal)
        // The tap stops early when both stored bounds already equal this preset's, including after
        // the same preset was typed by hand.
        mTotalSaleCountAdapter?.setOnItemClickListener { adapter, cw, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minSaleVolumeTotal"] && saleBean.maxSale == mParamsMap["maxSaleVolumeTotal"]) {
                return@setOnItemClickListener
            }

            // The fields are cleared before the preset is stored, because clearing fires the
            // watchers and they save what the fields hold. Example: with fields "50" and "300",
            // tapping a preset first saves ""/"300", then ""/"", and only then are the preset's
            // bounds written, so nothing overwrites them.
            content.findViewById<EditText>(R.id.etMinSale).setText("")
            content.findViewById<EditText>(R.id.etMaxSale).setText("")

            mParamsMap["minSaleVolumeTotal"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleVolumeTotal"] = saleBean.maxSale ?: ""
            mTotalSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mTotalSaleCountAdapter?.notifyDataSetChanged()
            setTotalSaleCountText()
        }
    }

    /**
     * Stores "" rather than removing the keys. Clearing the fields also fires the watchers, which
     * save "" again.
     */
    private fun resetTotalSaleCount() {
        mParamsMap["minSaleVolumeTotal"] = ""
        mParamsMap["maxSaleVolumeTotal"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSale).setText("")
        mTotalSaleCountAdapter?.select("", "")
        setTotalSaleCountText()
    }

    /**
     * Builds the summary from the stored bounds, whether they are preset or typed. Two bounds give
     * "min-max", or one number when they are equal. A single bound gives the number followed by
     * "以上" or "以下". Example: min "100" and max "200" give "100-200", and max "100" alone gives
     * "100以下". NumberUtils.getNumberWithoutPoint formats each number.
     */
    private fun setTotalSaleCountText() {
        val minSaleVolumeTotal = mParamsMap["minSaleVolumeTotal"]
        val maxSaleVolumeTotal = mParamsMap["maxSaleVolumeTotal"]
        val sb = StringBuilder()
        if ((!minSaleVolumeTotal.isNullOrBlank()) && (!maxSaleVolumeTotal.isNullOrBlank())) {
            if (minSaleVolumeTotal == maxSaleVolumeTotal) {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolumeTotal))
            } else {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolumeTotal))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolumeTotal))
            }
        } else if (!minSaleVolumeTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolumeTotal))
            sb.append("以上")
        } else if (!maxSaleVolumeTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolumeTotal))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).setValue(sb.toString())
    }

    /**
     * Amount presets in the same shape as initSaleData, with larger steps. The current sale amount
     * grid uses them too, and isTotalSaleAmountExistList checks both amount sections against this
     * list.
     */
    private fun initSaleAmountData(): List<SaleBean> {
        return ArrayList<SaleBean>().apply {
            add(SaleBean("", "", "不限"))
            add(SaleBean("1000", "", "1000以下"))
            add(SaleBean("2000", "1000", "1000-2000"))
            add(SaleBean("5000", "2000", "2000-5000"))
            add(SaleBean("10000", "5000", "5000-1万"))
            add(SaleBean("50000", "10000", "1万-5万"))
            add(SaleBean("100000", "50000", "5万-10万"))
            add(SaleBean("500000", "100000", "10万-50万"))
            add(SaleBean("", "500000", "50万以上"))
        }
    }

    /**
     * Same wiring as initTotalSaleCount, for minSaleAmountTotal and maxSaleAmountTotal, using
     * watchers 3 and 4 and saveSaleAmount.
     */
    private fun initTotalSaleAmount() {
        mTotalSaleAmount = initSaleAmountData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_amount, mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).mView.findViewById<FrameLayout>(R.id.flContent)) as View

        content.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mTotalAmountMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mTotalAmountMaxTextListener)
        content.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity, 3)
        mTotalSaleAmountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleAmount)
        content.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mTotalSaleAmountAdapter
        val minSaleAmountTotal = mParamsMap["minSaleAmountTotal"]
        val maxSaleAmountTotal = mParamsMap["maxSaleAmountTotal"]
        mTotalSaleAmountAdapter?.select(minSaleAmountTotal, maxSaleAmountTotal)
        mTotalSaleAmountAdapter?.setOnItemClickListener { adapter, view, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minSaleAmountTotal"] && saleBean.maxSale == mParamsMap["maxSaleAmountTotal"]) {
                return@setOnItemClickListener
            }
            // Cleared before storing, as in initTotalSaleCount. The watchers fired by setText save
            // the field values, and the preset written afterwards replaces them.
            content.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
            content.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")

            mParamsMap["minSaleAmountTotal"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleAmountTotal"] = saleBean.maxSale ?: ""
            mTotalSaleAmountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            mTotalSaleAmountAdapter?.notifyDataSetChanged()
            setTotalSaleAmountText()
        }
    }

    /**
     * Stores "" for both bounds; the cleared fields' watchers then save "" again through
     * saveSaleAmount.
     */
    private fun resetTotalSaleAmount() {
        mParamsMap["minSaleAmountTotal"] = ""
        mParamsMap["maxSaleAmountTotal"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
        mContentView.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
        mTotalSaleAmountAdapter?.select("", "")
        setTotalSaleAmountText()
    }

    /**
     * The summary is built from the stored numbers, not from the preset label. Example: choosing
     * the "1万-5万" preset shows its two bound numbers joined by "-".
     */
    private fun setTotalSaleAmountText() {
        val minSaleAmountTotal = mParamsMap["minSaleAmountTotal"]
        val maxSaleAmountTotal = mParamsMap["maxSaleAmountTotal"]
        val sb = StringBuilder()
        if ((!minSaleAmountTotal.isNullOrBlank()) && (!maxSaleAmountTotal.isNullOrBlank())) {
            if (minSaleAmountTotal == maxSaleAmountTotal) {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmountTotal))
            } else {
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmountTotal))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmountTotal))
            }
        } else if (!minSaleAmountTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmountTotal))
            sb.append("以上")
        } else if (!maxSaleAmountTotal.isNullOrBlank()) {
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmountTotal))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).setValue(sb.toString())
    }

    /**
     * Uses the same presets and layout as the total section, but the keys are minSaleVolume and
     * maxSaleVolume and the watchers are 5 and 6. The title and visibility of this section come
     * from initEnterType.
     */
    private fun initCurrentSaleCount() {
        mTotalSaleCount = initSaleData()
        val content = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_count, mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).mView.findViewById<FrameLayout>(R.id.flContent)) as View
        content.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mCurrentCountMinTextListener)
        content.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mCurrentCountMaxTextListener)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleCountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleCount)
        content.findViewById<RecyclerView>(R.id.rvSaleCount).adapter = mCurrentSaleCountAdapter
        val minSaleVolume = mParamsMap["minSaleVolume"]
        val maxSaleVolume = mParamsMap["maxSaleVolume"]
        mCurrentSaleCountAdapter?.select(minSaleVolume, maxSaleVolume)
        mCurrentSaleCountAdapter?.setOnItemClickListener { adapter, cw, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minSaleVolume"] && saleBean.maxSale == mParamsMap["maxSaleVolume"]) {
                return@setOnItemClickListener
            }

            // Cleared first, so the watchers' saves of the field values come before the preset is
            // stored.
            content.findViewById<EditText>(R.id.etMinSale).setText("")
            content.findViewById<EditText>(R.id.etMaxSale).setText("")

            mParamsMap["minSaleVolume"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleVolume"] = saleBean.maxSale ?: ""
            mCurrentSaleCountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            setCurrentSaleCountText()
        }
    }

    /**
     * The lookups are scoped to the current sale count section, because the same layout, and so
     * the same field ids, is also inflated into the total sale count section.
     */
    private fun resetCurrentSaleCount() {
        mParamsMap["minSaleVolume"] = ""
        mParamsMap["maxSaleVolume"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .findViewById<EditText>(R.id.etMaxSale).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
                .findViewById<EditText>(R.id.etMinSale).setText("")
        mCurrentSaleCountAdapter?.select("", "")
        setCurrentSaleCountText()
    }

    /**
     * Same rules as setTotalSaleCountText. Example: a min of "500" with no max gives "500以上".
     */
    private fun setCurrentSaleCountText(){
        val minSaleVolume = mParamsMap["minSaleVolume"]
        val maxSaleVolume = mParamsMap["maxSaleVolume"]
        val sb = StringBuilder()
        if (minSaleVolume.isNullOrBlank().not() && maxSaleVolume.isNullOrBlank().not()){
            if (minSaleVolume == maxSaleVolume){
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolume))
            }else{
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolume))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolume))
            }
        }else if (minSaleVolume.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleVolume))
            sb.append("以上")
        }else if(maxSaleVolume.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleVolume))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).setValue(sb.toString())
    }

    /**
     * Keys minSaleAmount and maxSaleAmount, fed by watchers 7 and 8 through saveCurrentSaleAmount.
     */
    private fun initCurrentSaleAmount() {
        mTotalSaleAmount = initSaleAmountData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_sale_amount,
                mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mCurrentAmountMinTextListener)
        view.findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mCurrentAmountMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).layoutManager = GridLayoutManager(mActivity, 3)
        mCurrentSaleAmountAdapter = GoodsSaleCountAdapter(mActivity, R.layout.item_goods_choose_text, mTotalSaleAmount)
        view.findViewById<RecyclerView>(R.id.rvSaleAmount).adapter = mCurrentSaleAmountAdapter
        val minSaleAmount = mParamsMap["minSaleAmount"]
        val maxSaleAmount = mParamsMap["maxSaleAmount"]
        mCurrentSaleAmountAdapter?.select(minSaleAmount, maxSaleAmount)
        // A tap on the preset already stored returns early. Otherwise the fields are cleared first
        // and their watchers save blanks, then the preset's bounds are written.
        mCurrentSaleAmountAdapter?.setOnItemClickListener { adapter, _, position ->
            val saleBean = adapter.data[position] as SaleBean
            if (saleBean.minSale == mParamsMap["minSaleAmount"] && saleBean.maxSale == mParamsMap["maxSaleAmount"]) {
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinSaleAmount).setText("")
            view.findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
            mParamsMap["minSaleAmount"] = saleBean.minSale ?: ""
            mParamsMap["maxSaleAmount"] = saleBean.maxSale ?: ""
            mCurrentSaleAmountAdapter?.select(saleBean.minSale, saleBean.maxSale)
            setCurrentSaleAmountText()
        }
    }

    /**
     * Lookups are scoped to this section, because the total sale amount section reuses the same
     * field ids.
     */
    private fun resetCurrentSaleAmount() {
        mParamsMap["minSaleAmount"] = ""
        mParamsMap["maxSaleAmount"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
                .findViewById<EditText>(R.id.etMaxSaleAmount).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
                .findViewById<EditText>(R.id.etMinSaleAmount).setText("")
        mCurrentSaleAmountAdapter?.select("", "")
        setCurrentSaleAmountText()
    }

    /**
     * Same rules as setTotalSaleAmountText, applied to the current amount keys.
     */
    private fun setCurrentSaleAmountText(){
        val minSaleAmount = mParamsMap["minSaleAmount"]
        val maxSaleAmount = mParamsMap["maxSaleAmount"]
        val sb = StringBuilder()
        if (minSaleAmount.isNullOrBlank().not() && maxSaleAmount.isNullOrBlank().not()){
            if (minSaleAmount == maxSaleAmount){
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
            }else{
                sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
            }
        }else if (minSaleAmount.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(minSaleAmount))
            sb.append("以上")
        }else if(maxSaleAmount.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(maxSaleAmount))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).setValue(sb.toString())
    }

    /**
     * The price section is hidden in onViewCreate, but it is still reset, so minPrice and maxPrice
     * are stored as "" after a reset.
     */
    private fun resetPrice() {
        mParamsMap["minPrice"] = ""
        mParamsMap["maxPrice"] = ""
        mContentView.findViewById<EditText>(R.id.etMaxPrice).setText("")
        mContentView.findViewById<EditText>(R.id.etMinPrice).setText("")
        mGoodsPriceAdapter?.select("", "")
        setPriceText()
    }

    /**
     * Presets from initPriceData go into minPrice and maxPrice. Typed bounds pass through watchers
     * 9 and 10 into savePrice.
     */
    private fun initPrice() {
        mPriceData = initPriceData()
        val view = mActivity.layoutInflater.inflate(R.layout.layout_goods_price,
                mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        view.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvPrice).layoutManager = GridLayoutManager(mActivity, 3)
        mGoodsPriceAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mPriceData)
        view.findViewById<RecyclerView>(R.id.rvPrice).adapter = mGoodsPriceAdapter
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        mGoodsPriceAdapter?.setOnItemClickListener { adapter, _, position ->
            val priceBean = adapter.data[position] as PriceBean
            // Equal stored bounds end the tap early, so re-tapping the selected price cell does
            // not clear the fields.
            if (priceBean.minPrice == mParamsMap["minPrice"] && priceBean.maxPrice == mParamsMap["maxPrice"]) {
                return@setOnItemClickListener
            }
            view.findViewById<EditText>(R.id.etMinPrice).setText("")
            view.findViewById<EditText>(R.id.etMaxPrice).setText("")
            mParamsMap["minPrice"] = priceBean.minPrice ?: ""
            mParamsMap["maxPrice"] = priceBean.maxPrice ?: ""
            mGoodsPriceAdapter?.select(priceBean.minPrice, priceBean.maxPrice)
            setPriceText()
        }
    }

    /**
     * No currency sign is added, unlike the preset labels. Example: "50" and "100" give "50-100".
     */
    private fun setPriceText(){
        val minPrice = mParamsMap["minPrice"]
        val maxPrice = mParamsMap["maxPrice"]
        val sb = StringBuilder()
        if (minPrice.isNullOrBlank().not() && maxPrice.isNullOrBlank().not()){
            if (minPrice == maxPrice){
                sb.append(NumberUtils.getNumberWithoutPoint(minPrice))
            }else{
                sb.append(NumberUtils.getNumberWithoutPoint(minPrice))
                sb.append("-")
                sb.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            }
        }else if (minPrice.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(minPrice))
            sb.append("以上")
        }else if(maxPrice.isNullOrBlank().not()){
            sb.append(NumberUtils.getNumberWithoutPoint(maxPrice))
            sb.append("以下")
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).setValue(sb.toString())
    }

    /**
     * The labels carry a "¥" prefix that the bounds do not. isPriceExistList compares only the
     * bound strings, so the prefix never affects matching.
     */
    private fun initPriceData(): ArrayList<PriceBean> {
        val priceList = ArrayList<PriceBean>()
        priceList.add(PriceBean("", "", "不限"))
        priceList.add(PriceBean("50", "", "¥50以下"))
        priceList.add(PriceBean("100", "50", "¥50-100"))
        priceList.add(PriceBean("200", "100", "¥100-200"))
        priceList.add(PriceBean("300", "200", "¥200-300"))
        priceList.add(PriceBean("500", "300", "¥300-500"))
        priceList.add(PriceBean("1000", "500", "¥500-1000"))
        priceList.add(PriceBean("1500", "1000", "¥1000-1500"))
        priceList.add(PriceBean("", "1500", "¥1500以上"))
        return priceList
    }

    /**
     * The ship-from list has no rows until onFromAreaSuc arrives. The chosen province goes to
     * shipAddress, with "不限" stored as "".
     */
    private fun initFromArea() {
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day,
                mContentView.findViewById<FilterItemView>(R.id.mFiFromArea).mView
                        .findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        mFromAreaAdapter = FromAreaAdapter(R.layout.item_goods_choose_line_text)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mFromAreaAdapter
        mFromAreaAdapter?.setOnItemClickListener { adapter, _, position -> onFromAreaItemClick(adapter, position) }
        setFromArea("")
    }

    private fun resetFromArea() {
        mParamsMap.remove("shipAddress")
        mFromAreaAdapter?.selectName("")
        setFromArea("")
    }

    private fun updateFromArea(){
        mFromAreaAdapter?.notifyDataSetChanged()
    }

    // Item click handling of the ship-from area list
    private fun onFromAreaItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        val bean = adapter.data[position] as TiktokFromAreaBean
        if (bean.province == mFromAreaAdapter?.mSelectName) {
            return
        }
        // Maps "不限" and a null province to "", so shipAddress holds "" rather than being removed.
        // resetFromArea removes the key instead; both show an empty summary.
        val area = if (bean.province.equals("不限")) "" else bean.province ?: ""
        mParamsMap["shipAddress"] = area
        mFromAreaAdapter?.selectName(area)
        setFromArea(area)
    }

    private fun setFromArea(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea)
            .setValue(title)
    }

    /**
     * Stores "" for both bounds. setShopScoreText then selects "" in the list and shows an empty
     * summary.
     */
    private fun resetHostScore() {
        mParamsMap["minShopReputation"] = ""
        mParamsMap["maxShopReputation"] = ""
        setShopScoreText()
    }

    /**
     * No preset is open at the top. The labels are written so that setShopScoreText rebuilds them
     * from the bounds: a max of "4.0" alone gives "4.0及以下", matching the first preset's title.
     */
    private fun initShopScoreData(): ArrayList<PriceBean> {
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("4.0", "", "4.0及以下"))
        data.add(PriceBean("4.2", "4.0", "4.0-4.2"))
        data.add(PriceBean("4.4", "4.2", "4.2-4.4"))
        data.add(PriceBean("4.6", "4.4", "4.4-4.6"))
        data.add(PriceBean("4.8", "4.6", "4.6-4.8"))
        data.add(PriceBean("5.0", "4.8", "4.8-5.0"))
        return data
    }

    /**
     * The list shows only the titles of mShopScoreData. A tap maps its position back to the bean
     * and stores minShopReputation and maxShopReputation.
     */
    private fun initShopScore() {
        mShopScoreData = initShopScoreData()
        val shopScoreRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
                .mView.findViewById<FrameLayout>(R.id.flContent)
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        mShopScoreData?.forEach { titles.add(it.title) }
        mShopScoreAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter = mShopScoreAdapter
        mShopScoreAdapter?.select("")
        mShopScoreAdapter?.setOnItemClickListener { _, _, i ->
            val bean = mShopScoreData!![i]
            if (bean.minPrice == mParamsMap["minShopReputation"] && bean.maxPrice == mParamsMap["maxShopReputation"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minShopReputation"] = bean.minPrice ?: ""
            mParamsMap["maxShopReputation"] = bean.maxPrice ?: ""
            mShopScoreAdapter?.select(titles[i])
            setShopScoreText()
        }
    }

    /**
     * Rebuilds a label from the stored bounds and selects it, so a row is highlighted only when
     * the rebuilt text equals its title. Example: "4.2" and "4.4" give "4.2-4.4", which matches a
     * row. A min-only value such as "4.8" gives "4.8以上", which no row has.
     */
    private fun setShopScoreText() {
        val min = mParamsMap["minShopReputation"]
        val max = mParamsMap["maxShopReputation"]

        val text = StringBuilder()
        if (!min.isNullOrBlank() && !max.isNullOrBlank()) {
            if (min == max) {
                text.append(min)
            } else {
                text.append(min).append("-").append(max)
            }
        } else if (!min.isNullOrBlank()) {
            text.append(min).append("以上")
        } else if (!max.isNullOrBlank()) {
            text.append(max).append("及以下")
        }
        mShopScoreAdapter?.select(text.toString())
        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
            .setValue(text.toString())
    }

    /**
     * The stored cos bounds are different numbers from those in the labels, so setCosText finds
     * the label by the bounds instead of rebuilding it from them.
     */
    private fun initCosData(): ArrayList<PriceBean> {
        val data = ArrayList<PriceBean>()
        data.add(PriceBean("", "", "不限"))
        data.add(PriceBean("200", "0", "0-2%"))
        data.add(PriceBean("500", "200", "2-5%"))
        data.add(PriceBean("1000", "500", "5-10%"))
        data.add(PriceBean("1500", "1000", "10-15%"))
        data.add(PriceBean("2000", "1500", "15-20%"))
        data.add(PriceBean("3000", "2000", "20-30%"))
        data.add(PriceBean("", "3000", "30%以上"))
        return data
    }

    /**
     * Stores "" for both bounds, then lets setCosText pick whichever preset has exactly those
     * bounds.
     */
    private fun resetCos() {
        mParamsMap["minCosRatio"] = ""
        mParamsMap["maxCosRatio"] = ""
        setCosText()
    }

    /**
     * Same structure as initShopScore, storing into minCosRatio and maxCosRatio. The inflated root
     * here belongs to the mFiCos section.
     */
    private fun initCos() {
        mCosData = initCosData()
        val shopScoreRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiCos).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        mCosData?.forEach { titles.add(it.title) }
        mCosAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        shopScoreRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter = mCosAdapter
        mCosAdapter?.select("")
        mCosAdapter?.setOnItemClickListener { _, _, i ->
            val bean = mCosData!![i]
            if (bean.minPrice == mParamsMap["minCosRatio"] && bean.maxPrice == mParamsMap["maxCosRatio"]) {
                return@setOnItemClickListener
            }
            mParamsMap["minCosRatio"] = bean.minPrice ?: ""
            mParamsMap["maxCosRatio"] = bean.maxPrice ?: ""
            mCosAdapter?.select(titles[i])
            setCosText()
        }
    }

    /**
     * Looks for a preset whose two bounds both equal the stored strings, and shows and selects its
     * title. With no match, the summary is "" and the selection is cleared. Example: stored "200"
     * and "0" find the "0-2%" row.
     */
    private fun setCosText() {
        val item = mCosData?.filter {
            it.maxPrice == mParamsMap["maxCosRatio"] && it.minPrice == mParamsMap["minCosRatio"]
        }
        val text = if (item.isNullOrEmpty()) "" else item[0]?.title ?: ""
        mCosAdapter?.select(text)
        mContentView.findViewById<FilterItemView>(R.id.mFiCos)
            .setValue(text)
    }

    /**
     * Three rows that map by index to isHotStyleRank: row 1 stores "1", row 2 stores "0", and "不限"
     * stores "". show() maps the codes back to the same titles.
     */
    private fun initTiktokTopList() {
        val topListRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).mView.findViewById<FrameLayout>(R.id.flContent)
        )
        topListRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        titles.add("不限")
        titles.add("上榜过")
        titles.add("未上榜过")
        mTiktokTopListAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        topListRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter =
            mTiktokTopListAdapter
        mTiktokTopListAdapter?.setOnItemClickListener { adapter, _, i ->
            val text = adapter.data[i] as String
            if (text == mTiktokTopListAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // indexOf on titles gives the tapped row's index, since the three titles are distinct.
            mParamsMap["isHotStyleRank"] =
                when (titles.indexOf(text)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
            mTiktokTopListAdapter?.select(text)
            setTiktokTopList(if (text == "不限") "" else text)
        }
    }

    private fun setTiktokTopList(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList).setValue(title)
    }

    /**
     * Removes the key, while choosing "不限" stores ""; both cases show an empty summary.
     */
    private fun resetTiktokTopList() {
        mParamsMap.remove("isHotStyleRank")
        mTiktokTopListAdapter?.select("")
        setTiktokTopList("")
    }

    /**
     * Same pattern for isMonitorShop: "只看监控店铺" stores "1", "不看监控店铺" stores "0", and "不限" stores
     * "".
     */
    private fun initMonitorShopList() {
        val isMonitorShopRoot = mActivity.layoutInflater.inflate(
            R.layout.layout_presell_day,
            mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).mView
                .findViewById<FrameLayout>(R.id.flContent)
        )
        isMonitorShopRoot.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
        val titles = ArrayList<String>()
        titles.add("不限")
        titles.add("只看监控店铺")
        titles.add("不看监控店铺")
        mIsMonitorShopAdapter = BaseTypeAdapter(
            mActivity,
            R.layout.item_goods_choose_line_text,
            titles
        )
        isMonitorShopRoot.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorShopAdapter

        mIsMonitorShopAdapter?.setOnItemClickListener { adapter, _, i ->
            val text = adapter.data[i] as String
            if (text == mIsMonitorShopAdapter?.mTitle) {
                return@setOnItemClickListener
            }
            // The summary is set before the key is written. Neither step reads the other, so the
            // order does not change the result.
            setIsMonitorShopText(if (text == "不限") "" else text)
            mParamsMap["isMonitorShop"] =
                when (titles.indexOf(text)) {
                    1 -> "1"
                    2 -> "0"
                    else -> ""
                }
            mIsMonitorShopAdapter?.select(text)
        }
    }

    private fun setIsMonitorShopText(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop).setValue(title)

    }

    private fun resetIsMonitorShop() {
        mParamsMap.remove("isMonitorShop")
        mIsMonitorShopAdapter?.select("")
        setIsMonitorShopText("")
    }

    /**
     * isLiveItem receives "1" or "0". Choosing "不限" runs resetIsLiveGoods, which removes the key
     * rather than storing "".
     */
    private fun initIsLiveGoodsList() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>().apply {
            add("不限")
            add("参与过")
            add("未参与过")
        }

        mIsLiveAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsLiveAdapter
        mIsLiveAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsLiveAdapter?.mTitle) {
                return@setOnItemClickListener//点击的是同一个
            }

            // "不限" maps to "", which matches neither title below, so it reaches the reset branch.
            val itemTitle = if (title == "不限") "" else title
            if (itemTitle == "参与过") {
                mParamsMap["isLiveItem"] = "1"
                mIsLiveAdapter?.select(title)
                setIsLiveGoods(itemTitle)
            } else if (itemTitle == "未参与过") {
                mParamsMap["isLiveItem"] = "0"
                mIsLiveAdapter?.select(title)
                setIsLiveGoods(itemTitle)
            } else {
                resetIsLiveGoods()
            }
        }
    }

    private fun setIsLiveGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods).setValue(title)

    }

    private fun resetIsLiveGoods() {
        mParamsMap.remove("isLiveItem")
        mIsLiveAdapter?.select("")
        setIsLiveGoods("")
    }

    /**
     * Same rows and rules as the live goods section, applied to isVideoItem.
     */
    private fun initIsVideoGoodsList() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>().apply {
            add("不限")
            add("参与过")
            add("未参与过")
        }

        mIsVideoAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsVideoAdapter
        mIsVideoAdapter?.setOnItemClickListener { adapter, _, position ->
            val title = adapter.data[position] as String
            if (title == mIsVideoAdapter?.mTitle) {
                return@setOnItemClickListener//点击的是同一个
            }

            // As in the live goods section, "不限" reaches resetIsVideoGoods and removes
            // isVideoItem.
            val itemTitle = if (title == "不限") "" else title
            if (itemTitle == "参与过") {
                mParamsMap["isVideoItem"] = "1"
                mIsVideoAdapter?.select(title)
                setIsVideoGoods(itemTitle)
            } else if (itemTitle == "未参与过") {
                mParamsMap["isVideoItem"] = "0"
                mIsVideoAdapter?.select(title)
                setIsVideoGoods(itemTitle)
            } else {
                resetIsVideoGoods()
            }
        }
    }

    private fun setIsVideoGoods(title: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods).setValue(title)

    }

    private fun resetIsVideoGoods() {
        mParamsMap.remove("isVideoItem")
        mIsVideoAdapter?.select("")
        setIsVideoGoods("")
    }

    //带货主播数
    private fun resetRelatedHostNum() {
        // Stores "" for both bounds and clears the two host fields. The lookups are scoped to this
        // section, and the cleared fields' watchers save "" again.
        mParamsMap["minHasGoodsStreamerNum"] = ""
        mParamsMap["maxHasGoodsStreamerNum"] = ""
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).setText("")
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).setText("")
        mRelatedHostNumAdapter?.select("", "")
        setRelatedHostNumText()
    }

    /**
     * Presets go into minHasGoodsStreamerNum and maxHasGoodsStreamerNum. Typed bounds pass through
     * watchers 11 and 12 into saveHostCount.
     */
    private fun initRelatedHostNum() {
        mRelatedHostNumData = initRelatedHostNumData()
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_goods_host, mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<EditText>(R.id.etMinHost).addTextChangedListener(mRelatedHostMinTextListener)
        view.findViewById<EditText>(R.id.etMaxHost).addTextChangedListener(mRelatedHostMaxTextListener)
        view.findViewById<RecyclerView>(R.id.rvHost).layoutManager = GridLayoutManager(mActivity, 3)
        mRelatedHostNumAdapter = GoodsPriceAdapter(mActivity, R.layout.item_goods_choose_text, mRelatedHostNumData)
        view.findViewById<RecyclerView>(R.id.rvHost).adapter = mRelatedHostNumAdapter
        val minPrice = mParamsMap["minHasGoodsStreamerNum"]
        val maxPrice = mParamsMap["maxHasGoodsStreamerNum"]
        mRelatedHostNumAdapter?.select(minPrice, maxPrice)
        mRelatedHostNumAdapter?.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position] as PriceBean
            if (item.minPrice == mParamsMap["minHasGoodsStreamerNum"] && item.maxPrice == mParamsMap["maxHasGoodsStreamerNum"]) {
                return@setOnItemClickListener//点击的是同一个
            }

            // Cleared before storing, so the blank saves fired by these setText calls come first
            // and the preset written after them stays.
            view.findViewById<EditText>(R.id.etMinHost).setText("")
            view.findViewById<EditText>(R.id.etMaxHost).setText("")
            mParamsMap["minHasGoodsStreamerNum"] = item.minPrice ?: ""
            mParamsMap["maxHasGoodsStreamerNum"] = item.maxPrice ?: ""
            mRelatedHostNumAdapter?.select(item.minPrice, item.maxPrice)
            setRelatedHostNumText()
        }
    }

    /**
     * Unlike the sale setters, this one prints the raw strings without NumberUtils formatting, and
     * equal bounds are printed once. Example: "5" and "10" give "5-10", and "50" alone gives
     * "50以上".
     */
    private fun setRelatedHostNumText() {
        val min = mParamsMap["minHasGoodsStreamerNum"]//带货主播数
        val max = mParamsMap["maxHasGoodsStreamerNum"]//带货主播数
        val builder = StringBuilder()
        when {
            !min.isNullOrBlank() && !max.isNullOrBlank() -> {
                if (min == max) {
                    builder.append(min)
                } else {
                    builder.append(min)
                    builder.append("-")
                    builder.append(max)
                }
            }
            !min.isNullOrBlank() && max.isNullOrBlank() -> {
                builder.append(min)
                builder.append("以上")
            }
            min.isNullOrBlank() && !max.isNullOrBlank() -> {
                builder.append(max)
                builder.append("以下")
            }
            else -> {
            }
        }
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).setValue(builder.toString())
    }

    /**
     * Host count presets. The last row is open at the top and the first row after "不限" is open at
     * the bottom.
     */
    private fun initRelatedHostNumData(): ArrayList<PriceBean> {
        val arrayList = ArrayList<PriceBean>()
        arrayList.add(PriceBean("", "", "不限"))
        arrayList.add(PriceBean("5", "", "5以下"))
        arrayList.add(PriceBean("10", "5", "5-10"))
        arrayList.add(PriceBean("20", "10", "10-20"))
        arrayList.add(PriceBean("50", "20", "20-50"))
        arrayList.add(PriceBean("", "50", "50以上"))

        return arrayList
    }

    //是否推荐
    private fun initIsRecommend() {
        val layoutInflater = mActivity.layoutInflater
        val view = layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).mView.findViewById<FrameLayout>(R.id.flContent))
        view.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)

        val data = ArrayList<String>().apply {
            // The titles come from a string array resource. onRecommendClick sends "1" for entry 1,
            // "0" for entry 2 and "" for "不限".
            val stringArray = mActivity.resources.getStringArray(R.array.array_is_zhiyi_recommend)
            addAll(stringArray)
        }
        mIsRecommendAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, data)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsRecommendAdapter
        mIsRecommendAdapter?.setOnItemClickListener { adapter, itemView, position ->
            onRecommendClick(data, adapter, itemView, position)
        }
        // Starts with an empty summary. show() later selects and labels the stored choice.
        setIsRecommend("")
    }

    /**
     * 设置推荐文字
     */
    private fun setIsRecommend(value: String) {
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend).setValue(value)
    }

    /**
     * 重置推荐
     */
    private fun resetIsRecommend() {
        mParamsMap.remove("isStreamerRecommend")
        mIsRecommendAdapter?.select("")
        setIsRecommend("")
    }

    /**
     * 达人是否推荐
     */
    private fun onRecommendClick(
        list: ArrayList<String>,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int,
    ) {
        // list holds the same titles as the adapter, so indexOf returns the tapped position when
        // the titles are distinct. The summary shows "" for "不限", but the stored value depends
        // only on the index.
        val title = adapter.data[i] as String
        if (title == mIsRecommendAdapter?.mTitle) return
        val id = if (title.equals("不限")) "" else title
        mParamsMap["isStreamerRecommend"] = when (list.indexOf(title)) {
            1 -> "1"
            2 -> "0"
            else -> ""
        }
        mIsRecommendAdapter?.select(title)
        setIsRecommend(id)
    }

    /**
     * 初始化风格标签
     */
    private fun initCategoryStyle() {

        // Style tag section. The first level is hidden, and the chosen tag name goes to
        // streamerStyleTag. A first-level pick also rewrites rootCategoryId, a key the goods
        // category section reads too.
        val view: View =
            mActivity.layoutInflater.inflate(
                R.layout.layout_goods_category,
                mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).mView.findViewById(
                    R.id.flContent) as ViewGroup,)

        view.findViewById<RecyclerView>(R.id.rvCategorySecond)
            .layoutManager = LinearLayoutManager(mActivity)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst)
            .layoutManager = LinearLayoutManager(mActivity)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).visibility = View.GONE
        //适配器一 二级分类
        mStyleSecondAdapter =
            BaseCategorySecondAdapter(R.layout.item_goods_second)

        //适配器二 一级分类
        mStyleFirstAdapter =
            BaseCategoryFirstAdapter(R.layout.item_goods_first)

        view.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter =
            mStyleFirstAdapter

        view.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter =
            mStyleSecondAdapter

        // The cast to TextView requires the empty layout's root view to be a TextView; any other
        // root throws ClassCastException.
        mStyleSecondAdapter?.setEmptyView(mActivity.layoutInflater.inflate(R.layout.empty_category_list,
            null).apply {
            (this as TextView).text = mActivity.resources.getString(R.string.selecet_category_first)
        })

        // A "不限" first-level row clears only the style tag and keeps rootCategoryId. Any other row
        // switches rootCategoryId, drops streamerStyleTag and requests styles for the new root,
        // emptying the second level until they arrive.
        mStyleFirstAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->
            val data = baseQuickAdapter.data[i] as? CategoryBean ?: return@setOnItemClickListener
            val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""

            if (data.first?.name == "不限") {
                resetCategoryStyle()
                return@setOnItemClickListener
            }
            data.first?.id?.apply {
                if (this.contentEquals(rootCategoryId)) return@setOnItemClickListener
                mParamsMap["rootCategoryId"] = this
                mParamsMap.remove("streamerStyleTag")
                mStyleFirstAdapter?.selectId(this)
                mPresenter?.getStyleData(this)
                setCategoryStyleText()
                view.findViewById<RecyclerView>(R.id.rvCategorySecond).scrollToPosition(0)
                mStyleSecondAdapter?.setNewData(null)
            }
        }

        // Stores the tapped tag's name, not an id. Row 0 is the clear row and stores "". Tapping
        // the name already stored ends the tap early.
        mStyleSecondAdapter?.setOnItemClickListener { baseQuickAdapter, _, i ->

            val data = baseQuickAdapter.data[i] as? CategoryBean.Second
                ?: return@setOnItemClickListener

            val style = mParamsMap["streamerStyleTag"] ?: ""

            data.name?.apply {
                if (contentEquals(style)) return@setOnItemClickListener
                mParamsMap["streamerStyleTag"] =
                    if (i == 0) "" else this
                mStyleSecondAdapter?.selectId(if (i == 0) "" else this)
                setCategoryStyleText()
            }

        }

        // Restores the selection from the constructor params when a root category was passed in.
        // Without one, nothing is selected here.
        val category = mParamsMap["rootCategoryId"]
        if (!category.isNullOrBlank()) {
            val firstCategory = mParamsMap["rootCategoryId"] ?: ""
            val secondCategory = mParamsMap["streamerStyleTag"] ?: ""
            mStyleFirstAdapter?.selectId(firstCategory)
            mStyleSecondAdapter?.selectId(secondCategory)
            setCategoryStyleText()
        }
    }

    private fun changeName(name: String): String {
        return when (name) {
            "童装/婴儿装/亲子装" -> {
                "童装"
            }
            "流行男鞋" -> {
                "男鞋"
            }
            "童鞋/婴儿鞋/亲子鞋" -> {
                "童鞋"
            }
            "女装/女士精品" -> {
                "女装"
            }
            else -> {
                name
            }
        }
    }

    /**
     * 重置风格分类
     */
    private fun resetCategoryStyle() {
        // Stores "" and keeps rootCategoryId, so the second level keeps the same root's tags.
        mParamsMap["streamerStyleTag"] = ""
        mStyleSecondAdapter?.selectId("")
        setCategoryStyleText()
    }

    /**
     * 风格分类文字
     */
    private fun setCategoryStyleText() {
        // Shows the raw tag name; a null or "" tag shows "".
        val style = mParamsMap["streamerStyleTag"]
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle)
            .setValue(if (style.isNullOrEmpty()) "" else mParamsMap["streamerStyleTag"] ?: "")
    }

    /**
     * 初始化监控达人列表
     */
    private fun initMonitorHostList() {
        // isMonitorStreamer: "只看监控达人" stores "1" and "不看监控达人" stores "0". The tap calls
        // setIsMonitorHostText with the reset flag, which also shows or hides the host group
        // section.
        val view = mActivity.layoutInflater.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).mView.findViewById(R.id.flContent) as ViewGroup)
        view.findViewById<RecyclerView>(R.id.rvPresell)
            .layoutManager = LinearLayoutManager(mActivity)

        val list = ArrayList<String>()
        list.add("不限")
        list.add("只看监控达人")
        list.add("不看监控达人")
        mIsMonitorHostAdapter = BaseTypeAdapter(mActivity, R.layout.item_goods_choose_line_text, list)
        view.findViewById<RecyclerView>(R.id.rvPresell).adapter = mIsMonitorHostAdapter
        mIsMonitorHostAdapter?.setOnItemClickListener { adapter, view, position ->
            val title = adapter.data[position] as String
            if (title == mIsMonitorHostAdapter?.mTitle) return@setOnItemClickListener
            val id = if (title.equals("不限")) "" else title
            mParamsMap["isMonitorStreamer"] = when (list.indexOf(title)) {
                1 -> "1"
                2 -> "0"
                else -> ""
            }
            mIsMonitorHostAdapter?.select(title)
            setIsMonitorHostText(id, true)
        }
    }

    /**
     * 设置监控达人文字
     */
    private fun setIsMonitorHostText(
        value: String,
        isNeedResetHostGroup: Boolean? = false,
    ) {
        // The check reads the section's current value before the final setValue, so it compares
        // against the previous choice. Switching to "只看监控达人" from another value resets the group
        // to "-4" when isNeedResetHostGroup is true. show() passes no flag, so the group it
        // restores is kept. Any other value hides the group section and drops streamerGroupIds.
        if (value == "只看监控达人") {
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility =
                View.VISIBLE
            if (mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).value != "只看监控达人" && isNeedResetHostGroup == true) {
                resetHostGroup()
            }
        } else {
            mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup).visibility =
                View.GONE
            mParamsMap.remove("streamerGroupIds")
        }

        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost).setValue(value)

    }

    /**
     * 重置监控达人
     */
    private fun resetIsMonitorHost() {
        // Passing "" hides the host group section and removes streamerGroupIds, so the reset
        // button clears the group filter through this call.
        mParamsMap.remove("isMonitorStreamer")
        mIsMonitorHostAdapter?.select("")
        setIsMonitorHostText("", true)
    }

    /**
     * Slides the panel up from one full height below its place over 500 ms. The dim background
     * color is applied only when the animation ends.
     */
    private fun showView() {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f)
        animation.duration = 500
        mContentView.visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {

            }

            override fun onAnimationEnd(p0: Animation?) {
                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_1f_50))
            }

            override fun onAnimationStart(p0: Animation?) {

            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Reverse slide. The background is cleared when the animation starts. When it ends, every
     * expanded section is collapsed and the panel is set to GONE, so the next show starts with all
     * sections collapsed.
     */
    override fun hide() {

        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            0.0f,
            Animation.RELATIVE_TO_SELF,
            1.0f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                mFiItems?.forEach { (_, u) ->
                    if (!u.isCollapse()) u.changeStatus()
                }
                mContentView.visibility = View.GONE
            }

            override fun onAnimationStart(p0: Animation?) {

                mContentView.findViewById<FrameLayout>(R.id.flRoot)
                    .setBackgroundColor(AppUtils.getColor(R.color.black_00_00))
            }

        })
        mContentView.startAnimation(animation)
    }

    /**
     * Hides the panel if it is visible, detaches the presenter, and recycles the blur bitmap after
     * the ImageView drops it. The run block yields null for a bitmap that is already recycled, so
     * a second call does not recycle it again.
     */
    override fun dismiss() {
        if (mContentView.visibility == View.VISIBLE) hide()
        mPresenter?.detachView()
        mBlur?.run { if (!isRecycled) this else null }?.apply {
            mContentView.findViewById<ImageView>(R.id.ivBlur).setImageDrawable(null)
            recycle()
        }
    }

    /**
     * Feeds one category list to both sections. The style first level gets a new list holding the
     * same beans, and the goods category first level gets the list itself. Both select
     * rootCategoryId. When it is set, that root's second level is shown, and the names of
     * second-level entries whose id equals categoryId are joined into the summary, each after a
     * space. Example: categoryId "71" matching an entry named "X" gives " X".
     */
    override fun onCategoryDataSuc(list: ArrayList<CategoryBean>) {
        val first = ArrayList<CategoryBean>()
        if (list != null) {
            first.addAll(list)
        }
        mStyleFirstAdapter?.setNewData(first)

        val styleParent = mParamsMap["rootCategoryId"] ?: ""
        mStyleFirstAdapter?.selectId(styleParent)
        if (styleParent.isNotEmpty()) {
            mPresenter?.getStyleData(mParamsMap["rootCategoryId"] ?: "")
        }

        mGoodsCategoryFirstAdapter?.setNewData(list)

        val parent = mParamsMap["categoryId"] ?: ""

        mGoodsCategoryFirstAdapter?.selectId(styleParent)
        mGoodsCategorySecondAdapter?.selectId(parent)

        // Show the second level of the selected first category and collect the selected names
        val categoryList = mGoodsCategoryFirstAdapter?.data
        val stringBuilder = StringBuilder()
        categoryList?.forEach {
            // With no root selected, the second level is cleared on every pass and no names are
            // collected.
            if (styleParent.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
            } else {
                // Only a non-blank id that equals the root loads its second level, so a blank
                // first-level id never matches.
                if (styleParent!!.contentEquals(it.first?.id ?: "") && it.first?.id?.isNotBlank()==true) {
                    mGoodsCategorySecondAdapter?.setNewData(it.second)
                }

                if (parent.isBlank()) {
                    return@forEach
                }
                val iterator = it.second?.iterator()
                if (iterator != null) {
                    while (iterator.hasNext()) {
                        val second = iterator.next()
                        if (parent.contentEquals(second.id.orEmpty()) && second.id.orEmpty().isNotBlank()) {
                            stringBuilder.append(" ${second.name}")
                        }
                    }
                }
            }
        }

        setCategoryText(stringBuilder.toString())

    }

    override fun onStyleDataSuc(data: ArrayList<String>) {
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle).visibility = View.GONE
    }

    override fun onFromAreaSuc(list: ArrayList<TiktokFromAreaBean>) {
        mFromAreaAdapter?.setNewData(list)
    }

    override fun showLoading() {
        mViewLoading?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        mViewLoading?.visibility = View.GONE
    }

    /**
     * A null message shows no toast.
     */
    override fun showError(msg: String?) {
        msg?.let {
            ToastUtils.showCenterSingleLongToast(it)
        }
    }

    /**
     * Draws the activity's decor view into an ARGB_8888 bitmap, blurs it with radius 20, and shows
     * the result behind the panel. The decor view must already be laid out, because
     * Bitmap.createBitmap throws IllegalArgumentException for a zero width or height.
     */
    private fun initRootView(rootView: View) {
        val decorView = mActivity.window.decorView
        val bitmap = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decorView.draw(canvas)

        mBlur = BlurBitmap.blur(mActivity, bitmap, 20f)
        val ivBlur = rootView.findViewById<ImageView>(R.id.ivBlur)
        ivBlur.setImageBitmap(mBlur)

        // The spacer takes the status bar's height. The safe call skips it when the layout has no
        // viewStatusBar.
        val statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity)
        rootView.findViewById<View>(R.id.viewStatusBar)?.layoutParams?.height = statusBarHeight
        // isFastClick drops rapid repeat taps, so hide is not started twice.
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            if (AppUtils.isFastClick()) return@setOnClickListener
            hide()
        }

        // These keys and the numbers in addStatusListener must agree, because collapseOtherItem
        // skips only the key it is given.
        mFiItems = hashMapOf()
        mFiItems?.put(1, rootView.findViewById(R.id.mFiCountDate))
        mFiItems?.put(2, rootView.findViewById(R.id.mFiRecordDate))
        mFiItems?.put(3, rootView.findViewById(R.id.mFiGoodsResource))
        mFiItems?.put(4, rootView.findViewById(R.id.mFiSaleCount))
        mFiItems?.put(6, rootView.findViewById(R.id.mFiSaleAmount))
        mFiItems?.put(7, rootView.findViewById(R.id.mFiCurrentSaleCount))
        mFiItems?.put(8, rootView.findViewById(R.id.mFiCurrentSaleAmount))
        mFiItems?.put(9, rootView.findViewById(R.id.mFiGoodsPrice))
        mFiItems?.put(10, rootView.findViewById(R.id.mFiFromArea))
        mFiItems?.put(11, rootView.findViewById(R.id.mFiShopScore))
        mFiItems?.put(12, rootView.findViewById(R.id.mFiCos))
        mFiItems?.put(13, rootView.findViewById(R.id.mFiTiktokTopList))
        mFiItems?.put(14, rootView.findViewById(R.id.mFiIsMonitorShop))
        mFiItems?.put(15, rootView.findViewById(R.id.mFiIsLiveGoods))
        mFiItems?.put(16, rootView.findViewById(R.id.mFiIsVideoGoods))
        mFiItems?.put(17, rootView.findViewById(R.id.mFiRelatedHostNum))
        mFiItems?.put(18, rootView.findViewById(R.id.mFiCategoryStyle))
        mFiItems?.put(19, rootView.findViewById(R.id.mFiIsZhiyiRecommend))
        mFiItems?.put(20, rootView.findViewById(R.id.mFiIsMonitorHost))
        mFiItems?.put(21, rootView.findViewById(R.id.mFiHostGroup))
        mFiItems?.put(22, rootView.findViewById(R.id.mFiCategory))
        rootView.findViewById<LeftRightButton>(R.id.lrButton).setOnButtonClickListener(object : LeftRightButton.OnButtonClick {

            // hide runs first, then the callback receives mParamsMap, the live map rather than a
            // copy. The fast-click check keeps a double tap from invoking it twice.
            override fun onRightClick() {
                if (AppUtils.isFastClick()) return
                hide()
                mFunction.invoke(mParamsMap)
            }

            // Resets every section in place. Depending on the section, keys are removed or set to
            // "". The count date reset applies only while that section is visible, and the host
            // group is cleared through resetIsMonitorHost.
            override fun onLeftClick() {
                resetCountDate()
                resetRecordDate()
                resetGoodsResource()
                resetTotalSaleCount()
                resetTotalSaleAmount()
                resetCurrentSaleCount()
                resetCurrentSaleAmount()
                resetPrice()
                resetFromArea()
                resetHostScore()
                resetCategory()
                resetCategoryStyle()
                resetCos()
                resetTiktokTopList()
                resetIsMonitorShop()
                resetIsLiveGoods()
                resetIsVideoGoods()
                resetRelatedHostNum()
                resetIsRecommend()
                resetIsMonitorHost()

                // Unchecking fires the switch listener, which removes isToday. CompoundButton does
                // not fire the listener when the switch is already off, so the explicit remove
                // covers that case.
                mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = false
                mParamsMap.remove("isToday")
            }

        })

    }

    /**
     * attachView registers this object as the target of the presenter's callbacks; dismiss
     * detaches it.
     */
    private fun initPresenter() {
        mPresenter = TiktokBaseManagerPresenter().apply {
            attachView(this@TiktokLibGoodsChooseManagerV2)
        }
    }

    /**
     * Makes the sections behave as an accordion. When one expands, every other expanded section
     * collapses, using the same numbers as mFiItems.
     */
    private fun addStatusListener() {
        mContentView.findViewById<FilterItemView>(R.id.mFiCountDate)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(1)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRecordDate)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(2)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsResource)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(3)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(4)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(6)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(7)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(8)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(9)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiFromArea)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(10)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiShopScore)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(11)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCos)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(12)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiTiktokTopList)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(13)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorShop)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(14)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsLiveGoods)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(15)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsVideoGoods)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(16)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(17)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategoryStyle)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(18)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsZhiyiRecommend)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(19)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiIsMonitorHost)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(20)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiHostGroup)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(21)
                    }
                }
            })
        mContentView.findViewById<FilterItemView>(R.id.mFiCategory)
            .addOnImageStatusChangeListener(object :FilterItemView.OnStatusChangeListener{
                override fun onStatusChange(isCollapse: Boolean) {
                    if(!isCollapse){
                        collapseOtherItem(22)
                    }
                }
            })
    }

    /**
     * Toggles every other section that is currently expanded. A null mFiItems does nothing.
     */
    fun collapseOtherItem(item:Int){
        mFiItems?.forEach {
            if(it.key!=item&&!it.value.isCollapse()){
                it.value.changeStatus()
            }
        }
    }

    /**
     * The save methods share one shape. A reversed pair is put back in order. A null bound, from
     * an empty or non-numeric field, is stored as "". Then the grid selection and the summary are
     * refreshed. Example: min 500 and max 100 are stored as "100" and "500". Only the stored
     * values are swapped; the fields keep the typed text.
     */
    private fun saveCurrentSaleAmount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale

        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minSaleAmount"] = minValue?.toString()?:""
        mParamsMap["maxSaleAmount"] = maxValue?.toString()?:""
        mCurrentSaleAmountAdapter?.select(minValue?.toString(), maxValue?.toString())
        setCurrentSaleAmountText()
    }

    /**
     * Same rules as saveCurrentSaleAmount, writing minSaleVolume and maxSaleVolume.
     */
    private fun saveCurrentSaleCount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale

        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minSaleVolume"] = minValue?.toString()?:""
        mParamsMap["maxSaleVolume"] = maxValue?.toString()?:""

        mCurrentSaleCountAdapter?.select(minValue?.toString(), maxValue?.toString())
        setCurrentSaleCountText()
    }

    /**
     * Same rules, writing minSaleAmountTotal and maxSaleAmountTotal; a typed pair that equals a
     * preset also highlights that cell through select.
     */
    private fun saveSaleAmount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale

        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minSaleAmountTotal"] = minValue?.toString()?:""
        mParamsMap["maxSaleAmountTotal"] = maxValue?.toString()?:""

        mTotalSaleAmountAdapter?.select(minValue?.toString(), maxValue?.toString())
        setTotalSaleAmountText()
    }

    /**
     * Same rules, writing minPrice and maxPrice for the hidden price section.
     */
    private fun savePrice(minPrice: Int?, maxPrice: Int?) {
        var minValue = minPrice
        var maxValue = maxPrice
        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minPrice"] = minValue?.toString()?:""
        mParamsMap["maxPrice"] = maxValue?.toString()?:""

        mGoodsPriceAdapter?.select(minValue?.toString(), maxValue?.toString())
        setPriceText()
    }

    /**
     * Same rules, writing minHasGoodsStreamerNum and maxHasGoodsStreamerNum.
     */
    private fun saveHostCount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale
        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minHasGoodsStreamerNum"] = minValue?.toString()?:""
        mParamsMap["maxHasGoodsStreamerNum"] = maxValue?.toString()?:""


        mRelatedHostNumAdapter?.select(minValue?.toString(), maxValue?.toString())
        setRelatedHostNumText()
    }

    /**
     * Example: a min field of "2000" with an empty max stores "2000" and "", which
     * setTotalSaleCountText shows with "以上".
     */
    private fun saveSaleCount(minSale: Int?, maxSale: Int?) {
        var minValue = minSale
        var maxValue = maxSale
        if (minValue != null && maxValue != null && minValue > maxValue) {
            val temp = minValue
            minValue = maxValue
            maxValue = temp
        }

        mParamsMap["minSaleVolumeTotal"] = minValue?.toString()?:""
        mParamsMap["maxSaleVolumeTotal"] = maxValue?.toString()?:""

        mTotalSaleCountAdapter?.select(minValue?.toString(), maxValue?.toString())
        setTotalSaleCountText()
    }

    /**
     * Receives the picker's range. mCountDateFlag, set by the last custom tap, decides which pair
     * of keys is written. The flag starts false, so a result with no earlier custom tap goes to
     * the record date keys.
     */
    override fun onDatePickerResult(startDate: String, endDate: String) {
        if(mCountDateFlag){
            mParamsMap["sortStartDate"] = startDate
            mParamsMap["sortEndDate"] = endDate

            setCountDateText()
        }else{
            mParamsMap["minFirstRecordDate"] = startDate
            mParamsMap["maxFirstRecordDate"] = endDate

            setRecordDateText()
        }
    }

  /**
   * Reloads the panel for a new params map. The watchers are removed first because each setText
   * below would otherwise run a save method and rewrite the keys being restored. They are re-added
   * at the end, so each field still has a single watcher. initEnterType and every section's
   * selection and summary are then rebuilt from the map, and showView slides the panel in.
   */
  override fun show(paramsMap: HashMap<String, String>) {
    mParamsMap = hashMapOf()
    mParamsMap.putAll(paramsMap ?: hashMapOf())
    mEnterType = mParamsMap["Sell_type"] ?: ""
    mContentView.apply {
      findViewById<FilterItemView>(R.id.mFiSaleCount)
          .findViewById<EditText>(R.id.etMinSale)
          .removeTextChangedListener(mTotalCountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiSaleCount)
          .findViewById<EditText>(R.id.etMaxSale)
          .removeTextChangedListener(mTotalCountMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiSaleAmount)
          .findViewById<EditText>(R.id.etMinSaleAmount)
          .removeTextChangedListener(mTotalAmountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiSaleAmount)
          .findViewById<EditText>(R.id.etMaxSaleAmount)
          .removeTextChangedListener(mTotalAmountMaxTextListener)

      findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
          .findViewById<EditText>(R.id.etMinSale)
          .removeTextChangedListener(mCurrentCountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
          .findViewById<EditText>(R.id.etMaxSale)
          .removeTextChangedListener(mCurrentCountMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
          .findViewById<EditText>(R.id.etMinSaleAmount)
          .removeTextChangedListener(mCurrentAmountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
          .findViewById<EditText>(R.id.etMaxSaleAmount)
          .removeTextChangedListener(mCurrentAmountMaxTextListener)

      findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
          .findViewById<EditText>(R.id.etMinHost)
          .removeTextChangedListener(mRelatedHostMinTextListener)
      findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
          .findViewById<EditText>(R.id.etMaxHost)
          .removeTextChangedListener(mRelatedHostMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMinPrice)
          .removeTextChangedListener(mPriceMinTextListener)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMaxPrice)
          .removeTextChangedListener(mPriceMaxTextListener)

      // Returns the scroll position to the top, so the panel opens at its first section.
      findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

      initEnterType()
      //初始化类目
      val mRootCategoryId = mParamsMap["rootCategoryId"] ?: ""
      val mCategoryId = mParamsMap["categoryId"] ?: ""
      mGoodsCategoryFirstAdapter?.selectId(mRootCategoryId)
      mGoodsCategorySecondAdapter?.selectId(mCategoryId)

      val mCategoryFirstData = mGoodsCategoryFirstAdapter?.data
      val sb = StringBuilder()
      mCategoryFirstData?.forEach { mFirstItem ->
        if (mRootCategoryId.isBlank()) {
          mGoodsCategorySecondAdapter?.setNewData(null)
          return@forEach
        }
        if (!(mFirstItem.first?.id ?: "").isBlank()
            && mRootCategoryId.contentEquals(mFirstItem.first?.id ?: "")) {
          // Adds rootCategoryName to the map that the confirm callback receives; it comes from the
          // first-level bean matched by id.
          mParamsMap.put("rootCategoryName", mFirstItem.first?.rootCategoryShortName
              ?: mFirstItem.first?.name ?: "")
          mGoodsCategorySecondAdapter?.setNewData(mFirstItem.second)
        }
        if (mCategoryId.isBlank()) {
          return@forEach
        }
        mFirstItem.second?.forEach {
          if (!(it.id ?: "").isBlank() && mCategoryId.contentEquals(it.id ?: "")) {
            sb.append(" ")
            mParamsMap.put("categoryName", it.name ?: "")
            sb.append(it.name)
          }
        }
      }
      setCategoryText(sb.toString())
      //统计时间
      setCountDateText()
      setRecordDateText()

      // Maps the stored code to a row title for selection; setGoodsResourceText below derives the
      // same title for the summary.
      val mGoodsResourceTxt: String = when (mParamsMap["goodsType"] ?: "") {
        "100" -> "抖音"
        "101" -> "淘宝"
        else -> ""
      }
      mResourceAdapter?.select(mGoodsResourceTxt)
      // 选择商品来源
      setGoodsResourceText()

      val mMinTotalCountStr = mParamsMap["minSaleVolumeTotal"] ?: ""
      val mMaxTotalCountStr = mParamsMap["maxSaleVolumeTotal"] ?: ""
      mTotalSaleCountAdapter?.select(mMinTotalCountStr, mMaxTotalCountStr)
      // true means the stored pair equals both bounds of a preset. The fields are then emptied and
      // only the highlighted grid cell shows the range. Typed values that match no preset go back
      // into the fields. Example: a preset's exact bounds leave the fields blank, while "150" and
      // "250" are written into them.
      val mIsNotInTotalCount = isTotalSaleCountExistList(mMinTotalCountStr, mMaxTotalCountStr)
      findViewById<FilterItemView>(R.id.mFiSaleCount)
          .findViewById<EditText>(R.id.etMinSale)
          .setText(if (mIsNotInTotalCount) "" else mMinTotalCountStr)
      findViewById<FilterItemView>(R.id.mFiSaleCount)
          .findViewById<EditText>(R.id.etMaxSale)
          .setText(if (mIsNotInTotalCount) "" else mMaxTotalCountStr)
      //累计销量
      setTotalSaleCountText()

      val mTotalAmountStr = mParamsMap["minSaleAmountTotal"] ?: ""
      val mMaxTotalAmountStr = mParamsMap["maxSaleAmountTotal"] ?: ""
      mTotalSaleAmountAdapter?.select(mTotalAmountStr, mMaxTotalAmountStr)
      val mIsNotInTotalAmount = isTotalSaleAmountExistList(mTotalAmountStr, mMaxTotalAmountStr)
      findViewById<FilterItemView>(R.id.mFiSaleAmount)
          .findViewById<EditText>(R.id.etMinSaleAmount)
          .setText(if (mIsNotInTotalAmount) "" else mTotalAmountStr)
      findViewById<FilterItemView>(R.id.mFiSaleAmount)
          .findViewById<EditText>(R.id.etMaxSaleAmount)
          .setText(if (mIsNotInTotalAmount) "" else mMaxTotalAmountStr)
      //累计销售额
      setTotalSaleAmountText()

      val mCurrentMinCountStr = mParamsMap["minSaleVolume"] ?: ""
      val mCurrentMaxCountStr = mParamsMap["maxSaleVolume"] ?: ""
      mCurrentSaleCountAdapter?.select(mCurrentMinCountStr, mCurrentMaxCountStr)
      // The current count check uses mTotalSaleCount, which holds the same presets as the current
      // count grid.
      val mIsNotInCurrentCount = isTotalSaleCountExistList(mCurrentMinCountStr, mCurrentMaxCountStr)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
          .findViewById<EditText>(R.id.etMinSale)
          .setText(if (mIsNotInCurrentCount) "" else mCurrentMinCountStr)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
          .findViewById<EditText>(R.id.etMaxSale)
          .setText(if (mIsNotInCurrentCount) "" else mCurrentMaxCountStr)
      //近期销量
      setCurrentSaleCountText()
      val mCurrentMinSaleAmountStr = mParamsMap["minSaleAmount"] ?: ""
      val mCurrentMaxSaleAmountStr = mParamsMap["maxSaleAmount"] ?: ""
      mCurrentSaleAmountAdapter?.select(mCurrentMinSaleAmountStr, mCurrentMaxSaleAmountStr)
      // Recent sale amount goes through the total sale amount check, matching its amount presets.
      val mIsNotInCurrentAmount = isTotalSaleAmountExistList(mCurrentMinSaleAmountStr, mCurrentMaxSaleAmountStr)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
          .findViewById<EditText>(R.id.etMinSaleAmount)
          .setText(if (mIsNotInCurrentAmount) "" else mCurrentMinSaleAmountStr)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
          .findViewById<EditText>(R.id.etMaxSaleAmount)
          .setText(if (mIsNotInCurrentAmount) "" else mCurrentMaxSaleAmountStr)
      //近期销售额
      setCurrentSaleAmountText()
      val mGoodsMinPriceStr = mParamsMap["minPrice"] ?: ""
      val mGoodsMaxPriceStr = mParamsMap["maxPrice"] ?: ""
      mGoodsPriceAdapter?.select(mGoodsMinPriceStr, mGoodsMaxPriceStr)
      // Same preset check for the hidden price section, against mPriceData.
      val mIsNotInPrice = isPriceExistList(mGoodsMinPriceStr, mGoodsMaxPriceStr)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMinPrice)
          .setText(if (mIsNotInPrice) "" else mGoodsMinPriceStr)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMaxPrice)
          .setText(if (mIsNotInPrice) "" else mGoodsMaxPriceStr)
      // 商品售价
      setPriceText()

      // A missing shipAddress becomes "", which selects no row and shows an empty summary.
      val mSendFrom = mParamsMap["shipAddress"] ?: ""
      //设置发货地
      mFromAreaAdapter?.selectName(mSendFrom)
      //根据发货地拼接信息
      setFromArea(mSendFrom)

      //设置店铺评分
      setShopScoreText()
      // setShopScoreText and setCosText derive the row selection from the stored bounds, so no
      // separate select call is needed here.
      setCosText()
      val mTiktokTopList = when (mParamsMap["isHotStyleRank"] ?: "") {
        "1" -> "上榜过"//1代表上榜过
        "0" -> "未上榜过"//0代表未上榜过
        else -> ""
      }
      //设置上榜信息
      mTiktokTopListAdapter?.select(mTiktokTopList)
      setTiktokTopList(mTiktokTopList)
      val mMonitorShopText = when (mParamsMap["isMonitorShop"] ?: "") {
        "1" -> "只看监控店铺"//1代表仅关注店铺
        "0" -> "不看监控店铺"//0不代表仅关注店铺
        else -> ""
      }
      mIsMonitorShopAdapter?.select(mMonitorShopText)
      setIsMonitorShopText(mMonitorShopText)
      val mIsLiveGoods = when (mParamsMap["isLiveItem"] ?: "") {
        "1" -> "参与过"
        "0" -> "未参与过"
        else -> ""
      }
      mIsLiveAdapter?.select(mIsLiveGoods)
      setIsLiveGoods(mIsLiveGoods)
      val mIsVideoGoods = when (mParamsMap["isVideoItem"] ?: "") {
        "1" -> "参与过"
        "0" -> "未参与过"
        else -> ""
      }
      mIsVideoAdapter?.select(mIsVideoGoods)
      setIsVideoGoods(mIsVideoGoods)
      val mCurrentMinHostStr = mParamsMap["minHasGoodsStreamerNum"] ?: ""
      val mCurrentMaxHostStr = mParamsMap["maxHasGoodsStreamerNum"] ?: ""
      mRelatedHostNumAdapter?.select(mCurrentMinHostStr, mCurrentMaxHostStr)
      val mIsNotInHostNum = isHostNumExistList(mCurrentMinHostStr,
          mCurrentMaxHostStr)
      findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
          .findViewById<EditText>(R.id.etMinHost)
          .setText(if (mIsNotInHostNum) "" else mCurrentMinHostStr)
      findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
          .findViewById<EditText>(R.id.etMaxHost)
          .setText(if (mIsNotInHostNum) "" else mCurrentMaxHostStr)
      setRelatedHostNumText()

      // Only "1" restores a group. An empty group id falls back to resetHostGroup. "-4" and "-3"
      // pick their first-level set and label the summary from that set's first group. Any other id
      // is looked up in both lists. Values other than "1" remove streamerGroupIds.
      val mIsMonitorHostStr = when (mParamsMap["isMonitorStreamer"] ?: "") {
        "1" -> {
          mMyGroupData = HomePresenter.mTiktokHostMyList
          mTeamGroupData = HomePresenter.mTiktokHostTeamList
          val mGroupId = mParamsMap["streamerGroupIds"] ?: ""
          Log.d("STREAMER_GROUP_IDS", mGroupId)
          when (mGroupId) {
            "" -> {
              resetHostGroup()
            }
            "-4" -> {
              mGoodsFirstGroupAdapter?.selectId("我的监控")
              mGoodsSecondGroupAdapter?.newData(mMyGroupData, mGroupId)
              //默认取第一个分组
              if (mMyGroupData.size != 0) {
                setHostGroupText(mMyGroupData.getOrNull(0))
              }
            }
            "-3" -> {
              mGoodsFirstGroupAdapter?.selectId("团队监控")
              mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mGroupId)
              //默认取第一个分组
              if (mTeamGroupData.size != 0) {
                setHostGroupText(mTeamGroupData[0])
              }
            }
            else -> {
              // The two searches both run. If an id is in both lists, the team search runs second,
              // so the team selection and label win.
              for (group in mMyGroupData) {
                if (group.groupId == mGroupId) {
                  mGoodsFirstGroupAdapter?.selectId("我的监控")
                  mGoodsSecondGroupAdapter?.newData(mMyGroupData, mGroupId)
                  Log.d("STREAMER_GROUP_IDS", "我的监控")
                  setHostGroupText(group)
                  break
                }
              }
              // A group id found in neither list changes no selection and leaves the summary text
              // from before.
              for (group in mTeamGroupData) {
                if (group.groupId == mGroupId) {
                  setHostGroupText(group)
                  Log.d("STREAMER_GROUP_IDS", "团队监控")
                  mGoodsFirstGroupAdapter?.selectId("团队监控")
                  mGoodsSecondGroupAdapter?.newData(mTeamGroupData, mGroupId)
                  break
                }
              }
            }
          }
          "只看监控达人"
        }//1代表仅看监控Streamer
        "0" -> {
          // The group key only applies to "只看监控达人", so it is dropped for the other choices.
          mParamsMap.remove("streamerGroupIds")
          "不看监控达人"
        }//0代表不看
        else -> {
          mParamsMap.remove("streamerGroupIds")
          ""
        }
      }
      mIsMonitorHostAdapter?.select(mIsMonitorHostStr)
      // Called without the reset flag, so the group restored above is kept while the section is
      // shown.
      setIsMonitorHostText(mIsMonitorHostStr)

      mStyleFirstAdapter?.selectId(mRootCategoryId)
      mStyleSecondAdapter?.selectId(mParamsMap["streamerStyleTag"] ?: "")
      // Style data is requested for the restored root even when that root is "".
      mPresenter?.getStyleData(mRootCategoryId)
      setCategoryStyleText()
      val mRecommendStr = when (mParamsMap["isStreamerRecommend"] ?: "") {
        "1" -> "只看推荐达人"
        "0" -> "不看推荐达人"
        else -> ""
      }
      mIsRecommendAdapter?.select(mRecommendStr)
      setIsRecommend(mRecommendStr)

      // Sets the switch from isToday. If this changes its state, the listener writes the same
      // value again.
      findViewById<Switch>(R.id.mSwitch).isChecked = mParamsMap["isToday"] == "1"

      // Watchers are re-attached only after every field holds its restored text, so none of the
      // setText calls above ran a save method.
      findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
          .findViewById<EditText>(R.id.etMinHost)
          .addTextChangedListener(mRelatedHostMinTextListener)
      findViewById<FilterItemView>(R.id.mFiRelatedHostNum)
          .findViewById<EditText>(R.id.etMaxHost)
          .addTextChangedListener(mRelatedHostMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMinPrice)
          .addTextChangedListener(mPriceMinTextListener)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMaxPrice)
          .addTextChangedListener(mPriceMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiSaleAmount)
          .findViewById<EditText>(R.id.etMinSaleAmount)
          .addTextChangedListener(mTotalAmountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiSaleAmount)
          .findViewById<EditText>(R.id.etMaxSaleAmount)
          .addTextChangedListener(mTotalAmountMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiSaleCount)
          .findViewById<EditText>(R.id.etMinSale)
          .addTextChangedListener(mTotalCountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiSaleCount)
          .findViewById<EditText>(R.id.etMaxSale)
          .addTextChangedListener(mTotalCountMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
          .findViewById<EditText>(R.id.etMinSale)
          .addTextChangedListener(mCurrentCountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleCount)
          .findViewById<EditText>(R.id.etMaxSale)
          .addTextChangedListener(mCurrentCountMaxTextListener)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
          .findViewById<EditText>(R.id.etMinSaleAmount)
          .addTextChangedListener(mCurrentAmountMinTextListener)
      findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount)
          .findViewById<EditText>(R.id.etMaxSaleAmount)
          .addTextChangedListener(mCurrentAmountMaxTextListener)
    }
    // Runs after the with-block, so the animation starts once every section shows the new state.
    showView()
  }

    /**
     * 是否已存在销量等级
     */
    private fun isTotalSaleCountExistList(min: String?, max: String?): Boolean {
        // Returns true only for a pair that equals both bounds of one preset; entries with two
        // null bounds are skipped. A null list gives false, so the stored values are then written
        // into the fields.
        mTotalSaleCount?.forEach {
            if ((it.minSale == null && it.maxSale == null).not() && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * 是否已存在销售额等级
     */
    private fun isTotalSaleAmountExistList(min: String?, max: String?): Boolean {
        // Same test against the amount presets. show() uses it for both the total and the current
        // amount sections.
        mTotalSaleAmount?.forEach {
            if ((it.minSale == null && it.maxSale == null).not() && it.minSale == min && it.maxSale == max) {
                return true
            }
        }
        return false
    }

    /**
     * 是否已存在价格
     */
    private fun isPriceExistList(min: String?, max: String?): Boolean {
        // Same test against the price presets; the "¥" labels play no part.
        mPriceData?.forEach {
            if ((it.minPrice == null && it.maxPrice == null).not() && it.minPrice == min && it.maxPrice == max) {
                return true
            }
        }
        return false
    }

    /**
     * 是否已存在主播数量
     */
    private fun isHostNumExistList(min: String?, max: String?): Boolean {
        // Same test against the host count presets.
        mRelatedHostNumData?.forEach {
            if ((it.minPrice == null && it.maxPrice == null).not() && it.minPrice == min && it.maxPrice == max) {
                return true
            }
        }
        return false
    }

    /**
     * Contract callbacks that this panel does not act on are left empty.
     */
    override fun onMCNDataSuc(list: ArrayList<MCNBean>) {

    }

    override fun showInvalidAccount(type: Int) {

    }

    override fun complete() {
    }

    /**
     * One watcher class serves all twelve bound fields. afterTextChanged strips a single leading
     * zero, then mType routes to a helper. The helper reads the partner field of the same section
     * and calls that section's save method.
     */
    inner class TextChangedListener(private val mType: Int) : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun afterTextChanged(cs: Editable?) {
            if (cs != null) {
                // drop a leading zero
                if (cs.length > 1 && cs.startsWith("0")) {
                    // Editing cs inside afterTextChanged calls the watcher again, so "007" becomes
                    // "07" and then "7". A lone "0" stays, because the length must exceed 1.
                    cs.delete(0, 1)
                }
                // The numbers match the listener fields: odd types come from min fields and even
                // types from max fields.
                when (mType) {
                    1 -> {
                        minSaleCount(cs)
                    }
                    2 -> {
                        maxSaleCount(cs)
                    }
                    3 -> {
                        minSaleAmount(cs)
                    }
                    4 -> {
                        maxSaleAmount(cs)
                    }
                    5 -> {
                        minCurrentSaleCount(cs)
                    }
                    6 -> {
                        maxCurrentSaleCount(cs)
                    }
                    7 -> {
                        minCurrentSaleAmount(cs)
                    }
                    8 -> {
                        maxCurrentSaleAmount(cs)
                    }
                    9 -> {
                        minPrice(cs)
                    }
                    10 -> {
                        maxPrice(cs)
                    }
                    11 -> {
                        minHostCount(cs)
                    }
                    12 -> {
                        maxHostCount(cs)
                    }
                }
            }
        }

        /**
         * Reads the max field by scoping the lookup to mFiSaleCount, because the current sale
         * count section uses the same ids. toIntOrNull turns "", letters or a number beyond Int
         * range, such as "3000000000", into null, which is stored as "".
         */
        private fun minSaleCount(cs: Editable) {
            val minSaleCount = cs.toString().toIntOrNull()
            val maxSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveSaleCount(minSaleCount, maxSaleCount)
        }

        /**
         * The mirror of minSaleCount: the edited text is the max, and the min is read from the
         * other field of the same section.
         */
        private fun maxSaleCount(cs: Editable) {
            val maxSaleCount = cs.toString().toIntOrNull()
            val minSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveSaleCount(minSaleCount, maxSaleCount)
        }

        /**
         * Total amount bounds. Values above Int range become null and are stored as "", just like
         * non-numeric text.
         */
        private fun minSaleAmount(cs: Editable) {
            val minSaleAmount = cs.toString().toIntOrNull()
            val maxSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
            saveSaleAmount(minSaleAmount, maxSaleAmount)
        }

        private fun maxSaleAmount(cs: Editable) {
            val maxSaleAmount = cs.toString().toIntOrNull()
            val minSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
            saveSaleAmount(minSaleAmount, maxSaleAmount)
        }

        /**
         * Scoped to mFiCurrentSaleCount so that it reads the current section's max field rather
         * than the total section's field with the same id.
         */
        private fun minCurrentSaleCount(cs: Editable) {
            val minCurrentSaleCount = cs.toString().toIntOrNull()
            val maxCurrentSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).text.toString().toIntOrNull()
            saveCurrentSaleCount(minCurrentSaleCount, maxCurrentSaleCount)
        }

        private fun maxCurrentSaleCount(cs: Editable) {
            val maxCurrentSaleCount = cs.toString().toIntOrNull()
            val minCurrentSaleCount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).text.toString().toIntOrNull()
            saveCurrentSaleCount(minCurrentSaleCount, maxCurrentSaleCount)
        }

        /**
         * Scoped to mFiCurrentSaleAmount for the same reason; the pair goes to
         * saveCurrentSaleAmount, which orders it before storing.
         */
        private fun minCurrentSaleAmount(cs: Editable) {
            val minCurrentSaleAmount = cs.toString().toIntOrNull()
            val maxCurrentSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).text.toString().toIntOrNull()
            saveCurrentSaleAmount(minCurrentSaleAmount, maxCurrentSaleAmount)
        }

        private fun maxCurrentSaleAmount(cs: Editable) {
            val maxCurrentSaleAmount = cs.toString().toIntOrNull()
            val minCurrentSaleAmount = mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).text.toString().toIntOrNull()
            saveCurrentSaleAmount(minCurrentSaleAmount, maxCurrentSaleAmount)
        }

        /**
         * Price bounds are parsed as whole numbers, so "9.5" gives null and is stored as "".
         */
        private fun minPrice(cs: Editable) {
            val minPrice = cs.toString().toIntOrNull()
            val maxPrice = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        private fun maxPrice(cs: Editable) {
            val maxPrice = cs.toString().toIntOrNull()
            val minPrice = mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).text.toString().toIntOrNull()
            savePrice(minPrice, maxPrice)
        }

        /**
         * Host counts follow the same path; an empty partner field gives null, so only one side is
         * stored.
         */
        private fun minHostCount(cs: Editable) {
            val minHostCount = cs.toString().toIntOrNull()
            val maxHostCount = mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).text.toString().toIntOrNull()
            saveHostCount(minHostCount, maxHostCount)
        }

        /**
         * Example: typing "20" while the min field holds "50" stores "20" and "50", because
         * saveHostCount swaps the reversed pair.
         */
        private fun maxHostCount(cs: Editable) {
            val maxHostCount = cs.toString().toIntOrNull()
            val minHostCount = mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).text.toString().toIntOrNull()
            saveHostCount(minHostCount, maxHostCount)
        }

    }
}
