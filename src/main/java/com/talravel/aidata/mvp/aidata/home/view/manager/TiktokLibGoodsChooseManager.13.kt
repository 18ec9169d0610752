package com.talravel.aidata.mvp.aidata.home.view.manager

import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import android.widget.Switch
import com.google.gson.reflect.TypeToken
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsPriceAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.common.utils.GsonUtil
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContractExt
import com.talravel.aidata.mvp.tiktok.monitor.presenter.TiktokBaseManagerPresenter
import com.talravel.aidata.mvp.tiktok.monitor.view.adapter.FromAreaAdapter
import com.talravel.aidata.widget.FilterItemView
import kotlin.jvm.internal.Ref

/**
 * Filter panel of the Tiktok goods library: fills every filter view from the incoming parameters.
 */
class TiktokLibGoodsChooseManager : TiktokBaseManagerContractExt.View, GoodsMainManagerImpl {
    /**
     * Must be assigned before show() runs, or the first findViewById call throws.
     */
    private lateinit var mContentView: View
    private var mCurrentSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mCurrentSaleCountAdapter: GoodsSaleCountAdapter? = null
    private var mFromAreaAdapter: FromAreaAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mGoodsPriceAdapter: GoodsPriceAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    private var mIsLiveAdapter: BaseTypeAdapter? = null
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
    private var mIsMonitorShopAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mIsVideoAdapter: BaseTypeAdapter? = null
    private var mPresenter: TiktokBaseManagerPresenter? = null
    private var mRelatedHostNumAdapter: GoodsPriceAdapter? = null
    private var mResourceAdapter: BaseTypeAdapter? = null
    private var mStyleFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mStyleSecondAdapter: BaseCategorySecondAdapter? = null
    private var mTiktokTopListAdapter: BaseTypeAdapter? = null
    private var mTotalSaleAmountAdapter: GoodsSaleCountAdapter? = null
    private var mTotalSaleCountAdapter: GoodsSaleCountAdapter? = null
    /**
     * Replaced as a whole on each show(); it holds a copy of the incoming parameters.
     */
    private var mParamsMap: HashMap<String, String> = HashMap()
    private var mEnterType: String = ""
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
    /**
     * Filled from HomePresenter only when isMonitorStreamer is "1"; otherwise it keeps what an
     * earlier call put there.
     */
    private var mMyGroupData: ArrayList<TeamGroupBean> = ArrayList()
    private var mTeamGroupData: ArrayList<TeamGroupBean> = ArrayList()

