/*
 * Holds the filter state of a Taobao top-list page and pushes it into the presenter before each
 * load. The state covers the top title, the industry category, the shop type, the merchant group
 * and the date range. Category and activity lists arrive through setters. The industry, date and
 * sub-leaderboard dropdowns turn user picks into setTopTitle, setDateRange, or a
 * TopCategoryChangeEvent posted on EventBus. Each title's choices are cached in
 * mChooseTitleCacheMap. They are restored, merged with the "leader_board_tb" sync module, through
 * executeRecoverSaveOrSyncParams and onSyncRecoverParams. Two flags,
 * mIsNeedStopNotifyOnSetTopTitle and canSyncRecoverByTopTitleChanged, decide when recovery may
 * call notifyDataChanged. lazyLoadData then copies ids, dates and names to the presenter and
 * refreshes the labels.
 */
package com.talravel.aidata.mvp.aidata.top.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.talravel.aidata.App
import com.talravel.aidata.R
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.ext.toNotNullValueMap
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentTaobaoTopBase1Binding
import com.talravel.aidata.mvp.aidata.date.DatePickerActivity
import com.talravel.aidata.mvp.aidata.goods.model.CategoryBean
import com.talravel.aidata.mvp.aidata.home.presenter.HomePresenter
import com.talravel.aidata.mvp.aidata.home.view.dialog.CategoryLimitTipsDialog
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.DateParseHelper
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.search.model.SaleTimeModel
import com.talravel.aidata.mvp.aidata.selection.model.SupportFunctionChangedEvent
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao.TopPageFactory
import com.talravel.aidata.mvp.aidata.selection.view.fragment.rank.filter.taobao.sync.taobao.TopTaobaoSyncRecover
import com.talravel.aidata.mvp.aidata.top.model.TaoBaoTopSubLeaderBoardModel
import com.talravel.aidata.mvp.aidata.top.presenter.BaseTaoBaoTopPresenter
import com.talravel.aidata.mvp.aidata.top.view.manager.DateDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.top.view.manager.IndustryCategoryDropDownViewDelegate
import com.talravel.aidata.mvp.aidata.top.view.manager.TaoBaoGoodsDate
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryChildItem
import com.talravel.aidata.mvp.tiktok.top.model.TopCategoryChangeEvent
import com.talravel.aidata.mvp.zxh.base.support.ZxhRankManagerDelegate
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.sync.manager.SyncModuleManager
import com.talravel.aidata.utils.sync.model.SyncPage
import com.talravel.aidata.utils.sync.recover.BaseSyncRecover
import com.talravel.aidata.widget.DropDownView
import com.talravel.aidata.widget.dropdown.multi.BaseFirstAdapter
import com.talravel.aidata.widget.dropdown.multi.BaseSecondAdapter
import com.talravel.aidata.widget.dropdown.multi.TwoGradeDropDownPopupManager
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.collections.emptyMap
import kotlin.collections.toMutableMap

/**
 * The type parameter is bound to BaseTaoBaoTopPresenter, so mPresenter exposes mOtherParams,
 * mStartDate, mType and the other fields this class writes before every load.
 */
abstract class BaseTaoBaoTopFragment<T : BaseTaoBaoTopPresenter<*>>:BaseTopFragment<T>() {

    /**
     * Assigned only in createViewByViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException, so every widget method here depends on that call
     * having run first.
     */
    lateinit var mBinding: FragmentTaobaoTopBase1Binding

    override fun createViewByViewBinding() {
        // The delegated binding is read once and kept in a plain field so the listeners and
        // callbacks below can reach the views without going through the delegate again.
        val binding by viewBinding(FragmentTaobaoTopBase1Binding::bind)
        mBinding = binding
    }
    /*接口*/

    /**
     * 获得子榜单的模块类型
     */
    open fun getSubLeaderBoardModelType():String{
        // Passed to TaoBaoTopSubLeaderBoardModel.getRankList when the sub-leaderboard groups are
        // first loaded; subclasses return their own module type here.
        return ""
    }

    /**
     * 在一级类目变化时回调
     */
    protected open fun onUpdateRootCategoryId(title:String,rootCategory: String,category:String){

    }

    /**
     * 在Top标题变化时回调
     */
    protected open fun onUpdateTopTitle(typeName: String){

    }

    /**
     * 在SubLeaderBoard点击时回调
     */
    protected open fun onSubLeaderBoardTypeItemClick(item: TikTokGalleryChildItem){

    }

    /**
     * 在ShopType变化时调用
     */
    protected open fun onUpdateShopType(type: String){

    }

    /**
     * 默认的Top标题
     */
    abstract fun getDefaultTopTitle():String

    /**
     * Created on first access, which happens in initSubLeaderBoardTypeSelector during initWidget.
     */
    protected  val mSubLeaderBoardTypeDelegate: ZxhRankManagerDelegate by lazy {
        ZxhRankManagerDelegate()
    }
    /*主体*/
    protected val mLeaderBoardSubTypes: MutableMap<String, List<TikTokGalleryChildItem>> = LinkedHashMap()
    /**
     * Computed once when the fragment object is constructed, from the application instance rather
     * than the fragment's context.
     */
    protected val statusBarOffset = StatusBarUtil.getStatusBarHeight(App.instance)
    /**
     * Raw category input from setCategoryList; mIndustryNameList and mCategoryMap below are
     * derived from it by processCategoryList and must be rebuilt whenever it changes.
     */
    protected val mCategoryList = ArrayList<CategoryBean>()
    /**
     * First-level names shown in the industry dropdown, in the same order as mCategoryList
     * filtered to entries with a non-blank industry name.
     */
    private val mIndustryNameList = ArrayList<String>()
    /**
     * Maps each industry name to its second-level display names, in the order of that category's
     * children with non-blank names.
     */
    private val mCategoryMap = HashMap<String, ArrayList<String>>()
    /**
     * When this list is empty, showDateSelector does nothing, so the date dropdown stays closed
     * until setActivityList has supplied data.
     */
    protected var mActivitiesList = ArrayList<SaleTimeModel>()
    //title
    var mTopTitle = ""
    //行业类目
    protected var mIndustry = ""
    /**
     * Empty means no root category is selected; setRootCategoryId compares this id and mCategoryId
     * to skip updates that change nothing.
     */
    protected var mRootCategoryId = ""
    /**
     * Empty for a "不限" second-level pick, because processCategoryList shows children with a blank
     * id under that label.
     */
    protected var mCategoryId = ""

