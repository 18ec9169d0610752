/*
 * Shows a two-column picture list filtered by one smart-sort label, with a drop-down panel for
 * refining the labels. A sticky SmartSortEventBean, delivered when initWidget registers with
 * EventBus, sets the type and builds the panel from the WorkTabSmartSortBean it carries. It also
 * gives the presenter its base label and label matrix; for category and color it first asks the
 * presenter for sub-labels, which come back through onGetItemListSuc. doSearch turns the panel
 * selection into the presenter's labelMatrix and reloads the first page, while mLabelMatrix keeps
 * the last applied selection so the panel and count badge can be restored. Other EventBus events
 * patch or reload the list, and the batch button hands the loaded pictures to a
 * BatchOperateFragment.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivitySmartSortResultBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.search.view.BasePictureActivity
import com.talravel.aidata.mvp.aidata.worktab.impl.WorkTabSmartSortResultContract
import com.talravel.aidata.mvp.aidata.worktab.model.JumpSmartSortResultBean
import com.talravel.aidata.mvp.aidata.worktab.model.SmartSortEventBean
import com.talravel.aidata.mvp.aidata.worktab.model.WorkTabSmartSortBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortResultPresenter
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabSmartSortResultPresenterV2
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity.Companion.TYPE_CATEGORY
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity.Companion.TYPE_COLOR
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity.Companion.TYPE_DESIGN_ELEMENT
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity.Companion.TYPE_SOURCE
import com.talravel.aidata.mvp.aidata.worktab.view.activity.WorkTabSmartSortAllActivity.Companion.TYPE_TIME_LIST
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.SmartSortResultExpandAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.WorkTabColorAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.MeiNianPicListFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianDownloadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapterV2
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.BaseMeinianLongClickDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.mvp.zhikuan.toplist.view.activity.TopListActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

/*
 * 智能分类结果列表页
 * */
