package com.talravel.aidata.mvp.aidata.home.view.manager

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Switch
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.widget.FilterItemView

class TiktokLibGoodsChooseManagerV2
    : TiktokBaseManagerContract.View, GoodsMainManagerImpl {

  private lateinit var mContentView: View

  private var mPresenter: TiktokBaseManagerPresenter? = null
  private var mTiktokTopListAdapter: BaseTypeAdapter? = null
  private var mIsMonitorShopAdapter: BaseTypeAdapter? = null
  private var mIsLiveAdapter: BaseTypeAdapter? = null
  private var mIsVideoAdapter: BaseTypeAdapter? = null
  private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
  private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
  private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
  private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
  private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
  private var mFromAreaAdapter: FromAreaAdapter? = null

  private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
  private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
  private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
  private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null
  private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null
  private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null

  private var mResourceAdapter: BaseTypeAdapter? = null

  private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
  private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
  private var mParamsMap = hashMapOf<String, String>()
  private var mEnterType = ""

  private var mTotalCountMinTextListener: TextChangedListener? = null
  private var mTotalCountMaxTextListener: TextChangedListener? = null
  private var mTotalAmountMinTextListener: TextChangedListener? = null
  private var mTotalAmountMaxTextListener: TextChangedListener? = null
  private var mCurrentCountMinTextListener: TextChangedListener? = null
  private var mCurrentCountMaxTextListener: TextChangedListener? = null
  private var mCurrentAmountMinTextListener: TextChangedListener? = null
  private var mCurrentAmountMaxTextListener: TextChangedListener? = null
  private var mPriceMinTextListener: TextChangedListener? = null
  private var mPriceMaxTextListener: TextChangedListener? = null
  private var mRelatedHostMinTextListener: TextChangedListener? = null
  private var mRelatedHostMaxTextListener: TextChangedListener? = null

  private var mMyGroupData = ArrayList<TeamGroupBean>()
  private var mTeamGroupData = ArrayList<TeamGroupBean>()

  override fun show(paramsMap: java.util.HashMap<String, String>?) {
    // Entries are copied into a fresh map, so the later put and remove calls here never change the
    // caller's map.
    mParamsMap = hashMapOf()
    mParamsMap.putAll(paramsMap ?: hashMapOf())
    // A missing "Sell_type" becomes an empty string rather than null.
    mEnterType = mParamsMap["Sell_type"] ?: ""
    // The text listeners are detached first and reattached only at the end, so the setText calls
    // below restore saved values without firing them as user edits.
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

      // Each show starts the filter panel scrolled back to the top.
      findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

      initEnterType()
      //初始化类目
      val mRootCategoryId = mParamsMap["rootCategoryId"] ?: ""
      val mCategoryId = mParamsMap["categoryId"] ?: ""
      mGoodsCategoryFirstAdapter?.selectId(mRootCategoryId)
      mGoodsCategorySecondAdapter?.selectId(mCategoryId)

      val mCategoryFirstData = mGoodsCategoryFirstAdapter?.data
      val sb = StringBuilder()
      // With a blank root id, every pass clears the second-level list and skips matching, so no
      // category name is built.
      mCategoryFirstData?.forEach { mFirstItem ->
        if (mRootCategoryId.isBlank()) {
          mGoodsCategorySecondAdapter?.setNewData(null)
          return@forEach
        }
        // Blank ids never match, even when the requested root id is also blank.
        if (!(mFirstItem.first?.id ?: "").isBlank()
            && mRootCategoryId.contentEquals(mFirstItem.first?.id ?: "")) {
          // The short root name is preferred, then the full name, then an empty string.
          mParamsMap.put("rootCategoryName", mFirstItem.first?.rootCategoryShortName
              ?: mFirstItem.first?.name ?: "")
          mGoodsCategorySecondAdapter?.setNewData(mFirstItem.second)
        }
        if (mCategoryId.isBlank()) {
          return@forEach
        }
        // The category id is looked up under every first-level item, not only the selected root.
        // Each match adds a space and its name, e.g. a match named "T恤" gives " T恤".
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

      // Only "100" and "101" map to a source label; any other value selects nothing.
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
      // When the check returns true the min/max boxes stay empty; otherwise the raw saved strings
      // are written into them.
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
      // Recent sale count uses the same check as total sale count.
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
      // Recent sale amount also goes through the total sale count check, not an amount check.
      val mIsNotInCurrentAmount = isTotalSaleCountExistList(mCurrentMinSaleAmountStr, mCurrentMaxSaleAmountStr)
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
      val mIsNotInPrice = isPriceExistList(mGoodsMinPriceStr, mGoodsMaxPriceStr)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMinPrice)
          .setText(if (mIsNotInPrice) "" else mGoodsMinPriceStr)
      findViewById<FilterItemView>(R.id.mFiGoodsPrice)
          .findViewById<EditText>(R.id.etMaxPrice)
          .setText(if (mIsNotInPrice) "" else mGoodsMaxPriceStr)
      // 商品售价
      setPriceText()

      // The ship-from area is matched by name, and an empty string is passed when the key is
      // missing.
      val mSendFrom = mParamsMap["shipAddress"] ?: ""
      //设置发货地
      mFromAreaAdapter?.selectName(mSendFrom)
      //根据发货地拼接信息
      setFromArea(mSendFrom)

      //设置店铺评分
      setShopScoreText()
      setCosText()
      // Only "1" and "0" map to a label; any other value, including a missing key, gives an empty
      // selection.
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

      // Group lists are only loaded when "isMonitorStreamer" is "1"; the other branches drop
      // "streamerGroupIds" so a stale group id is not kept.
      val mIsMonitorHostStr = when (mParamsMap["isMonitorStreamer"] ?: "") {
        "1" -> {
          mMyGroupData = HomePresenter.mTiktokHostMyList
          mTeamGroupData = HomePresenter.mTiktokHostTeamList
          val mGroupId = mParamsMap["streamerGroupIds"] ?: ""
          Log.d("STREAMER_GROUP_IDS", mGroupId)
          // "-4" and "-3" select a whole first-level group ("我的监控" or "团队监控"); any other non-empty
          // value is treated as a single group id.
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
              // Both lists are searched in turn. If an id exists in both, the team match runs last
              // and overrides the selection and label. An id found in neither selects nothing.
              for (group in mMyGroupData) {
                if (group.groupId == mGroupId) {
                  mGoodsFirstGroupAdapter?.selectId("我的监控")
                  mGoodsSecondGroupAdapter?.newData(mMyGroupData, mGroupId)
                  Log.d("STREAMER_GROUP_IDS", "我的监控")
                  setHostGroupText(group)
                  break
                }
              }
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
          // "0" still shows its label, but the group id is removed so it is not applied.
          mParamsMap.remove("streamerGroupIds")
          "不看监控达人"
        }//0代表不看
        else -> {
          mParamsMap.remove("streamerGroupIds")
          ""
        }
      }
      mIsMonitorHostAdapter?.select(mIsMonitorHostStr)
      setIsMonitorHostText(mIsMonitorHostStr)

      // The style filter is keyed on the same root category id as the goods category above, and
      // style data is re-requested for that root on every show.
      mStyleFirstAdapter?.selectId(mRootCategoryId)
      mStyleSecondAdapter?.selectId(mParamsMap["streamerStyleTag"] ?: "")
      mPresenter?.getStyleData(mRootCategoryId)
      setCategoryStyleText()
      // A missing or unknown "isStreamerRecommend" value passes an empty label.
      setIsRecommend(when (mParamsMap["isStreamerRecommend"] ?: "") {
        "1" -> "只看知衣推荐"
        "0" -> "不看知衣推荐"
        else -> ""
      })

      // The switch is on only when "isToday" is exactly "1"; a missing key leaves it off.
      findViewById<Switch>(R.id.mSwitch).isChecked = mParamsMap["isToday"] == "1"

      // Listeners are reattached only after every setText above, so later user typing is seen but
      // restored values are not.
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
    // Called last, so the panel appears only after every filter has been restored from mParamsMap.
    showView()
  }
}
