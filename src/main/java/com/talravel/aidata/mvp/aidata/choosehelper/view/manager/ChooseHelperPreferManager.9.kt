package com.talravel.aidata.mvp.aidata.choosehelper.view.manager

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsFollowCountAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.adapter.GoodsShopTypeAdapter
import com.talravel.aidata.mvp.aidata.choosehelper.view.adapter.ShopGroupsSecondAdapter
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.goods.presenter.GoodsBaseFilterPresenter
import com.talravel.aidata.mvp.aidata.home.impl.BaseGoodsFilterContract
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.widget.FilterItemView

// This excerpt is one part of a larger manager class for the filter panel of the
// choose-helper screen. It covers restoring every filter field from the supplied
// parameter map: it detaches the text watchers, fills the category, group, price,
// sales, follower, date, and shop sections, then reattaches the watchers and shows the view.
// Members used here but declared elsewhere in the class:
// private fun setShopGroupText()
// private fun showView()
// private fun resetDate()
// private fun setDateText()
// private fun setSeasonText()
// private fun setFollowCountText()
// private fun setMonthSaleCountText()
// private fun setSaleCountText()
// private fun setJUHUASUANText()
// private fun setTikTikText()
// private fun setMarketTypeText()
// private fun setTaobaoLiveText()
// private fun setMallStyleText()
// private fun setPriceText()
// private fun setCategoryText(selectedText: String)
// private fun isPriceExistList(min: String, max: String): Boolean
// private fun isSaleExistList(min: String, max: String): Boolean
// private fun isMonthSaleExistList(min: String, max: String): Boolean
// private fun isFollowExistList(min: String, max: String): Boolean
// private fun setShopTypeText()
// private fun setShopStyleText()
// class TextChangedListener : TextWatcher
class ChooseHelperPreferManager : BaseGoodsFilterContract.View,
    GoodsMainManagerImpl {
    private lateinit var mContentView: View

    /**
     * Replaced on every show call. Later reads see only the map from the latest call, plus the
     * names added here.
     */
    private lateinit var mParamsMap: HashMap<String, String>

    //商品品类
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null

    //我的监控
    private lateinit var mMyGroupData: ArrayList<TeamGroupBean>
    //团队监控
    private lateinit var mTeamGroupData: ArrayList<TeamGroupBean>
    /**
     * Cleared and rebuilt from groupIdList on every show call.
     */
    private lateinit var mSelectedMyGroupList: ArrayList<TeamGroupBean>
    private lateinit var mSelectedTeamGroupList: ArrayList<TeamGroupBean>

    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null

    private var mGoodsSecondGroupAdapter: ShopGroupsSecondAdapter? = null

    //商品价格筛选
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null

    //商品销量筛选
    private var mGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    //商品月销量筛选
    private var mMonthGoodsSaleCountAdapter: GoodsSaleCountAdapter? = null

    //商品收藏人气筛选
    private var mGoodsFollowCountAdapter: GoodsFollowCountAdapter? = null

    //聚划算
    private var mGoodsJuHuaSuanAdapter: BaseTypeAdapter? = null

    //淘抖抖
    private var mGoodsTTStatusAdapter: BaseTypeAdapter? = null

    //商场款
    private var mGoodsMarketStyleAdapter: BaseTypeAdapter? = null

    //淘宝直播
    private var mGoodsTaobaoLiveAdapter: BaseTypeAdapter? = null

    //商场
    private var mGoodsMarketTypeAdapter: BaseTypeAdapter? = null

    //店铺类型
    private var mGoodsShopTypeAdapter: GoodsShopTypeAdapter? = null

    //店铺风格
    private var mGoodsShopStyleAdapter: GoodsShopTypeAdapter? = null

    private var mPresenter: GoodsBaseFilterPresenter? = null

    private var mChooseSeasonAdapter: BaseTypeAdapter? = null

    /**
     * removeTextChangedListener matches by instance, so these fields must keep the same listener
     * objects between detaching and re-attaching.
     */
    private lateinit var mPriceMinTextListener: TextChangedListener
    private lateinit var mPriceMaxTextListener: TextChangedListener
    private lateinit var mSaleCountMinTextListener: TextChangedListener
    private lateinit var mSaleCountMaxTextListener: TextChangedListener
    private lateinit var mFollowCountMinTextListener: TextChangedListener
    private lateinit var mFollowCountMaxTextListener: TextChangedListener
    private lateinit var mMonthSaleCountMinTextListener: TextChangedListener
    private lateinit var mMonthSaleCountMaxTextListener: TextChangedListener

    /**
     * Rebuilds every filter section from paramsMap and then shows the panel. A null map is treated
     * as empty, so every section falls back to its unrestricted state.
     */
    override fun show(paramsMap: HashMap<String, String>?) {

        // Each opening starts the panel scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0,0)

        // The incoming entries are copied into a new map, so the rootCategoryName and categoryName
        // entries added below land only in mParamsMap and not in the caller's map.
        mParamsMap = HashMap()
        paramsMap?.entries?.forEach {
            mParamsMap[it.key] = it.value
        }

        // Watchers are detached before the fields are filled, because setText fires attached
        // TextWatchers and the restored values would be handled as user edits. The same instances
        // are attached again after all fields are filled.
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).removeTextChangedListener(mMonthSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).removeTextChangedListener(mMonthSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).removeTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).removeTextChangedListener(mFollowCountMaxTextListener)

        //品类
        var rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        var categoryId = mParamsMap["categoryId"] ?: ""
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        var firstBeans = mGoodsCategoryFirstAdapter?.data
        var builder = StringBuilder()
        for (firstBean in firstBeans ?: listOf()) {
            // With no root category, the second-level list is cleared on every pass and each entry
            // is skipped, so the category text ends up empty.
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                continue
            }

            var rootCategoryId2 = firstBean.first?.id ?: ""
            // The short name is preferred over the full name, both for the label and for the
            // stored rootCategoryName.
            if (rootCategoryId2.isNotBlank() && rootCategoryId.contentEquals(rootCategoryId2)) {
                builder.append(firstBean.first?.rootCategoryShortName
                        ?: firstBean.first?.name)
                mParamsMap.put("rootCategoryName",firstBean.first?.rootCategoryShortName
                        ?: firstBean.first?.name ?: "")
                mGoodsCategorySecondAdapter?.setNewData(firstBean.second)
            }
            if (categoryId.isBlank()) {
                continue
            }
            // The children of every first-level entry are scanned, not only those of the matched
            // root.
            firstBean.second?.forEach {
                var categoryId2 = it.id ?: ""
                if (categoryId2.isNotBlank() && categoryId.contentEquals(categoryId2)) {
                    // A space separates the root and child names. For example, root "A" with child
                    // "B" gives the label "A B".
                    builder.append(" ")
                    mParamsMap.put("categoryName",it.name
                            ?: "")
                    builder.append(it.name)
                }
            }
        }
        setCategoryText(builder.toString())

        //监控
        val groupIds = mParamsMap["groupIdList"]?.split(",")
        mSelectedMyGroupList.clear()
        mSelectedTeamGroupList.clear()
        groupIds?.forEach {
            mMyGroupData.forEach { itt ->
                if (it == itt.groupId) {
                    mSelectedMyGroupList.add(itt)
                }
            }
            mTeamGroupData.forEach { itt ->
                if (it == itt.groupId) {
                    mSelectedTeamGroupList.add(itt)
                }
            }
        }

        // When both selections have entries, the personal groups win the first-level label and the
        // second-level list. The team selection is still passed to selectId below.
        if (mSelectedMyGroupList.size == 0 && mSelectedTeamGroupList.size == 0) {
            mGoodsFirstGroupAdapter?.setMSelectName("不限")
            mGoodsSecondGroupAdapter?.setNewData(null)
            mGoodsSecondGroupAdapter?.isUseEmpty(false)
        } else if (mSelectedMyGroupList.size != 0) {
            mGoodsFirstGroupAdapter?.setMSelectName("我的监控")
            mGoodsSecondGroupAdapter?.setNewData(mMyGroupData)
            mGoodsSecondGroupAdapter?.isUseEmpty(true)
        } else {
            mGoodsFirstGroupAdapter?.setMSelectName("团队监控")
            mGoodsSecondGroupAdapter?.setNewData(mTeamGroupData)
            mGoodsSecondGroupAdapter?.isUseEmpty(true)
        }

        mGoodsFirstGroupAdapter?.notifyDataSetChanged()
        mGoodsSecondGroupAdapter?.selectId(mSelectedMyGroupList, mSelectedTeamGroupList)
        setShopGroupText()

        //价格
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        // A min/max pair that matches a preset range is shown only as the adapter selection, and
        // the edit fields stay empty. Any other pair is written into the edit fields as custom
        // input.
        val isPriceExistList = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isPriceExistList) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.fiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isPriceExistList) "" else maxPrice)
        setPriceText()

        //销量
        val minVolume = mParamsMap["minVolume"] ?: ""
        val maxVolume = mParamsMap["maxVolume"] ?: ""
        mGoodsSaleCountAdapter?.select(minVolume, maxVolume)
        val isSaleExistList = isSaleExistList(minVolume, maxVolume)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isSaleExistList) "" else minVolume)
        mContentView.findViewById<FilterItemView>(R.id.fiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isSaleExistList) "" else maxVolume)
        setSaleCountText()

        //月销量
        val minMonthSaleCount = mParamsMap["minMonthSaleCount"] ?: ""
        val maxMonthSaleCount = mParamsMap["maxMonthSaleCount"] ?: ""
        mMonthGoodsSaleCountAdapter?.select(minMonthSaleCount, maxMonthSaleCount)
        val isMonthSaleExistList = isMonthSaleExistList(minMonthSaleCount, maxMonthSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).findViewById<EditText>(R.id.etMinMonthSale).setText(if (isMonthSaleExistList) "" else minMonthSaleCount)
        mContentView.findViewById<FilterItemView>(R.id.fiMonthSaleCount).findViewById<EditText>(R.id.etMaxMonthSale).setText(if (isMonthSaleExistList) "" else maxMonthSaleCount)
        setMonthSaleCountText()

        //收藏/人气
        val minCollect = mParamsMap["minCollect"] ?: ""
        val maxCollect = mParamsMap["maxCollect"] ?: ""
        mGoodsFollowCountAdapter?.select(minCollect, maxCollect)
        val isFollowExistList = isFollowExistList(minCollect, maxCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMinFollow).setText(if (isFollowExistList) "" else minCollect)
        mContentView.findViewById<FilterItemView>(R.id.fiFollowCount).findViewById<EditText>(R.id.etMaxFollow).setText(if (isFollowExistList) "" else maxCollect)
        setFollowCountText()

        //上市时间
        val startDate = mParamsMap["startDate"]

        // The date is restored only when both startDate and endDate are non-blank. Otherwise it is
        // reset, even if one of them is set.
        if (!startDate.isNullOrBlank()) {
            val endDate = mParamsMap["endDate"]
            if (!endDate.isNullOrBlank()) {
                setDateText()
            } else {
                resetDate()
            }
        } else {
            resetDate()
        }

        //聚划算
        val isJhsItem = mParamsMap["isJhsItem"] ?: ""
        val isNotJhsItem = mParamsMap["isNotJhsItem"] ?: ""
        // isJhsItem "1" takes precedence over isNotJhsItem "1". If neither is "1", the
        // unrestricted option is selected. The three-way flags below follow the same pattern.
        val jhsStatus = if (isJhsItem == "1") {
            "参与过聚划算的商品"
        } else {
            if (isNotJhsItem == "1") {
                "未参与过聚划算的商品"
            } else {
                "不限"
            }
        }
        mGoodsJuHuaSuanAdapter?.select(jhsStatus)
        setJUHUASUANText()

        //上市季节
        mChooseSeasonAdapter?.select(mParamsMap["yearSeason"]?:"")
        setSeasonText()

        //淘抖抖状态
        val isTiktok = mParamsMap["isTiktok"] ?: ""
        val isNotTiktok = mParamsMap["isNotTiktok"] ?: ""
        val tikTokStatus = if (isTiktok == "1") {
            "是"
        } else {
            if (isNotTiktok == "1") {
                "否"
            } else {
                "不限"
            }
        }
        mGoodsTTStatusAdapter?.select(tikTokStatus)
        setTikTikText()

        //商场款
        val isMallItem = mParamsMap["isMallItem"] ?: ""
        val isNotMallItem = mParamsMap["isNotMallItem"] ?: ""
        val marketStatus = if (isMallItem == "1") {
            "与商场同款商品"
        } else {
            if (isNotMallItem == "1") {
                "与商场不同款商品"
            } else {
                "不限"
            }
        }
        mGoodsMarketStyleAdapter?.select(marketStatus)
        setMallStyleText()
        //淘宝直播
        val isLiveItem = mParamsMap["isLiveItem"] ?: ""
        val isNotLiveItem = mParamsMap["isNotLiveItem"] ?: ""
        val liveStatus = if (isLiveItem == "1") {
            "参与过淘宝直播的商品"
        } else {
            if (isNotLiveItem == "1") {
                "未参与过淘宝直播的商品"
            } else {
                "不限"
            }
        }
        mGoodsTaobaoLiveAdapter?.select(liveStatus)
        setTaobaoLiveText()

        //商场类型
        val shopType = mParamsMap["shopType"] ?: ""
        // Only "0" and "1" map to a specific shop type. Any other value, including an absent key,
        // selects the unrestricted option.
        val marketType2 = if (shopType == "0") {
            "淘宝"
        } else {
            if (shopType == "1") {
                "天猫"
            } else {
                "不限"
            }
        }
        mGoodsMarketTypeAdapter?.select(marketType2)
        mGoodsMarketTypeAdapter?.notifyDataSetChanged()
        setMarketTypeText()

        //店铺类型

        var shopLabelList = (mParamsMap["shopLabel"] ?: "").split(",")
        if (shopLabelList.isNotEmpty()) {
            mGoodsShopTypeAdapter?.selectList(shopLabelList)
        }
        setShopTypeText()
        // Called even when rootCategoryId is empty.
        mPresenter?.getUserCustom(rootCategoryId)

        //店铺风格
        var shopStyleList = (mParamsMap["shopStyle"] ?: "").split(",")
        if (shopStyleList.isNotEmpty()) {
            mGoodsShopStyleAdapter?.selectList(shopStyleList)
        }
        setShopStyleText()
        // Without a root category, both shop sections are hidden. Shop type is otherwise visible,
        // while shop style is shown only for roots listed in mTaobaoSuppportShopStyleIndustryList.
        if (rootCategoryId == "") {
            mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.GONE
        } else {
            Log.d("fiShopStyle", rootCategoryId.toString())
            mContentView.findViewById<FilterItemView>(R.id.fiShopType).visibility = View.VISIBLE
            if (!CategoryUtils.mTaobaoSuppportShopStyleIndustryList.contains(rootCategoryId)) {
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.GONE
            } else {
                Log.d("fiShopStyle", "1")
                mContentView.findViewById<FilterItemView>(R.id.fiShopStyle).visibility = View.VISIBLE
            }
        }

        // Re-attached only after every setText above, so none of the restored values reach the
        // listeners.
        mContentView.findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinFollow).addTextChangedListener(mFollowCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxFollow).addTextChangedListener(mFollowCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mSaleCountMaxTextListener)
        mContentView.findViewById<EditText>(R.id.etMinMonthSale).addTextChangedListener(mMonthSaleCountMinTextListener)
        mContentView.findViewById<EditText>(R.id.etMaxMonthSale).addTextChangedListener(mMonthSaleCountMaxTextListener)
        // Called last, so the panel becomes visible only after every section holds the restored
        // state.
        showView()
    }

}