class WorkTabSmartSortResultActivity :
    BasePictureActivity<WorkTabSmartSortResultPresenter>(),
    WorkTabSmartSortResultContract.View {

    /**
     * Source data from the sticky event; depending on mType, its sourceList, categoryList,
     * designList, color, yearList or monthList feeds the panel.
     */
    private var mBean: WorkTabSmartSortBean? = null
    /**
     * Index into the chosen list of mBean; for the time type it runs across yearList first and
     * then monthList.
     */
    private var mPosition: Int = 0
    /**
     * Picture total shown as "图片·N"; a deletion event lowers it locally instead of reloading.
     */
    private var mTotalNum = 0
    /**
     * Filter type from the sticky event, 1 when the event has none; several branches compare it
     * with the literals 1 and 4 as well as with the TYPE_ constants.
     */
    private var mType = 1
    private val mBinding by viewBinding(ActivitySmartSortResultBinding::inflate)
    /**
     * Groups shown in the panel; filled per type in onEventSticky or onGetItemListSuc and handed
     * to mExpandAdapter.
     */
    private val mTitleList = ArrayList<WorkTabSmartSortBean.ItemBean>()
    /**
     * Only one of these two lateinit adapters is set up per visit: initColorAdapter runs for
     * TYPE_COLOR and initAdapter for the other types. Reading the one that was never set up
     * throws.
     */
    private lateinit var mExpandAdapter: SmartSortResultExpandAdapter
    private lateinit var mColorsAdapter: WorkTabColorAdapter
    /**
     * Labels of the last applied search, or the single label set by initLabelMatrix. Its size is
     * the badge count, and it restores the panel selection when the panel is opened or dismissed.
     */
    private  var mLabelMatrix = ArrayList<String>()
    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two vertical columns whose cards may differ in height.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun createAdapter(): BasePictureAdapter {
        // The empty view is attached here but switched off; setFilterNum rebuilds it after every
        // search.
        return InspirationDetailAdapterV2(this, R.layout.item_inspiration_list).apply {
            setEmptyView(this)
            isUseEmpty(false)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_smart_sort_result
    }

    /**
     * Left empty; requests go through the presenter from onEventSticky, onGetItemListSuc and
     * doSearch.
     */
    override fun loadData() {
    }

    override fun initStatusBar() {
        // Draws under a transparent status bar with dark icons, then sizes viewStatus to the bar's
        // height so the content starts below it.
        StatusBarUtil.setTransparentForWindow(this)
        StatusBarUtil.setLightMode(this)
        (mBinding.viewStatus.layoutParams as ConstraintLayout.LayoutParams).height =
            StatusBarUtil.getStatusBarHeight(this)
    }

    /**
     * Applies the current panel selection and reloads. Colors use the grid's selected names, other
     * types use the selected names, and sources use the platformId of the selected source instead
     * of its name. An empty selection falls back to every label in the panel.
     */
    private fun doSearch() {
        val mSelect: ArrayList<String> = if (mType == TYPE_COLOR) {
            Log.d(" mColorsAdapter.mSelect",mColorsAdapter.getMSelect().toString())
            mColorsAdapter.getMSelect()
        } else if (mType == TYPE_SOURCE) {
            val tempSourceList = ArrayList<String>()
            // Only group 0 is searched because the source panel holds one synthetic "来源" group.
            // Indexing [0] of getSelectName() and of the filtered list throws if nothing is
            // selected or nothing matches.
            val originalSourceList = mExpandAdapter.getData()[0].childrenList!!
                .filter { it.rootClassifyName == mExpandAdapter.getSelectName()[0] || it.classifyName == mExpandAdapter.getSelectName()[0] }
            tempSourceList.add(originalSourceList[0].platformId ?: "")
            tempSourceList
        } else {
            mExpandAdapter.getSelectName()
        }
        // mLabelMatrix takes the selection itself, so an empty selection leaves it empty and the
        // badge hidden, even though the presenter is then sent every label.
        mLabelMatrix = mSelect
        if (mSelect.size != 0) {
            mPresenter.labelMatrix = mLabelMatrix
        } else {
            if (mType == TYPE_COLOR) {
                mPresenter.labelMatrix.clear()
                mPresenter.labelMatrix.addAll(mColorsAdapter.getData().map {
                    it.classifyName ?: ""
                })
            } else {
                // Flattens the panel into leaf labels: groups A (no children) and B (children B1,
                // B2) give [A, B1, B2], and a null name becomes "".
                val categoryList = ArrayList<String>()
                mExpandAdapter.getData().forEach {
                    if (it.childrenList.isNullOrEmpty()) {
                        categoryList.add(it.classifyName ?: "")
                    } else {
                        it.childrenList!!.forEach { bean: WorkTabSmartSortBean.ItemBean ->
                            categoryList.add(bean.classifyName ?: "")
                        }
                    }
                }
                mPresenter.labelMatrix = categoryList

            }
        }
        // The badge and the empty view are refreshed before the request, so the empty text matches
        // whether a filter is active.
        setFilterNum()
        mPresenter.getFirstPictureList(true)
        // 确保重发请求的时候，recyclerview滑动到顶部
        if (mPictureAdapter?.data?.size != 0) {
            mBinding.mRvList.scrollToPosition(0)
        }
    }

    private fun initAdapter() {
        // The callback checks mType when an item is tapped: for type 1 a tap closes the panel and
        // searches at once, while other types wait for Confirm.
        mExpandAdapter =
            SmartSortResultExpandAdapter(this, mType, R.layout.item_smart_sort_expand_rv_list) {
                if (mType == 1) {
                    mBinding.mClExpand.visibility = View.GONE
                    doSearch()
                }
            }
        // Caps the panel at 80% of screen height, less the subtitle's top on screen, 64dp and the
        // subtitle's height. For example, a 2400px screen, top 240, 64dp = 192px at 3x and height
        // 120 give 1920 − 240 − 192 − 120 = 1368px. The location is read when this runs.
        var location = IntArray(2)
        mBinding.mClSubTitle.getLocationOnScreen(location)
        mBinding.mRvExpandList.setMaxHeight((AppUtils.getScreenHeight() * 0.8 - location[1] - AppUtils.dp2px(
            64f
        ) - mBinding.mClSubTitle.height).toFloat())
        mBinding.mRvExpandList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.mRvExpandList.adapter = mExpandAdapter
    }

    private fun initColorAdapter() {
        mColorsAdapter = WorkTabColorAdapter(R.layout.item_worktab_smartsort_color)
        // A tap only passes the item's classifyName to select(); nothing is searched until
        // Confirm.
        mColorsAdapter.setOnItemClickListener { adapter, _, position ->
            val data = mColorsAdapter.getData()[position]
            mColorsAdapter.select(data.classifyName)
        }
        val location = IntArray(2)
        mBinding.mClSubTitle.getLocationOnScreen(location)
        mBinding.mRvExpandList.setMaxHeight((AppUtils.getScreenHeight() * 0.8 - location[1] - AppUtils.dp2px(
            64f
        ) - mBinding.mClSubTitle.height).toFloat())
        // Four swatches per row; the height cap is computed the same way as in initAdapter.
        mBinding.mRvExpandList.layoutManager = GridLayoutManager(this, 4)
        mBinding.mRvExpandList.adapter = mColorsAdapter
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvBack.setOnClickListener { finish() }
        mBinding.mViewBatch.setOnClickListener {
            showBatchOpWidgetV2()
        }
        // Confirm closes the panel and applies whatever is selected.
        mBinding.mTvConfirm.setOnClickListener {
            mBinding.mClExpand.visibility = View.GONE
            doSearch()
        }
        // Reset clears the applied labels and the panel selection without searching. For type 1 it
        // at once reselects the first child of the first group, so that panel is never left empty;
        // type 4 clears the color selection instead.
        mBinding.mTvReset.setOnClickListener {
            mLabelMatrix.clear()
            if (mType != 4) {
                mExpandAdapter.clearSelectName()
                if (mType == 1) {
                    // The platformId goes into mLabelMatrix while the panel marks the
                    // classifyName, matching how doSearch turns a selected source name into its
                    // platformId.
                    mLabelMatrix.add(mExpandAdapter.getData()[0]?.childrenList?.get(0)?.platformId ?: "")
                    mExpandAdapter.setSelectName(
                        mExpandAdapter.getData()[0]?.childrenList?.get(0)?.classifyName
                            ?: ""
                    )
                    mExpandAdapter.notifyDataSetChanged()
                }
            } else {
                mColorsAdapter.getMSelect().clear()
                mColorsAdapter.notifyDataSetChanged()
            }
        }
        // Tapping the shade discards unconfirmed changes by resetting the panel selection to
        // mLabelMatrix before hiding it. Type 1 is skipped because its taps have already searched.
        mBinding.mVShadow.setOnClickListener {
            if (mType == 4) {
                mColorsAdapter.setMSelect(mLabelMatrix)
                mColorsAdapter.notifyDataSetChanged()
            } else if(mType != 1) {
                mExpandAdapter.mSelectName = mLabelMatrix
                mExpandAdapter.notifyDataSetChanged()
            }
            mBinding.mClExpand.visibility = View.GONE
        }
        // Opening the panel first restores the last applied selection, so the panel shows what the
        // list is currently filtered by.
        mBinding.mViewChoose.setOnClickListener {
            if (mType == 4) {
                mColorsAdapter.setMSelect(mLabelMatrix)
                mColorsAdapter.notifyDataSetChanged()
            } else if(mType != 1) {
                mExpandAdapter.mSelectName = mLabelMatrix
                mExpandAdapter.notifyDataSetChanged()
            }
            mBinding.mClExpand.visibility = View.VISIBLE
        }
        // Comes last because EventBus hands over pending sticky events during register, and their
        // handlers use the binding, presenter and listeners set above.
        EventBus.getDefault().register(this)
    }

    override fun initInject() {
        super.initInject()
        activityComponent.inject(this)
    }

    @Subscribe(sticky = true)
    fun onEventSticky(event: SmartSortEventBean) {
        mType = event.eventType ?: 1
        mPresenter.mType = mType
        mPosition = event.position
        mBean = event.eventCategoryObj
        when (event.eventType) {
            TYPE_SOURCE -> {
                initAdapter()
                val bean = mBean?.sourceList?.get(mPosition)
                mBinding.mTvTitle.text = "来源"
                mBean?.sourceList?.let { mTitleList.addAll(it) }
                // One synthetic "来源" group holds every source as its children, which is the group
                // 0 that doSearch and Reset read.
                val itemBean = WorkTabSmartSortBean.ItemBean(
                    null,
                    null,
                    null,
                    mBean?.sourceList,
                    "来源",
                    "来源",
                    1,
                    ""
                )
                if (bean?.platformId == "-999") {
                    mPresenter.currentZkSitePlatforms.clear()
                    bean?.zhikuanSitePlatformIds?.let { mPresenter.currentZkSitePlatforms.addAll(it) }
                }
                // The search starts from the chosen source's platformId, while the panel marks it
                // by rootClassifyName; the Confirm/Reset row is hidden for this type.
                initLabelMatrix(bean?.platformId ?: "")
                mBinding.mClSubTitle.visibility = View.VISIBLE
                mBinding.mClButton.visibility = View.GONE
                mExpandAdapter.setNewData(arrayListOf(itemBean))
                mExpandAdapter.setSelectName(bean?.rootClassifyName ?: "")
            }
            TYPE_CATEGORY -> {
                initAdapter()
                val bean = mBean?.categoryList?.get(mPosition)
                mBinding.mTvTitle.text = "品类-${bean?.rootClassifyName}"
                // A childless placeholder group shows the root name until onGetItemListSuc
                // replaces it with the real sub-labels.
                val itemBean = WorkTabSmartSortBean.ItemBean(
                    null,
                    null,
                    null,
                    null,
                    bean?.rootClassifyName.toString(),
                    bean?.rootClassifyName.toString(),
                    1,
                    ""

                )
                mPresenter.mBaseLabel = bean?.rootClassifyName ?: ""
                mExpandAdapter.setNewData(arrayListOf(itemBean))
                mBinding.mClSubTitle.visibility = View.VISIBLE
                mPictureAdapter?.isUseEmpty(true)
                // The search waits for onGetItemListSuc, which calls doSearch once the sub-labels
                // arrive.
                mPresenter.getSubResult(bean?.rootClassifyName ?: "")
            }
            TYPE_DESIGN_ELEMENT -> {
                initAdapter()
                // getOrNull keeps an out-of-range position from throwing; the title then reads
                // "设计要素-null".
                val bean = mBean?.designList?.getOrNull(mPosition)
                mBinding.mTvTitle.text = "设计要素-${bean?.rootClassifyName}"
                mPictureAdapter?.isUseEmpty(true)
                mBinding.mTvMore.visibility = View.GONE
                mBinding.mTvMore.setOnClickListener {
                    startActivity(
                        Intent(
                            this,
                            TopListActivity::class.java
                        )
                    )
                }

                mPresenter.mBaseLabel = bean?.rootClassifyName ?: ""
                bean?.let { mTitleList.addAll(arrayListOf(it)) }
                mExpandAdapter.setNewData(mTitleList)
                mBinding.mClSubTitle.visibility = View.VISIBLE
                // With mLabelMatrix cleared and the freshly built panel, an empty selection makes
                // doSearch send all of the group's child labels.
                mLabelMatrix.clear()
                doSearch()
            }
            TYPE_COLOR -> {
                initColorAdapter()
                mBinding.mClSubTitle.visibility = View.VISIBLE
                val bean = mBean?.color?.get(mPosition)
                mBinding.mTvTitle.text = "色系-${bean?.classifyName}"
                mPresenter.mBaseLabel = bean?.classifyName ?: ""
                mBean?.color?.let { mTitleList.addAll(it) }
                // The swatches come back through onGetItemListSuc, filtered by this base label.
                mPresenter.getSubResult(bean?.classifyName ?: "")
            }
            TYPE_TIME_LIST -> {
                initAdapter()
                // The position runs over years first and then months. With 3 years, position 1 is
                // the second year and position 4 is monthList[1].
                if (mPosition < (mBean?.yearList?.size ?: 0)) {
                    mBinding.mClSubTitle.visibility = View.VISIBLE
                    mPresenter.mBaseLabel = mBean?.yearList?.get(mPosition)?.classifyName ?: ""
                    mBinding.mTvTitle.text = "时间-${mPresenter.mBaseLabel}"
                    val timeList = ArrayList<WorkTabSmartSortBean.ItemBean>()
                    // A month becomes a child of the year when its classifyName contains the year
                    // label as a substring.
                    mBean?.monthList?.forEach { bean ->
                        if (bean.classifyName?.contains(mPresenter.mBaseLabel) == true) {
                            timeList.add(
                                WorkTabSmartSortBean.ItemBean(
                                    null,
                                    null,
                                    null,
                                    null,
                                    bean.classifyName,
                                    bean.rootClassifyName,
                                    bean.type,
                                    "0"
                                )
                            )
                        }
                    }
                    // Writes the children back into the yearList entry inside mBean so the panel
                    // group shows them; the !! on the next line throws if that entry is null.
                    mBean?.yearList?.get(mPosition)?.childrenList = timeList
                    mTitleList.addAll(arrayListOf(mBean?.yearList?.get(mPosition)!!))
                    mExpandAdapter.setNewData(mTitleList)
                        mBinding.mClSubTitle.visibility = View.VISIBLE
                    // With no selection yet, doSearch sends every month of the year.
                    doSearch()
                } else {
                    // Month positions subtract the yearList size. The subtitle row is made
                    // INVISIBLE, hidden but still taking space, and only the single month label is
                    // searched.
                    mBean?.monthList?.get(mPosition - mBean?.yearList?.size!!)
                        .let {
                            mBinding.mClSubTitle.visibility = View.INVISIBLE
                            mBinding.mTvTitle.text = "时间-${it?.classifyName}"
                            mPresenter.mBaseLabel = it?.classifyName ?: ""
                            initLabelMatrix(it?.classifyName ?: "")
                            doSearch()
                        }
                }
            }
        }
    }

    /**
     * Replaces mLabelMatrix with a new one-label list, so the badge count becomes 1, and gives it
     * to the presenter.
     */
    private fun initLabelMatrix(selectedLabel: String) {
        mLabelMatrix = ArrayList()
        mLabelMatrix.add(selectedLabel)
        mPresenter.labelMatrix = mLabelMatrix
    }

    override fun startPictureDetail(data: List<BasePictureBean>?, index: Int) {
        // Posted as sticky so the detail activity, started right after, can still pick up the list
        // and index once it registers.
        EventBus.getDefault().postSticky(
            PictureDetailPageDataEvent(
                data,
                index,
                "inspirationId"
            )
        )
        startActivity(
            Intent(
                this,
                PictureDetailPageActivity::class.java
            )
        )
    }

    /**
     * Receives the sub-labels from getSubResult. For category, items whose rootClassifyName equals
     * the base label become children of the matching categoryList entry, which is then the only
     * panel group; a null or empty list leaves the panel empty. For color, the same filter feeds
     * the grid directly. Both then search, so with no selection every returned label is sent.
     */
    override fun onGetItemListSuc(list: ArrayList<WorkTabSmartSortBean.ItemBean>?) {
        if (mType == TYPE_CATEGORY) {
            mTitleList.clear()
            if (!list.isNullOrEmpty()) {
                val itemData = ArrayList<WorkTabSmartSortBean.ItemBean>()
                list.forEach {
                    if (mPresenter.mBaseLabel == it.rootClassifyName) {
                        //拼接品类接口格式
                        itemData.add(
                            WorkTabSmartSortBean.ItemBean(
                                null,
                                null,
                                null,
                                null,
                                it.classifyName,
                                it.rootClassifyName,
                                it.type,
                                ""
                            )
                        )
                    }
                }
                // apply changes the entry inside mBean itself, so it keeps these children
                // afterwards.
                mBean?.categoryList?.filter {
                    mPresenter.mBaseLabel == it.rootClassifyName
                }?.getOrNull(0)?.apply {
                    childrenList = itemData
                }?.let { mTitleList.addAll(listOf(it)) }
            }

            mExpandAdapter.setNewData(mTitleList)
        } else if (mType == TYPE_COLOR) {
            mColorsAdapter.setNewData(list?.filter {
                it.rootClassifyName == mPresenter.mBaseLabel
            })
        }
        doSearch()
        mBinding.mClSubTitle.visibility = View.VISIBLE
    }

    override fun onGetItemTotalSuc(total: Int) {
        mTotalNum = total
        // Shown as "图片·N" from the presenter's total.
        mBinding.mTvDetail.text = "图片·$mTotalNum"
    }

    override fun onNewListResult(
        data: List<BasePictureBean>?,
        noMore: Boolean,
        isNotTrueEmpty: Boolean?
    ) {
        // After the base class has shown the page, an empty page that is not truly empty asks for
        // the next one. This repeats for each such page until data arrives or a page is truly
        // empty.
        super.onNewListResult(data, noMore, isNotTrueEmpty)
        // 本页无数据但并非真实无数据时，继续请求下一页
        if (data.isNullOrEmpty() && isNotTrueEmpty == true) {
            mPresenter.getNextPictureList()
        }
    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            // Missing mark fields default to status -1, 0 times done and 1 needed; showing and
            // dismissing the dialog are reported to onOnDialogStatusChanged.
            BaseMeinianLongClickDialog(
                this,
                it
            ).apply {
                setMarkStatus(
                    it.markStatus ?: -1,
                    it.markTimes ?: 0,
                    it.needMarkTimes ?: 1
                )
                setOnShowListener {
                    onOnDialogStatusChanged(true)
                }

                setOnDismissListener {
                    onOnDialogStatusChanged(false)
                }
            }.show()
        }
    }

    @Subscribe
    fun refresh(eventBean: BaseEventBean) {
        if (eventBean.eventId == Constants.EVENT_REFRESH_INSPIRATION) {
            val isDelete = eventBean.params?.get("is_delete")?.toString() ?: ""
            //帖子删除操作，支持局部刷新
            if (isDelete.isNotBlank()) {
                val blogId = eventBean.params?.get("blogId")?.toString() ?: ""
                val collectId = eventBean.params?.get("collectId") as? String
                // When no item matches, nothing is removed and the total stays. This includes a
                // null or blank collectId, which never matches.
                getStyleByCollectIdAndBlogId(blogId, collectId)?.let {
                    val indexOf = mPictureAdapter?.data?.indexOf(it) ?: -1
                    mPictureAdapter?.remove(indexOf)

                    //更新总数
                    if (mTotalNum > 0) {
                        mTotalNum--
                        mBinding.mTvDetail.text = "图片·$mTotalNum"
                    }
                }
            } else {
                mPresenter.getFirstPictureList(true)
            }
        } else if (eventBean.eventId == Constants.EVENT_INSPIRATION_ADDED) {
            mPresenter.getFirstPictureList(true)
        } else if (eventBean.eventId == Constants.EVENT_PIC_MARK) {
            val blogId = eventBean.params?.get("blogId")?.toString() ?: ""
            val markStatus = eventBean.params?.get("markStatus") as? Int
            val markTimes = eventBean.params?.get("markTimes") as? Int
            val collectId = eventBean.params?.get("collectId") as? String

            // as? Int gives null for a value of any other type, such as a Long or a String, which
            // sends the event to a full reload instead.
            if (blogId.isNotBlank() && markTimes != null && markStatus != null) {
                getStyleByCollectIdAndBlogId(blogId, collectId)?.let {
                    val index = mPictureAdapter?.data?.indexOf(it) ?: -1

                    //局部刷新标记
                    it.markTimes = markTimes
                    // markTimes is always overwritten but markStatus only when it differs;
                    // notifyItemChanged then redraws just that card.
                    if (markStatus != it.markStatus) {
                        //markStatus状态有更新，则更新该值
                        it.markStatus = markStatus
                    }
                    mPictureAdapter?.notifyItemChanged(index)
                }
            } else {
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    /**
     * 按帖子ID和收藏夹ID查找列表中的图片，收藏夹ID为空时返回null
     */
    private fun getStyleByCollectIdAndBlogId(blogId: String, collectId: String?): BasePictureBean? {
        // The first item whose imageGroupEntityId and collectId both equal the given ones wins.
        return mPictureAdapter?.data?.firstOrNull {
            it.imageGroupEntityId == blogId && it.collectId == collectId && !collectId.isNullOrBlank()
        }
    }

    @Subscribe(sticky = true)
    fun getJumpData(eventBean: JumpSmartSortResultBean) {
        if (eventBean.map.containsKey("userIdList")) {
            (eventBean.map["userIdList"] as? List<String>)?.let { userIdList ->
                mPresenter.mParamMap?.put("userIdList", userIdList)
            }
        }

        if (eventBean.map.containsKey("inspirationIdList")) {
            (eventBean.map["inspirationIdList"] as? List<String>)?.let { inspirationIdList ->
                mPresenter.mParamMap?.put("inspirationIdList", inspirationIdList)
            }
        }

        if (eventBean.map.containsKey("gender")) {
            // A null gender value is stored as "".
            mPresenter.mParamMap?.put("gender", eventBean.map["gender"] ?: "")
        }
    }

    fun getFinalRequestParams(): Map<String, Any?> {
        // The parameters the presenter cached for its last request, or an empty map before any
        // request; they are handed to the batch pack.
        return mPresenter.mFinalRequestParamsCached ?: emptyMap()
    }

    /**
     * Created on first use and reused by every later batch session.
     */
    protected lateinit var mBatchOperateFragmentV2: BatchOperateFragment<IBatchSelectable>


    protected fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        // Collects what the batch sheet is given: the loaded pictures, the list fragment and V2
        // presenter classes, the first visible position, the cached parameters, and the two
        // allowed commands with one transform each. It returns a pack even when no pictures are
        // loaded.
        val mAllList = mPictureAdapter?.data ?: emptyList()
        val mRvPicListFragmentClass = MeiNianPicListFragment::class.java
        val mPresenterClass = WorkTabSmartSortResultPresenterV2::class.java
        // Records where the grid is scrolled to when the batch sheet opens.
        val mPictureRecyclerViewPosition = mBinding.mRvList.getFirstVisibleItemPosition()
        val mFinalRequestParams = getFinalRequestParams()
        val mBatchCommands = listOf(
            BatchCommandType.COLLECT,
            BatchCommandType.DOWNLAND
        )
        val provideBeanTransformMap = mapOf(
            BatchCommandType.COLLECT to MeiNianCollectBeanTransform(),
            BatchCommandType.DOWNLAND to MeiNianDownloadBeanTransform()
        )
        return BatchOpDataPack(
            mRvPicListFragmentClass,
            mPresenterClass,
            mAllList,
            mPictureRecyclerViewPosition,
            mFinalRequestParams,
            mBatchCommands,
            provideBeanTransformMap
        )
    }

    protected fun showBatchOpWidgetV2() {
        if (!this::mBatchOperateFragmentV2.isInitialized) {
            mBatchOperateFragmentV2 = BatchOperateFragment()
        }

        // The early return covers a null pack, which generateBatchOpDataPackV2 never returns.
        val supportV2 = generateBatchOpDataPackV2() ?: return

        // This is an unchecked cast from the out-projected pack. The listener passes any pack
        // reported back to restoreSourceListState, whatever the status.
        mBatchOperateFragmentV2.setBatchOpDataPack(supportV2 as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragmentV2.setOnBatchOperateListener(object : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                dataPack?.apply {
                    restoreSourceListState(this)
                }
            }
        })

        mBatchOperateFragmentV2.show(supportFragmentManager, "batchOperate")
    }

    private fun setFilterNum() {
        // The badge shows how many labels are applied and is hidden at 0; for example, two colors
        // confirmed show "2". The empty view is rebuilt afterwards because it reads this
        // visibility, and the !! throws if the picture adapter is missing.
        var num = mLabelMatrix.size + 0
        if (num == 0) {
            mBinding.mTvChooseNum.visibility = View.GONE
        } else {
            mBinding.mTvChooseNum.visibility = View.VISIBLE
        }
        mBinding.mTvChooseNum.text = num.toString()
        setEmptyView(mPictureAdapter!!)
    }


    private fun setEmptyView(adapter: BasePictureAdapter){
        // Inflates a fresh empty layout on every call. With no badge it shows only the recommend
        // tip; with a filter it shows the filter title and detail. It ends with isUseEmpty(false),
        // so the view stays hidden until it is enabled again.
        val view = layoutInflater.inflate(R.layout.layout_base_empty,null)
        val binding = LayoutBaseEmptyBinding.bind(view).apply {
           mLl.setBackgroundColor(resources.getColor(R.color.white))
        }
            if (mBinding.mTvChooseNum.visibility == View.GONE) {
               binding.mTvNoPictureTitle.visibility = View.GONE
               binding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            } else {
               binding.mTvNoPictureTitle.visibility = View.VISIBLE
               binding.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
               binding.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
           }
        adapter.setEmptyView(view)
        adapter.isUseEmpty(false)
    }
}
