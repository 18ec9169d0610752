/*
 * Shows a two-column staggered picture feed of monitored topics for one platform, loaded and paged
 * by MonitorTopicPresenter. The user's filter choices are kept raw in mParamMap. They come from
 * the host's filter panel, a ChooseManagerEvent, recovered page params or setGender.
 * onChooseTypeResult and addIntoList rebuild the presenter's map and mOtherParams from them before
 * getFirstPictureList(true) reloads. The rank menu and the monitor-type menu share one dropdown
 * list, and mType records which one is open so every close path reverses the right arrow
 * animation. setFilterNum counts the active filters for the badge, which in turn picks the
 * empty-view text.
 */
package com.talravel.aidata.mvp.aidata.monitor.view.fragment

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.model.BaseMonitorCategoryChangeEvent
import com.talravel.aidata.mvp.aidata.home.model.RecentUpdateBloggerBean
import com.talravel.aidata.mvp.aidata.home.view.activity.HomeActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.recover.IQuickAccessRecover
import com.talravel.aidata.mvp.aidata.monitor.impl.SubscribeInsContract
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTopicPresenter
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.recover.MonitorTopicAllRecover
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.zhikuan.design.model.ChooseManagerEvent
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.subscribe.model.BloggerGroupListBean
import com.talravel.aidata.mvp.zhikuan.subscribe.model.SubscribeStatusChangeEventBean
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.CategoryUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getStringValue
import kotlinx.android.synthetic.main.fragment_monitor_topic.*
import kotlinx.android.synthetic.main.layout_monitor_center_empty.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MonitorTopicFragment : BasePictureMonitorFragment<MonitorTopicPresenter>(), SubscribeInsContract.View {
    /**
     * Adapter of the shared dropdown. Each menu replaces its data and its item-click listener when
     * opened, so a tap is handled by whichever menu opened last.
     */
    private lateinit var mWorkTabTypeAdapter: BaseRankAdapter
    /**
     * 0 means no dropdown open, 1 the monitor-type menu (mTvType) and 2 the rank menu (mTvRank).
     */
    var mType = 0

    /**
     * Read from arguments in initWidget. It picks the rankStatus values, filters
     * ChooseManagerEvent and decides whether a page-params recover object is created.
     */
    private var platformId = 0
    /**
     * Non-blank raw selections keyed by the filter panel's field names. They are handed back to
     * showTopicFliter so the panel reopens with the current choices.
     */
    private val mParamMap = HashMap<String,String>()

    fun scrollToTop() {
        // Nothing to scroll when the adapter is missing or has no items.
        with(mPictureAdapter?.data){
            if (this == null || this.isEmpty()){
                return
            }
        }
        mRvList?.scrollToPosition(0)
    }

    override fun initPresenter() {
        super.initPresenter()
        // The view is attached before initParams so the presenter can call back into it while
        // reading the arguments.
        mPresenter.attachView(this)
        mPresenter.initParams(arguments)
        mPresenter.setSubscribeTypeAndGroupId(1)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_monitor_topic
    }

    override fun initWidget() {
        super.initWidget()
        // Registration is paired with the unregister in onDestroyView, so a recreated view
        // registers once again.
        EventBus.getDefault().register(this)

        // Throws when the fragment was created without arguments. A missing platformId becomes 0.
        platformId = arguments!!.getInt("platformId",0)
        val gender = arguments?.getString("gender") ?: ""
        // An empty gender means no gender. A given one is seeded into both maps so the first
        // request and the filter panel agree.
        if (gender != ""){
            mParamMap["gender"] = gender
            mPresenter.map["gender"] = gender
        }

        // Closes the dropdown, flips the only-clothes flag between 1 and 0 and reloads the first
        // page with the path marked for saving.
        mViewSwitch.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewMonitorShadow.visibility = View.GONE
            mSwitch.isSelected = !mSwitch.isSelected
            if (mSwitch.isSelected){
                 mPresenter.mIsOnlyShowCloth = 1
            }else{
                mPresenter.mIsOnlyShowCloth = 0
            }
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }

        // These labels are later looked up with indexOf in the menu lists to mark the selected
        // row, so they must equal list entries.
        mTvType.text = "我的监控"
        mTvRank.text = "最新发布"

        val list = ArrayList<String>()
        // The rank branches below match exact strings from this array resource. An entry with no
        // branch still updates the label and reloads, but leaves rankStatus as it was.
        list.addAll(resources.getStringArray(R.array.array_monitor_blogger_topic))
        mViewRank.setOnClickListener {
            // The type menu uses the same dropdown, so its arrow is turned back before the rank
            // menu takes over.
            if (mType == 1) {
                AnimationUtil.setRankAnimation(mTvType, mIvTypeDown, false)
            }
            if (mRvRank.visibility != View.VISIBLE) {
                (activity as HomeActivity).scrollToTop()
                AnimationUtil.setRankAnimation(mTvRank, mIvDown, true)
                mType = 2
                mWorkTabTypeAdapter.setOnItemClickListener { adapter, view, position ->
                    mRvRank.visibility = View.GONE
                    mViewMonitorShadow.visibility = View.GONE
                    mType = 0
                    AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
                    // Tapping the row that is already selected only closes the menu, with no
                    // request.
                    if (position == mWorkTabTypeAdapter.mSelectedPosition) {
                        return@setOnItemClickListener
                    }
                    mWorkTabTypeAdapter.mSelectedPosition = position
                    mWorkTabTypeAdapter.notifyDataSetChanged()
                    // Ranks map per platform. For example, "点赞最多" sets 2 on the INS platform and
                    // 20 on XHS. Any other platform, and "收藏最多" on INS, keeps the previous
                    // rankStatus.
                    when(mWorkTabTypeAdapter.data[position]){
                         "最新发布" ->{
                             mPresenter.rankStatus = 1
                         }
                        "点赞最多" ->{
                            when(platformId){
                                 ApiConstants.PLATFORM_ID_INS ->{
                                     mPresenter.rankStatus = 2
                                 }
                                ApiConstants.PLATFORM_ID_XHS ->{
                                    mPresenter.rankStatus = 20
                                }
                            }
                        }
                        "评论最多" ->{
                            when(platformId){
                                ApiConstants.PLATFORM_ID_INS ->{
                                    mPresenter.rankStatus = 3
                                }
                                ApiConstants.PLATFORM_ID_XHS ->{
                                    mPresenter.rankStatus = 21
                                }
                            }

                        }
                        "赞粉比最多" ->{
                            when(platformId){
                                ApiConstants.PLATFORM_ID_INS ->{
                                    mPresenter.rankStatus = 31
                                }
                                ApiConstants.PLATFORM_ID_XHS ->{
                                    mPresenter.rankStatus = 33
                                }
                            }

                        }
                        "收藏最多" ->{
                            when(platformId){
                                ApiConstants.PLATFORM_ID_INS ->{
                                }
                                ApiConstants.PLATFORM_ID_XHS ->{
                                    mPresenter.rankStatus = 22
                                }
                            }

                        }
                    }
                    mTvRank.text = mWorkTabTypeAdapter.data[position]
                    mPresenter.getFirstPictureList(true)
                }
                // Marks the row matching the current label. The result is -1 when the label is not
                // in the list.
                mWorkTabTypeAdapter.mSelectedPosition = list.indexOf(mTvRank.text.toString())
                // The selection is set before setNewData, so rows are bound already knowing it.
                mWorkTabTypeAdapter.setNewData(list)
                mRvRank.visibility = View.VISIBLE
                mViewMonitorShadow.visibility = View.VISIBLE
            } else {
                // Closing: reverses the arrow of whichever menu mType says is open, then resets to
                // 0.
                if (mType == 2) {
                    AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
                } else if (mType == 1) {
                    AnimationUtil.setRankAnimation(mTvType, mIvTypeDown, false)
                }
                mRvRank.visibility = View.GONE
                mViewMonitorShadow.visibility = View.GONE
                mType = 0
            }
        }

        mViewChoose.setOnClickListener {
            // Closes the dropdown, then lets the host's filter panel return its map to
            // onChooseTypeResult, which reloads only if the map changed.
            mRvRank.visibility = View.GONE
            mViewMonitorShadow.visibility = View.GONE
            if (activity is HomeActivity){
                (activity as HomeActivity).showTopicFliter(mParamMap){
                    onChooseTypeResult(it)
                }
            }
        }

        // Two entries. "我的监控" maps to mSubscribeType 1, and any other choice maps to 2.
        val list2 = ArrayList<String>()
        list2.add("我的监控")
        list2.add("团队监控")
        mVDown.setOnClickListener {
            if (mType == 2) {
                AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
            }
            if (mRvRank.visibility == View.GONE) {
                (activity as HomeActivity).scrollToTop()
                mType = 1
                AnimationUtil.setRankAnimation(mTvType, mIvTypeDown, true)
                mWorkTabTypeAdapter.setOnItemClickListener { adapter, view, position ->
                    mRvRank.visibility = View.GONE
                    mViewMonitorShadow.visibility = View.GONE
                    AnimationUtil.setRankAnimation(mTvType, mIvTypeDown, false)
                    mType = 0
                    // The selection is recomputed from mTvType's label before comparing, because
                    // the adapter may still hold the rank menu's selected position.
                    mWorkTabTypeAdapter.mSelectedPosition = list2.indexOf(mTvType.text.toString())
                    if (position == mWorkTabTypeAdapter.mSelectedPosition) {
                        return@setOnItemClickListener
                    }
                    mWorkTabTypeAdapter.mSelectedPosition = position
                    mWorkTabTypeAdapter.notifyDataSetChanged()
                    if (mWorkTabTypeAdapter.data[position] == "我的监控") {
                        mPresenter.mSubscribeType = 1
                    } else {
                        mPresenter.mSubscribeType = 2
                    }
                    mTvType.text = mWorkTabTypeAdapter.data[position]
                    mPresenter.mShouldSavePath = true
                    mPresenter.getFirstPictureList(true)
                }
                mWorkTabTypeAdapter.mSelectedPosition = list2.indexOf(mTvType.text.toString())
                mWorkTabTypeAdapter.setNewData(list2)
                mRvRank.visibility = View.VISIBLE
                mViewMonitorShadow.visibility = View.VISIBLE
            } else {
                if (mType == 2) {
                    AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
                } else if (mType == 1) {
                    AnimationUtil.setRankAnimation(mTvType, mIvTypeDown, false)
                }
                mRvRank.visibility = View.GONE
                mViewMonitorShadow.visibility = View.GONE
                mType = 0
            }
        }

        // Creates mWorkTabTypeAdapter, which the dropdown listeners above use only later, on a
        // click.
        initRankRv()
        setEmptyView()
    }

    override fun onBloggerGroupListSuc(bean: BloggerGroupListBean) {
        val list = ArrayList<BloggerGroupListBean.Self>()
        list.add(BloggerGroupListBean.Self(1, groupName = "全部监控", parentId = -1))
        bean?.selfList?.forEach {
            it.groupType = 1
            list.add(it)
        }
    }

    private fun initRankRv() {
        // Dropdown is a vertical list. Tapping the shadow closes it the same way a second button
        // tap does.
        mRvRank.layoutManager = LinearLayoutManager(activity)
        mWorkTabTypeAdapter = BaseRankAdapter()
        mRvRank.adapter = mWorkTabTypeAdapter
        mViewMonitorShadow.setOnClickListener {
            mRvRank.visibility = View.GONE
            mViewMonitorShadow.visibility = View.GONE
            if (mType == 1) {
                AnimationUtil.setRankAnimation(mTvType, mIvTypeDown, false)
            } else if (mType == 2) {
                AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
            }
            mType = 0
        }
    }

    override fun onBloggerGroupListError() {
        ToastUtils.showToast(R.string.get_blogger_list_error)
    }

    override fun onMonitorBloggerNumber(number: Int) {
        // Only a count of zero swaps in the "no monitored topics" empty view, with the title
        // hidden and the tip formatted with "话题". Other counts leave the empty view as it is.
        if (number == 0) {
            val view = LayoutInflater.from(activity).inflate(R.layout.layout_monitor_center_empty, null, false).apply {
                mTvNoPictureTitle.visibility = View.GONE
                mTvNoPicture.text = java.lang.String.format(
                    AppUtils.getString(R.string.not_monitor_somethings_empty_tips),
                    "话题"
                )
                mPictureAdapter?.setEmptyView(this)
                mPictureAdapter?.isUseEmpty(true)
            }
        }
    }

    override fun loadData() {
        // Params are recovered before the request so it uses them. The badge is counted afterwards
        // so it reflects them.
        recoverRequestParams()
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    override fun onRecoverRequestParams(recoverParams: Map<String, Any>) {
        // A missing or non-numeric rankStatus falls back to 1.
        val rankStatus = recoverParams.getStringValue("rankStatus")
        val rankName = recoverParams.getStringValue("rank_name")
        mPresenter.rankStatus = rankStatus?.toIntOrNull() ?: 1
        mTvRank.text=rankName
        mWorkTabTypeAdapter.select(rankName)

        val subscribeType = recoverParams.getStringValue("subscribeType")
        // Only "2" gives the team label. A null or non-numeric value sets mSubscribeType to 1, so
        // "3" shows "我的监控" while sending 3.
        mTvType.text= if (subscribeType == "2") {
            "团队监控"
        } else {
            "我的监控"
        }
        mPresenter.mSubscribeType = subscribeType?.toIntOrNull() ?: 1

        val onlyClothes = recoverParams.getStringValue("onlyClothes")
        // Only "1" turns the only-clothes switch on.
        mSwitch.isSelected = onlyClothes == "1"
        mPresenter.mIsOnlyShowCloth = if (mSwitch.isSelected) 1 else 0

        // A missing or non-map value becomes an empty map. requestData is false because loadData
        // issues the request right after.
        onChooseTypeResult(recoverParams[ApiConstants.CHOOSE_PARAMS] as? Map<String, String> ?: emptyMap(), false)
    }

    @Subscribe
    fun refreshSubUiStatus(event: SubscribeStatusChangeEventBean) {
        // Any subscription status change reloads the first page.
        mPresenter.getFirstPictureList(true)
    }

    @Subscribe
    fun showChoose(eventBean: ChooseManagerEvent) {
        // Handled only for event id 40 when the event's type equals this fragment's platformId.
        if (eventBean.eventId == 40 && eventBean.eventType == platformId){
            onChooseTypeResult(eventBean.eventObj as HashMap<String, String>)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        // Empty view stays off until onMonitorBloggerNumber reports zero monitored topics.
        return ZkBasePictureAdapter(requireActivity(),R.layout.item_base_zk_picture).apply {
            mIsAll = true
            isUseEmpty(false)
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
       return  RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // The list travels as a sticky event posted before the activity starts. EventBus delivers
        // sticky events to subscribers that register later, so the detail page receives it.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data, index))
        startActivity(intent)
    }

    override fun createPageParamsRecover(): IQuickAccessRecover? {
        // Only the INS platform gets a recover object. Every other platformId gets null.
        return when(platformId){
            ApiConstants.PLATFORM_ID_INS -> {
                MonitorTopicAllRecover()
            }
            else -> {
                null
            }
        }
    }
    /**
     * Returns early when the new map equals mParamMap, so there is no reload and no badge update.
     * Otherwise it rebuilds the presenter's map from scratch and removes each mOtherParams key
     * before re-adding it. A filter that was cleared therefore leaves no stale value. requestData
     * false only rebuilds the params.
     */
    fun onChooseTypeResult(paramsMap:Map<String,String>,requestData:Boolean = true){
        if (AppUtils.strMapIsEquals(mParamMap,paramsMap)){
            return
        }
        mParamMap.clear()
        paramsMap.filterValues {
            it.isNotBlank()
        }.forEach{ (t, u) ->
            mParamMap[t] = u
        }

        // Value is null when no blog_time_type was chosen.
        mPresenter.addRecoverHelpParams("zy_post_time", mParamMap["blog_time_type"])

        // Read before the clear so a gender change can be detected below.
        val oldGender = mPresenter.map["gender"]
        mPresenter.map.clear()
        val labelMatrix = ArrayList<ArrayList<String>>()
        // A chosen "不限" or blank gender leaves gender out of the request. The gender stored
        // before the rebuild is compared with the resulting one, each "" when absent; when they
        // differ, the resulting gender, or "", is broadcast as a BaseMonitorCategoryChangeEvent.
        if (mParamMap["gender"] != "不限"){
            if (!mParamMap["gender"].isNullOrBlank()){
                mPresenter.map["gender"] = mParamMap["gender"] ?: ""
            }else{
                mPresenter.map.remove("gender")
            }
        }else{
            mPresenter.map.remove("gender")
        }
        if ((oldGender ?: "") != (mPresenter.map["gender"] ?: "")){
            EventBus.getDefault().post(BaseMonitorCategoryChangeEvent("",mPresenter.map["gender"]?.toString() ?: ""))
        }
        // For season, noteType and both blog times, a blank value or "不限" leaves the key out of
        // the request.
        if (!mParamMap["season"].isNullOrBlank() && mParamMap["season"] != "不限") {
            mPresenter.map["season"] = mParamMap["season"]!!
        }
        if (!mParamMap["noteType"].isNullOrBlank() && mParamMap["noteType"] != "不限") {
            // Only these two note types are sent, as 1 and 2. Any other value is left out.
            when(mParamMap["noteType"]!!){
                "图文笔记" ->{
                    mPresenter.map["noteType"] = 1
                }
                "视频笔记" ->{
                    mPresenter.map["noteType"] = 2
                }

            }
        }
        // Category goes in first. Rows keep the order in which they are added.
        addIntoList(labelMatrix,"categoryFirstName","categorySecondName")

        if (!mParamMap["blogTimeStart"].isNullOrBlank() && mParamMap["blogTimeStart"] != "不限") {
            mPresenter.map["blogTimeStart"] = mParamMap["blogTimeStart"]!!
        }

        if (!mParamMap["blogTimeEnd"].isNullOrBlank() && mParamMap["blogTimeEnd"] != "不限") {
            mPresenter.map["blogTimeEnd"] = mParamMap["blogTimeEnd"]!!
        }

        mPresenter.mOtherParams.remove("zy_style_list")
        if (!mParamMap["styleFirstName"].isNullOrBlank() && mParamMap["styleFirstName"] != "不限"){
            //风格
            val arrayOf = ArrayList<String>()
            // A comma-separated choice becomes one row. For example, "a,b" gives ["a","b"] in
            // labelMatrix and in zy_style_list.
            arrayOf.addAll((mParamMap["styleFirstName"] ?: "").split(","))
            labelMatrix.add(arrayOf)
            mPresenter.mOtherParams.put("zy_style_list",arrayOf)
        }

        mPresenter.mOtherParams.remove("zy_color")
        if (!mParamMap["colorName"].isNullOrBlank() && mParamMap["colorName"] != "不限"){
            //颜色
            val arrayOf = arrayListOf(mParamMap["colorName"]!!)
            labelMatrix.add(arrayOf)
            mPresenter.mOtherParams.put("zy_color",arrayOf)
        }

        mPresenter.mOtherParams.remove("zy_contour")
        if (!mParamMap["silhouette"].isNullOrBlank() && mParamMap["silhouette"] != "不限"){
            //版型
            val arrayOf = arrayListOf(mParamMap["silhouette"]!!)
            labelMatrix.add(arrayOf)
            mPresenter.mOtherParams.put("zy_contour",arrayOf)
        }

        addIntoList(labelMatrix,"liningFirstName","liningSecondName")
        addIntoList(labelMatrix,"patternsFirstName","patternsSecondName")
        addIntoList(labelMatrix,"ingredientsFirstName","ingredientsSecondName")
        addIntoList(labelMatrix,"collarTypeFirstName","collarTypeSecondName")
        addIntoList(labelMatrix,"technologyFirstName","technologySecondName")

        // Empty rows are dropped. setFilterNum counts each remaining row as one filter.
        mPresenter.map["labelMatrix"] = labelMatrix.filter { it.isNotEmpty()}

        if (requestData){
            mPresenter.mShouldSavePath = true
            mPresenter.getFirstPictureList(true)
        }
        // The badge is updated even when no request is made.
        setFilterNum()

    }
    /**
     * Adds one row to labelMatrix per group. Picking first X with second Y gives row [Y] and ids
     * [Y]. Second "不限" gives CategoryUtils' list for X, which is also the ids, or just [X] with no
     * ids when X has none. A blank second gives the mapped list when X is a key, otherwise [X].
     */
    private fun addIntoList( labelMatrix:ArrayList<ArrayList<String>>,firstName:String,secondName:String){
        //SAMPLE 男款 取 品类 商品短版 所有短版
        //firstName 商品短版 secondName所有短版
        val  ids= ArrayList<String>()
        if (!mParamMap[firstName].isNullOrBlank() && mParamMap[firstName] != "不限"){

            val firstNameStr = mParamMap[firstName]!!

            if (mParamMap[secondName].orEmpty().isNotBlank()){
                if (mParamMap[secondName] != "不限"){
                    labelMatrix.add(arrayListOf(mParamMap[secondName]!!))
                    ids += mParamMap[secondName]!!
                }else{
                    if (CategoryUtils.getMap()[firstNameStr].isNullOrEmpty()){
                        labelMatrix.add(arrayListOf(firstNameStr))
                    }else{
                        labelMatrix.add(CategoryUtils.getMap()[firstNameStr]!!)
                        ids += CategoryUtils.getMap()[firstNameStr]!!
                    }
                }
            }else{
                if(CategoryUtils.getMap().containsKey(firstNameStr)){
                    labelMatrix.add(CategoryUtils.getMap()[firstNameStr]!!)
                    ids += CategoryUtils.getMap()[firstNameStr]!!
                }else{
                    labelMatrix.add(arrayListOf(firstNameStr))
                }
            }
        }

        // Five groups are sent in mOtherParams under these keys. Category and any other group get
        // null and take the branch below.
        val newName =
        when(firstName){
            //面料
            "liningFirstName" -> {
                "zy_material_info"
            }
            //辅料
            "ingredientsFirstName" -> {
                "zy_auxiliary_info"
            }
            //领型
            "collarTypeFirstName" -> {
                "zy_collar_info"
            }
            //科技
            "technologyFirstName" -> {
                "zy_technology_info"
            }
            //纹理
            "patternsFirstName" ->{
                "zy_texture_info"
            }
            else -> null
        }
        if (!newName.isNullOrBlank()){
            // Removed first, then re-added as {first: ids} only when a first value is set. The ids
            // may be empty, as with [X] having no mapped list.
            mPresenter.mOtherParams.remove(newName)
            mParamMap[firstName]?.let {firstNameStr->
                if (firstNameStr != "不限" && firstNameStr.isNotBlank()){
                    mPresenter.mOtherParams.put(newName,mapOf(firstNameStr to ids))
                }
            }
        }else{
            if (firstName == "categoryFirstName"){
                if (ids.isNotEmpty() && !mParamMap[firstName].isNullOrBlank()){
                    val firstNameStr = mParamMap[firstName]!!
                    // More than one id means a whole category was expanded. For example, X with
                    // second "不限" mapping to three ids sends both keys, while a single chosen
                    // second removes zy_root_category_all_list.
                    if (ids.size > 1){
                        mPresenter.mOtherParams.put("zy_root_category_all_list",listOf(firstNameStr))
                    }else{
                        mPresenter.mOtherParams.remove("zy_root_category_all_list")
                    }
                    mPresenter.mOtherParams.put("zy_category_info",mapOf(firstNameStr to ids))
                }else{
                    mPresenter.mOtherParams.remove("zy_root_category_all_list")
                    mPresenter.mOtherParams.remove("zy_category_info")
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Closes an open dropdown on stop, reversing both arrows since either menu may be the open
        // one.
        if (mRvRank.visibility == View.VISIBLE) {
            mRvRank.visibility = View.GONE
            mViewMonitorShadow.visibility = View.GONE
            AnimationUtil.setRankAnimation(mTvRank, mIvDown, false)
            AnimationUtil.setRankAnimation(mTvType, mIvTypeDown, false)
            mType = 0
        }
        hideFragmentLoadingAll()
    }
    /**
     * Gender, season, noteType and blogTimeStart count 1 each, and each labelMatrix row counts 1.
     * blogTimeEnd is not counted. For example, gender, season and two rows give 4. Shown in the
     * badge when not 0.
     */
    private fun setFilterNum() {
        var filterNum = 0
        if (mPresenter.map.containsKey("gender")) {
            Log.d("setFilterNum","1")
            filterNum++
        }
        if (mPresenter.map.containsKey("season")) {
            Log.d("setFilterNum","2")
            filterNum++
        }
        if (mPresenter.map.containsKey("labelMatrix")) {
            Log.d("setFilterNum","3")
            val labelMatrixNum: ArrayList<ArrayList<String>> = if (mPresenter.map.get("labelMatrix") != null) mPresenter.map.get("labelMatrix") as ArrayList<ArrayList<String>> else ArrayList()
            filterNum += labelMatrixNum.size - 0
            labelMatrixNum.size
        }
        if (mPresenter.map.containsKey("noteType")) {
            Log.d("setFilterNum","4")
            filterNum++
        }
        if (mPresenter.map.containsKey("blogTimeStart")) {
            Log.d("setFilterNum","5")
            filterNum++
        }

        Log.d("setFilterNum  num --:", "" + filterNum)

        // Null when the fragment has no view, in which case only the empty view is refreshed.
        val tvLibChooseNum = view?.findViewById<TextView>(R.id.mTvLibChooseNum)
        if (tvLibChooseNum != null) {
            if (filterNum != 0) {
                tvLibChooseNum.visibility = View.VISIBLE
            } else {
                tvLibChooseNum.visibility = View.GONE
            }
            tvLibChooseNum.text = filterNum.toString()
        }
        // Must follow the badge update, since setEmptyView reads the badge's visibility.
        setEmptyView()
    }

    private fun setEmptyView() {
        // Builds a fresh empty view on each call, replacing any earlier one, including the one
        // from onMonitorBloggerNumber.
        val emptyView = layoutInflater.inflate(R.layout.layout_monitor_center_empty, null, false)
        // A visible badge means filters are active, so the filter-specific empty texts are used.
        if (mTvLibChooseNum.visibility != View.GONE) {
            emptyView.mTvNoPictureTitle.visibility = View.VISIBLE //空时 筛选的内容
            emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        } else {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = (getString(R.string.monitor_empty_tips))
        }

        mPictureAdapter?.emptyView = emptyView
    }

    fun setGender(gender: String) {
        // An absent gender counts as "" here. A changed gender discards every other selection in
        // both maps and keeps only the gender before reloading.
        if ((mParamMap["gender"] ?: "") == gender){
            return
        }
        mParamMap.clear()
        mPresenter.map.clear()
        mParamMap["gender"] = gender
        mPresenter.map["gender"] = gender
        mPresenter.getFirstPictureList(true)
        setFilterNum()
    }

    override fun enablePageTrialLimit(): Boolean {
        return true
    }

    override fun getAbsolutePagePath(): String {

        // A blank gender becomes "不限", so the path gets a gender segment, for example base plus
        // "/不限".
        val gender = if ((mParamMap["gender"]).isNullOrBlank()
        ) "不限" else mParamMap["gender"]!!
        with(gender){
            return if (this.isNotEmpty()){
                super.getAbsolutePagePath() + "/$gender"
            }else{
                super.getAbsolutePagePath()
            }
        }
    }

    override fun getPagePath(): String {
        return "全部"
    }

    override fun showRecentUpdateBloggerList(bean: MutableList<RecentUpdateBloggerBean.Result>) {
    }

    override fun onGetRecentUpdateBloggerListError() {
    }
}
