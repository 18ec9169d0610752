/*
 * Shows one customer's detail screen: a collapsing header with the name and a lending progress
 * bar, and a pager with two fragments that receive the customer id and name. The customer's
 * preferences are kept as a flat string map, mParamMap. onGetPreferSuc fills that map from a
 * MyPreferBean. The preference panel opened from mTvMyPerfer edits it, and sendPrefer turns it
 * back into a nested MyPreferBean for the presenter. Most yes/no filters are stored in the bean as
 * "1", "0" or "-1", where "-1" means not set. In the map they are held as two separate flag keys.
 * Date-picker results come back through onActivityResult and are passed to whichever panel manager
 * matches the request code.
 */
package com.talravel.aidata.mvp.aidata.choosehelper.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.google.android.material.appbar.AppBarLayout
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.mvp.aidata.choosehelper.impl.ChooseHelperCustomerDetailContract
import com.talravel.aidata.mvp.aidata.choosehelper.model.ChooseCustomerInfoBean
import com.talravel.aidata.mvp.aidata.choosehelper.model.MyPreferBean
import com.talravel.aidata.mvp.aidata.choosehelper.presenter.ChooseHelperCustomerDetailPresenter
import com.talravel.aidata.mvp.aidata.choosehelper.view.dialog.CustomerDetailDialog
import com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperCustomerSubBeforePageFragment
import com.talravel.aidata.mvp.aidata.choosehelper.view.fragment.ChooseHelperCustomerSubTodayFragment
import com.talravel.aidata.mvp.aidata.choosehelper.view.manager.ChooseHelperGoodsFilterManager
import com.talravel.aidata.mvp.aidata.choosehelper.view.manager.ChooseHelperPreferManager
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.utils.AppUtils
import kotlinx.android.synthetic.main.activity_choose_helper_customer_detail.*
import kotlin.math.abs

/**
 * Activity for one customer; initWidget must run first because it reads mCustomerId from the
 * intent, and every later request and sendPrefer call uses that id.
 */