    /**
     * "" by default; setShopType maps it to an index into R.array.array_shop_type to produce
     * mShopTypeName.
     */
    protected var mShopType = ""
    /**
     * Display text kept next to mShopType so the label can change along with the type.
     */
    protected var mShopTypeName = "不限"
    //商家分组信息
    var mEntranceType = "2"
    /**
     * Filled by resetGroupId or onSyncRecoverParams; generateQuickAccessParams looks this id up in
     * HomePresenter's team and own lists.
     */
    var mGroupId = ""

    //开始时间
    protected var mStartDate = DateUtils.yesterdayDate
    //结束时间
    protected var mEndDate = DateUtils.yesterdayDate
    /**
     * Title of the selected second-level date model. getDateTitle shows it in place of dates for
     * "活动榜" and "近期", and for "月榜" and "季榜" when start and end differ.
     */
    protected var mDateModelTitle = ""
    /**
     * First-level date type; getDateTitle, generateQuickAccessParams and setDateRange compare it
     * against literal type names.
     */
    protected var mCurrentDateFirstType = "日榜"
    //是否是自定义时间
    protected var isCustomDate = false
    /**
     * Keyed by top title; each value written by saveCacheData holds startDate, endDate,
     * CHOOSE_PARAMS, rootCategoryId, categoryId and categoryTitle, and the whole map is dropped
     * when the category changes.
     */
    protected var mChooseTitleCacheMap = HashMap<String, Map<String, Any?>>()
    /**
     * Created once per fragment instance, guarded by an isInitialized check in
     * initDateDropDownPopupManager.
     */
    protected lateinit var mDateDropDownPopupManager: TwoGradeDropDownPopupManager
    /**
     * Unlike the date manager, this is replaced by a new instance every time initWidget runs.
     */
    private lateinit var mIndustryDropDownPopupManager: TwoGradeDropDownPopupManager
    /**
     * Passed to TaoBaoGoodsDate to choose the date lists; onSyncRecoverParams treats 127 and 126
     * differently from other values when the recovered dates do not match a known date type.
     */
    protected var mDateType = 127
    /**
     * Set by user date or category picks; lazyLoadData hands it to the presenter once and resets
     * it to false.
     */
    protected var mShouldSavePath = false
    //可否通过修改Top标题来触发同步恢复
    private var canSyncRecoverByTopTitleChanged = false

    /**
     * Returns false when the sync module is missing. Otherwise it returns true if a title change
     * has armed recovery, even with no sync values. With no title change, it is true only when the
     * module holds non-empty filter values for this page.
     */
    private fun isSyncDataUpdated():Boolean{
        getSyncModuleId().let {
            val module = SyncModuleManager.getModule(it) ?:return false
            if(canSyncRecoverByTopTitleChanged){
                return true
            }
            return module.getSyncFilterItemValues(getSyncPageId()).isNotEmpty()
        }
    }

    /**
     * 设置分类信息
     */
    open fun setCategoryList(list:List<CategoryBean>){
        // Clears before adding, so the new list replaces the old one, and rebuilds the derived
        // dropdown data at once.
        mCategoryList.clear()
        mCategoryList.addAll(list)
        processCategoryList()
    }

    /**
     * Both dates become DateUtils.getDate(-2), the type returns to "日榜" as a non-custom range, and
     * the model title is cleared; resetDefaultDateRange calls this.
     */
    open fun initDefaultDate(){
        mStartDate = DateUtils.getDate(-2)
        mEndDate = DateUtils.getDate(-2)
        mCurrentDateFirstType = "日榜"
        isCustomDate = false
        mDateModelTitle = ""
    }

    /**
     * With a cached entry for the current title, the cached CHOOSE_PARAMS replace
     * mChooseResultParams, the filter UI is updated, and the whole entry is recovered. Otherwise
     * only the current dates are recovered.
     */
    protected fun readCacheData(){
        if(mChooseTitleCacheMap.containsKey(mTopTitle) &&
                !mChooseTitleCacheMap[mTopTitle].isNullOrEmpty()){
            val cacheData = mChooseTitleCacheMap[mTopTitle]
            if(cacheData != null){
                val params = cacheData[ApiConstants.CHOOSE_PARAMS]
                    ?.let { it as? Map<String, Any?> }
                    ?: emptyMap()
                Log.d("readCacheData", cacheData.toString())
                // Cleared before refilling so keys missing from the cached params do not survive
                // from the previous title.
                mChooseResultParams.clear()
                mChooseResultParams.putAll(params.toNotNullValueMap())
            }
            mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
            // onSyncRecoverParams refills mChooseResultParams again from the same CHOOSE_PARAMS.
            // It also resets the filters and re-derives the category, group, entrance and dates
            // from the entry.
            onSyncRecoverParams(mChooseTitleCacheMap[mTopTitle]?:emptyMap())
        }else{
            // This map has no CHOOSE_PARAMS key, so onSyncRecoverParams ends up clearing
            // mChooseResultParams to empty and resetting every filter item.
            onSyncRecoverParams(hashMapOf<String,Any?>().apply {
                put("startDate",mStartDate)
                put("endDate",mEndDate)
            })
        }
    }


    /**
     * Snapshots the current title's state. toMap copies the choose params, so later edits to
     * mChooseResultParams do not alter the cached entry. setDateRange, onRecoverRequestParams and
     * onSyncRecoverParams all call this.
     */
    open fun saveCacheData(){
        mChooseTitleCacheMap[mTopTitle] = linkedMapOf<String,Any?>().apply {
            put("startDate",mStartDate)
            put("endDate",mEndDate)
            put(ApiConstants.CHOOSE_PARAMS,mChooseResultParams.toMap())
            put("rootCategoryId",mRootCategoryId)
            put("categoryId",mCategoryId)
            put("categoryTitle",mIndustry)
        }
    }

    protected fun clearCacheData(){
        // Drops the choices cached for every title, not just the current one; setRootCategoryId
        // calls this because cached params belong to the old category.
        mChooseTitleCacheMap.clear()
    }