    override fun show(paramsMap: HashMap<String, String>?) {
        // A fresh map on every call, so keys from an earlier show do not survive, and writes such
        // as rootCategoryName or removing streamerGroupIds do not touch the caller's map.
        mParamsMap = hashMapOf()
        paramsMap?.let {
            mParamsMap.putAll(it)
        }
        // Set before initEnterType() runs; a missing key gives "".
        mEnterType = mParamsMap["Sell_type"] ?: ""
        // Every watcher is detached before the setText calls below and attached again only after
        // all fields are filled, so restoring saved values does not fire the listeners as if the
        // user had typed. Keep new setText calls between this block and the re-attach block.
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mTotalCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mTotalCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).removeTextChangedListener(mTotalAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).removeTextChangedListener(mTotalAmountMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).removeTextChangedListener(mCurrentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).removeTextChangedListener(mCurrentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).removeTextChangedListener(mCurrentAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).removeTextChangedListener(mCurrentAmountMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).removeTextChangedListener(mRelatedHostMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).removeTextChangedListener(mRelatedHostMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).removeTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).removeTextChangedListener(mPriceMaxTextListener)
        // Each show starts scrolled to the top.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)
        //入口类型
        initEnterType()
        //一级分类和二级分类
        val rootCategoryId = mParamsMap["rootCategoryId"] ?: ""
        val categoryId = mParamsMap["categoryId"] ?: ""
        // Both ids are selected even when blank; the second list's data is replaced by the loop
        // below.
        mGoodsCategoryFirstAdapter?.selectId(rootCategoryId)
        mGoodsCategorySecondAdapter?.selectId(categoryId)
        //一级分类和二级分类
        val categoryNameBuilder = StringBuilder()
        mGoodsCategoryFirstAdapter?.data?.forEach { item ->
            //判断是否存在已选中的一级分类
            if (rootCategoryId.isBlank()) {
                mGoodsCategorySecondAdapter?.setNewData(null)
                return@forEach
            }
            //该一级分类被选中，更新对应的二级分类列表，存放该一级分类名
            if (item.first?.id.orEmpty().let { rootCategoryId.isNotBlank() && rootCategoryId.contentEquals(it) }) {
                // The short name is preferred; the full name is the fallback, then "".
                val name = item.first?.rootCategoryShortName ?: item.first?.name.orEmpty()
                //存放一级分类名
                mParamsMap["rootCategoryName"] = name
                mGoodsCategorySecondAdapter?.setNewData(item.second)
            }
            //判断是否存在已选中的二级分类
            if (categoryId.isBlank()) {
                return@forEach
            }
            // Children of every first-level item are scanned, not only those of the selected one;
            // each match adds a space and then its name, e.g. " Dresses".
            item.second?.forEach { item2 ->
                //拼接选中的二级分类名字
                if (item2.id.orEmpty().let { categoryId.isNotBlank() && categoryId.contentEquals(it) }) {
                    categoryNameBuilder.append(" ")
                    mParamsMap["categoryName"] = item2.name.orEmpty()
                    categoryNameBuilder.append(item2.name)
                }
            }
        }
        // The text is built with a leading space, or is empty when nothing matched.
        setCategoryText(categoryNameBuilder.toString())
        setCountDateText()
        setRecordDateText()
        //是否能够操作属性
        changePropertyFilterEnable(categoryId.isNullOrBlank().not())
        //属性
        val propertyJson = mParamsMap["propertyValue"] ?: ""
        if (propertyJson != "") {
            val type = object : TypeToken<LinkedHashMap<String, ArrayList<String>>>() {}.type
            val mPropertyMap = GsonUtil.mGson.fromJson<LinkedHashMap<String, ArrayList<String>>>(propertyJson, type)
            val realMap = linkedMapOf<String, ArrayList<String>>()
            mPropertyMap.forEach {
                // Properties with an empty value list are dropped, so {"color":[],"size":["s1"]}
                // only restores "size".
                if (it.value.size != 0) {
                    realMap[it.key] = it.value
                }
            }
            // Map.forEach with a key/value lambda needs API 24 (N) or later; on older devices the
            // saved property tags are parsed but no group is marked selected.
            if (realMap.isNotEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A mutable counter the lambdas can change; it runs across all property entries,
                // so selected keys go 0, 1, 2… in match order, not by group position.
                val index = Ref.IntRef()
                realMap.forEach { _, values ->
                    val tagIds = arrayListOf<String>()
                    mGoodsFirstGroupAdapter?.data?.forEach {
                        // any() stops at the first tag whose id is in values, so each group item
                        // adds at most one id to tagIds.
                        val isExist = it.tags?.any { tag ->
                            if (tag.id.orEmpty().let { str -> values.contains(str) }) {
                                tagIds.add(tag.id.orEmpty())
                                return@any true
                            }
                            false
                        } ?: false
                        if (isExist) {
                            mGoodsFirstGroupAdapter?.selected?.put(index.element, tagIds)
                            index.element++
                            return@forEach
                        }
                    }
                }
            }
        } else {
            resetProperty()
        }
        // The property summary is always cleared here, whether or not tags were restored.
        setPropertyText("")
        //商品来源
        val resourceKey = mParamsMap["goodsType"] ?: ""
        // goodsType codes become the labels the adapter selects by; any other code gives "",
        // meaning nothing selected.
        val resource = when (resourceKey) {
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
        mResourceAdapter?.select(resource)
        setGoodsResourceText()

        //商品销量(总)
        val minSaleVolumeTotal = mParamsMap["minSaleVolumeTotal"] ?: ""
        val maxSaleVolumeTotal = mParamsMap["maxSaleVolumeTotal"] ?: ""
        mTotalSaleCountAdapter?.select(minSaleVolumeTotal, maxSaleVolumeTotal)
        // When the min/max pair matches a preset, the preset is highlighted and the custom inputs
        // stay empty; otherwise the raw values go into the inputs, e.g. an unmatched 50–80 shows
        // "50" and "80".
        val isInList = isTotalSaleCountExistList(minSaleVolumeTotal, maxSaleVolumeTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isInList) "" else minSaleVolumeTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isInList) "" else maxSaleVolumeTotal)
        setTotalSaleCountText()

        //商品销售额(总)
        val minSaleAmountTotal = mParamsMap["minSaleAmountTotal"] ?: ""
        val maxSaleAmountTotal = mParamsMap["maxSaleAmountTotal"] ?: ""
        mTotalSaleAmountAdapter?.select(minSaleAmountTotal, maxSaleAmountTotal)
        val isInList1 = isTotalSaleAmountExistList(minSaleAmountTotal, maxSaleAmountTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount)
            .setText(if (isInList1) "" else minSaleAmountTotal)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount)
            .setText(if (isInList1) "" else maxSaleAmountTotal)
        setTotalSaleAmountText()

        //商品销量（期间）
        val minSaleVolume = mParamsMap["minSaleVolume"] ?: ""
        val maxSaleVolume = mParamsMap["maxSaleVolume"] ?: ""
        mCurrentSaleCountAdapter?.select(minSaleVolume, maxSaleVolume)
        // The period count range is checked against the same presets as the total count.
        val isInList2 = isTotalSaleCountExistList(minSaleVolume, maxSaleVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).setText(if (isInList2) "" else minSaleVolume)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).setText(if (isInList2) "" else maxSaleVolume)
        setCurrentSaleCountText()


        //商品销售额（期间）
        val minSaleAmount = mParamsMap["minSaleAmount"] ?: ""
        val maxSaleAmount = mParamsMap["maxSaleAmount"] ?: ""
        mCurrentSaleAmountAdapter?.select(minSaleAmount, maxSaleAmount)
        val isInList3 = isTotalSaleCountExistList(minSaleAmount, maxSaleAmount)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).setText(if (isInList3) "" else minSaleAmount)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).setText(if (isInList3) "" else maxSaleAmount)
        setCurrentSaleAmountText()


        //价格区间
        val minPrice = mParamsMap["minPrice"] ?: ""
        val maxPrice = mParamsMap["maxPrice"] ?: ""
        mGoodsPriceAdapter?.select(minPrice, maxPrice)
        val isInList4 = isPriceExistList(minPrice, maxPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).setText(if (isInList4) "" else minPrice)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).setText(if (isInList4) "" else maxPrice)
        setPriceText()

        //发货地
        val shipAddress = mParamsMap["shipAddress"] ?: ""
        mFromAreaAdapter?.selectName(shipAddress)
        setFromArea(shipAddress)

        //店铺评分
        setShopScoreText()

        //COS
        setCosText()

        //抖音热推状态
        val isHotStyleRankKey = mParamsMap["isHotStyleRank"] ?: ""
        // "1" and "0" become labels; a missing or other value gives "", so no option is selected.
        val isHotStyleRank = when (isHotStyleRankKey) {
            "1" -> {
                "上榜过"
            }
            "0" -> {
                "未上榜过"
            }
            else -> ""
        }
        mTiktokTopListAdapter?.select(isHotStyleRank)
        setTiktokTopList(isHotStyleRank)

        //监控店铺
        val isMonitorShopKey = mParamsMap["isMonitorShop"] ?: ""
        val isMonitorShop = when (isMonitorShopKey) {
            "1" -> {
                "只看监控店铺"
            }
            "0" -> {
                "不看监控店铺"
            }
            else -> ""
        }
        mIsMonitorShopAdapter?.select(isMonitorShop)
        setIsMonitorShopText(isMonitorShop)

        // 直播商品
        val isLiveItemKey = mParamsMap["isLiveItem"] == "1"
        val isLiveItem = when {
            isLiveItemKey -> {
                "参与过"
            }
            mParamsMap["isLiveItem"] == "0" -> {
                "未参与过"
            }
            else -> ""
        }
        mIsLiveAdapter?.select(isLiveItem)
        setIsLiveGoods(isLiveItem)

        // 短视频商品
        val isVideoItemKey = mParamsMap["isVideoItem"] == "1"
        val isVideoItem = when {
            isVideoItemKey -> {
                "参与过"
            }
            mParamsMap["isVideoItem"] == "0" -> {
                "未参与过"
            }
            else -> ""
        }
        mIsVideoAdapter?.select(isVideoItem)
        setIsVideoGoods(isVideoItem)

        //关联达人数(总)
        val minHasGoodsStreamerNum = mParamsMap["minHasGoodsStreamerNum"] ?: ""
        val maxHasGoodsStreamerNum = mParamsMap["maxHasGoodsStreamerNum"] ?: ""
        mRelatedHostNumAdapter?.select(minHasGoodsStreamerNum, maxHasGoodsStreamerNum)
        val isInList5 = isHostNumExistList(minHasGoodsStreamerNum, maxHasGoodsStreamerNum)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).setText(if (isInList5) "" else minHasGoodsStreamerNum)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).setText(if (isInList5) "" else maxHasGoodsStreamerNum)
        setRelatedHostNumText()

        //监控达人
        val isMonitorStreamerKey = mParamsMap["isMonitorStreamer"] ?: ""
        val isMonitorStreamer = when (isMonitorStreamerKey) {
            "1" -> {
                //我的监控和团队监控分组
                mMyGroupData = HomePresenter.mTiktokHostMyList
                mTeamGroupData = HomePresenter.mTiktokHostTeamList
                val streamerGroupIds = mParamsMap["streamerGroupIds"] ?: ""
                Log.d("STREAMER_GROUP_IDS", streamerGroupIds)
                run groupParams@{
                    //未选择过分组
                    if (streamerGroupIds == "") {
                        resetHostGroup()
                        return@groupParams
                    }
                    // "-4" and "-3" stand for the whole my-monitor or team-monitor list rather
                    // than a single group id, so they are handled before the per-group search.
                    if (streamerGroupIds == "-4") {//我的监控
                        //修改左侧分组
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        //更新右侧分组
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData, streamerGroupIds)
                        //更新顶部显示数据
                        if (mMyGroupData.isNotEmpty()) {
                            // Guarded by isNotEmpty, so the first group is shown only when the
                            // list has data; otherwise the top text is left unchanged.
                            setHostGroupText(mMyGroupData.getOrNull(0))
                        }
                        return@groupParams
                    } else if (streamerGroupIds == "-3") {//团队监控
                        //修改左侧分组
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        //更新右侧分组
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData, streamerGroupIds)
                        //更新顶部显示数据
                        if (mTeamGroupData.isNotEmpty()) {
                            setHostGroupText(mTeamGroupData.get(0))
                        }
                        return@groupParams
                    }
                    //我的监控创建的分组
                    for (item in mMyGroupData) {
                        if (item.groupId == streamerGroupIds) {
                            //修改左侧分组
                            mGoodsFirstGroupAdapter?.selectId("我的监控")
                            //更新右侧分组
                            mGoodsSecondGroupAdapter?.newData(mMyGroupData, streamerGroupIds)
                            Log.d("STREAMER_GROUP_IDS", "我的监控")
                            //更新顶部显示数据
                            setHostGroupText(item)
                            break
                        }
                    }
                    //团队监控创建的分组
                    for (item in mTeamGroupData) {
                        if (item.groupId == streamerGroupIds) {
                            //更新顶部显示数据
                            setHostGroupText(item)
                            Log.d("STREAMER_GROUP_IDS", "团队监控")
                            //修改左侧分组
                            mGoodsFirstGroupAdapter?.selectId("团队监控")
                            //更新右侧分组
                            mGoodsSecondGroupAdapter?.newData(mTeamGroupData, streamerGroupIds)
                            break
                        }
                    }
                }
                "只看监控达人"
            }
            "0" -> {
                //清空选中分组
                mParamsMap.remove("streamerGroupIds")
                "不看监控达人"
            }
            else -> {
                //清空选中分组
                mParamsMap.remove("streamerGroupIds")
                ""
            }
        }
        // Selected after the branch above, which may already have changed the group adapters and
        // removed streamerGroupIds.
        mIsMonitorHostAdapter?.select(isMonitorStreamer)
        setIsMonitorHostText(isMonitorStreamer)

        //达人款式
        mStyleFirstAdapter?.selectId(rootCategoryId)
        //款式回显
        mStyleSecondAdapter?.selectId(mParamsMap["streamerStyleTag"] ?: "")
        mPresenter?.getStyleData(rootCategoryId)
        setCategoryStyleText()

        //知衣推荐
        val isStreamerRecommendKey = mParamsMap["isStreamerRecommend"] ?: ""
        val isStreamerRecommend = when (isStreamerRecommendKey) {
            "1" -> {
                "只看知衣推荐"
            }
            "0" -> {
                "不看知衣推荐"
            }
            else -> ""
        }
        mIsRecommendAdapter?.select(isStreamerRecommend)
        setIsRecommend(isStreamerRecommend)


        val isToday = mParamsMap["isToday"] ?: ""
        // Checked only for the exact value "1"; a missing key leaves it off.
        mContentView.findViewById<Switch>(R.id.mSwitch).isChecked = isToday == "1"

        // Re-attaches the watchers removed at the top; this has to stay after every programmatic
        // setText in this method.
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMinHost).addTextChangedListener(mRelatedHostMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiRelatedHostNum).findViewById<EditText>(R.id.etMaxHost).addTextChangedListener(mRelatedHostMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMinPrice).addTextChangedListener(mPriceMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiGoodsPrice).findViewById<EditText>(R.id.etMaxPrice).addTextChangedListener(mPriceMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mTotalAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mTotalAmountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mTotalCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiSaleCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mTotalCountMaxTextListener)

        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMinSale).addTextChangedListener(mCurrentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleCount).findViewById<EditText>(R.id.etMaxSale).addTextChangedListener(mCurrentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMinSaleAmount).addTextChangedListener(mCurrentAmountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCurrentSaleAmount).findViewById<EditText>(R.id.etMaxSaleAmount).addTextChangedListener(mCurrentAmountMaxTextListener)

        // Called last, once every filter view holds the restored values.
        showView()
    }


    companion object

}
