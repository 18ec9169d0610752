/*
 * Shows the pictures of one inspiration set in a two-column staggered grid, narrowed by a search
 * keyword and by choices made in a filter dialog. Keywords arrive from the host activity through
 * onTextChange. Dialog results are rebuilt by onChooseTypeResult into mChooseResultParams and the
 * presenter's mHashMap. In both cases the presenter reloads, and its results come back through
 * onNewListResult and onSearchTagsList. EventBus registration spans initWidget to onDestroy; mark
 * and refresh events trigger reloads. Opening a picture posts a sticky event before the detail
 * activity starts.
 */
package com.talravel.aidata.mvp.goodidea.search.view.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.base.base_list.fragment.ZhiKuanPicListFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSearchInInspirationPicBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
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
import com.talravel.aidata.mvp.goodidea.search.view.activity.InspirationSearchActivity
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
import com.talravel.filter_ease.core.base.BaseFilterDialogFragment
import com.talravel.filter_ease.core.base.FilterDialogFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.constants.Constants

//灵感集单个搜索
class InspirationSingleSearchFragment :
    BasePictureFragment<InspirationSingleSearchPresenter>(), InspirationSingleSearchContract.View,
    OnSearchTextChangeListener {

    private lateinit var mBinding: FragmentSearchInInspirationPicBinding

    private lateinit var mInspirationDetailAdapter: InspirationDetailAdapterV2


    /**
     * Becomes true only after initPresenter has attached the view and copied the arguments.
     * onTextChange checks it so that a keyword is not sent before then; such a keyword is sent
     * later by loadData.
     */
    private var mIsPresentered = false
    private var mKeyWords: String = ""
    /**
     * Replaced, not appended, by each onSearchTagsList callback.
     */
    var mTagsBeanList = ArrayList<ImgTagsBean>()


    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentSearchInInspirationPicBinding::bind)
        mBinding = binding
    }

    override fun initFilterFragment(chooseFragment: FilterDialogFragment) {
        // Wires the item register, the data fetcher and the params converter into mFilterFragment.
        mFilterFragment.setFilterItemRegister(InspirationSearchPicFilterItemRegister(supportActivity))
            .setDataFetcher(InspirationPicBaseDataFetcher())
            .setDataParamsConvert(InspirationPicBaseParamsConvert())
    }

    override fun getFilterName(): String {
        // The name is also used as the tag when the dialog is shown. A missing argument or flag
        // counts as false, which gives the "全部款式" suffix.
        return  "灵感集搜索" + if (arguments?.getBoolean("upStyleFlag", false) ?: false) {
            "高级款式"
        } else {
            "全部款式"
        }
    }

    override fun inflateChooseInitParams() {
        super.inflateChooseInitParams()
        // Falls back to an empty string when the argument is absent.
        mChooseInitParams["inspirationId"] = arguments?.getString("inspirationId") ?: ""
    }

    fun showFilter() {
        (mFilterFragment as BaseFilterDialogFragment<Any, *, *>)
            .setFilterData {
                // Each confirmed selection rebuilds the query, then pushes the dialog's selected
                // count to the host activity's badge. The cast assumes the host is
                // InspirationSearchActivity.
                onChooseTypeResult(it)
                (activity as InspirationSearchActivity).setFilterNum(mFilterFragment.getFilterSelectedNum())
            }
            .show(childFragmentManager, getFilterName())
    }

    fun onChooseTypeResult(map: Map<String, Any>) {

        // Drops "不限" and empty-string values. For example, {design_color=[red], season=不限} keeps
        // only design_color.
        val resultMap = map.filter { "不限" != it.value && "" != it.value }
        val list = arrayListOf<ArrayList<*>>()
        // Both maps are cleared before refilling, so a deselected condition does not linger from
        // the previous search.
        mPresenter.mHashMap.clear()
        mChooseResultParams.clear()
        resultMap.forEach {
            mChooseResultParams[it.key] = it.value
        }

        resultMap.forEach {
            mChooseResultParams[it.key] = it.value
        }
        // The presenter gets every surviving condition. The label lists stay in it as separate
        // keys as well as in the matrix built below.
        mPresenter.mHashMap.putAll(mChooseResultParams)

        // label conditions collected into the label matrix, in this order
        listOf(
            "design_style",
            "design_color",
            "design_silhouette",
            "design_ingredients",
            "design_pattern",
            "design_lining",
            "design_technology",
            "design_collar_type"
        ).forEach {
            // Only values that are ArrayList instances are gathered; any other type under these
            // keys is skipped. The key order fixes the row order.
            val dataList = mChooseResultParams[it] as? ArrayList<*>
            if (dataList != null) {
                list.add(dataList)
            }
        }

        // Empty rows are removed. For example, style=[a] and color=[] gives labelMatrix=[[a]].
        // When no row remains, no labelMatrix key is set, and because mHashMap was just cleared,
        // none survives from before.
        val searchList = ArrayList(list.filter { it.size != 0 })
        if (searchList.size > 0) {
            mPresenter.mHashMap["labelMatrix"] = searchList
        }
        mRvList?.scrollToPosition(0)
        mPresenter.getFirstPictureList(true)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
        mIsPresentered = true
        // Defaults are an empty id and false when the arguments are missing.
        mPresenter.mInspirationId = arguments?.getString("inspirationId") ?: ""
        mPresenter.mUpStyleFlag = arguments?.getBoolean("upStyleFlag", false) ?: false
    }

    override fun initWidget() {
        super.initWidget()
        // Paired with the unregister in onDestroy; refresh receives events only between the two.
        EventBus.getDefault().register(this)
        val bindEmpty = LayoutBaseEmptyBinding.inflate(layoutInflater)
        bindEmpty.mTvNoPictureTitle.visibility = View.GONE
        bindEmpty.mTvNoPicture.text = getString(R.string.recommend_empty_tips)

        mInspirationDetailAdapter.setEmptyView(bindEmpty.root)
        // The empty view stays disabled until onNewListResult turns it on, so no empty prompt
        // shows before the first result.
        mInspirationDetailAdapter.isUseEmpty(false)
        mBinding.mViewBatch.setOnClickListener {
            showBatchOpWidgetV2()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Repeated text is ignored. An empty string is ignored entirely, so clearing the box keeps the
     * last keyword. The keyword is stored only once mIsInitPresenter is true. If the view is not
     * yet attached, it is stored and the badge updated, but the request waits for loadData.
     */
    override fun onTextChange(string: String) {

        if (mKeyWords == string) {
            return
        }
        if (string != "") {
            if (!mIsInitPresenter) {
                return
            }
            mKeyWords = string

            (activity as InspirationSearchActivity).setFilterNum(mFilterFragment.getFilterSelectedNum())

            if (!mIsPresentered) {
                return
            }

            mPresenter.setKeyWords(string)
        }
    }

    override fun loadData() {
        // Requests the tag list, then re-sends the stored keyword, which may still be empty.
        mPresenter.searchImgTags()
        mPresenter.setKeyWords(mKeyWords)
    }

    override fun createAdapter(): BasePictureAdapter {
        // Kept in a field because initWidget configures the empty view through it. That lateinit
        // access throws unless createAdapter has already run.
        mInspirationDetailAdapter = InspirationDetailAdapterV2(requireActivity(), R.layout.item_inspiration_list)
        return mInspirationDetailAdapter
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        return RecyclerItemDecoration(72, AppUtils.dp2px(5f))
    }

    override fun setLongClick() {
        mPictureAdapter?.longClickEvent {
            val longDialog = BaseMeinianLongClickDialog(requireActivity(), it)
            // Null mark fields default to status -1, 0 times done and 1 time needed.
            longDialog.setMarkStatus(
                it.markStatus ?: -1,
                it.markTimes ?: 0,
                it.needMarkTimes ?: 1
            )
            // Show and dismiss are reported to onOnDialogStatusChanged as true and false.
            longDialog.setOnShowListener { onOnDialogStatusChanged(true) }
            longDialog.setOnDismissListener { onOnDialogStatusChanged(false) }
            longDialog.show()
        }
    }

    /**
     * 新版本批量导出
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        // The pack carries the current adapter data (empty when there is no adapter), the first
        // visible position and the final request params. It allows only collect and download, each
        // mapped to its bean transform.
        return BatchOpDataPack(
            listFragmentClass = ZhiKuanPicListFragment::class.java,
            listFragmentPresenterClass = InspirationSingleSearchPresenterV2::class.java,
            currentData = mPictureAdapter?.data ?: listOf(),
            firstVisiblePosition = mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                Pair(BatchCommandType.COLLECT, ZkCollectBeanTransform()),
                Pair(BatchCommandType.DOWNLAND, ZkDownLoadBeanTransform())
            )
        )
    }

    @Subscribe
    fun refresh(event: BaseEventBean) {
        // A mark event sets the one-shot flag before reloading, so the list keeps its position. A
        // refresh event reloads with the presenter's default argument and then scrolls to the top.
        if (event.eventId == Constants.EVENT_PIC_MARK) {
            mIsNeedStopScrollToTop = true
            mPresenter.getFirstPictureList(false)
        } else if (event.eventId == Constants.EVENT_REFRESH_INSPIRATION) {
            mPresenter.getFirstPictureList()
        }
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val intent = Intent(activity, PictureDetailPageActivity::class.java)
        // Posted sticky and before startActivity, so the detail page can read the list, index and
        // inspiration id once it starts.
        EventBus.getDefault()
            .postSticky(PictureDetailPageDataEvent(data, index, mPresenter.mInspirationId))
        activity?.startActivity(intent)
    }

    override fun onSearchTagsList(mTagsBeanList: ArrayList<ImgTagsBean>?) {
        this.mTagsBeanList.clear()
        // A null or empty result leaves the list empty.
        if (!mTagsBeanList.isNullOrEmpty()) {
            this.mTagsBeanList.addAll(mTagsBeanList)
        }
    }

    override fun onRemoveBlogFromInspiration(blogId: String) {
        // This fragment is itself subscribed, so refresh receives this event and reloads the list;
        // other subscribers receive it too.
        EventBus.getDefault().post(BaseEventBean(Constants.EVENT_REFRESH_INSPIRATION, "", ""))
    }

    /**
     * One-shot: set by a mark event, consumed by the next onNewListResult or cleared by
     * onListResultEmptyError.
     */
    private var mIsNeedStopScrollToTop = false

    override fun onNewListResult(
        data: List<BasePictureBean>?,
        acceptNoMore: Boolean,
        isNotTrueEmpty: Boolean?
    ) {
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)
        // When the flag is set, it is reset and the scroll position kept. Otherwise a non-empty
        // result scrolls back to the top.
        if (mIsNeedStopScrollToTop) {
            mIsNeedStopScrollToTop = false
        } else {
            if (!data.isNullOrEmpty()) {
                mRvList?.scrollToPosition(0)
            }
        }

        // Load-more ends only when acceptNoMore is true and isNotTrueEmpty is exactly false. A
        // null flag takes the loadMoreComplete branch.
        if (acceptNoMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }

        // A page that came back empty but is flagged as not truly empty makes the fragment fetch
        // the next page by itself, instead of showing the empty view as the final state.
        if ((data == null || data.isEmpty()) && (isNotTrueEmpty == true)) {
            mPresenter.getNextPictureList()
        }

    }

    override fun onListResultEmptyError() {
        super.onListResultEmptyError()
        // Clears the one-shot flag so a failed or empty mark reload does not stop the next result
        // from scrolling to the top.
        mIsNeedStopScrollToTop = false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_in_inspiration_pic
    }


}