    /**
     * Rebuilds both derived collections. An entry is kept only when its industry name is
     * non-blank. A child is kept only when its name is non-blank, and a child with a blank id is
     * shown as "不限". Two categories sharing an industry name add two list entries, but the map
     * keeps only the later category's children.
     */
    private fun processCategoryList(){
        mIndustryNameList.clear()
        mCategoryMap.clear()
        mCategoryList.forEach {
            val industryName = getIndustryName(it)

            //当一级类目有效时
            if(!industryName.isNullOrBlank()){
                mIndustryNameList.add(industryName)
                val categoryNameList = ArrayList<String>()
                mCategoryMap[industryName] = categoryNameList
                it.second?.forEach { category ->
                    if (!category.name.isNullOrBlank()){
                        if(category.id.isNullOrBlank()){
                            categoryNameList.add("不限")
                        }else{
                            categoryNameList.add(category.name!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Prefers a non-blank short name and falls back to the full name, which may still be null; a
     * null or blank result excludes the category from both dropdown lists.
     */
    private fun getIndustryName(bean: CategoryBean): String? {
        return bean.first?.rootCategoryShortName?.takeIf { it.isNotBlank() } ?: bean.first?.name
    }

    /**
     * Besides keeping a local copy, this hands the list to TaoBaoGoodsDate, which later builds the
     * date dropdown lists from it.
     */
    fun setActivityList(activitiesList:List<SaleTimeModel>){
        mActivitiesList.clear()
        mActivitiesList.addAll(activitiesList)
        TaoBaoGoodsDate.setActivityList(activitiesList)
    }

    /**
     * A missing or blank "title" argument falls back to getDefaultTopTitle(); the category fields
     * and request params default to "" when their arguments are absent.
     */
    override fun initVariables() {
        super.initVariables()
        mTopTitle = arguments?.getString("title").let {
            if(it.isNullOrBlank()){
                getDefaultTopTitle()
            }else{
                it
            }
        }
        mIndustry = arguments?.getString("categoryTitle") ?: ""
        mRootCategoryId = arguments?.getString("rootId") ?: ""
        mCategoryId = arguments?.getString("id") ?: ""
        mRequestParams = arguments?.getString(ApiConstants.REQUEST_PARAMS) ?: ""
    }

    /**
     * Nothing happens when both ids match, even if the title differs. Otherwise the new values are
     * stored, the subclass hook runs, every title's cache is dropped, and a reload is triggered.
     */
    open fun setRootCategoryId(title: String,rootCategory: String,category: String){
        if (mRootCategoryId == rootCategory && mCategoryId == category) return
        mIndustry = title
        mRootCategoryId = rootCategory
        mCategoryId = category
        onUpdateRootCategoryId(title,rootCategory,category)
        clearCacheData()
        notifyDataChanged()
    }

    /**
     * Searches the groups in insertion order and returns the first item whose name equals the
     * title, or null when no group has such an item.
     */
    protected open fun getLeaderBoardSubTypeItem(topTitle:String):TikTokGalleryChildItem?{
        mLeaderBoardSubTypes.forEach { (_, subList) ->
            val leaderBoardSubTypeItem = subList.find { it.name == topTitle }
            if(leaderBoardSubTypeItem != null){
                return leaderBoardSubTypeItem
            }
        }
        return null
    }

    /**
     * Acts like clicking the matching sub-leaderboard item; a title found in no group is ignored
     * without changing anything.
     */
    open fun notifyLeaderBoardSubTypeChanged(newTopTitle:String){
        val leaderBoardSubTypeItem = getLeaderBoardSubTypeItem(newTopTitle)
        if(leaderBoardSubTypeItem != null){
            mBinding.mDpSubLeaderBoardType.setContent(newTopTitle)
            onSubLeaderBoardTypeItemClick(leaderBoardSubTypeItem)
            setTopTitle(newTopTitle)
        }
    }

    /**
     * While true, the recovery paths skip their own notifyDataChanged. setTopTitle uses this so a
     * title change ends in exactly one notify from its finally block.
     */
    private var mIsNeedStopNotifyOnSetTopTitle = false
    /**
     * Order matters: the type is set first so the hook and setDateType see it. Recovery then runs
     * under the stop flag, and quick-access params are built from the recovered values. The
     * finally block releases the flag and notifies once, whatever happened before.
     */
    protected open fun setTopTitle(typeName:String){
        //比较是否和上次是同一个title,同一个title不动
        if(isTopTitleIllegal(typeName)){
            return
        }
        // Assigned before the recovery steps because getPageCachedData and checkSyncRecoverParams
        // read mTopTitle to choose the cache entry and the title to send.
        mTopTitle = typeName
        //点击后要整套流程走完再notify
        mIsNeedStopNotifyOnSetTopTitle = true
        //点击后json变化可以触发同步恢复
        canSyncRecoverByTopTitleChanged = true
        //数据预处理
        try {
            setTopTypeByTopTitle()
            onUpdateTopTitle(typeName)
            setDateType(typeName)
            /**
             * 在更新所有属性后，重新调用Recover恢复，若最终数据不发生变化，则在恢复流程中不notify
             */
            executeRecoverSaveOrSyncParams()
            generateQuickAccessParams()
        }catch (e:Exception){
            Log.e("setTopTitle","$filterName/$e")
        }finally {
            //整套执行完毕后再notify
            mIsNeedStopNotifyOnSetTopTitle = false
            notifyDataChanged()
        }
    }

    /**
     * @return true 标题没有变化
     */
    protected open fun isTopTitleIllegal(typeName:String):Boolean{
        // True means the title is unchanged, and setTopTitle returns at once; subclasses may
        // override this to reject other titles.
        return typeName == mTopTitle
    }

    /**
     * 根据Top标题设置Top类型
     */
    abstract fun setTopTypeByTopTitle()

    /**
     * Top标题变化时设置日期类型
     */
    open fun setDateType(typeName: String){

    }

    /**
     * Writes presenter extras. "近期" passes the dates under "zy_rank_time_v2"; any other type
     * clears that key. A team-list match wins over an own-list match and sets "zy_is_team_group",
     * otherwise that key is removed. No match sets "zy_group_name" to null.
     * "zy_display_comparison" maps "local_ratdio_chain" to "1", "local_ratdio_yoy" to "2", and
     * anything else to "".
     */
    protected fun generateQuickAccessParams(){
        if (mCurrentDateFirstType == "近期"){
            QuickAccessExtraParamsUtils.disposeNullableExtraDateMessage(mPresenter.mOtherParams,"zy_rank_time_v2",mStartDate,mEndDate,"")
        }else QuickAccessExtraParamsUtils.clearExtraDateMessage(mPresenter.mOtherParams,"zy_rank_time_v2")
        val mTeamList = HomePresenter.mTeamList
        val mMyList = HomePresenter.mMyList
        // The any check guarantees the following first call finds an item, so first cannot throw
        // here.
        val mTeam = if (mTeamList.any { it.groupId == mGroupId }){
            mPresenter.mOtherParams["zy_is_team_group"] = "1"
            mTeamList.first { it.groupId == mGroupId }
        }else{
            if (mMyList.any { it.groupId == mGroupId }){
                mPresenter.mOtherParams.remove("zy_is_team_group")
                mMyList.first { it.groupId == mGroupId }
            }else{
                mPresenter.mOtherParams.remove("zy_is_team_group")
                null
            }
        }
        mPresenter.mOtherParams["zy_group_name"] = mTeam?.groupName
        mPresenter.mOtherParams["zy_display_comparison"] = when(mChooseResultParams["local_ratdio_type"]){
            "local_ratdio_chain" -> "1"
            "local_ratdio_yoy" -> "2"
            else -> ""
        }
    }

    /**
     * Uses only sync data when the current title has no cached entry, and merges the cached entry
     * with sync data otherwise.
     */
    protected fun executeRecoverSaveOrSyncParams(){
        if (getPageCachedData().isNullOrEmpty()){
            recoverSyncParams()
        }else{
            recoverSavedAndSyncParams()
        }
    }

    /**
     * Subclasses may return another source; by default it is the current title's entry in
     * mChooseTitleCacheMap.
     */
    protected open fun getPageCachedData():Map<String,Any?>?{
        return mChooseTitleCacheMap[mTopTitle]
    }

    /**
     * With the base getPageCachedData, the cast map is the cached entry itself, so the merge below
     * edits the cache in place. Recovery uses the merged map, and notifyDataChanged runs only when
     * sync data was updated and notifying is not suppressed.
     */
    fun recoverSavedAndSyncParams(){
        val mapMutable = (getPageCachedData() ?: LinkedHashMap<String,Any?>()) as MutableMap<String,Any?>
        //是否需要将版块的同步数据恢复到缓存数据里
        var needSyncData = false
        var syncPage:SyncPage? = null
        if(checkSyncFunctionId()){
            //同步模式，也要将恢复的参数进行二次处理
            syncPage = SyncModuleManager.getModule(getSyncModuleId())?.getPage(getSyncPageId())
            val syncFilterItems = SyncModuleManager.getModule(getSyncModuleId())
                ?.forceGetSyncFilterItemValues(getSyncPageId())
            if(!syncFilterItems.isNullOrEmpty() && getPageSyncRecover() != null){
                val recover = getPageSyncRecover()!!.recover(syncFilterItems)
                // A key in both maps is merged in place. For a Map value, recover's entries win:
                // {a:1,b:2} merged with {b:3} gives {a:1,b:3}. A String value is replaced by
                // recover's string, and values of other types stay as cached.
                mapMutable.forEach { item ->
                    if (recover.containsKey(item.key)&&item.value is Map<*,*>){
                        val recover1 = LinkedHashMap<String,Any?>().apply {
                            run {
                                this.putAll((item.value as? Map<*,*>)?.toNotNullValueMap() ?: hashMapOf())
                                this.putAll((recover[item.key] as? Map<*,*>)?.toNotNullValueMap() ?: hashMapOf())
                            }
                        }
                        mapMutable[item.key] = recover1
                    }else if (recover.containsKey(item.key)&&item.value is String){
                        mapMutable[item.key] = recover.getStringValue(item.key)
                    }
                }

                //第一遍是以mapMutable为基础去做的，部分属性只存在于recover里面
                var isAddParams=false
                // The loop above only touches keys already cached; keys found only in the
                // recovered map are appended here without overwriting anything.
                if (recover.isNotEmpty()) {
                    isAddParams = recover.keys.any {
                        !mapMutable.containsKey(it)
                    }
                }
                if (isAddParams){
                    val recover1 = LinkedHashMap<String,Any?>()
                    recover.forEach {
                        if (!mapMutable.containsKey(it.key)) recover1[it.key] = it.value
                    }
                    mapMutable.putAll(recover1)
                }
                // Marks that sync values were merged, so the page's syncFinish is called further
                // down.
                needSyncData = true
            }
        }
        KhLog.e("recoverParams $mapMutable")
        // An empty result returns here, before any recovery, syncFinish or notify.
        if(mapMutable.isEmpty()) return
        //处理从排行版选中转换了类目，但同一个榜单，刷新会导致参数错乱的问题
        val recoverParams = checkSyncRecoverParams(mapMutable)
        // When sync data is updated, the params are recovered and the title flag is disarmed.
        // Otherwise the stop flag is set and stays set until onFragmentVisible or setTopTitle's
        // finally block clears it.
        val isSyncDataUpdated = isSyncDataUpdated()
        if(isSyncDataUpdated){
            onSyncRecoverParams(recoverParams)
            canSyncRecoverByTopTitleChanged = false
        }else{
            mIsNeedStopNotifyOnSetTopTitle = true
        }
        // syncFinish runs only when recovered sync values were actually merged into the map.
        if(needSyncData&&syncPage!=null){
            syncPage.syncFinish()
        }

        if(!mIsNeedStopNotifyOnSetTopTitle && isSyncDataUpdated){
            notifyDataChanged()
        }
    }

    /**
     * Returns quietly at each missing piece: a failed function-id check, a missing page, empty
     * sync values, or no page recover. Only when all are present are the recovered params
     * completed and applied.
     */
    override fun recoverSyncParams() {
        if(!checkSyncFunctionId()) return
        val syncPage = SyncModuleManager.getModule(getSyncModuleId())?.getPage(getSyncPageId()) ?: return
        val syncFilterItems = SyncModuleManager.getModule(getSyncModuleId())?.forceGetSyncFilterItemValues(getSyncPageId())
        if(syncFilterItems.isNullOrEmpty()) return
        val pageSyncRecover = getPageSyncRecover() ?: return
        val recoverParams = pageSyncRecover.recover(syncFilterItems)
        //处理从排行版选中转换了类目，但同一个榜单，刷新会导致参数错乱的问题
        val recoverParams2 =  checkSyncRecoverParams(recoverParams)
        val isSyncDataUpdated = isSyncDataUpdated()
        if(isSyncDataUpdated){
            onSyncRecoverParams(recoverParams2)
            canSyncRecoverByTopTitleChanged = false
        }else{
            mIsNeedStopNotifyOnSetTopTitle = true
        }
        // Unlike recoverSavedAndSyncParams, this calls syncFinish whenever recovery got this far,
        // even when isSyncDataUpdated was false.
        syncPage.syncFinish()
        if(!mIsNeedStopNotifyOnSetTopTitle && isSyncDataUpdated){
            notifyDataChanged()
        }
    }

    /**
     * 补全日期、entrance及标题
     */
    protected open fun checkSyncRecoverParams(params:Map<String,Any?>): Map<String, Any?> {
        // Works on a copy so the caller's map is left unchanged. If either date is blank, both are
        // replaced with the current fields; a cached entry with only a start date gets both
        // current dates.
        val newParams = params.toMutableMap()
        if (params.getStringValue("startDate").isBlank()||params.getStringValue("endDate").isBlank()){
            newParams["startDate"] = mStartDate
            newParams["endDate"] = mEndDate
        }
        val chooseParams = newParams[ApiConstants.CHOOSE_PARAMS]?.let { it as? Map<String,Any?> }
        // entrance is filled from mEntranceType only when CHOOSE_PARAMS exists and lacks a
        // non-blank entrance; without CHOOSE_PARAMS, no entrance is added.
        if (chooseParams != null&&chooseParams.getStringValue("entrance").isBlank()){
            newParams[ApiConstants.CHOOSE_PARAMS] = chooseParams.toMutableMap().apply {
                this["entrance"] = mEntranceType
            }
        }
        // Always overwritten, so recovered params carry the fragment's current title instead of
        // whatever title they held.
        newParams["title"] = mTopTitle
        return newParams
    }

    /*
    * 初始化二级榜单
    * */
    private fun initSubLeaderBoardTypeSelector(){
        // Groups are loaded only once; after that the existing map is reused, so a changed module
        // type has no effect on later calls.
        if(mLeaderBoardSubTypes.isEmpty()){
            mLeaderBoardSubTypes.putAll(TaoBaoTopSubLeaderBoardModel.getRankList(getSubLeaderBoardModelType()))
        }

        mSubLeaderBoardTypeDelegate.generateRank(requireContext(), mLeaderBoardSubTypes)
            .setOnRankStateCallback(object : ZxhRankManagerDelegate.OnRankStateCallback {
                // A click updates the label and runs the subclass hook before setTopTitle, so the
                // hook runs before setTopTitle's same-title check.
                override fun onItemClick(item: TikTokGalleryChildItem) {
                    mBinding.mDpSubLeaderBoardType.setContent(item.name)
                    onSubLeaderBoardTypeItemClick(item)
                    setTopTitle(item.name)
                }

                override fun onRankListDismiss() {
                    //动画
                    mBinding.mDpSubLeaderBoardType.shrink()
                }
            })

        mBinding.mDpSubLeaderBoardType.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                onShowSubLeaderBoardTypeSelector()
            }

            override fun onShrink() {

            }
        })
        // The label starts at the title chosen in initVariables, or the default title.
        mBinding.mDpSubLeaderBoardType.setContent(mTopTitle)
    }

    /**
     * Marks the current title as selected before showing the list, anchored under the title bar.
     */
    protected open fun onShowSubLeaderBoardTypeSelector(){
        mSubLeaderBoardTypeDelegate.setSelectItemName(mTopTitle)
        mSubLeaderBoardTypeDelegate.showRank(mBinding.mLlTitle)
    }

    /**
     * Ignores an unchanged type. Otherwise the hook runs, which by default recomputes mGroupId,
     * and a reload follows.
     */
    open fun setGroupType(type:String){
        if(mEntranceType == type) return
        mEntranceType = type
        onUpdateGroupType(type)
        notifyDataChanged()
    }

    /**
     * 在商家分组类型变化时回调
     */
    protected open fun onUpdateGroupType(type: String){
        resetGroupId(type)
    }

    /**
     * Caches the restored state for the current title right after the parent class restores it.
     */
    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        super.onRecoverRequestParams(recoverParams)
        saveCacheData()
    }

    fun resetGroupId(type: String){
        /**
         * 类型为1时，团队列表第一项的groupId为-3则取-3，否则取-4
         * 其他类型groupId为空
         * */
        mGroupId = if (type == "1"){
            // An empty team list gives null here, which is not "-3", so the result is "-4".
            val groupId = HomePresenter.mTeamList.getOrNull(0)?.groupId
            if (groupId != "-3") "-4" else "-3"
        }else ""
    }

    /**
     * "0" picks array index 1, "1" picks index 2, and anything else picks index 0, so
     * R.array.array_shop_type needs at least three entries. Passing notifyDataChange as false
     * updates the state without a reload.
     */
    fun setShopType(type: String,notifyDataChange:Boolean = true){
        if(mShopType == type) return
        mShopType = type
        //内容需要发生动态变化才行，因此存在一个额外的typename
        val arrayList = ArrayList<String>()
        arrayList.addAll(AppUtils.resource.getStringArray(R.array.array_shop_type).toList())
        mShopTypeName = arrayList[when (mShopType) {
            "0" -> 1
            "1" -> 2
            else -> 0
        }]

        onUpdateShopType(type)
        if(notifyDataChange){
            notifyDataChanged()
        }
    }

    /*时间相关*/

    fun setDateRange(startDate:String,endDate:String
                     , dateType: String = ""
                     , isCustomDate: Boolean = false){
        //当时间没有变化的时候
        if(mStartDate == startDate && mEndDate == endDate && isCustomDate == this.isCustomDate&&
            dateType == mCurrentDateFirstType) return
        // The key is always removed first, then re-added only for "近期" ranges that DateParseHelper
        // recognises. Stale date extras are therefore never kept, and this method never reloads by
        // itself.
        mPresenter.mOtherParams.remove("zy_rank_time_v2")
        if (dateType=="近期"&&DateParseHelper.getDateType(startDate,endDate)!=null){
            QuickAccessExtraParamsUtils.disposeNullableExtraDateMessage(mPresenter.mOtherParams,"zy_rank_time_v2",startDate,endDate,"")
        }
        mStartDate = startDate
        mEndDate = endDate
        mCurrentDateFirstType = dateType
        this.isCustomDate = isCustomDate
        // Every applied change is written to the current title's cache, which is how a title keeps
        // its own date range.
        saveCacheData()
    }

    /**
     * "活动榜" and "近期" use mDateModelTitle as is. A type with "榜" drops it, so "日榜" becomes "日" and
     * a prefix of "日 | " is shown before the dates. A type without "榜", such as "自定义", has no
     * prefix. A one-day range on yesterday always shows "昨日".
     */
    protected open fun getDateTitle():String{
        var isFixed = false
        var date = if (mCurrentDateFirstType == "活动榜" || mCurrentDateFirstType == "近期") {
            isFixed = true
            mDateModelTitle
        }else{
            if(mCurrentDateFirstType.contains("榜")){
                mCurrentDateFirstType.replace("榜","")
            }else{
                ""
            }
        }
        // Both dates are reformatted to "yy.MM.dd" and compared as strings. Equal strings count as
        // a single day; different strings make a range shown as "start至end", or as mDateModelTitle
        // for "月榜" and "季榜".
        var textDate =  DateUtils.formatToYMDHM2(mStartDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        val endDates =  DateUtils.formatToYMDHM2(mEndDate, DateUtils.YMD_BREAK, "yy.MM.dd")
        var isYesterday = false
        if (textDate==endDates) isYesterday = mStartDate == DateUtils.yesterdayDate
        else {
            textDate = if (mCurrentDateFirstType == "月榜" || mCurrentDateFirstType == "季榜"){
                mDateModelTitle
            }else "$textDate${'至'}$endDates"
        }
        date = if (isYesterday){
                "昨日"
            }else{
                if(!isFixed){
                    if(date.isBlank()) textDate
                    else "$date | $textDate"
                }else date
            }
        return date
    }



    /*主体*/
    override fun getLayoutId() = R.layout.fragment_taobao_top_base1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The date fields are reset to the default title's range every time the view is created,
        // before the parent builds the view.
        resetDefaultDateRange(getDefaultTopTitle())
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Adds the current entrance type to the initial choose params after the parent has filled
     * them.
     */
    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        //设置商家分组类型
        mChooseInitParams["entrance"] = mEntranceType
    }

    /**
     * The popup managers are created before the click listeners that use them are attached.
     */
    override fun initWidget() {
        super.initWidget()
        initIndustryDropDownPopupManager()
        initDateDropDownPopupManager()
        initSubLeaderBoardTypeSelector()

        mBinding.mViewCategoryType.setOnClickListener {
            showIndustryCategorySelector()
        }

        mBinding.mViewDate.setOnClickListener {
            showDateSelector(it)
        }
    }

    /**
     * Does nothing without categories. A single root with no children shows the limit-tips dialog,
     * which offers a contact page, instead of the dropdown.
     */
    private fun showIndustryCategorySelector(){
        if(mCategoryList.isEmpty()){
            return
        }

        //只有一个一级类目且没有二级分类时提示类目受限
        if(mCategoryList.size == 1 && mCategoryList[0].second.isNullOrEmpty()){
            val title = mCategoryList[0].first?.rootCategoryShortName
                ?: mCategoryList[0].first?.name ?: ""
            CategoryLimitTipsDialog(title,mContext!!){
                startActivity(Intent(activity, ContractUsActivity::class.java))
            }.show()
            return
        }

        // Indices are computed against mCategoryList and children filtered the same way as
        // processCategoryList, so they line up with the lists shown. An id not in the filtered
        // list falls back to index 0. An unknown root id skips setSelect entirely.
        mIndustryDropDownPopupManager.setAdapterData(mIndustryNameList,mCategoryMap)
        //设置目前的一级二级类目
        if(mRootCategoryId.isNotBlank()){
            val selectRootCategory =
                mCategoryList.filter { it.first?.id == mRootCategoryId }.getOrNull(0)
            var firstIndex = 0
            var secondIndex = 0
            if(selectRootCategory!=null){
                firstIndex = mCategoryList.filter { !getIndustryName(it).isNullOrBlank() }
                    .indexOf(selectRootCategory).coerceAtLeast(0)

                val selectCategory =
                    selectRootCategory.second?.filter { it.id == mCategoryId }?.getOrNull(0)
                if(selectCategory!=null){
                    secondIndex = selectRootCategory.second?.filter { !it.name.isNullOrBlank() }
                        ?.indexOf(selectCategory)?.coerceAtLeast(0) ?: 0
                }
                mIndustryDropDownPopupManager.setSelect(firstIndex, secondIndex)

            }

        }
        mIndustryDropDownPopupManager.showPopupWindow(mBinding.mViewCategoryType)
        showExpandOrShrinkAnimation(
            mBinding.mTvCategory,
            mBinding.mIvCategoryDown,
            true
        )

    }

    protected open fun showDateSelector(anchorView:View){
        // The date lists come from TaoBaoGoodsDate, which is fed by setActivityList, so nothing is
        // shown before that list arrives.
        if (mActivitiesList.isEmpty()) return

        val firstDateList = TaoBaoGoodsDate.getFirstDateList(mDateType)
        val secondDateListMap = TaoBaoGoodsDate.getSecondDateListMap(mDateType)
        //根据时间类型获得当前一级、二级类型

        val firstIndex = if (mCurrentDateFirstType!="自定义" && firstDateList.indexOf(mCurrentDateFirstType)>=0)
            firstDateList.indexOf(mCurrentDateFirstType)
        else 0
        val firstType = firstDateList[firstIndex]
        val secondIndex = TaoBaoGoodsDate.getSecondDatePosition(firstType, mStartDate, mEndDate)
        mDateDropDownPopupManager.setAdapterData(firstDateList,secondDateListMap)
        mDateDropDownPopupManager.setSelect(firstIndex, secondIndex)
        mDateDropDownPopupManager.showPopupWindow(anchorView)
        showExpandOrShrinkAnimation(
            mBinding.mTvDate,
            mBinding.mIvDateDown,
            true
        )
    }

    private fun initDateDropDownPopupManager() {
        // Built only once, so its callbacks stay tied to the first instance for the life of the
        // fragment.
        if(!::mDateDropDownPopupManager.isInitialized){
            mDateDropDownPopupManager = TwoGradeDropDownPopupManager(mContext!!,
                DateDropDownViewDelegate()
                , object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                    override fun configWindows(window: PopupWindow) {
                        window.setOnDismissListener {
                            AnimationUtil.setRankAnimation(
                                mBinding.mTvDate,
                                mBinding.mIvDateDown,
                                false
                            )
                        }
                    }

                    override fun onSecondItemClickListener(
                        firstAdapter: BaseFirstAdapter,
                        secondAdapter: BaseSecondAdapter,
                        firstItemPosition: Int,
                        secondItemPosition: Int
                    ) {
                        // A subclass returning true from onDateSecondItemClick takes over the
                        // click, and mShouldSavePath is then not set.
                        if(onDateSecondItemClick(firstAdapter,secondAdapter,
                                firstItemPosition,secondItemPosition)){
                            return
                        }

                        val firstType = firstAdapter.getItem(firstItemPosition) ?: ""
                        mShouldSavePath = true
                        // "自定义" opens the date picker, whose result arrives in onActivityResult;
                        // any other type is applied directly through onDateClick.
                        if (firstType=="自定义"){
                            openDatePickActivity()
                        }else{
                            onDateClick(firstType,secondItemPosition)
                        }

                    }
                })
        }
    }

    /**
     * Return true to consume a date click; the base class never consumes one.
     */
    protected open fun onDateSecondItemClick(
        firstAdapter: BaseFirstAdapter,
        secondAdapter: BaseSecondAdapter, firstItemPosition: Int, secondItemPosition: Int
    ):Boolean{
        return false
    }

    /**
     * 点击某一个时间区间时
     */
    protected open fun onDateClick(firstItem:String,secondItemPosition:Int){
        // A missing model gives empty dates. Picking the same range and type again returns before
        // anything changes; otherwise the model title is stored before setDateRange and the label
        // is rebuilt.
        val model = TaoBaoGoodsDate.getSecondDate(firstItem, secondItemPosition)
        val startDate = model?.startDate ?: ""
        val endDate = model?.endDate ?: ""
        if(mStartDate == startDate && mEndDate == endDate&&mCurrentDateFirstType==firstItem) {
            return
        }
        mDateModelTitle = model?.title ?: ""
        onDateSelected(startDate,endDate)

        setDateRange(startDate,endDate,firstItem)
        // Sync and notify run only after setDateRange, so both use the new dates.
        quickSyncParams()
        notifyDataChanged()
        // Posted so the scroll runs after layout, when maxScrollAmount reflects the new content.
        mBinding.mNsvRank.post {
            mBinding.mNsvRank.scrollX = mBinding.mNsvRank.maxScrollAmount
        }
    }

    open fun onDateSelected(startDate: String,endDate: String){

    }

    /**
     * Sends the current range with flags for the picker. onActivityResult reads the result under
     * TAOBAO_TOP_DATE_GET.
     */
    protected open fun openDatePickActivity() {
        val intent = Intent(mActivity, DatePickerActivity::class.java)
        intent.putExtra("startDate", mStartDate)
        intent.putExtra("endDate", mEndDate)
        intent.putExtra("isTaobaoTop", true)
        intent.putExtra("isNotContainYesterday", true)//不包含昨天
        startActivityForResult(intent, ApiConstants.TAOBAO_TOP_DATE_GET)
        activity?.overridePendingTransition(R.anim.activity_pop_open, R.anim.activity_pop_stay)
    }

    /**
     * 将动画抽离出来
     */
    fun showExpandOrShrinkAnimation(
        tvTitle: TextView,
        tvDown: IconFontTextView,
        isExpand:Boolean){
        // Used to expand both dropdown labels; the popups' dismiss listeners call the same
        // animation with false to collapse them.
        AnimationUtil.setRankAnimation(
            tvTitle,
            tvDown,
            isExpand
        )

    }

    /**
     * 重置时间范围
     */
    open fun resetDefaultDateRange(topTitle: String){
        // The base ignores topTitle and always applies the same defaults; subclasses may pick a
        // range per title.
        initDefaultDate()
    }

    /**
     * 生成行业名称
     */
    fun generateIndustry(rootCategoryName: String,categoryName: String):String{
        // ("A", "B") gives "A-B", while ("A", "不限") and ("A", "") both give "A".
        // getAbsolutePagePath later splits on "-" to get "A" back.
        return if(categoryName.isNotBlank() && categoryName!="不限")
            "$rootCategoryName-$categoryName"
        else
            rootCategoryName
    }

    private fun initIndustryDropDownPopupManager() {
        mIndustryDropDownPopupManager = TwoGradeDropDownPopupManager(
            mContext!!,
            IndustryCategoryDropDownViewDelegate()
            , object : TwoGradeDropDownPopupManager.OnDropDownPopupCallback {
                override fun configWindows(window: PopupWindow) {
                    window.setOnDismissListener {
                        AnimationUtil.setRankAnimation(
                            mBinding.mTvCategory,
                            mBinding.mIvCategoryDown,
                            false
                        )
                    }
                }

                override fun onSecondItemClickListener(
                    firstAdapter: BaseFirstAdapter,
                    secondAdapter: BaseSecondAdapter,
                    firstItemPosition: Int,
                    secondItemPosition: Int
                ) {
                    val rootCategoryName = firstAdapter.getItem(firstItemPosition) ?: ""
                    val categoryName = secondAdapter.getItem(secondItemPosition) ?: ""
                    val industry = generateIndustry(rootCategoryName,categoryName)

                    // Re-applies processCategoryList's filters so the clicked positions map back
                    // to the right beans. A second position outside the filtered children makes
                    // get throw.
                    val rootCategory = mCategoryList.filter { !getIndustryName(it).isNullOrBlank() }[firstItemPosition]
                    val rootCategoryId = rootCategory.first?.id ?: ""
                    // A child with a blank id, shown as "不限", yields "" here.
                    val categoryId = rootCategory.second?.filter { !it.name.isNullOrBlank() }?.get(secondItemPosition)?.id ?: ""

                    // 比对id是否一致
                    if (mCategoryId != categoryId){
                        mShouldSavePath = true
                    }

                    // This callback does not change mRootCategoryId or mCategoryId itself; it only
                    // posts the event with the chosen ids and the joined industry name.
                    EventBus.getDefault().post(
                        TopCategoryChangeEvent(
                            rootCategoryId,
                            categoryId,
                            8,
                            industry
                        )
                    )
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an OK result for the date request that carries data; the dates pass through
        // TaoBaoGoodsDate.processDate before being stored as a custom range.
        if (requestCode == ApiConstants.TAOBAO_TOP_DATE_GET && resultCode == Activity.RESULT_OK && data != null) {
            val startDate = data.getStringExtra("startDate")
            val endDate = data.getStringExtra("endDate")

            val processedStartDate = TaoBaoGoodsDate.processDate(startDate ?: "")
            val processedEndDate = TaoBaoGoodsDate.processDate(endDate ?: "")
            setDateRange(processedStartDate,processedEndDate,"自定义",true)
            quickSyncParams()

            notifyDataChanged()
            mBinding.mNsvRank.post {
                mBinding.mNsvRank.scrollX = mBinding.mNsvRank.maxScrollAmount
            }
        }
    }

    /*
    * 生命周期
    * */
    override fun lazyLoadData() {
        // The save-path flag is handed to the presenter once and then reset, so only the first
        // load after a user pick sees it.
        if (mShouldSavePath){
            mPresenter.mShouldSavePath = mShouldSavePath
            mShouldSavePath = false
        }

        // Runs before the presenter fields below are filled, so those fields reflect any state it
        // restored.
        recoverRequestParams()
        // The root and category names are removed first so that a cleared category does not leave
        // a stale name behind.
        mPresenter.mOtherParams.remove("zy_root_category_name")
        mPresenter.mOtherParams.remove("zy_category_name_list")
        // A null result, or blank names, leaves both keys removed.
        if(mCategoryId.isNotBlank() || mRootCategoryId.isNotBlank()){
            var categoryPair = CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId)
            if (!categoryPair?.first.isNullOrBlank()){
                mPresenter.mOtherParams["zy_root_category_name"] = categoryPair?.first?:""
            }
            if (!categoryPair?.second.isNullOrBlank()) {
                mPresenter.mOtherParams["zy_category_name_list"] = listOf(categoryPair?.second!!)
            }
        }

        // Rebuilt on every load so the date, group and comparison extras match the state restored
        // just above.
        generateQuickAccessParams()

        mBinding.mTvCategory.text = mIndustry

        mPresenter.mRootCategoryId = mRootCategoryId
        mPresenter.mCategoryId = mCategoryId

        mPresenter.mStartDate = mStartDate
        mPresenter.mEndDate = mEndDate
        // "1" marks a custom range and "2" any preset range.
        mPresenter.mTimeFlag = if(isCustomDate) "1" else "2"
        mBinding.mTvDate.text = getDateTitle()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Cleared so this recovery may notify itself. The flag is then set again, so later
        // recovery calls stay quiet until setTopTitle's finally block clears it.
        mIsNeedStopNotifyOnSetTopTitle = false
        executeRecoverSaveOrSyncParams()
        mIsNeedStopNotifyOnSetTopTitle = true
        //非热词榜时才支持
        val isNotHotWord = mTopTitle != "热词榜"
        // Tells listeners the page supports the shared functions except on the "热词榜" title;
        // becoming invisible always posts false.
        EventBus.getDefault().post(SupportFunctionChangedEvent(isNotHotWord))
    }

    override fun onFragmentInVisible() {
        super.onFragmentInVisible()
        EventBus.getDefault().post(SupportFunctionChangedEvent(false))
    }

    override fun getAbsolutePagePath(): String {
        // Takes the text before the first "-" of the industry. "A-B" gives ".../title/A"; an empty
        // industry splits to [""] and gives ".../title".
        val category = mIndustry.split("-").getOrNull(0) ?: ""
        return if (category.isNotBlank()) "${super.getAbsolutePagePath()}/$mTopTitle/$category"
        else "${super.getAbsolutePagePath()}/$mTopTitle"
    }

    override fun createSyncPage(): SyncPage? {
        // The sync page is chosen by filterName, the same id getSyncPageId returns.
        return TopPageFactory.getTaobaoSyncPage(getSyncPageId())
    }

    override fun getSyncModuleId(): String {
        return "leader_board_tb"
    }

    override fun getSyncPageId(): String {
        return filterName
    }

    override fun createPageSyncRecover(): BaseSyncRecover {
        return TopTaobaoSyncRecover()
    }

    /**
     * A key that is present always overrides the current value, even with an empty string. A blank
     * industry is rebuilt from the ids when CategoryUtils knows them; otherwise it stays blank.
     */
    override fun onSyncRecoverParams(params: Map<String, Any?>) {
        super.onSyncRecoverParams(params)
        if(params.containsKey("rootCategoryId")){
            mRootCategoryId = params.getStringValue("rootCategoryId")
        }
        if(params.containsKey("categoryId")){
            mCategoryId = params.getStringValue("categoryId")
        }
        if(params.containsKey("categoryTitle")){
            mIndustry = params.getStringValue("categoryTitle")
        }
        if(mIndustry.isBlank()){
            //补齐
            val industryAndCategoryName =
                CategoryUtils.getIndustryAndCategoryNameById(mRootCategoryId, mCategoryId)
            if(industryAndCategoryName!=null){
                mIndustry = generateIndustry(industryAndCategoryName.first,industryAndCategoryName.second ?: "")
            }
        }
        // The recovered choose params fully replace the current ones. Entrance "2" drops groupId,
        // so the group falls back to groupIdList or "-3" below.
        val chooseParams = params[ApiConstants.CHOOSE_PARAMS]
            ?.let { it as? Map<String,Any?> } ?: emptyMap()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(chooseParams.toNotNullValueMap())
        if(chooseParams.getStringValue("entrance")=="2"){
            mChooseResultParams.remove("groupId")
        }
        //重置所有filter的数据
        mFilterFragment.resetAllFilterItemValue()
        mFilterFragment.forceBatchUpdateFilterValue(mChooseResultParams)
        //设置groupId,如果没有默认选中-3
        mGroupId = if(mChooseResultParams.getStringValue("groupId").isBlank()){
            mChooseResultParams["groupIdList"]?.let { it as? List<*> }?.firstOrNull()?.toString() ?: "-3"
        }else{
            mChooseResultParams.getStringValue("groupId")
        }
        //设置类型
        mPresenter.mType = mChooseResultParams.getStringValue("entrance")
        mEntranceType = mPresenter.mType

        var startDate = params["startDate"] as? String
        var endDate = params["endDate"] as? String

        // Dates outside the known types are replaced by the title's default range, unless
        // mDateType is 127 or 126 or either date is empty.
        if(TaoBaoGoodsDate.getFirstDateType(mDateType,startDate ?: "",endDate ?: "",true) == null){
            if(!(mDateType == 127 || mDateType == 126) &&
                !startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()){
                //恢复默认日期
                resetDefaultDateRange(mTopTitle)
                startDate = mStartDate
                endDate = mEndDate
            }
        }

        val firstAndSecond = TaoBaoGoodsDate.getFirstDateType(mDateType,startDate ?: "",endDate ?: "",true)
        // With mDateType 127 or 126, an unmatched range is stored as "自定义" and custom, even when
        // the dates are "". For other types, an unmatched range leaves the current dates and label
        // unchanged.
        if(firstAndSecond!=null || (mDateType == 127 || mDateType == 126)){
            val firstType = firstAndSecond?.first
            val secondModel = firstAndSecond?.second

            if(firstType.isNullOrBlank()){
                mCurrentDateFirstType = "自定义"
            }else{
                mCurrentDateFirstType = firstType
                mDateModelTitle = secondModel?.title ?: ""
            }
            setDateRange(startDate ?: "",
                endDate ?: "",
                mCurrentDateFirstType,
                mCurrentDateFirstType == "自定义")

            // The label is refreshed here because setDateRange does not touch the view.
            mBinding.mTvDate.text = getDateTitle()
            //先缓存
            saveCacheData()
        }

    }

    /**
     * Sends the dates, the quick-access date message built with the current date label, and the
     * choose params to syncParams. The choose params are added last, so their keys override the
     * first two.
     */
    fun quickSyncParams(){
        val params = LinkedHashMap<String,Any?>()
        params["startDate"] = mStartDate
        params["endDate"] = mEndDate
        QuickAccessExtraParamsUtils.disposeNullableExtraDateMessage(params,"zy_rank_time_v2",mStartDate,mEndDate,getDateTitle())
        params.putAll(mChooseResultParams)
        syncParams(params)
    }

}
