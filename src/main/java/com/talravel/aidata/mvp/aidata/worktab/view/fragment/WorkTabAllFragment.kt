/*
 * Shows a paginated two-column staggered grid of collected pictures, with a filter dialog, a
 * newest/earliest sort toggle and a review-status dropdown, all feeding query state into
 * WorkTabAllPresenter. Filter and dropdown choices are written into the presenter's mParam, rank
 * and markStatus, and then trigger a first-page reload. Results come back through the list
 * callbacks, which also re-enable or disable the batch-operation entry. Changes made on other
 * screens arrive over EventBus and are patched into the adapter in place where possible; otherwise
 * the list is reloaded. EventBus registration happens in initWidget and is released in onDestroy.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import android.content.Intent
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.BasePageResponse
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.aidata.mine.view.activity.ContractUsActivity
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.impl.IParentExpandCollapseHandler
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabAllContract
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenter
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenterV2
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.BaseRankAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianDownloadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicAllFilterItemRegister
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseDataFetcher
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseParamsConvert
import com.talravel.aidata.mvp.tiktok.brand.view.widget.SimpleRankPopupManager
import com.talravel.aidata.mvp.zhikuan.findpicture.model.FliterDataBean
import com.talravel.aidata.mvp.zhikuan.findpicture.model.ItemTreeValueBean
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.ICommonRequestDataTransform
import com.talravel.aidata.mvp.zhikuan.inspiration.model.AllInspirationBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapterV2
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.BaseMeinianLongClickDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.widget.DropDownView
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import kotlinx.android.synthetic.main.fragment_all_inspiration.*
import kotlinx.android.synthetic.main.layout_base_empty.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

open class WorkTabAllFragment : BasePictureFragment<WorkTabAllPresenter>(), WorkTabAllContract.View {

    /**
     * Latest result of getAllInspiration, kept so other code can read it after refresh events
     * trigger a new fetch.
     */
    var mAllInspirationBean: AllInspirationBean? = null
    /**
     * Item count last reported by onGetStyleAmountSuccess; local removals report mAmount - 1 so
     * the parent tab badge drops without a refetch.
     */
    var mAmount = 0

    /**
     * Created lazily on the first dropdown expand and reused after that; a new callback is
     * attached on every expand.
     */
    private lateinit var mSimpleRankPopupManager: SimpleRankPopupManager
    /**
     * Category filter entries, replaced whole by onListResultSuc/onListResultError and extended by
     * onGenderListResultSuc.
     */
    private var mCategoryData = arrayListOf<FliterDataBean> ()

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    /**
     * Returns early when the adapter has no data, so no scroll is requested on an empty list.
     */
    fun scrollToTop(){
        if (mPictureAdapter?.data.isNullOrEmpty()) {
            return
        }
        mRvList.scrollToPosition(0)
    }

    override fun createAdapter(): BasePictureAdapter {
        return InspirationDetailAdapterV2(requireActivity(), R.layout.item_inspiration_list)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    /**
     * Wires pull-to-refresh, a one-shot deep-link jump, the header, the filter dropdown, the empty
     * view and the batch button, and registers for EventBus, which onDestroy undoes.
     */
    override fun initWidget() {
        super.initWidget()
        mSwList.isRefreshing = false
        mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        // A pull-to-refresh calls getFirstPictureList(false); filter and status changes pass true.
        mSwList.setOnRefreshListener {
            mPresenter.getFirstPictureList(false)
        }
        // The stored "deepEnterType" value is read through the SpUserInfoUtils delegate; on
        // "picturedetail" it is set back to empty through the same delegate before
        // ContractUsActivity is started.
        var type by SpUserInfoUtils("deepEnterType", "")
        if (type == "picturedetail") {
            type = ""
            var intent = Intent(requireActivity(), ContractUsActivity::class.java)
            intent.putExtra("type","知款")
            startActivity(intent)
        }
        initHeaderView()
        initFilterList()
        setEmptyView()
        // Header and empty view are both requested; setEmptyView below still leaves the empty view
        // switched off with isUseEmpty(false).
        mPictureAdapter?.setHeaderAndEmpty(true)
        EventBus.getDefault().register(this)
        mFilterView.setOnClickListener {
            showChoose()
        }
        mViewBatch.setOnClickListener {
            showBatchOpWidgetV2()
            // Posting the collapse to the list's message queue defers it until after the batch
            // widget has been shown.
            mRvList.post {
                (parentFragment as? IParentExpandCollapseHandler)?.setParentCollapsed(true)
            }
        }
    }

    /**
     * Picks the empty-state text from the current filter count and rank. With mChooseNum <= 1 and
     * rank "1" it shows the recommendation tip with no title. Any extra filter, or rank "2", shows
     * the filter-empty title and detail. onChooseTypeResult calls this again, so the text follows
     * each new filter.
     */
    private fun setEmptyView() {
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.layout_base_empty, null, false)
        if (mChooseNum <= 1 && mPresenter.mRankType == "1") {
            emptyView.mTvNoPictureTitle.visibility = View.GONE
            emptyView.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            emptyView.mTvNoPictureTitle.visibility = View.VISIBLE
            emptyView.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            emptyView.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)

        }
        mPictureAdapter?.setEmptyView(emptyView)
        mPictureAdapter?.isUseEmpty(false)
    }

    /**
     * Builds the pack the batch-operation screen needs: allowed commands, a data transform for
     * each command, the list fragment class, the loaded items, the scroll position and the request
     * params.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {

        val clazz: Class<out ZhiKuanPicListFragment>
        val transformClazzTypeList: MutableList<BatchCommandType> = mutableListOf()
        val transformMap: MutableMap<BatchCommandType, ICommonRequestDataTransform<List<BasePictureBean>, *>> = mutableMapOf()

        // "待审核" and "待提审" also allow REVIEW and use the fragment that supports marking. Every
        // other status offers COLLECT and DOWNLAND only.
        when (mSelectMarkTitle) {
            "待审核", "待提审" -> {
                transformClazzTypeList.apply {
                    add(BatchCommandType.COLLECT)
                    add(BatchCommandType.DOWNLAND)
                    add(BatchCommandType.REVIEW)
                }

                // 收藏 & 下载 & 审核 类型的数据转换类
                transformMap.apply {
                    put(BatchCommandType.COLLECT, MeiNianCollectBeanTransform())// 收藏
                    put(BatchCommandType.REVIEW, MeiNianBeanTransform())// 审核
                    put(BatchCommandType.DOWNLAND, MeiNianDownloadBeanTransform()) // 下载
                }
                clazz = MeiNianSupportMarkPicListFragment::class.java
            }

            else -> {
                transformClazzTypeList.apply {
                    add(BatchCommandType.COLLECT)
                    add(BatchCommandType.DOWNLAND)
                }

                // 收藏 & 下载 类型的数据转换类
                transformMap.apply {
                    put(BatchCommandType.COLLECT, MeiNianCollectBeanTransform())// 收藏
                    put(BatchCommandType.DOWNLAND, MeiNianDownloadBeanTransform())  // 下载
                }
                clazz = MeiNianPicListFragment::class.java
            }
        }
        return BatchOpDataPack(
            listFragmentClass = clazz,
            listFragmentPresenterClass = WorkTabAllPresenterV2::class.java,
            supportCommandTypes = transformClazzTypeList,
            supportCommandRequestDataTransforms = transformMap,
            currentData = mPictureAdapter?.data ?: emptyList(),
            firstVisiblePosition = mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The refresh flag is read before super runs, and the spinner is stopped only if a
     * pull-to-refresh was active.
     */
    override fun onNewListResult(dataList: List<BasePictureBean>?, nomore: Boolean,isNotTrueEmpty:Boolean?) {
        val isRefresh = mSwList.isRefreshing
        if (isRefresh) {
            mSwList.isRefreshing = false
        }
        super.onNewListResult(dataList, nomore ,isNotTrueEmpty)
        // An empty page flagged isNotTrueEmpty == true makes the fragment request the next page
        // right away instead of showing an empty state.
        if(dataList.isNullOrEmpty() && isNotTrueEmpty == true ) {
            mPresenter.getNextPictureList()
        }


        // The batch entry is enabled only while the adapter holds at least one item, checked after
        // super has applied the page.
        updateBatchFunctionUIState(mSelectMarkTitle, mPictureAdapter?.data?.isNotEmpty() == true)
    }

    override fun onAddListResult(dataList: List<BasePictureBean>?, nomore: Boolean,isNotTrueEmpty:Boolean?) {
        super.onAddListResult(dataList, nomore ,isNotTrueEmpty)

        updateBatchFunctionUIState(mSelectMarkTitle, mPictureAdapter?.data?.isNotEmpty() == true)
    }

    /**
     * The full list and the tapped position go as a sticky event, so PictureDetailPageActivity can
     * pick them up after it starts, even though it is launched after the post.
     */
    override fun startPictureDetail(dataList: MutableList<BasePictureBean>?, position: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        EventBus.getDefault()
            .postSticky(PictureDetailPageDataEvent(dataList, position, "inspirationId"))
        startActivity(intent)
    }
    private val mTypeTabs = ArrayList<RadioButton>()

    /**
     * Sets the default sort to "最新", checks the newest tab and styles both tabs before attaching
     * the listener.
     */
    private fun initHeaderView() {
        mChooseResultParams["sortType"] = "最新"
        mTypeTabs.add(mRbNewest)
        mTypeTabs.add(mRbEarliest)
        mRbNewest.isChecked = true
        changeTypeStatus(R.id.mRbNewest, mTypeTabs)

        mRgRank?.setOnCheckedChangeListener { _, checkId ->
            changeTypeStatus(checkId, mTypeTabs)

            // The newest tab maps to rank "1" and the earliest tab to rank "2", the same codes
            // onChooseTypeResult derives from sortType.
            if (checkId == mRbNewest.id) {
                mPresenter.setRank("1")
            } else if (checkId == mRbEarliest.id) {
                mPresenter.setRank("2")
            }
        }
    }

    private fun initFilterList() {
        onInitFilterList()
    }

    /**
     * Title of the chosen review-status entry; it picks the batch command set and the initial
     * dropdown selection.
     */
    protected open var mSelectMarkTitle: String = ""
    /**
     * Fills the dropdown from R.array.inspiration_array_mark_status2 and shows it under mDpType,
     * preselecting the current title (index 0 if not found).
     */
    private fun initPlatformPopupManager(selectorView: DropDownView) {
        val mapList = arrayListOf<String>()
        val stringArray =
            AppUtils.getResource().getStringArray(R.array.inspiration_array_mark_status2)
        mapList.addAll(stringArray)

        if (!::mSimpleRankPopupManager.isInitialized) {
            mSimpleRankPopupManager = SimpleRankPopupManager(mContext!!)
        }
        mSimpleRankPopupManager.setCallback(object : SimpleRankPopupManager.OnDropDownPopupCallback {
            override fun onItemClickListener(adapter: BaseRankAdapter, position: Int) {
                // Picking the entry that is already selected does nothing.
                val newText = mapList[position]
                if (mSelectMarkTitle == newText) {
                    return
                }
                // Maps the status label to the presenter's markStatus code; any label not listed,
                // such as the first "all" entry, maps to "" (no status filter).
                val value = when (newText) {
                    "已通过" -> {
                        "1"
                    }

                    "已拒回" -> {
                        "2"
                    }

                    "待提审" -> {
                        "0"
                    }

                    "待审核" -> {
                        "3"
                    }

                    else -> {
                        ""
                    }
                }
                // The title is stored before the code comparison, so a different label with the
                // same code still updates mSelectMarkTitle without a reload.
                mSelectMarkTitle = newText
                if (value == mPresenter.markStatus) {
                    return
                }

                // Position 0 shows the placeholder text "审核状态" instead of the entry's own label.
                selectorView.setContent( if(position == 0) "审核状态" else newText)
                mPresenter.markStatus = value
                mPresenter.getFirstPictureList(true)

                // The batch entry stays disabled until onNewListResult reports the reloaded data.
                updateBatchFunctionUIState(newText, false)
            }

            override fun configWindows(mPopup: PopupWindow) {
                // Closing the popup by any means collapses the DropDownView arrow state.
                mPopup.setOnDismissListener {
                    selectorView.shrink()
                }
            }
        })

        var position = mapList.indexOf(mSelectMarkTitle)
        if (position < 0) {
            position = 0
        }
        mSimpleRankPopupManager.setAdapterData(mapList)
        mSimpleRankPopupManager.setSelect(position)
        mSimpleRankPopupManager.showPopupWindow(mDpType)

    }

    /**
     * Subclasses can override this to install a different status selector; the default opens the
     * review-status popup each time mDpType expands.
     */
    protected open fun onInitFilterList(){
        mDpType.setOnDropDownCallback(object : DropDownView.OnDropDownCallback {
            override fun onExpand() {
                initPlatformPopupManager(mDpType)
            }

            override fun onShrink() {
            }
        })
    }

    /**
     * Enabled state uses black_21 for the text and icon tint; disabled uses gray_cc, and clicks on
     * mViewBatch are blocked.
     */
    protected open fun updateBatchFunctionUIState(status:String, isEnable:Boolean){
        mTvBatchOp.setTextColor(if (isEnable) AppUtils.getColor(R.color.black_21) else AppUtils.getColor(R.color.gray_cc))
        mItvBatchOp.setImageTintList(ColorStateList.valueOf(if (isEnable) AppUtils.getColor(R.color.black_21) else AppUtils.getColor(R.color.gray_cc)))
        mViewBatch.setEnabled(isEnable)
    }



    /**
     * Count of selected filters from the filter dialog; it starts at 1 and setEmptyView compares
     * it against 1.
     */
    var mChooseNum = 1
    fun showChoose() {
        (mFilterFragment as BaseFilterDialogFragment<Any, *, *>)
            .setFilterData { data ->
                onChooseTypeResult(data)
            }
            .show(childFragmentManager, getFilterName())
    }

    /**
     * Keeps only values that are neither "不限" nor empty, then rebuilds both param maps from that
     * set. Example: {sortType: "最早", color: "不限"} leaves {sortType: "最早"}, sets rank "2" and
     * removes sortType from mParam. That leaves an empty labelMatrix before the first page is
     * reloaded.
     */
    fun onChooseTypeResult(data: Map<String, Any>) {
        var params = LinkedHashMap<String, Any>()
        data.forEach {
            if (it.value != "不限" && it.value != "") {
                params[it.key] = it.value
            }
        }
        // Both maps are cleared first, so filters dropped in the dialog don't stay in the request.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        mChooseNum = mFilterFragment.getFilterSelectedNum()
        mChooseResultParams.putAll(params)
        mPresenter.mParam.putAll(mChooseResultParams)
        mChooseResultParams.get("sortType").let {
            if (it == "最早") {
                mPresenter.setRank("2")
            } else {
                mPresenter.setRank("1")
            }
        }
        // sortType is sent as the rank code instead, so it is removed before labelMatrix is built
        // from the remaining params.
        mPresenter.mParam.remove("sortType")

        val labelMatrix = arrayListOf<Any>()
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
        mPresenter.mParam["labelMatrix"] = labelMatrix

        mFilterView.setNum(mFilterFragment.getFilterSelectedNum())
        mPresenter.getFirstPictureList(true)
        setEmptyView()
    }

    override fun loadData() {
        super.loadData()
        mPresenter.loadCategoryList()
        mFilterView.setNum(2)

    }

    /**
     * The button whose id matches is shown in black_21 bold text; every other button gets black_4d
     * regular text.
     */
    private fun changeTypeStatus(id: Int, tabs: List<RadioButton>) {
        for (radioButton in tabs) {
            if (radioButton.id != id) {
                radioButton.setTextColor(AppUtils.getColor(R.color.black_4d))
                radioButton.paint.setFakeBoldText(false)
            } else {
                radioButton.setTextColor(AppUtils.getColor(R.color.black_21))
                radioButton.paint.setFakeBoldText(true)
            }
        }
    }

    /**
     * Handles three event ids; any other event is ignored.
     */
    @Subscribe
    fun refresh(eventBean: BaseEventBean) {
        if (eventBean.eventId == Constants.EVENT_REFRESH_INSPIRATION) {
            var params = eventBean.params
            // A non-blank "is_delete" means one item was deleted elsewhere; it is removed from the
            // adapter by blogId and collectId and the count drops by one. Without the flag, the
            // list and the inspiration data are fetched again.
            val `is_delete` = "${params?.get("is_delete") ?: ""}"
            if (`is_delete`.isNotBlank()) {
                val `blogId` =
                    "${params?.get("blogId") ?: ""}"
                val `collectId` =
                    params?.get("collectId") as? String
                val style = getStyleByCollectIdAndBlogId(blogId, collectId)
                if (style != null) {
                    // style came from the adapter's own data, so indexOf finds it and the non-null
                    // assertion holds.
                    val position = mPictureAdapter?.data?.indexOf(style)!!
                    mPictureAdapter?.remove(position)
                    onGetStyleAmountSuccess(mAmount - 1)
                }
            } else {
                mPresenter.getFirstPictureList(true)
                mPresenter.getAllInspiration()
            }
        } else if (eventBean.eventId == Constants.EVENT_INSPIRATION_ADDED) {
            mPresenter.getFirstPictureList(true)
            mPresenter.getAllInspiration()
        } else if (eventBean.eventId == Constants.EVENT_PIC_MARK) {
            var params = eventBean.params
            val blogId =
                "${params?.get("blogId") ?: ""}"
            // markStatus and markTimes are read only when they are Int; a value of another type
            // counts as missing and sends the code to the full reload below.
            var markStatus: Int? = params?.get("markStatus") as? Int
            var markTimes: Int? = params?.get("markTimes") as? Int
            var collectId: String? = params?.get("collectId") as? String

            if (blogId.isNotBlank() && markStatus != null && markTimes != null) {
                var style = getStyleByCollectIdAndBlogId(blogId, collectId)
                if (style != null) {
                    val position = mPictureAdapter?.data?.indexOf(style)!!
                    style.markTimes = markTimes
                    var isDataSet = false
                    // With a status filter active (non-blank markStatus), an item whose status
                    // changed no longer fits the list, so it is removed and the count drops.
                    // Without a filter it stays, and only its status is updated and redrawn.
                    if (markStatus != style.markStatus && !mPresenter.markStatus.isBlank()) {
                        isDataSet = true
                    } else {
                        isDataSet = false
                    }

                    if (isDataSet) {
                        onGetStyleAmountSuccess(mAmount - 1)
                        mPictureAdapter?.remove(position)
                    } else {
                        style.markStatus = markStatus
                        mPictureAdapter?.notifyItemChanged(position)
                    }
                }

                // An item not in the loaded data goes to onCheckingStateChange, which does nothing
                // here but can be overridden.
                if(style == null){
                    onCheckingStateChange(params)
                }
            } else {
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    protected open fun onCheckingStateChange(params:Map<String,Any?>){}

    /**
     * Gathers every item whose imageGroupEntityId equals blogId and whose collectId equals a
     * non-blank collectId, then returns the first or null. A null or blank collectId never
     * matches, so the lookup returns null.
     */
    private fun getStyleByCollectIdAndBlogId(
        blogId: String,
        collectId: String?
    ): BasePictureBean? {
        var listCheckIng = arrayListOf<BasePictureBean>()
        mPictureAdapter?.data?.forEach { bean ->
            if (bean.imageGroupEntityId == blogId && bean.collectId == collectId && !collectId.isNullOrBlank()) {
                listCheckIng.add(bean)
                return@forEach
            }
        }
        return listCheckIng.getOrNull(0)
    }

    override fun onAllInspirationResultSuc(bean: AllInspirationBean?) {
        mAllInspirationBean = bean
    }

    /**
     * A null response or an empty list leaves mMemberInfoList unchanged; otherwise the results are
     * appended, not replaced.
     */
    override fun OnMemberListSuc(bean: BasePageResponse<MemberInfoBean>?) {
        bean?.getResultList()?.let {
            if (it.isNullOrEmpty()) {
                return
            }
            mMemberInfoList.addAll(it)
        }

    }

    override fun onCollectorListSuc(list: List<CollectorBean>) {

    }

    var mMemberInfoList = arrayListOf<MemberInfoBean>()
    /**
     * Sets up the filter dialog with the inspiration-picture item register, data fetcher and
     * params converter; mFilterFragment is used and the chooseFragment parameter is not.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(InspirationPicAllFilterItemRegister(supportActivity))
            .setDataFetcher(InspirationPicBaseDataFetcher())
            .setDataParamsConvert(InspirationPicBaseParamsConvert())
    }

    override fun onGenderListResultSuc(gender: String, bean: ItemTreeValueBean?) {
        // "女装" and "鞋靴" get localized item names; any other gender uses its own text as the name.
        var param: FliterDataBean = when (gender) {
            "女装" -> {
                FliterDataBean(
                    itemName = getString(R.string.goods_type),
                    itemTreeValue = bean
                )
            }
            "鞋靴" -> {
                FliterDataBean(
                    itemName = getString(R.string.shoes_category),
                    itemTreeValue = bean
                )
            }
            else -> {
                FliterDataBean(itemName = gender, itemTreeValue = bean)
            }
        }
        // For "女装" with a non-null bean, an existing goods_type entry is removed first so only one
        // stays; other genders are appended as they are.
        if (gender == "女装") {
            var removeData = mCategoryData.filter {
                it.itemName == getString(R.string.goods_type)
            }.getOrNull(0)
            if (bean != null) {
                removeData?.let { mCategoryData.remove(it) }
            }
        }
        mCategoryData.add(param)
    }

    override fun onGenderListResultError(bean: ItemTreeValueBean?) {

    }


    override fun onListResultSuc(list: ArrayList<FliterDataBean>?) {
        list?.let { mCategoryData = it }
    }

    override fun onListResultError(list: ArrayList<FliterDataBean>?) {
        list?.let { mCategoryData = it }
    }


    override fun getLayoutId() = R.layout.fragment_all_inspiration

    /**
     * A long press opens the mark dialog; missing values default to status -1, times 0 and needed
     * times 1. Showing and dismissing it are reported through onOnDialogStatusChanged.
     */
    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            val dialog = BaseMeinianLongClickDialog(requireActivity(), it)
            dialog.setMarkStatus(
                it.markStatus ?: -1,
                it.markTimes ?: 0,
                it.needMarkTimes ?: 1
            )
            dialog.setOnShowListener {
                onOnDialogStatusChanged(true)
            }
            dialog.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            dialog.show()
        }
    }

    /**
     * This fragment is subscribed to EventBus itself, so its refresh handler also receives this
     * EVENT_REFRESH_INSPIRATION post.
     */
    override fun onRemoveBlogFromInspiration(blogId: String) {
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", ""))
    }

    /**
     * The count goes to the parent WorkTabFragment under the "type_collected" tab key; with
     * another parent it is only stored.
     */
    override fun onGetStyleAmountSuccess(count: Int) {
        mAmount = count
        (parentFragment as? WorkTabFragment)?.onChangeTabNum("type_collected",count)
    }

    /**
     * Also used as the fragment tag when the filter dialog is shown.
     */
    override fun getFilterName() =
        "美念灵感集全部款式列表"

}
