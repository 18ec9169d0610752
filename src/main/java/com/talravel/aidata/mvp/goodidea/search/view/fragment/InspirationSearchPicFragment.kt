/*
 * Shows picture search results in a two-column staggered grid, with a presenter doing the loading
 * and pushing each result back into onNewListResult. Three inputs feed the presenter: text from
 * the search box (onTextChange), the newest/earliest sort radio group (initRb), and the filter
 * dialog (onChooseTypeResult); each reload shows the first page again. The fragment subscribes to
 * EventBus between initWidget and onDestroy, so mark events can patch one grid item in place and
 * refresh events can reload the list. Batch mode hands the adapter's current items and request
 * parameters to the batch screen through generateBatchOpDataPackV2.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.widget.RadioButton

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSearchInInspirationPicBinding
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.zk.ZkDownLoadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseDataFetcher
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.filter.all.InspirationPicBaseParamsConvert
import com.talravel.aidata.mvp.goodidea.search.impl.InspirationSingleSearchContract
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSingleSearchPresenter
import com.talravel.aidata.mvp.goodidea.search.presenter.InspirationSingleSearchPresenterV2
import com.talravel.aidata.mvp.goodidea.search.view.bean.ImgTagsBean
import com.talravel.aidata.mvp.goodidea.search.view.fragment.filter.InspirationSearchPicFilterItemRegister
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.view.adapter.InspirationDetailAdapterV2
import com.talravel.aidata.mvp.zhikuan.inspiration.view.dialog.BaseMeinianLongClickDialog
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailPageDataEvent
import com.talravel.aidata.mvp.zhikuan.picture.view.activity.PictureDetailPageActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.widget.changeVisibleState
import com.talravel.filter_ease.core.base.FilterDialogFragment

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

class InspirationSearchPicFragment : BasePictureFragment<InspirationSingleSearchPresenter>(),
    InspirationSingleSearchContract.View, OnSearchTextChangeListener {
    /**
     * Assigned in createViewByViewBinding; reading it before that throws because it is lateinit.
     */
    private lateinit var mBinding: FragmentSearchInInspirationPicBinding

    /**
     * Assigned in createAdapter and read in initWidget, so createAdapter must have run before
     * initWidget or the lateinit read throws.
     */
    private lateinit var mInspirationDetailAdapter: InspirationDetailAdapterV2

    //搜索框的关键字
    private var mKeyWords = ""

    //tab切换相关字段
    private val mTypeTabs = arrayListOf<RadioButton>()

    /**
     * Set true only after attachView in initPresenter; until then onTextChange stores the keyword
     * but does not forward it, and loadData sends it later.
     */
    private var mIsPresentered = false

    //为true时跳过下一次列表结果的自动滚动到顶部
    private var mIsNeedStopScrollToTop = false

    /**
     * Replaced on each onSearchTagsList call: cleared first, then refilled only from a non-empty
     * list.
     */
    private var mTagsBeanList = arrayListOf<ImgTagsBean>()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentSearchInInspirationPicBinding::bind)
        mBinding = binding
    }

    override fun getFilterName(): String {
        return "美念搜索全局搜索"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_in_inspiration_pic
    }

    /**
     * Sends mKeyWords, which may already hold text that onTextChange received before the presenter
     * was attached.
     */
    override fun loadData() {
        mPresenter.searchImgTags()
        mPresenter.setKeyWords(mKeyWords)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mIsPresentered = true
    }

    override fun initWidget() {
        super.initWidget()
        EventBus.getDefault().register(this)
        // The elvis fallback covers a fragment created without an arguments bundle.
        val upStyleFlag = arguments?.getBoolean("upStyleFlag") ?:false
        mPresenter.mUpStyleFlag = upStyleFlag

        val emptyView = LayoutInflater.from(requireActivity()).inflate(R.layout.layout_inspiration_search_empty, null)
        mInspirationDetailAdapter.setEmptyView(emptyView)

        // The empty view is attached but kept hidden until onNewListResult enables it, so the
        // placeholder does not show before the first result arrives.
        mInspirationDetailAdapter.isUseEmpty(false)
        mBinding.mClTitle.isVisible = true
        initRb()

        mBinding.mViewChoose.setOnClickListener {
            // The dialog hands its selections back as a key-to-value map, which onChooseTypeResult
            // turns into presenter parameters and a reload.
            mFilterFragment.setFilterData {
                onChooseTypeResult(it)
            }.show(childFragmentManager, getFilterName())
        }

        mBinding.mViewBatch.setOnClickListener {
            showBatchOpWidgetV2()
        }

    }

    /**
     * Packs a snapshot of the adapter's current items, the first visible position and the final
     * request parameters, and allows only collect and download, each with its own bean transform.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {

        //当前列表中的所有数据
        val selectableList = mPictureAdapter?.data ?: emptyList()

        //收藏和下载的数据转换
        val collectBeanTransform = ZkCollectBeanTransform()
        val downLoadBeanTransform = ZkDownLoadBeanTransform()


        return BatchOpDataPack(
            //处理item数据类
            ZhiKuanPicListFragment::class.java,
            //控制所有选择对象的数据类
            InspirationSingleSearchPresenterV2::class.java,
            //所有选择的对象数据
            selectableList,
            //第一个可见item的位置
            mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            //支持的批量操作类型
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collectBeanTransform,
                BatchCommandType.DOWNLAND to downLoadBeanTransform
            )
        )

    }

    /**
     * Configures the shared mFilterFragment with this screen's filter items, a data fetcher and a
     * params converter; the dialog shown in initWidget uses this setup.
     */
    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        mFilterFragment
            .setFilterItemRegister(InspirationSearchPicFilterItemRegister(supportActivity))
            .setDataFetcher(InspirationPicBaseDataFetcher())
            .setDataParamsConvert(InspirationPicBaseParamsConvert())
    }


    //弹框选中
    internal fun onChooseTypeResult(map: Map<String, Any>) {

        // Drops entries whose value is the "不限" option or an empty string. For example,
        // {design_style=[a], sort=不限} keeps only design_style.
        val filter = map.filter { it.value != "不限" && it.value != "" }
        val chooseResultParams1 = mutableListOf<ArrayList<Any>>()
        // Both maps are cleared before being refilled, so a filter the user deselected does not
        // stay active from an earlier choice.
        mPresenter.mHashMap.clear()
        mChooseResultParams.clear()
        mChooseResultParams.putAll(filter)
        mPresenter.mHashMap.putAll(mChooseResultParams)

        // Each design_* key whose value is an ArrayList adds that list as one row of the label
        // matrix, in the fixed order of these checks; missing keys and non-list values are
        // skipped.
        if (mChooseResultParams["design_style"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_style"] as ArrayList<Any>)
        }
        if (mChooseResultParams["design_color"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_color"] as ArrayList<Any>)
        }
        if (mChooseResultParams["design_silhouette"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_silhouette"] as ArrayList<Any>)
        }
        if (mChooseResultParams["design_ingredients"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_ingredients"] as ArrayList<Any>)
        }
        if (mChooseResultParams["design_pattern"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_pattern"] as ArrayList<Any>)
        }
        if (mChooseResultParams["design_lining"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_lining"] as ArrayList<Any>)
        }
        if (mChooseResultParams["design_technology"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_technology"] as ArrayList<Any>)
        }
        if (mChooseResultParams["design_collar_type"] as? ArrayList<Any> != null) {
            chooseResultParams1.add(mChooseResultParams["design_collar_type"] as ArrayList<Any>)
        }

        // Empty rows are removed. For example, style=[a,b] and color=[] give [[a,b]]; if every row
        // is empty, labelMatrix is not set.
        val chooseResultParams: MutableList<ArrayList<Any>> = chooseResultParams1.filter { it.isNotEmpty() }.toMutableList()

        if (chooseResultParams.size > 0) {
            // The individual design_* entries stay in mHashMap next to labelMatrix.
            mPresenter.mHashMap["labelMatrix"] = chooseResultParams
        }

        val selectedNum = mFilterFragment.getFilterSelectedNum()
        // The count badge is hidden when no filter is selected.
        mBinding.mTvChooseNum.changeVisibleState(selectedNum != 0)
        mBinding.mTvChooseNum.text = selectedNum.toString()

        mPresenter.getFirstPictureList(true)
    }

    //初始化tab切换相关控件
    private fun initRb() {

        mTypeTabs.add(mBinding.mRbNewest)
        mTypeTabs.add(mBinding.mRbEarliest)
        // Each change restyles the tabs and then sets the rank type: "0" for newest and "1" for
        // earliest.
        mBinding.mRgSort.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            when (checkedId) {
                R.id.mRbNewest -> {//按最新排序
                    mPresenter.setRankType("0")
                }
                R.id.mRbEarliest -> {//按最早排序
                    mPresenter.setRankType("1")
                }
            }
        }
        // RadioGroup.check fires the listener only when the checked id actually changes, so the
        // explicit restyle below still applies the selected style when newest was already checked.
        mBinding.mRgSort.check(R.id.mRbNewest)//默认选择最新
        changeTypeStatus(R.id.mRbNewest, mTypeTabs)

    }

    //切换tab状态
    private fun changeTypeStatus(selectedButtonId: Int, radioButtons: List<RadioButton>) {
        // The selected tab gets black_21 with fake bold; every other tab gets gray_ad without
        // bold.
        radioButtons.forEach {
            if (it.id != selectedButtonId) {
                it.setTextColor(AppUtils.getColor(R.color.gray_ad))
                it.paint.isFakeBoldText = false
            } else {
                it.setTextColor(AppUtils.getColor(R.color.black_21))
                it.paint.isFakeBoldText = true
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initWidget; without it the bus would keep a reference to
        // this fragment after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onTextChange(string: String) {//搜索框文字发生改变时触发
        // Repeated text and empty text are ignored, so clearing the search box keeps the last
        // keyword and does not reload.
        if (mKeyWords == string || string == "") return
        //Presenter未初始化完成时不执行下面逻辑
        if (!mIsInitPresenter) return
        // The keyword is stored before the mIsPresentered check, so loadData can send it once the
        // presenter is attached.
        mKeyWords = string
        if (!mIsPresentered) return
        mPresenter.setKeyWords(mKeyWords)
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // Posted sticky before the activity starts, so the detail page can still read the list and
        // index after it registers.
        EventBus.getDefault().postSticky(PictureDetailPageDataEvent(data,index,"inspirationId"))
        activity?.startActivity(intent)
    }

    override fun createAdapter(): BasePictureAdapter {
        // Kept in its own field as well, because initWidget needs it to set the empty view.
        mInspirationDetailAdapter = InspirationDetailAdapterV2(requireActivity(), R.layout.item_inspiration_list)
        return mInspirationDetailAdapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5F))
    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            var dialog: BaseMeinianLongClickDialog = BaseMeinianLongClickDialog(requireActivity(), it)
            // Null fields fall back to status -1, times 0 and needed times 1.
            dialog.setMarkStatus(it.markStatus ?: -1, it.markTimes ?: 0, it.needMarkTimes ?: 1)
            // Showing and dismissing the dialog are both reported to onOnDialogStatusChanged.
            dialog.setOnShowListener {
                onOnDialogStatusChanged(true)
            }
            dialog.setOnDismissListener {
                onOnDialogStatusChanged(false)
            }
            dialog.show()
        }
    }

    //接收收藏/查看圖片事件回调
    @Subscribe
    fun refresh(event: BaseEventBean) {
        // A mark event patches one item in place; a refresh event reloads the whole list.
        when(event.eventId) {
            Constants.EVENT_PIC_MARK -> {
                var blogId: String = ""
                event.params?.let {
                    it["blogId"]?.let {
                        blogId = it.toString()
                    }
                }
                // A value that is missing or not an Int becomes null here, which sends the handler
                // to the full reload below.
                val markStatus = event.params?.get("markStatus") as? Int
                val markTimes = event.params?.get("markTimes") as? Int
                val collectId: String? = event.params?.get("collectId") as? String
                if (blogId.isBlank() || markStatus == null || markTimes == null) {
                    mPresenter.getFirstPictureList(true)
                    return
                }
                // If no item matches, for example because collectId is null or blank, nothing is
                // updated and no reload happens.
                val bean = getStyleByCollectIdAndBlogId(blogId, collectId)
                bean?.let {
                    val position = mPictureAdapter?.data?.indexOf(it)
                    // The bean was taken from this same data list, so its index is found; the
                    // check fails only if the adapter or its data is null.
                    requireNotNull(position)
                    // markTimes is always overwritten, while markStatus is written only when it
                    // differs.
                    it.markTimes = markTimes
                    if (markStatus != it.markStatus) {
                        it.markStatus = markStatus
                    }
                    mPictureAdapter?.notifyItemChanged(position)
                }
            }
            Constants.EVENT_REFRESH_INSPIRATION-> {
                // Also reached from this fragment's own onRemoveBlogFromInspiration post.
                mPresenter.getFirstPictureList(false)
            }
        }
    }

    private fun getStyleByCollectIdAndBlogId(
        blogId: String,
        collectId: String?,
    ): BasePictureBean? {
        // An item matches only when both imageGroupEntityId and collectId are equal and collectId
        // is non-blank; the first match is returned, or null if none. For example, blogId "b1"
        // with collectId null never matches.
        return mPictureAdapter?.data?.filter {
            it.imageGroupEntityId == blogId && it.collectId == collectId && !collectId.isNullOrBlank()
        }?.getOrNull(0)
    }

    override fun onSearchTagsList(list: ArrayList<ImgTagsBean>?) {
        mTagsBeanList.clear()
        if (list!=null&&list.isNotEmpty()) {
            mTagsBeanList.addAll(list)
        }
    }

    override fun onRemoveBlogFromInspiration(blogId: String) {
        // This fragment is itself subscribed, so the post reaches its own refresh handler, which
        // reloads with getFirstPictureList(false).
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", ""))
    }

    override fun onNewListResult(
        data: List<BasePictureBean>?,
        noMore: Boolean,
        isNotTrueEmpty: Boolean?,
    ) {
        // The empty view is enabled now that a real result has arrived.
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)
        //未要求停止滚动时，有数据则自动滚动到顶部
        if (mIsNeedStopScrollToTop) {
            mIsNeedStopScrollToTop = false
        } else if (!data.isNullOrEmpty()){
            mRvList?.scrollToPosition(0)
        }

        // The list ends only when noMore is true and isNotTrueEmpty is explicitly false; a null
        // isNotTrueEmpty leaves loading more enabled.
        if (noMore&&isNotTrueEmpty == false)
            mPictureAdapter?.loadMoreEnd()
        else
            mPictureAdapter?.loadMoreComplete()

        // An empty page that the presenter flags as not truly empty makes this code request the
        // next page at once. For example, data=[] with isNotTrueEmpty=true calls loadMoreComplete
        // and then getNextPictureList.
        if (data.isNullOrEmpty() && isNotTrueEmpty == true) {
            mPresenter.getNextPictureList()
        }
    }

    override fun onListResultEmptyError() {
        super.onListResultEmptyError()
        // Clearing the flag makes sure the next successful result scrolls back to the top.
        mIsNeedStopScrollToTop = false
    }
}
