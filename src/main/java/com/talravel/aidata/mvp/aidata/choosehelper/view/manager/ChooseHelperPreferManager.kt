package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.common.widget.NesRecyclerView
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ShopGroupsSecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.FollowBean
import com.talravel.aidata.mvp.aidata.goods.model.PriceBean
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.widget.FilterItemView

/**
 * Builds the goods filter panel inside the view. paramsMap, if given, seeds the initial filter
 * values, and function receives the filter map.
 */
class ChooseHelperPreferManager(activity: Activity,
                                view: View,
                                paramsMap: HashMap<String, String>? = null,
                                function: ((HashMap<String, String>) -> Unit)) : GoodsMainManagerImpl, BaseGoodsFilterContract.View {

    // 我的监控
    private var mMyGroupData = arrayListOf<TeamGroupBean>()
    private var mFiItems: HashMap<Int, FilterItemView>? = null
    private lateinit var mContentView: View
    private var mPresenter: GoodsBaseFilterPresenter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null
    private var mChooseSeasonAdapter: BaseTypeAdapter? = null
    private var mGoodsDateAdapter: BaseTypeAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mMonthGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null
    private var mPriceData: ArrayList<PriceBean>? = null
    private var mSaleCount: List<SaleBean>? = null
    private var mMonthSaleCount: List<SaleBean>? = null
    private var mFollowCountData: List<FollowBean>? = null
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null
    private var mGoodsTTStatusAdapter: BaseTypeAdapter? = null
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null

    var mActivity = activity
    private var mViewLoading: View?= null
    var mBlur : Bitmap? = null
    private var mFunction : ((HashMap<String, String>) -> Unit) = function
    private var mParamsMap = HashMap<String, String>()
    private var mEnterType = ""
    /**
     * Each price, count and follow input gets its own listener number from 1 to 8, one per min or
     * max field.
     */
    private var mPriceMinTextListener = TextChangedListener(1)
    private var mPriceMaxTextListener = TextChangedListener(2)
    private var mSaleCountMinTextListener = TextChangedListener(3)
    private var mSaleCountMaxTextListener = TextChangedListener(4)
    private var mFollowCountMinTextListener = TextChangedListener(5)
    private var mFollowCountMaxTextListener = TextChangedListener(6)
    private var mMonthSaleCountMinTextListener = TextChangedListener(7)
    private var mMonthSaleCountMaxTextListener = TextChangedListener(8)

    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsSecondGroupAdapter: ShopGroupsSecondAdapter? = null
    // 团队监控
    private var mTeamGroupData = arrayListOf<TeamGroupBean>()
    // 我的监控 待选状态
    private var mSelectedMyGroupList = arrayListOf<TeamGroupBean>()
    // 团队监控 待选状态
    private var mSelectedTeamGroupList = arrayListOf<TeamGroupBean>()

    /**
     * The caller's params are copied before the views are set up, because initShopType reads
     * rootCategoryId from mParamsMap. Copying also keeps later edits out of the caller's map.
     */
    init {
        if (paramsMap != null) {
            for ((key, value) in paramsMap) {
                mParamsMap[key] = value
            }
        }
        initRootView(view)
        onViewCreate(view)
        addStatusListener()
        show(mParamsMap)
    }

    /**
     * Swaps the callback that receives the filter map. Later calls use the new function.
     */
    override fun setFunction(function: (HashMap<String, String>) -> Unit) {
        mFunction = function
    }

    private fun onViewCreate(view: View) {
        mContentView = view
        mViewLoading = mContentView.findViewById(R.id.viewLoading)
        // The presenter must be created before the init calls that use it. Otherwise their
        // mPresenter?. calls would be skipped without any error.
        initPresenter()
        initCategory()
        initShopType()
        initShopStyle()
        initRootCategoryId()
        initPrice()
        initDate()
        initSeason()
        initShopGroup()
        initSaleCount()
        initMonthSaleCount()
        initTT()
        initFollowCount()
        initMarketStyle()
        getCategoryData()
        initJuHuaSuan()
        initTaobaoLive()
        initMarketType()
    }

    private fun initShopType() {
        showLoading()
        // A missing rootCategoryId is sent as an empty string.
        mPresenter?.getShopTypeList(mParamsMap["rootCategoryId"] ?: "")

        // The null check makes sure the shop-type list is inflated and wired only once, even if
        // this runs again.
        if (null == mGoodsShopTypeAdapter) {
            var layout = mActivity.layoutInflater
            var item = layout.inflate(R.layout.layout_presell_day, mContentView.findViewById<FilterItemView>(R.id.fiShopType).mView.findViewById<FrameLayout>(R.id.flContent))
            item.findViewById<RecyclerView>(R.id.rvPresell).layoutManager = LinearLayoutManager(mActivity)
            mGoodsShopTypeAdapter = GoodsShopTypeAdapter(mActivity, R.layout.item_mult_choose, ArrayList())

            item.findViewById<RecyclerView>(R.id.rvPresell).adapter = mGoodsShopTypeAdapter
            mGoodsShopTypeAdapter?.setOnItemClickListener { adapter, view, position ->
                var data = adapter.data[position] as String
                mGoodsShopTypeAdapter?.select(data)
                setShopTypeText()
            }
        }
    }

    private fun initShopGroup() {
        // 店铺分组
        if(mGoodsFirstGroupAdapter == null) {
            var layout = mActivity.layoutInflater
            var item = layout.inflate(R.layout.layout_goods_category, mContentView.findViewById<FilterItemView>(R.id.fiShopGroup).mView.findViewById<FrameLayout>(R.id.flContent))

            mGoodsFirstGroupAdapter = GoodsGroupFirstAdapter(mActivity, R.layout.item_goods_first)
            item.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).adapter = mGoodsFirstGroupAdapter
            mGoodsFirstGroupAdapter?.selectId("")
            val temp = arrayListOf("不限","我的监控", "团队监控")
            // The group lists are read from HomePresenter only once, when this panel is first
            // built.
            mMyGroupData =
                HomePresenter.mMyList
            mTeamGroupData =
                HomePresenter.mTeamList
            mGoodsFirstGroupAdapter?.selectId("不限")
            mGoodsFirstGroupAdapter?.setNewData(temp)
            mGoodsFirstGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                when(position) {
                    0 -> {
                        // Tapping the tab that is already active returns early, so the second list
                        // is not reset or reloaded.
                        if(mGoodsFirstGroupAdapter?.mSelectName == "不限") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("不限")
                        // Going back to "不限" clears the second-level rows and hides the empty view
                        // before resetShopGroup runs.
                        mGoodsSecondGroupAdapter?.setNewData(null)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                        resetShopGroup()
                    }
                    1 -> {
                        if(mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
                        mGoodsSecondGroupAdapter?.isUseEmpty(false)
                    }
                    2 -> {
                        if(mGoodsFirstGroupAdapter?.mSelectName == "团队监控") {
                            return@setOnItemClickListener
                        }
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
                        // Only the team tab shows the empty view, and only when there are no team
                        // groups. "我的监控" never shows it.
                        mGoodsSecondGroupAdapter?.isUseEmpty(mTeamGroupData.size <= 0)
                    }
                }
            }

            mGoodsSecondGroupAdapter = ShopGroupsSecondAdapter(mActivity, R.layout.item_goods_second)
            item.findViewById<RecyclerView>(R.id.rvCategorySecond).adapter = mGoodsSecondGroupAdapter
            item.findViewById<RecyclerView>(R.id.rvCategorySecond).layoutManager = LinearLayoutManager(mActivity)
            item.findViewById<NesRecyclerView>(R.id.rvCategoryFirst).layoutManager = LinearLayoutManager(mActivity)

            mGoodsSecondGroupAdapter?.setOnItemClickListener { adapter, view, position ->
                val groupBean = adapter.data[position] as TeamGroupBean
                // Any first-level state other than "我的监控" edits the team list. Rows only exist
                // under tabs 1 and 2, because "不限" sets null data, so this lands on "团队监控".
                if(mGoodsFirstGroupAdapter?.mSelectName == "我的监控") {
                    if(mSelectedMyGroupList.contains(groupBean)) {
                        mSelectedMyGroupList.remove(groupBean)
                    }else {
                        // Tapping -3 or -4 empties the list first, so either of them is always the
                        // only selected group. For example, [A, B] plus a tap on -4 gives [-4].
                        if(groupBean.groupId == "-3" || groupBean.groupId == "-4") {
                            mSelectedMyGroupList.clear()
                        }else {
                            // Since -3 and -4 are only ever selected alone, checking a one-element
                            // list is enough. Tapping A while [-3] is selected gives [A], not [-3,
                            // A].
                            if(mSelectedMyGroupList.size == 1) {
                                if(mSelectedMyGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedMyGroupList.clear()
                                }else if(mSelectedMyGroupList.getOrNull(0)?.groupId == "-4"){
                                    mSelectedMyGroupList.clear()
                                }
                            }
                        }
                        mSelectedMyGroupList.add(groupBean)
                    }
                }else {
                    if(mSelectedTeamGroupList.contains(groupBean)) {
                        mSelectedTeamGroupList.remove(groupBean)
                    }else {
                        // Same exclusivity rule as the "我的监控" branch, applied to the team
                        // selection list.
                        if(groupBean.groupId == "-3" || groupBean.groupId == "-4") {
                            mSelectedTeamGroupList.clear()
                        }else{
                            if(mSelectedTeamGroupList.size == 1) {
                                if(mSelectedTeamGroupList.getOrNull(0)?.groupId == "-3") {
                                    mSelectedTeamGroupList.clear()
                                }else if(mSelectedTeamGroupList.getOrNull(0)?.groupId == "-4"){
                                    mSelectedTeamGroupList.clear()
                                }
                            }
                        }
                        mSelectedTeamGroupList.add(groupBean)
                    }
                }
                // Both lists are passed every time, so switching tabs keeps each tab's pending
                // choices apart.
                mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
                setShopGroupText()
            }

            // Inflated with no parent because the adapter attaches the empty view itself.
            val view = mActivity.layoutInflater.inflate(R.layout.empty_team_group, null)
            mGoodsSecondGroupAdapter?.setEmptyView(view)
            // The panel starts on "不限", so the second list begins with no data and no empty view.
            resetShopGroup()
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
            mGoodsSecondGroupAdapter?.setNewData(null)
        }
    }
}
