/*
 * A fragment that shows the pictures of one inspiration set in a two-column grid, with
 * pull-to-refresh, load-more, a filter dialog, a long-press dialog and batch operations. The
 * presenter gets its id and url from the arguments, but the first load waits until a sticky event
 * has supplied the InspirationDetailBean. Pages then come back through onNewListResult. Filter
 * choices rewrite both mChooseResultParams and the presenter's mParam, keep the stored
 * children-picture preference in step, and reload from the first page. EventBus events update mark
 * state or remove single items in place. Several calls cast the host to InspirationDetailActivity,
 * so the fragment must live inside that activity.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.ext.getStringValue
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutReswipeRecyclerBinding
import com.talravel.aidata.mvp.aidata.team.model.MemberInfoBean
import com.talravel.aidata.mvp.aidata.worktab.model.LabelEntity
import com.talravel.aidata.mvp.aidata.worktab.model.MeinianBatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseDataFetcher
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.InspirationDetailListContract
import com.talravel.aidata.mvp.zhikuan.inspiration.model.InspirationDetailBean
import com.talravel.aidata.mvp.zhikuan.inspiration.present.InspirationDetailListPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.view.activity.InspirationDetailActivity
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapterV2
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.BaseMeinianLongClickDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.filter.inspiration.InspirationDetailListFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment.filter.inspiration.InspirationDetailListParamsConvert
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.QuickAccessExtraParamsUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.widget.HomeLoadMoreView
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class InspirationDetailListFragment :
    BasePictureFragment<InspirationDetailListPresenter>(),
    InspirationDetailListContract.View {

    /**
     * Supplies the filter dialog's data; it receives the member list either when the filter is
     * built or later through setMemberList.
     */
    private val mInspirationPicBaseDataFetcher = InspirationPicBaseDataFetcher()

    /**
     * Converts filter values into request parameters; setIsNeedFresh is called on it whenever the
     * member list it depends on changes.
     */
    private val mInspirationPicBaseParamsConvert = InspirationDetailListParamsConvert()

    private lateinit var mInspirationDetailAdapter: InspirationDetailAdapterV2//创意图片详情适配器

    private lateinit var mBinding: LayoutReswipeRecyclerBinding

    /**
     * Kept here so the members can be handed to the filter even when they arrive before the filter
     * exists; its toString is also passed to the filter as a data value in showChoose.
     */
    private var mMemberInfoList = arrayListOf<MemberInfoBean>()

    /**
     * Set only by the sticky open event in stickyData; while it is null, loadData does nothing.
     */
    private var mInspirationBean: InspirationDetailBean? = null

    /**
     * When true, the next list result keeps the current scroll position and clears the flag; an
     * empty-result error also clears it.
     */
    private var mIsNeedStopScrollToTop = false  //是否需要停止列表滑动

    protected lateinit var mBatchOperateFragment: InspirationDetailBatchDialogFragment

    /**
     * Worked out in setIsBatchModel from the login role and passed to the batch dialog as its
     * "role" argument.
     */
    private var mIsShowMove = false //是否显示  移动  选项

    /**
     * Read only by setEmptyView, so it must be set before createAdapter or before a filter change
     * rebuilds the empty view to affect the empty text.
     */
    var mIsUnChangeFilter = false //是否是不可以改变快速筛选选项卡的搜索
    /**
     * Last total picture count from the presenter; a single-item removal lowers it by one, and it
     * is passed to the batch dialog as data_total_count.
     */
    private var mResultCount = 0


    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The delegate binds to the fragment's view; it is copied into the lateinit field so the
        // other methods can reach the swipe layout.
        val binding by viewBinding(LayoutReswipeRecyclerBinding::bind)
        mBinding = binding
    }


    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()

        // Either value is null when the argument is missing; the presenter receives it as it is.
        mPresenter.init(arguments?.getString("id"),arguments?.getString("url"))

        // This registers both subscribers, so a sticky open event posted before this point is
        // delivered here at once; onDestroy unregisters.
        EventBus.getDefault().register(this)

        // Hides the empty view while nothing has loaded yet; onNewListResult turns it back on with
        // the first result.
        mInspirationDetailAdapter.isUseEmpty(false) //初始化列表时数据为空设置为false
        mRvList.isFocusableInTouchMode = false  //取消列表首个item获取焦点

        // With no item animator, notifyItemChanged and remove in the event handlers redraw without
        // animation.
        mRvList.itemAnimator = null
        mPictureAdapter?.setLoadMoreView(HomeLoadMoreView())

        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(
            ContextCompat.getColor(requireActivity(), R.color.app_color)
        )
        // Pull-to-refresh passes false to getFirstPictureList, while every other reload in this
        // class passes true.
        mBinding.mSwList.setOnRefreshListener {
            //刷新列表数据
            mPresenter.getFirstPictureList(false)
        }
        (activity as InspirationDetailActivity).setFilterNum()
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        //默认显示子灵感的图片
        val show: Int by SpUserInfoUtils("ADMIN_SHOW_CHILDREN_INSPIRATION_PICS", 1)
        // Preference 1 (the default) puts "1" into both the initial choice and the request; any
        // other value sets only the request to "0", so the initial choices carry no childrenFlag.
        if (show == 1) {
            mChooseInitParams["childrenFlag"] = "1"
            mPresenter.mParam["childrenFlag"] = "1"
        }else{
            mPresenter.mParam["childrenFlag"] = "0"
        }
    }

    override fun loadData() {
        // Without the inspiration bean there is nothing to load yet; the sticky event must arrive
        // first.
        if (mInspirationBean == null) return
        mPresenter.getFirstPictureList(true)
    }

    override fun createAdapter(): BasePictureAdapter {
        mInspirationDetailAdapter =
            InspirationDetailAdapterV2(requireActivity(), R.layout.item_inspiration_list)
        setEmptyView()
        return mInspirationDetailAdapter
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(requireActivity(), PictureDetailPageActivity::class.java)
        // A missing shareUrl argument is passed on as an empty string.
        val share=arguments?.getString("shareUrl")?.let {
            it
        }?: let {
            ""
        }
        intent.putExtra("shareUrl",share)
        // The page list goes to the detail screen as a sticky event rather than as intent extras,
        // and it is posted before startActivity so it is waiting when that activity subscribes;
        // the official flag is true only when isOfficialInspiration equals "1", and false for a
        // null bean.
        EventBus.getDefault().postSticky(
            PictureDetailPageDataEvent(
                data, index = index, mPresenter.mId,
                mInspirationBean?.isOfficialInspiration=="1",mInspirationBean?.loginUserInfo?.inspirationPermissions
            )
        )
        startActivity(intent)
    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            //批量操作状态，限制长按
            if(mInspirationDetailAdapter.mIsBatch){return@longClickEvent}
            BaseMeinianLongClickDialog(requireActivity(), it).apply {
                // Missing values fall back to -1 status, 0 times and 1 needed time before they
                // reach the dialog.
                setMarkStatus(
                    it.markStatus ?: -1,
                    it.markTimes ?: 0,
                    it.needMarkTimes ?: 1
                )
                // Reports the dialog's open and closed state to the base fragment.
                setOnShowListener { onOnDialogStatusChanged(true) }
                setOnDismissListener { onOnDialogStatusChanged(false) }
            }.show()
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    /**
     * The second argument is a 5dp spacing converted to pixels.
     */
    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(
            83,
            AppUtils.dp2px(5f)
        )
    }

    /**
     * Ends the refresh spinner, fills the adapter, decides whether to scroll to the top and how to
     * finish load-more, and asks for the next page when a page came back empty even though more
     * data exists.
     */
    override fun onNewListResult(
        data: List<BasePictureBean>?,
        noMore: Boolean,
        isNotTrueEmpty: Boolean?
    ) {
        //获取数据后取消"正在刷新数据"的提示
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }

        //设置适配器是否显示EmptyView的条件为true
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)

        // Example: after a filter change the flag is false, so a non-empty page scrolls to row 0;
        // an empty page leaves the position alone.
        if (mIsNeedStopScrollToTop) {
            mIsNeedStopScrollToTop = false
        } else {
            if (!data.isNullOrEmpty()) {
                mRvList.scrollToPosition(0)
            }
        }

        // The list ends only when noMore is true and isNotTrueEmpty is exactly false; noMore with
        // a null isNotTrueEmpty still calls loadMoreComplete.
        if (noMore && isNotTrueEmpty == false) {
            //所有数据加载完毕
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }

        // An empty page flagged as not truly empty fetches the next page straight away, and this
        // can repeat page by page until data or a true end arrives.
        if (data.isNullOrEmpty() && isNotTrueEmpty == true) {
            //数据非真实空，加载下一页数据
            mPresenter.getNextPictureList()
        }
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // An empty member list leaves whatever the fetcher already holds.
        if (mMemberInfoList.isNotEmpty()){
            mInspirationPicBaseDataFetcher.setMemberListData(mMemberInfoList)
            mInspirationPicBaseParamsConvert.setIsNeedFresh()
        }
        mFilterFragment.setFilterItemRegister(InspirationDetailListFilterItemRegister(getSupportActivity()))
            .setDataFetcher(mInspirationPicBaseDataFetcher)
            .setDataParamsConvert(mInspirationPicBaseParamsConvert)
    }

    override fun getFilterName(): String = "灵感集详情图片列表"

    override fun getLayoutId(): Int = R.layout.layout_reswipe_recycler

    /**
     * Replaces the stored members; if the filter is not built yet it stops here, and
     * initFilterFragment hands the list over later.
     */
    fun setMemberList(list: List<MemberInfoBean>?) {
        mMemberInfoList.clear()
        if (list != null){
            mMemberInfoList.addAll(list)
        }
        if (isFilterInit().not()){return}
        mInspirationPicBaseDataFetcher.setMemberListData(mMemberInfoList)
        mInspirationPicBaseParamsConvert.setIsNeedFresh()
    }

    /**
     * Saves the total so removals and the batch dialog can use it, then forwards it to the host
     * activity.
     */
    override fun onAllPicNumReturn(num: Int) {
        mResultCount = num
        (activity as InspirationDetailActivity).onAllPicNumReturn(num)
    }

    /**
     * Clears the scroll flag and stops the spinner so the next result scrolls normally.
     */
    override fun onListResultEmptyError() {
        super.onListResultEmptyError()
        mIsNeedStopScrollToTop=false
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
    }

    private fun setEmptyView() {
        // A new empty view is inflated on every call, so a rebuild after a filter change picks up
        // the current mIsUnChangeFilter text.
        val emptyView = layoutInflater.inflate(R.layout.layout_base_empty, null)
        val b = LayoutBaseEmptyBinding.bind(emptyView)
        if (mIsUnChangeFilter) {
            //无法通过切换筛选条件进行筛选
            b.mTvNoPictureTitle.visibility = View.GONE
            b.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        } else {
            b.mTvNoPictureTitle.visibility = View.VISIBLE
            b.mTvNoPictureTitle.text = getString(R.string.filter_empty_tips)
            b.mTvNoPicture.text = getString(R.string.filter_empty_detail_tips)
        }
        // The 300dp bottom padding moves the empty message up from the bottom of the list area.
        b.mLl.setPadding(0, 0, 0, AppUtils.dp2px(300f))
        mInspirationDetailAdapter.setEmptyView(emptyView)
    }

    fun showChoose() {
        val param = hashMapOf<String, Any>()
        param["Meinian_item_IS_NEED_FRESH_DATA"] = mMemberInfoList.toString()
        //保存childrenFlag
        param["childrenFlag"] = (mChooseResultParams["childrenFlag"]as?String) ?: "1"
        // After the dialog returns, the choices are applied first, then the host's filter count is
        // refreshed.
        mFilterFragment.setFilterData(param) {
            onChooseTypeResult(it)
            (activity as InspirationDetailActivity).setFilterNum()
        }.show(
            childFragmentManager,
            getFilterName()
        )
    }

    fun getFilterNum():Int{
        if (isFilterInit().not()){return 0}
        return mFilterFragment.getFilterSelectedNum()
    }

    /**
     * Applies a filter result: drops unset values, replaces all request parameters, resets sorts
     * the chosen platform does not allow, syncs the stored children preference, rebuilds the label
     * matrix and reloads.
     */
    private fun onChooseTypeResult(map: Map<String, Any>) {
        val param = LinkedHashMap<String, Any>()
        for (item in map) {
            val type = item.value
            // Example: {"platformId":"11","level":"不限","x":""} keeps only platformId.
            if (type != "不限" && type != "") {
                param[item.key] = item.value
            }
        }

        // Both maps are cleared before the copy, so earlier values such as the initial
        // childrenFlag survive only if the dialog returned them.
        mPresenter.mParam.clear()
        mChooseResultParams.clear()
        for (item in param) {
            mChooseResultParams[item.key] = item.value
        }
        mPresenter.mParam.putAll(mChooseResultParams)
        //处理排序按钮
        val platform = (mChooseResultParams["platformId"] ?: "")
        // Example: platform "11" with rank type "6" resets the activity's sort list and sets rank
        // "1"; "8" resets ranks 4 and 5; "37" resets only 7; any other or missing platform resets
        // 4 to 7.
        when (platform) {
            "11" -> {
                if (mPresenter.mRankType == "6" || mPresenter.mRankType == "7") {
                    (activity as InspirationDetailActivity).resetRankAdapter()
                    mPresenter.mRankType = "1"
                }
            }
            "8" -> {
                if (mPresenter.mRankType == "5" || mPresenter.mRankType == "4") {
                    (activity as InspirationDetailActivity).resetRankAdapter()
                    mPresenter.mRankType = "1"
                }
            }
            "37" -> {
                if (mPresenter.mRankType == "7") {
                    (activity as InspirationDetailActivity).resetRankAdapter()
                    mPresenter.mRankType = "1"
                }
            }
            else -> {
                if (mPresenter.mRankType == "6" || mPresenter.mRankType == "7" || mPresenter.mRankType == "5" || mPresenter.mRankType == "4") {
                    (activity as InspirationDetailActivity).resetRankAdapter()
                    mPresenter.mRankType = "1"
                }
            }

        }
        // This is a var delegate, so each assignment to show is written back to the stored
        // preference.
        var show:Int by SpUserInfoUtils("ADMIN_SHOW_CHILDREN_INSPIRATION_PICS", 1)
        // Example: the stored value is 0 and the dialog chose "1", so 1 is stored and an event is
        // posted; when that event reaches stickyData here, it finds preference and choice in
        // agreement and changes nothing.
        if (mChooseResultParams.containsKey("childrenFlag")) {
            mPresenter.mParam["childrenFlag"] = mChooseResultParams["childrenFlag"] ?: ""
            if (show == 0 && mPresenter.mParam["childrenFlag"] == "1") {
                show = 1
                EventBus.getDefault().post(BaseEventBean(Constants.EVENT_INSPIRATION_SHOW_CHILD_INSPIRATION))
            }else if (show == 1 && mPresenter.mParam["childrenFlag"] == "0"){
                show = 0
                EventBus.getDefault().post(BaseEventBean(Constants.EVENT_INSPIRATION_SHOW_CHILD_INSPIRATION))
            }
        } else {
            if (show == 1) {
                show = 0
                EventBus.getDefault().post(BaseEventBean(Constants.EVENT_INSPIRATION_SHOW_CHILD_INSPIRATION))
            }
        }
        // The label matrix is built from the final parameters and sent with them under
        // "labelMatrix".
        val labelMatrix = arrayListOf<ArrayList<LabelEntity>>()
        QuickAccessExtraParamsUtils.convertDataToLabelMatrix(labelMatrix, mPresenter.mParam)
        mPresenter.mParam["labelMatrix"] = labelMatrix
        // Scrolls to the top only when rows exist, before loading page one.
        if (mInspirationDetailAdapter.data.size>0){
            mRvList?.scrollToPosition(0)
        }
        mPresenter.getFirstPictureList(true)
        // Rebuilds the empty view so its text matches the new filter state.
        setEmptyView()
    }

    /**
     * Returns a copy of the chosen filters, plus markStatus when the presenter holds a non-empty
     * one.
     */
    fun getMap(): Map<String, Any> {
        val map = hashMapOf<String, Any>()
        map.putAll(mChooseResultParams)
        if (mPresenter.mMarkStatus != "") {
            map["markStatus"] = mPresenter.mMarkStatus
        }
        return map
    }


    fun setRank(rankType: String, sortOrderStatus: String) {
        mPresenter.setRank(rankType, sortOrderStatus)
    }

    //设置标记状态
    fun setCheckStatus(checkStatus: String) {
        mPresenter.setMarkStatus(checkStatus)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun refresh(event: BaseEventBean) {
        // A mark event updates one item in place; it needs a non-blank blogId and Int values for
        // markStatus and markTimes, otherwise the whole list reloads.
        if (event.eventId == Constants.EVENT_PIC_MARK) {
            val blogId = (event.params?.get("blogId") ?: "").toString()
            val markStatus = event.params?.get("markStatus") as? Int
            val markTimes = event.params?.get("markTimes") as? Int
            val collectId = event.params?.get("collectId") as? String
            if (blogId.isBlank()||markStatus==null||markTimes==null) {
                //缺少blogId或标记信息，重新刷新列表数据
                mPresenter.getFirstPictureList(true)
                return
            }
            // Only an item whose blogId and non-blank collectId both match is updated; when none
            // matches, nothing happens.
            val entity = getStyleByCollectIdAndBlogId(blogId, collectId)
            if (entity != null) {
                val index = mPictureAdapter?.data!!.indexOf(entity)
                entity.markTimes = markTimes
                entity.markStatus = markStatus
                mPictureAdapter?.notifyItemChanged(index)
            }
            return
        }

        // A refresh event is ignored once the host activity is finishing or destroyed.
        if(event.eventId==Constants.EVENT_REFRESH_INSPIRATION){
            if (activity?.isFinishing == true || activity?.isDestroyed == true) return
            val params = event.params
            val batchFlag = params?.getStringValue("batchFlag") ?: ""
            val parentId = params?.getStringValue("parentId")
            // 1. 批量操作
            if (batchFlag=="1"&&(event.eventObjId == mPresenter.mId||parentId==mPresenter.mId)) {
                mPresenter.getFirstPictureList(true)
            }else{

                val is_delete = (params?.get("is_delete") ?: "").toString()
                val is_move_on = (params?.get("is_move_on") ?: "").toString()
                val isChild = (activity as? InspirationDetailActivity)?.checkIsContainsChildInsprition(
                    event.eventObjId ?: ""
                ) ?: false
                // Other refresh events apply only to this inspiration or to one of the child
                // inspirations the host activity knows about.
                if (!isChild && event.eventObjId != mPresenter.mId) {
                    return
                }
                // Without a delete or move marker the list reloads; with either marker, only the
                // matching item is removed and the total goes down by one.
                if (is_delete.isBlank()&&is_move_on.isBlank()) {
                    mPresenter.getFirstPictureList(true)
                    return
                }
                //移除
                var blogId = ""
                params?.get("blogId")?.run { blogId = this.toString() }
                val collectId = params?.get("collectId") as? String
                val entity = getStyleByCollectIdAndBlogId(blogId, collectId)
                if (entity != null) {
                    val index = mPictureAdapter?.data!!.indexOf(entity)
                    mPictureAdapter?.remove(index)
                    onAllPicNumReturn(mResultCount - 1)
                }
            }

        }
    }

    /**
     * A null or blank collectId never matches, so events without one leave the list unchanged.
     */
    private fun getStyleByCollectIdAndBlogId(blogId: String, collectId: String?): BasePictureBean? {
        return mPictureAdapter?.data?.find { item ->
            item.imageGroupEntityId == blogId && item.collectId == collectId && collectId.isNullOrBlank().not()
        }
    }

     /**
      * Opens a new batch dialog each time, with the inspiration id, move permission and total
      * count, plus a snapshot of the current items, the first visible position and the final
      * request parameters; when the dialog reports OP_CANCEL, that snapshot is put back.
      */
     override fun showBatchOpWidgetV2(){
        mBatchOperateFragment = InspirationDetailBatchDialogFragment()
        val args = Bundle()
        args.putString("inspirationId",mPresenter.mId)
        args.putBoolean("role",mIsShowMove)
        args.putInt("data_total_count",mResultCount)
        mBatchOperateFragment.arguments = args

         // 封装现场数据
         val currentItems = mPictureAdapter?.data?.toList().orEmpty()
         val firstVisible = mRvList.getFirstVisibleItemPosition()
         val requestParams = getFinalRequestParams()

         val dataPack = MeinianBatchOpDataPack(
             currentItems = currentItems,
             firstVisiblePosition = firstVisible,
             requestParams = requestParams
         )

         mBatchOperateFragment.setBatchOpDataPack(dataPack)
         mBatchOperateFragment.setOnBatchOperateListener(object :
             InspirationDetailBatchDialogFragment.OnBatchOperateListener {
             override fun onUpdateBatchOperate(
                 status: InspirationDetailBatchDialogFragment.BatchOperateStatus,
                 dataPack: MeinianBatchOpDataPack
             ) {
                 when (status) {
                     InspirationDetailBatchDialogFragment.BatchOperateStatus.OP_CANCEL -> {
                         // 「退出操作」：把 dataPack 里的内容重新「倒灌」给当前列表
                         dataPack?.let { restoreSourceListState(it) }
                     }
                     else -> {
                         // 其他状态不处理
                     }
                 }
             }
         })
        mBatchOperateFragment.show(childFragmentManager,"batchOperate")
    }

    /**
     * Brings the presenter's filters back to the snapshot's parameters, refills the adapter with a
     * new list built from the saved items, and scrolls back to the saved position.
     */
    protected fun restoreSourceListState(dataPack: MeinianBatchOpDataPack) {

        // 1. 把筛选条件恢复成进入批量操作前的样子
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams, true)
        // 2. 直接把“之前最后一页的完整列表”塞回适配器
        mPictureAdapter?.setNewData(ArrayList(dataPack.currentItems))

        // 3. 恢复滚动位置
        mRvList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    fun setIsBatchModel() {
        // Roles "1" and "2" may move pictures; any other role or a missing bean gives false.
        mIsShowMove = mInspirationBean?.loginUserInfo?.role == "1" || mInspirationBean?.loginUserInfo?.role == "2"
        showBatchOpWidgetV2()
    }

    @Subscribe(sticky = true)
    fun stickyData(event: BaseEventBean) {
        if (event.eventId == Constants.EVENT_OPEN_INSPIRATION_DETAIL_PIC_LIST) {
            val inspirationDetailBean = event.eventObj
            if (inspirationDetailBean is InspirationDetailBean) {
                mInspirationBean = inspirationDetailBean
            }
        }else if(event.eventId == Constants.EVENT_INSPIRATION_SHOW_CHILD_INSPIRATION){
            val show:Int by SpUserInfoUtils("ADMIN_SHOW_CHILDREN_INSPIRATION_PICS", 1)
            if (show == 0 && mChooseResultParams["childrenFlag"] == "1") {
                mChooseResultParams["childrenFlag"] = "0"
                mPresenter.mParam["childrenFlag"] = "0"
                if (isFilterInit()){
                    mFilterFragment.updateFilterItemValue("Meinian_IS_SHOW_CHILD_INSPIRATION_PIC", mapOf("childrenFlag" to "0"))
                }
                (activity as InspirationDetailActivity).setFilterNum()
            }else if (show == 1&&mChooseResultParams["childrenFlag"]!="1"){
                mChooseResultParams["childrenFlag"] = "1"
                mPresenter.mParam["childrenFlag"] = "1"
                if (isFilterInit()){
                    mFilterFragment.updateFilterItemValue("Meinian_IS_SHOW_CHILD_INSPIRATION_PIC", mapOf("childrenFlag" to "1"))
                }
                (activity as InspirationDetailActivity).setFilterNum()
                mPresenter.getFirstPictureList(true)
            }


        }
    }
}
