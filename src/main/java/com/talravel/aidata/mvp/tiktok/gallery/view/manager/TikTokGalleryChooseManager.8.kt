package com.talravel.aidata.mvp.tiktok.gallery.view.manager

import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import com.talravel.aidata.R
import com.talravel.aidata.adapter.BaseCategoryFirstAdapter
import com.talravel.aidata.adapter.BaseCategorySecondAdapter
import com.talravel.aidata.adapter.BaseTypeAdapter
import com.talravel.aidata.adapter.GoodsGroupFirstAdapter
import com.talravel.aidata.adapter.GoodsGroupSecondAdapter
import com.talravel.aidata.adapter.GoodsSaleCountAdapter
import com.talravel.aidata.mvp.aidata.goods.model.SaleBean
import com.talravel.aidata.mvp.aidata.home.impl.GoodsMainManagerImpl
import com.talravel.aidata.mvp.aidata.home.model.TeamGroupBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.tiktok.monitor.impl.TiktokBaseManagerContract
import com.talravel.aidata.widget.FilterItemView

/**
 * Filter panel for the gallery list. Every show() rebuilds the adapter selections, edit boxes and
 * section labels from the parameter map passed in.
 */
class TikTokGalleryChooseManager : TiktokBaseManagerContract.View,
    GoodsMainManagerImpl {
    private lateinit var mContentView: View
    private var mTodayLikeAdapter: GoodsSaleCountAdapter? = null
    private var mLikeCountAdapter: GoodsSaleCountAdapter? = null
    private var mFansCountAdapter: GoodsSaleCountAdapter? = null
    private var mCommentCountAdapter: GoodsSaleCountAdapter? = null
    private var mForwardCountAdapter: GoodsSaleCountAdapter? = null
    private var mGoodsCategoryFirstAdapter: BaseCategoryFirstAdapter? = null
    private var mGoodsCategorySecondAdapter: BaseCategorySecondAdapter? = null
    private var mGalleryTypeAdapter: BaseTypeAdapter? = null
    private var mIsVideoGoodsAdapter: BaseTypeAdapter? = null
    private var mIsBrandGoodsAdapter: BaseTypeAdapter? = null
    private var mIsRecommendAdapter: BaseTypeAdapter? = null
    private var mWarmUpGalleryAdapter: BaseTypeAdapter? = null
    private var mSmartFilterAdapter: BaseTypeAdapter? = null

    private var mTodayLikeCountData: List<SaleBean> = ArrayList()
    private var mLikeCountData: List<SaleBean> = ArrayList()
    private var mFansCount: List<SaleBean> = ArrayList()
    private var mCommentCountData: List<SaleBean> = ArrayList()
    private var mForwardCountData: List<SaleBean> = ArrayList()
    private var mIsMonitorHostAdapter: BaseTypeAdapter? = null
    private var mGoodsSecondGroupAdapter: GoodsGroupSecondAdapter? = null
    private var mGoodsFirstGroupAdapter: GoodsGroupFirstAdapter? = null
    private var mFansCountMinTextListener: TextChangedListener? = null
    private var mFansCountMaxTextListener: TextChangedListener? = null
    /**
     * Working copy of the filters. show() replaces it with a fresh map so that normalising writes,
     * such as streamerGroupIds, never reach the caller's map.
     */
    private var mParamsMap = HashMap<String, String?>()
    private var mLikeFansRatioMaxTextListener: TextChangedListener? = null
    private var mLikeFansRatioMinTextListener: TextChangedListener? = null
    private var mForwardCountMaxTextListener: TextChangedListener? = null
    private var mForwardCountMinTextListener: TextChangedListener? = null
    private var mCommentCountMaxTextListener: TextChangedListener? = null
    private var mCommentCountMinTextListener: TextChangedListener? = null
    private var mLikeCountMaxTextListener: TextChangedListener? = null
    private var mLikeCountMinTextListener: TextChangedListener? = null
    private var mTodayLikeMaxTextListener: TextChangedListener? = null
    private var mTodayLikeMinTextListener: TextChangedListener? = null
    private var mMyGroupData = ArrayList<TeamGroupBean>()
    /**
     * These are refilled only when isMonitorStreamer is "1". Otherwise they keep whatever an
     * earlier show() loaded.
     */
    private var mTeamGroupData = ArrayList<TeamGroupBean>()

    /**
     * 外部调用展示弹窗
     * @param paramsMap 外部传递的参数
     */
    override fun show(paramsMap: HashMap<String, String?>?) {
        // 默认是否显示实时点赞过滤项
        val enableTodayLike = paramsMap?.get("enableTodayLike")
        // The row is shown only when enableTodayLike is exactly "1". A null map or missing key
        // hides it, but its min/max values are still restored below.
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).visibility =
            if ("1" == enableTodayLike) {
                View.VISIBLE
            } else {
                View.GONE
            }

        //清空或恢复默认值
        mParamsMap = HashMap<String, String?>()
        // A null map leaves every filter at its empty default.
        if (paramsMap != null) {
            for ((k, v) in paramsMap) {
                mParamsMap[k] = v
            }
        }

        //移除输入监听
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike)
            .findViewById<EditText>(R.id.etMinLikeTodayCount).removeTextChangedListener(mTodayLikeMinTextListener)
        // Watchers stay detached while the edit boxes are filled from the map, so the setText
        // calls below don't fire them as if the user typed. They are attached again only after
        // every field is set.
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike)
            .findViewById<EditText>(R.id.etMaxLikeTodayCount).removeTextChangedListener(mTodayLikeMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount)
            .findViewById<EditText>(R.id.etMinLikeCount).removeTextChangedListener(mLikeCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount)
            .findViewById<EditText>(R.id.etMaxLikeCount).removeTextChangedListener(mLikeCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMinFansNum).removeTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount)
            .findViewById<EditText>(R.id.etMaxFansNum).removeTextChangedListener(mFansCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount)
            .findViewById<EditText>(R.id.etMinCommentCount).removeTextChangedListener(mCommentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount)
            .findViewById<EditText>(R.id.etMaxCommentCount).removeTextChangedListener(mCommentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount)
            .findViewById<EditText>(R.id.etMinForwardCount).removeTextChangedListener(mForwardCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount)
            .findViewById<EditText>(R.id.etMaxForwardCount).removeTextChangedListener(mForwardCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio)
            .findViewById<EditText>(R.id.etMinLikeFansNum).removeTextChangedListener(mLikeFansRatioMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio)
            .findViewById<EditText>(R.id.etMaxLikeFansNum).removeTextChangedListener(mLikeFansRatioMaxTextListener)
        // Each opening starts at the top of the panel.
        mContentView.findViewById<ScrollView>(R.id.mScroll).smoothScrollTo(0, 0)

        //设置初始值
        //粉丝数
        val fansNumMin = mParamsMap["minFansNum"] ?: ""
        val fansNumMax = mParamsMap["maxFansNum"] ?: ""
        // Range filters are restored in two places. The adapter highlights a matching preset
        // option, and the edit boxes get the raw values only when the pair is not a preset. A
        // preset match leaves both boxes empty.
        mFansCountAdapter?.select(fansNumMin, fansNumMax)
        // This flag is reused by each range section below, so it must be reassigned before each
        // use.
        var isDataExit = isDataExistInList(mFansCount, fansNumMin, fansNumMax)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum)
            .setText(if (isDataExit) "" else fansNumMin)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum)
            .setText(if (isDataExit) "" else fansNumMax)
        setFansCountText()
        //品牌方
        val isBrandGoodsTitle = when (mParamsMap["hasOfficialBrand"] ?: "") {
            "1" -> {
                "只看品牌官方"
            }
            "0" -> {
                "不看品牌官方"
            }
            else -> {
                ""
            }
        }
        // The title doubles as the adapter's selection key and must equal an option title. An
        // empty title clears the selection.
        setIsBrandGoodsText(isBrandGoodsTitle)
        mIsBrandGoodsAdapter?.select(isBrandGoodsTitle)

        //知衣推荐
        val isRecommendTitle = when (mParamsMap["isRecommend"] ?: "") {
            "1" -> {
                "只看知衣推荐"
            }
            "0" -> {
                "不看知衣推荐"
            }
            else -> {
                ""
            }
        }
        setIsRecommend(isRecommendTitle)
        mIsRecommendAdapter?.select(isRecommendTitle)

        //监控达人
        val isMonitorTitle = when(mParamsMap["isMonitorStreamer"]){
            "1" -> {
                // The group lists are read fresh so the restored selection matches the current
                // monitor groups.
                mMyGroupData = HomePresenter.getMTiktokHostMyList()
                mTeamGroupData = HomePresenter.getMTiktokHostTeamList()
                // A missing or empty id resets the group choice. "-3" and "-4" pick a whole
                // first-level group and label it with that list's first entry. Any other value is
                // looked up as a specific groupId.
                when(val id = mParamsMap["streamerGroupIds"] ?: ""){
                    "" -> {
                        resetHostGroup()
                    }
                    "-3" -> {
                        mGoodsFirstGroupAdapter?.selectId("团队监控")
                        mGoodsSecondGroupAdapter?.newData(mTeamGroupData,"-3")
                        // This guard keeps an empty team list from indexing past the end.
                        if(mTeamGroupData.size != 0){
                            setHostGroupText(mTeamGroupData[0])
                        }
                    }
                    "-4" -> {
                        mGoodsFirstGroupAdapter?.selectId("我的监控")
                        mGoodsSecondGroupAdapter?.newData(mMyGroupData,"-4")
                        if(mMyGroupData.size != 0){
                            setHostGroupText(mMyGroupData.getOrNull(0))
                        }
                    }
                    else -> {
                        // The id is searched in the "my" list first and the team list second. An
                        // id found in both ends up labelled and selected as the team group,
                        // because the second loop runs last. An id found in neither changes no
                        // adapter and sets no label.
                        for (bean in mMyGroupData) {
                            if(bean.groupId == id){
                                mGoodsFirstGroupAdapter?.selectId("我的监控")
                                mGoodsSecondGroupAdapter?.newData(mMyGroupData,id)
                                setHostGroupText(bean)
                                break
                            }
                        }
                        for (bean in mTeamGroupData) {
                            if(bean.groupId == id){
                                setHostGroupText(bean)
                                mGoodsFirstGroupAdapter?.selectId("团队监控")
                                mGoodsSecondGroupAdapter?.newData(mTeamGroupData,id)
                                break
                            }
                        }
                    }
                }
                "只看监控达人"
            }
            "0" -> {
                // The local copy is normalised so groupIds agrees with the monitor choice: "0"
                // when excluded.
                mParamsMap["streamerGroupIds"] = "0"
                "不看监控达人"
            }
            else -> {
                // Any value other than "1" or "0", including a missing key, clears the group ids.
                mParamsMap["streamerGroupIds"] = ""
                ""
            }
        }
        mIsMonitorHostAdapter?.select(isMonitorTitle)
        setIsMonitorHostText(isMonitorTitle, false)
        //上架时间
        setDateText()
        //是否带货
        val isVideoGoodsTitle = when (mParamsMap["hasSaleGoods"] ?: "") {
            "1" -> {
                "带货"
            }
            "0" -> {
                "未带货"
            }
            else -> {
                ""
            }
        }
        setIsVideoText(isVideoGoodsTitle)
        mIsVideoGoodsAdapter?.select(isVideoGoodsTitle)
        //类目
        val categoryId = mParamsMap["rootCategoryId"] ?: ""
        val subCategoryId = mParamsMap["categoryId"] ?: ""
        // Both levels are selected by id before the label is built, so the list highlight and the
        // label come from the same ids.
        mGoodsCategoryFirstAdapter?.selectId(categoryId)
        mGoodsCategorySecondAdapter?.selectId(subCategoryId)
        val categoryList = mGoodsCategoryFirstAdapter?.data
        val categoryBuild = StringBuilder()
        categoryList?.run {
            // The label is "root name" plus " sub name". For example, root "A" with sub "B" gives
            // "A B". With a blank root id, each item clears the second-level list and skips to the
            // next one. An empty root list clears nothing and leaves the label empty.
            forEach { rootCategoryBean ->
                if (categoryId.isBlank()) {
                    mGoodsCategorySecondAdapter?.setNewData(null)
                    return@forEach
                } else {
                    val id = rootCategoryBean.first?.id ?: ""
                    if (id.isNotBlank() && categoryId.contentEquals(id)) {
                        categoryBuild.append(rootCategoryBean.first?.name)
                        // The second-level list shows the children of the matched root only.
                        mGoodsCategorySecondAdapter?.setNewData(rootCategoryBean.second)
                    }
                }
                // The sub id is compared against the children of every root, not only the matched
                // one.
                if (subCategoryId.isNotBlank()) {
                    rootCategoryBean.second?.forEach { categoryBean ->
                        if (subCategoryId.contentEquals(categoryBean.id ?: "")) {
                            categoryBuild.append(" ")
                            categoryBuild.append(categoryBean.name)
                        }
                    }
                }
            }
        }
        // An empty string is passed when no category matched.
        setCategoryText(categoryBuild.toString())
        //点赞数
        var minValue = mParamsMap["minLikeNum"] ?: ""
        var maxValue = mParamsMap["maxLikeNum"] ?: ""
        mLikeCountAdapter?.select(minValue, maxValue)
        isDataExit = isDataExistInList(mLikeCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMinLikeCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMaxLikeCount)
            .setText(if (isDataExit) "" else maxValue)
        setLikeCount()
        //评论数
        minValue = mParamsMap["minCommentNum"] ?: ""
        maxValue = mParamsMap["maxCommentNum"] ?: ""
        mCommentCountAdapter?.select(minValue, maxValue)
        isDataExit = isDataExistInList(mCommentCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMinCommentCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMaxCommentCount)
            .setText(if (isDataExit) "" else maxValue)
        setCommentCount()
        //转发
        minValue = mParamsMap["minForwardNum"] ?: ""
        maxValue = mParamsMap["maxForwardNum"] ?: ""
        mForwardCountAdapter?.select(minValue, maxValue)
        isDataExit = isDataExistInList(mForwardCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMinForwardCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMaxForwardCount)
            .setText(if (isDataExit) "" else maxValue)
        setForwardCount()
        //图文
        val galleryTypeTitle = when (mParamsMap["productType"] ?: ""){
            "-68" -> {
                "视频"
            }
            "68" -> {
                "图文"
            }
            else -> ""
        }
        setGalleryTypeText(galleryTypeTitle)
        // This filter's adapter takes its title by assignment instead of select(). Any value other
        // than the two codes clears it.
        mGalleryTypeAdapter?.mTitle = galleryTypeTitle
        //点赞粉丝比
        minValue = mParamsMap["minLikeFansRatio"] ?: ""
        maxValue = mParamsMap["maxLikeFansRatio"] ?: ""
        // This range uses its own preset check, isDataExistInList2, against
        // getMLikeFansRatioList(), and no adapter select() call is made here.
        val isLikeFansListContainData = isDataExistInList2(getMLikeFansRatioList(), minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMinLikeFansNum)
            .setText(if (isLikeFansListContainData) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMaxLikeFansNum)
            .setText(if (isLikeFansListContainData) "" else maxValue)
        setLikeFansRatioText()
        //预热作品
        val warmUpGalleryTitle = when (mParamsMap["isPreheated"] ?: ""){
            "1" -> {
                "只看预热作品"
            }
            "0" -> {
                "不看预热作品"
            }
            else -> ""
        }
        setWarmUpGalleryText(warmUpGalleryTitle)
        mWarmUpGalleryAdapter?.select(warmUpGalleryTitle)
        //识别
        val smartFilterTitle = when (mParamsMap["wiseFilterFlag"] ?: ""){
            "1" -> {
                "只看识别作品"
            }
            "0" -> ""
            else -> ""
        }
        setSmartFilterText(smartFilterTitle)
        mSmartFilterAdapter?.select(smartFilterTitle)

        //实时点赞数
        minValue = mParamsMap["minLikeNumToday"] ?: ""
        maxValue = mParamsMap["maxLikeNumToday"] ?: ""
        //先设置选中值
        mTodayLikeAdapter?.select(minValue, maxValue)
        //在修改EditText
        isDataExit = isDataExistInList(mTodayLikeCountData, minValue, maxValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMinLikeTodayCount)
            .setText(if (isDataExit) "" else minValue)
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMaxLikeTodayCount)
            .setText(if (isDataExit) "" else maxValue)
        setTodayLikeCount()

        //添加监听
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMinLikeTodayCount)
            .addTextChangedListener(mTodayLikeMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiTodayLike).findViewById<EditText>(R.id.etMaxLikeTodayCount)
            .addTextChangedListener(mTodayLikeMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMinLikeCount)
            .addTextChangedListener(mLikeCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeCount).findViewById<EditText>(R.id.etMaxLikeCount)
            .addTextChangedListener(mLikeCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMinFansNum)
            .addTextChangedListener(mFansCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiFansCount).findViewById<EditText>(R.id.etMaxFansNum)
            .addTextChangedListener(mFansCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMinCommentCount)
            .addTextChangedListener(mCommentCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiCommentCount).findViewById<EditText>(R.id.etMaxCommentCount)
            .addTextChangedListener(mCommentCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMinForwardCount)
            .addTextChangedListener(mForwardCountMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiForwardCount).findViewById<EditText>(R.id.etMaxForwardCount)
            .addTextChangedListener(mForwardCountMaxTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMinLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMinTextListener)
        mContentView.findViewById<FilterItemView>(R.id.mFiLikeFansRatio).findViewById<EditText>(R.id.etMaxLikeFansNum)
            .addTextChangedListener(mLikeFansRatioMaxTextListener)

        // The panel is shown only once every field is restored and every watcher is reattached.
        showView()
    }

}