class ChooseHelperCustomerDetailActivity :
    BaseInjectActivity<ChooseHelperCustomerDetailPresenter>(),
    ChooseHelperCustomerDetailContract.View {

    /**
     * Set only when a non-null customer info result arrives; the detail dialog receives its own
     * reference to the result instead of reading this field.
     */
    private var mCustomerInfo: ChooseCustomerInfoBean? = null
    /**
     * Created lazily on the first preference-panel open and reused afterwards, so the blur view is
     * inflated into flRoot only once.
     */
    private var mChooseLayout: ChooseHelperPreferManager? = null
    /**
     * Built lazily in showGoodsFilterView; it receives date-picker results for request code 209.
     */
    private var mGoodsFilterLayout: GoodsMainManagerImpl? = null
    /**
     * Created on the first tap on the title or name and kept for all later taps, so it keeps the
     * result it was first built with.
     */
    private var mDetailDialog: CustomerDetailDialog? = null

    /**
     * Empty when the intent has no "customerId" extra; that empty value is still sent to the
     * presenter and passed to both fragments.
     */
    private var mCustomerId = ""
    /**
     * Holds the current preference filter as string keys and values. onGetPreferSuc writes it, the
     * panel callback replaces it, and sendPrefer reads it. Range keys hold "" for "no bound", and
     * list keys hold comma-joined values.
     */
    private var mParamMap = HashMap<String, String>()
    /**
     * Order matters: index 0 is the today fragment and index 1 is the before-page fragment, and
     * they must line up with the titles array handed to the adapter.
     */
    var mFragments = ArrayList<Fragment>()

    override fun initInject() {
        // mPresenter is supplied through this injection, so it has to happen before initPresenter
        // dereferences mPresenter.
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        // Base setup runs first; the rest of this method then builds the header, the tabs and the
        // preference button, and finally starts both data requests.
        super.initWidget()
        val name = intent.getStringExtra("customerName") ?: ""
        mCustomerId = intent.getStringExtra("customerId") ?: ""
        // Shortens the collapsed title to 7 characters plus an ellipsis. For example, "ABCDEFGHIJ"
        // becomes "ABCDEFG...", while a 7-character name is shown unchanged.
        val title = if (name.length > 7) {
            val str = name.substring(0, 7)
            str + "..."
        } else {
            name
        }
        mTvTitle.text = title
        mTvName.text = name
        // The short title starts hidden; the offset listener below shows it only after the header
        // has scrolled away.
        mTvTitle.visibility = View.GONE
        // Leaves 100dp of screen width for other header content. For example, a 1080 px screen at
        // density 3 gives 1080 - 300 = 780 px.
        mTvName.maxWidth = AppUtils.getScreenWidth() - AppUtils.dp2px(100f)
        mTvBack.setOnClickListener {
            finish()
        }
        // Shows mTvTitle once the app bar has scrolled past the full name plus 20dp. For example,
        // a 60 px name at density 3 gives a threshold of 60 + 60 = 120 px of offset. The
        // visibility checks avoid setting the same value on every scroll frame.
        mAbl.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) >= mTvName.height + AppUtils.dp2px(20f)) {
                if (mTvTitle.visibility != View.VISIBLE) {
                    mTvTitle.visibility = View.VISIBLE
                }
            } else {
                if (mTvTitle.visibility != View.GONE) {
                    mTvTitle.visibility = View.GONE
                }
            }
        })
        // The number of titles sets the tab count and the offscreen limit; it should match the two
        // fragments added below.
        val titles = resources.getStringArray(R.array.choose_helper_customer_title_array)
        val fragment1 = ChooseHelperCustomerSubTodayFragment()
        val bundle = Bundle()
        // Only the first fragment receives the "type" argument, with the value "1".
        bundle.putString("type", "1")
        bundle.putString("customerId", mCustomerId)
        bundle.putString("customerName", name)
        fragment1.arguments = bundle
        mFragments.add(fragment1)
        val fragment2 = ChooseHelperCustomerSubBeforePageFragment()
        val bundle2 = Bundle()
        bundle2.putString("customerId", mCustomerId)
        bundle2.putString("customerName", name)
        fragment2.arguments = bundle2
        mFragments.add(fragment2)

        val myPagerAdapter = FragmentAdapter(supportFragmentManager, titles, mFragments, false)
        mVp.setAdapter(myPagerAdapter)
        mStl.setViewPager(mVp, titles)
        // A limit equal to the page count keeps every page alive, so neither fragment is destroyed
        // and reloaded when the user swipes between tabs.
        mVp.offscreenPageLimit = titles.size

        // Selecting tab 1 and then tab 0 forces a selection change, so the pager always ends on
        // the first tab.
        mStl.currentTab = 1
        mStl.currentTab = 0
        // Opens the preference panel with the current map. When it returns a different map, blank
        // values are dropped before storing it. For example, {"minPrice": "", "maxPrice": "50"}
        // keeps only maxPrice. The map must be updated before sendPrefer, because sendPrefer reads
        // mParamMap rather than the callback argument.
        mTvMyPerfer.setOnClickListener {
            showChooseView(mParamMap) {
                if (!AppUtils.strMapIsEquals(mParamMap, it)) {
                    mParamMap.clear()
                    mParamMap.putAll(it.filterValues { it.isNotBlank() })
                    sendPrefer(mCustomerId)
                }
            }
        }
        // Two independent requests; the results are handled by onGetCustomerInfoSuccess and
        // onGetPreferSuc, in whatever order they arrive.
        mPresenter.getCustomerInfo(mCustomerId, true)
        mPresenter.getCustomerPrefer(mCustomerId)
    }

    /**
     * Converts mParamMap into a MyPreferBean and hands it to the presenter. Every field is written
     * explicitly: a missing or empty key becomes "", an empty list, or "-1", so the bean always
     * carries a value for each preference.
     */
    fun sendPrefer(customerId: String?) {
        val result = MyPreferBean(
            MyPreferBean.ItemPreference(),
            MyPreferBean.ItemSalePreference(),
            MyPreferBean.ShopPreference()
        )
        // The second-level category is copied only when a first-level category exists. With no
        // root category, both fields are cleared, even if the map still holds a categoryId.
        if (!mParamMap["rootCategoryId"].isNullOrEmpty()) {//商品一级品类
            result.itemPreference?.rootCategoryId = mParamMap["rootCategoryId"]
            if (!mParamMap["categoryId"].isNullOrEmpty()) {//商品二级品类
                result.itemPreference?.categoryId = mParamMap["categoryId"]
            }
        } else {
            result.itemPreference?.rootCategoryId = ""
            result.itemPreference?.categoryId = ""
        }
        if (!mParamMap["minCollect"].isNullOrEmpty()) {//商品收藏量范围起始
            result.itemPreference?.collectStart = mParamMap["minCollect"]
        } else {
            result.itemPreference?.collectStart = ""
        }
        if (!mParamMap["maxCollect"].isNullOrEmpty()) {//商品收藏量范围结束
            result.itemPreference?.collectEnd = mParamMap["maxCollect"]
        } else {
            result.itemPreference?.collectEnd = ""
        }
        if (!mParamMap["minVolume"].isNullOrEmpty()) {//商品累计销量范围起始
            result.itemPreference?.saleVolumeStart = mParamMap["minVolume"]
        } else {
            result.itemPreference?.saleVolumeStart = ""
        }
        if (!mParamMap["maxVolume"].isNullOrEmpty()) {//商品累计销量范围结束
            result.itemPreference?.saleVolumeEnd = mParamMap["maxVolume"]
        } else {
            result.itemPreference?.saleVolumeEnd = ""
        }
        if (!mParamMap["minMonthSaleCount"].isNullOrEmpty()) {//商品月销量筛选起始值
            result.itemPreference?.monthSaleVolumeStart = mParamMap["minMonthSaleCount"]
        } else {
            result.itemPreference?.monthSaleVolumeStart = ""
        }
        if (!mParamMap["maxMonthSaleCount"].isNullOrEmpty()) {//商品月销量筛选结束
            result.itemPreference?.monthSaleVolumeEnd = mParamMap["maxMonthSaleCount"]
        } else {
            result.itemPreference?.monthSaleVolumeEnd = ""
        }
        if (!mParamMap["minPrice"].isNullOrEmpty()) {//商品售价范围起始
            result.itemPreference?.priceStart = mParamMap["minPrice"]
        } else {
            result.itemPreference?.priceStart = ""
        }
        if (!mParamMap["maxPrice"].isNullOrEmpty()) {//商品售价范围结束
            result.itemPreference?.priceEnd = mParamMap["maxPrice"]
        } else {
            result.itemPreference?.priceEnd = ""
        }
        // Unlike the other keys, this one uses isNullOrBlank, so a whitespace-only value such as "
        // " is also sent as "".
        if (mParamMap["yearSeason"].isNullOrBlank()) {//上新时间范围
            result.itemPreference?.yearSeason = ""
        } else {
            result.itemPreference?.yearSeason = mParamMap["yearSeason"]
        }
        if (!mParamMap["startDate"].isNullOrEmpty()) {//货号上新时间筛选起始
            result.itemPreference?.saleTimeStart = mParamMap["startDate"]
        } else {
            result.itemPreference?.saleTimeStart = ""
        }
        if (!mParamMap["endDate"].isNullOrEmpty()) {//货号上新时间筛选结束
            result.itemPreference?.saleTimeEnd = mParamMap["endDate"]
        } else {
            result.itemPreference?.saleTimeEnd = ""
        }

        if (!mParamMap["groupIdList"].isNullOrEmpty()) {//关注的店铺
            Log.d("GROUP_ID_LIST", mParamMap["groupIdList"]!!)
            // Turns a comma-joined string into a list. For example, "a,b" becomes ["a", "b"], and
            // a trailing comma would add an empty entry.
            result.shopPreference?.groupIdList = mParamMap["groupIdList"]!!.split(",")
        } else {
            result.shopPreference?.groupIdList = ArrayList()
        }
        // Any shopType value other than "1" or "0", including a missing key, is sent as "-1".
        if (mParamMap["shopType"] == "1") {//店铺类型
            result.shopPreference?.mallStatus = "1"
        } else if (mParamMap["shopType"] == "0") {
            result.shopPreference?.mallStatus = "0"
        } else {
            result.shopPreference?.mallStatus = "-1"
        }
        if (!mParamMap["shopLabel"].isNullOrEmpty()) {//店铺经营类型
            // Both branches produce the same result for a value without a comma. For example, "x"
            // becomes ["x"] either way, and "x,y" becomes ["x", "y"].
            if (mParamMap["shopLabel"]!!.contains(",")) {
                result.shopPreference?.shopTypes = mParamMap["shopLabel"]!!.split(",")
            } else {
                result.shopPreference?.shopTypes = arrayListOf(mParamMap["shopLabel"]!!)
            }
        } else {
            result.shopPreference?.shopTypes = ArrayList()
        }
        if (!mParamMap["shopStyle"].isNullOrEmpty()) {//店铺风格标签
            if (mParamMap["shopStyle"]!!.contains(",")) {
                result.shopPreference?.styleTags = mParamMap["shopStyle"]!!.split(",")
            } else {
                result.shopPreference?.styleTags = arrayListOf(mParamMap["shopStyle"]!!)
            }
        } else {
            result.shopPreference?.styleTags = ArrayList()
        }

        // Two flag keys are folded into one tri-state. The positive key wins, so if both keys are
        // "1" the result is "1". If neither key is "1", the result is "-1". The three flags below
        // follow the same pattern.
        if (mParamMap["isTiktok"] == "1") {//是否是抖音商品
            result.itemSalePreference?.dyFlag = "1"
        } else if (mParamMap["isNotTiktok"] == "1") {//是否是抖音商品
            result.itemSalePreference?.dyFlag = "0"
        } else {
            result.itemSalePreference?.dyFlag = "-1"
        }

        if (mParamMap["isJhsItem"] == "1") {
            result.itemSalePreference?.isJhsItem = "1"
        } else if (mParamMap["isNotJhsItem"] == "1") {
            result.itemSalePreference?.isJhsItem = "0"
        } else {
            result.itemSalePreference?.isJhsItem = "-1"
        }

        if (mParamMap["isLiveItem"] == "1") {//是否是直播商品
            result.itemSalePreference?.isLiveItem = "1"
        } else if (mParamMap["isNotLiveItem"] == "1") {//是否是直播商品
            result.itemSalePreference?.isLiveItem = "0"
        } else {
            result.itemSalePreference?.isLiveItem = "-1"
        }

        if (mParamMap["isMallItem"] == "1") {//商品是否是商城商品
            result.itemSalePreference?.isMallItem = "1"
        } else if (mParamMap["isNotMallItem"] == "1") {//商品是否是商城商品
            result.itemSalePreference?.isMallItem = "0"
        } else {
            result.itemSalePreference?.isMallItem = "-1"
        }
        // A null customerId is sent as "".
        mPresenter.sendPreferData(result, customerId ?: "")
    }

    /**
     * Loads a server preference result into mParamMap. It only adds or overwrites keys and never
     * clears the map first, so keys that are absent from the result keep their earlier values. A
     * null result leaves the map unchanged.
     */
    override fun onGetPreferSuc(result: MyPreferBean?) {
        // A root category of "-1" or "0" removes the key, whereas for categoryId those same values
        // store "". Any categoryId is handled only when a non-empty root category is present.
        if (!result?.itemPreference?.rootCategoryId.isNullOrEmpty()) {//商品一级品类
            if (result?.itemPreference?.rootCategoryId == "-1") {
                mParamMap.remove("rootCategoryId")
            } else if (result?.itemPreference?.rootCategoryId == "0") {
                mParamMap.remove("rootCategoryId")
            } else {
                mParamMap["rootCategoryId"] = result?.itemPreference?.rootCategoryId ?: ""
            }
            if (!result?.itemPreference?.categoryId.isNullOrEmpty()) {//商品二级品类
                if (result?.itemPreference?.categoryId == "-1") {
                    mParamMap["categoryId"] = ""
                } else if (result?.itemPreference?.categoryId == "0") {
                    mParamMap["categoryId"] = ""
                } else {
                    mParamMap["categoryId"] = result?.itemPreference?.categoryId ?: ""
                }
            }
        }
        // Each range field is copied first and then overwritten with "" when it is "-1" or "0".
        // For example, collectStart "0" is first stored as minCollect "0" and then replaced by "",
        // so zero cannot survive as a real lower bound. The same pattern repeats for volume,
        // monthly sales, price and sale dates.
        if (!result?.itemPreference?.collectStart.isNullOrEmpty()) {//商品收藏量范围起始
            mParamMap["minCollect"] = result?.itemPreference?.collectStart ?: ""
        }
        if (!result?.itemPreference?.collectEnd.isNullOrEmpty()) {//商品收藏量范围结束
            mParamMap["maxCollect"] = result?.itemPreference?.collectEnd ?: ""
        }
        if (result?.itemPreference?.collectEnd == "-1") {//商品收藏量范围结束
            mParamMap["maxCollect"] = ""
        } else if (result?.itemPreference?.collectEnd == "0") {//商品收藏量范围结束
            mParamMap["maxCollect"] = ""
        }
        if (result?.itemPreference?.collectStart == "-1") {//商品收藏量范围起始
            mParamMap["minCollect"] = ""
        } else if (result?.itemPreference?.collectStart == "0") {//商品收藏量范围起始
            mParamMap["minCollect"] = ""
        }

        if (!result?.itemPreference?.saleVolumeStart.isNullOrEmpty()) {//商品累计销量范围起始
            mParamMap["minVolume"] = result?.itemPreference?.saleVolumeStart ?: ""
        }
        if (!result?.itemPreference?.saleVolumeEnd.isNullOrEmpty()) {//商品累计销量范围结束
            mParamMap["maxVolume"] = result?.itemPreference?.saleVolumeEnd ?: ""
        }
        if (result?.itemPreference?.saleVolumeStart == "-1") {//商品累计销量范围起始
            mParamMap["minVolume"] = ""
        } else if (result?.itemPreference?.saleVolumeStart == "0") {//商品累计销量范围起始
            mParamMap["minVolume"] = ""
        }
        if (result?.itemPreference?.saleVolumeEnd == "-1") {//商品累计销量范围结束
            mParamMap["maxVolume"] = ""
        } else if (result?.itemPreference?.saleVolumeEnd == "0") {//商品累计销量范围结束
            mParamMap["maxVolume"] = ""
        }

        if (!result?.itemPreference?.monthSaleVolumeStart.isNullOrEmpty()) {//商品月销量筛选起始值
            mParamMap["minMonthSaleCount"] = result?.itemPreference?.monthSaleVolumeStart ?: ""
        }
        if (!result?.itemPreference?.monthSaleVolumeEnd.isNullOrEmpty()) {//商品月销量筛选结束
            mParamMap["maxMonthSaleCount"] = result?.itemPreference?.monthSaleVolumeEnd ?: ""
        }
        if (result?.itemPreference?.monthSaleVolumeStart == "-1") {//商品月销量筛选起始值
            mParamMap["minMonthSaleCount"] = ""
        } else if (result?.itemPreference?.monthSaleVolumeStart == "0") {//商品月销量筛选起始值
            mParamMap["minMonthSaleCount"] = ""
        }
        if (result?.itemPreference?.monthSaleVolumeEnd == "-1") {//商品月销量筛选结束
            mParamMap["maxMonthSaleCount"] = ""
        } else if (result?.itemPreference?.monthSaleVolumeEnd == "0") {//商品月销量筛选结束
            mParamMap["maxMonthSaleCount"] = ""
        }


        if (!result?.itemPreference?.priceStart.isNullOrEmpty()) {//商品售价范围起始
            mParamMap["minPrice"] = result?.itemPreference?.priceStart ?: ""
        }
        if (!result?.itemPreference?.priceEnd.isNullOrEmpty()) {//商品售价范围结束
            mParamMap["maxPrice"] = result?.itemPreference?.priceEnd ?: ""
        }
        if (result?.itemPreference?.priceStart == "-1") {//商品售价范围起始
            mParamMap["minPrice"] = ""
        } else if (result?.itemPreference?.priceStart == "0") {//商品售价范围起始
            mParamMap["minPrice"] = ""
        }
        if (result?.itemPreference?.priceEnd == "-1") {//商品售价范围结束
            mParamMap["maxPrice"] = ""
        } else if (result?.itemPreference?.priceEnd == "0") {//商品售价范围结束
            mParamMap["maxPrice"] = ""
        }


        // This is the only field that is always written: a null or blank yearSeason sets "", so
        // any earlier value is replaced.
        if (result?.itemPreference?.yearSeason.isNullOrBlank()) {//上新时间范围
            mParamMap["yearSeason"] = ""
        } else {
            mParamMap["yearSeason"] = result?.itemPreference?.yearSeason ?: ""
        }


        if (!result?.itemPreference?.saleTimeStart.isNullOrEmpty()) {//货号上新时间筛选起始
            mParamMap["startDate"] = result?.itemPreference?.saleTimeStart ?: ""
        }
        if (!result?.itemPreference?.saleTimeEnd.isNullOrEmpty()) {//货号上新时间筛选结束
            mParamMap["endDate"] = result?.itemPreference?.saleTimeEnd ?: ""
        }
        if (result?.itemPreference?.saleTimeStart == "-1") {//货号上新时间筛选起始
            mParamMap["startDate"] = ""
        } else if (result?.itemPreference?.saleTimeStart == "0") {//货号上新时间筛选起始
            mParamMap["startDate"] = ""
        }
        if (result?.itemPreference?.saleTimeEnd == "-1") {//货号上新时间筛选结束
            mParamMap["endDate"] = ""
        } else if (result?.itemPreference?.saleTimeEnd == "0") {//货号上新时间筛选结束
            mParamMap["endDate"] = ""
        }

        if (!result?.shopPreference?.groupIdList.isNullOrEmpty()) {//关注的店铺
            // Joins the list with commas and trims the trailing one. For example, ["a", "b"]
            // becomes "a,b," and then "a,b". A single empty item gives ",", whose length of 1 is
            // not trimmed, so "," is stored.
            var temp = ""
            result?.shopPreference?.groupIdList?.forEach {
                temp += "$it,"
            }
            if (temp.length > 1) {
                temp = temp.substring(0, temp.length - 1)
            }
            mParamMap["groupIdList"] = temp
        }
        // Only "1" and "0" are mapped back to shopType. "-1" or any other value leaves whatever
        // shopType the map already had.
        if (!result?.shopPreference?.mallStatus.isNullOrEmpty()) {//店铺类型
            if (result?.shopPreference?.mallStatus == "1") {
                mParamMap["shopType"] = "1"
            } else if (result?.shopPreference?.mallStatus == "0") {
                mParamMap["shopType"] = "0"
            }
        }
        if (!result?.shopPreference?.shopTypes.isNullOrEmpty()) {//店铺经营类型
            var temp = ""
            result?.shopPreference?.shopTypes?.forEach {
                temp += "$it,"
            }
            if (temp.length > 1) {
                temp = temp.substring(0, temp.length - 1)
            }
            Log.d("SHOP_LABEL", temp)
            mParamMap["shopLabel"] = temp
        }
        if (!result?.shopPreference?.styleTags.isNullOrEmpty()) {//店铺风格标签
            var temp = ""
            result?.shopPreference?.styleTags?.forEach {
                temp += "$it,"
            }
            if (temp.length > 1) {
                temp = temp.substring(0, temp.length - 1)
            }
            mParamMap["shopStyle"] = temp
        }

        // The value "1" sets the positive key and "0" sets the negative key. Neither value removes
        // the opposite key, and "-1" sets nothing. The same holds for the three flags below.
        if (!result?.itemSalePreference?.dyFlag.isNullOrEmpty()) {//是否是抖音商品
            if (result?.itemSalePreference?.dyFlag == "1") {
                mParamMap["isTiktok"] = "1"
            } else if (result?.itemSalePreference?.dyFlag == "0") {
                mParamMap["isNotTiktok"] = "1"
            }
        }

        if (!result?.itemSalePreference?.isJhsItem.isNullOrEmpty()) {
            if (result?.itemSalePreference?.isJhsItem == "1") {
                mParamMap["isJhsItem"] = "1"
            } else if (result?.itemSalePreference?.isJhsItem == "0") {
                mParamMap["isNotJhsItem"] = "1"
            }
        }

        if (!result?.itemSalePreference?.isLiveItem.isNullOrEmpty()) {//是否是直播商品
            if (result?.itemSalePreference?.isLiveItem == "1") {
                mParamMap["isLiveItem"] = "1"
            } else if (result?.itemSalePreference?.isLiveItem == "0") {
                mParamMap["isNotLiveItem"] = "1"
            }
        }

        if (!result?.itemSalePreference?.isMallItem.isNullOrEmpty()) {//商品是否是商城商品
            if (result?.itemSalePreference?.isMallItem == "1") {
                mParamMap["isMallItem"] = "1"
            } else if (result?.itemSalePreference?.isMallItem == "0") {
                mParamMap["isNotMallItem"] = "1"
            }
        }
    }

    /**
     * Fills the header from customer info; a null result changes nothing, including the click
     * listeners.
     */
    override fun onGetCustomerInfoSuccess(result: ChooseCustomerInfoBean?) {
        if (result != null) {
            mCustomerInfo = result
            mTvNowCount.text = (result.currentLendedNum ?: 0).toString()
            val totalLendCount = result.lendableNum ?: 0
            val lendableCount = result.lendedNum ?: 0
            // The text reads lendedNum/lendableNum. The field names result.lendableNum and
            // result.lendedNum are assigned to the locals totalLendCount and lendableCount,
            // crossed relative to their names.
            mTvTotalCanLendNum.text = "$lendableCount/$totalLendCount"
            //进度条背景的宽度
            val bgW = mViewProgressBg.layoutParams.width

            //计算完成的宽度
            if (totalLendCount != 0 && totalLendCount >= lendableCount) {
                // The filled width is proportional to the count. For example, 3 of 10 with a 300
                // px background gives 0.3 * 300 = 90 px. A total of zero, or a count above the
                // total, fills the whole bar instead of dividing by zero or overflowing it.
                val progressWidth = (lendableCount.toFloat() / totalLendCount.toFloat()) * bgW
                mViewProgress.layoutParams.width = progressWidth.toInt()
            } else {
                mViewProgress.layoutParams.width = bgW
            }
            val preferCount = result.preferenceCount ?: 0
            mTvMyPerfer.text = (getString(R.string.choose_item_prefer) + " $preferCount")

            // The title and the name open the same lazily created dialog. Because the dialog is
            // kept once built, a later info result rebinds these listeners but still shows the
            // dialog built from the first result.
            mTvTitle.setOnClickListener {
                if (mDetailDialog == null) {
                    mDetailDialog = CustomerDetailDialog(this, result)
                }
                mDetailDialog?.show()
            }
            mTvName.setOnClickListener {
                if (mDetailDialog == null) {
                    mDetailDialog = CustomerDetailDialog(this, result)
                }
                mDetailDialog?.show()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_choose_helper_customer_detail
    }

    /**
     * Uses the same "label count" format as onGetCustomerInfoSuccess. For example, a count of 5
     * shows the prefer label followed by " 5".
     */
    override fun updatePerferCount(perferCount: Int) {
        mTvMyPerfer.text = getString(R.string.choose_item_prefer) + " $perferCount"
    }

    /**
     * The parameter shadows the field of the same name. The first call inflates the blur layout
     * into flRoot and builds the manager with this map and callback. Later calls replace the
     * callback and call show with the given map, so the manager is never rebuilt.
     */
    fun showChooseView(
        mParamMap: HashMap<String, String>,
        function: (HashMap<String, String>) -> Unit
    ) {
        if (mChooseLayout == null) {
            layoutInflater.inflate(R.layout.choose_helper_base_blur_view, flRoot)
            mChooseLayout = ChooseHelperPreferManager(this, flRoot, mParamMap, function)
        } else {
            mChooseLayout?.setFunction(function)
            mChooseLayout?.show(mParamMap)
        }
    }

    /**
     * Works the same way as showChooseView but inflates into flGoodsRoot; the manager that is
     * built is stored as a GoodsMainManagerImpl.
     */
    fun showGoodsFilterView(
        mParamMap: HashMap<String, String>,
        function: (HashMap<String, String>) -> Unit
    ) {
        if (mGoodsFilterLayout == null) {
            layoutInflater.inflate(R.layout.choose_helper_goods_filter, flGoodsRoot)
            mGoodsFilterLayout =
                ChooseHelperGoodsFilterManager(
                    this,
                    flGoodsRoot,
                    mParamMap,
                    function
                ) as GoodsMainManagerImpl
        } else {
            mGoodsFilterLayout?.setFunction(function)
            mGoodsFilterLayout?.show(mParamMap)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, so neither manager receives a
        // callback for them.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data == null) {
            return
        }
        //商品上新时间
        if (requestCode == 202) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mChooseLayout?.onDatePickerResult(startDate ?: "", endDate ?: "")
        }
        //商品上新时间
        if (requestCode == 209) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")
            mGoodsFilterLayout?.onDatePickerResult(startDate ?: "", endDate ?: "")
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // With a transparent status bar, the content draws underneath it; mViewStatus is sized to
        // the status bar height so the header starts below the bar.
        StatusBarUtil.setTransparentForWindow(this)
        mViewStatus.layoutParams.height = StatusBarUtil.getStatusBarHeight(this)
    }
}
