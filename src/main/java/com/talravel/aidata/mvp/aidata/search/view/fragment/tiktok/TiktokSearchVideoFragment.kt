/*
 * Shows TikTok video results in one RecyclerView, choosing its layout, adapter and response
 * handling from the "enterType" fragment argument. initWidget reads that argument and installs the
 * adapter, and the later methods cast mRvList.adapter back to the type it installed, so they
 * assume initWidget has already run. Requests go through the presenter by three routes: loadData
 * (plain search only), onTextChange (new keyword) and setmMap (extra filters). Pages come back
 * through onVideoDataSuc or onListSearchDataSuc: page 1 replaces the rows, later pages append, and
 * an empty page ends load-more, possibly behind a trial-restriction view. For the two monitor
 * modes, a long press can open a batch panel that receives the current rows and request parameters
 * and can push them back afterwards.
 */
package com.talravel.aidata.mvp.aidata.search.view.fragment.tiktok

import android.content.Intent
import android.view.View
import android.widget.RadioButton

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentTiktokVideoSearchBaseBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.home.view.fragment.homemain.TikTokVideoListFragment
import com.talravel.aidata.mvp.aidata.monitor.model.TiktokBaseVideoBean
import com.talravel.aidata.mvp.aidata.monitor.presenter.MonitorTikTokVideoPresenterV2
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorShopCoopVideoAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapter
import com.talravel.aidata.mvp.aidata.monitor.view.adapter.MonitorVideoAdapterV2
import com.talravel.aidata.mvp.aidata.monitor.view.fragment.tiktok.shop.MonitorTikTokShopCoopVideoListFragment
import com.talravel.aidata.mvp.aidata.search.impl.OnSearchTextChangeListener
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokVideoBeanCollectTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.tiktok.TiktokVideoBeanDownLoadTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.view.BatchOperateFragment
import com.talravel.aidata.mvp.tiktok.gallery.model.TikTokGalleryItem
import com.talravel.aidata.mvp.tiktok.gallery.view.adapter.TikTokGalleryAdapter
import com.talravel.aidata.mvp.tiktok.goodsdetail.view.adapter.TiktokGoodsDetailVideoAdapter
import com.talravel.aidata.mvp.tiktok.host.model.HostInfoBean
import com.talravel.aidata.mvp.tiktok.search.impl.TiktokSearchVideoContract
import com.talravel.aidata.mvp.tiktok.search.presenter.TiktokSearchVideoPresenter
import com.talravel.aidata.mvp.tiktok.search.view.adapter.TiktokSearchVideoAdapter
import com.talravel.aidata.mvp.tiktok.video.view.activity.VideoDetailActivity
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.utils.trial_limit.delegate.AbsTrialRestrictionViewDelegate
import com.talravel.aidata.utils.trial_limit.delegate.TrialRestrictionViewDelegate
import com.talravel.aidata.widget.NestedScrolledLinearLayout

/**
 * Every branch in this class keys on mEnterType, so a new mode has to be added in initWidget,
 * onTextChange, onListSearchDataSuc and, if it pages or batches, the trial and batch helpers as
 * well.
 */
class TiktokSearchVideoFragment : BaseInjectFragment<TiktokSearchVideoPresenter>(), TiktokSearchVideoContract.View, OnSearchTextChangeListener {

    /**
     * Created on the first call to showBatchOpWidgetV2 and reused after that; the isInitialized
     * check there is the only guard against reading it before assignment.
     */
    protected lateinit var mBatchOperateFragmentV2: BatchOperateFragment<IBatchSelectable>
    private lateinit var mBinding: FragmentTiktokVideoSearchBaseBinding
    /**
     * Created in every mode, but attached to the list only in plain search mode; onVideoDataSuc
     * writes only to this adapter.
     */
    private var mTopVideoAdapter: TiktokSearchVideoAdapter? = null
    /**
     * The last keyword handed to the presenter; onTextChange compares against it to drop repeated
     * non-empty keywords.
     */
    private var mSearchStr = ""
    /**
     * An empty value means plain keyword search; any other value picks a dedicated adapter and
     * response branch.
     */
    private var mEnterType: String = ""
    /**
     * Holds the four sort radio buttons in the order initRank adds them, so changeTypeStatus can
     * recolor all of them at once.
     */
    private val mTypeTabs = ArrayList<RadioButton>()

    /**
     * Filled by onHostInfoSuc and copied onto every video bean of a host page, so rows that arrive
     * before or after the host info both show the same name and avatar.
     */
    private var mHostAvatar = ""
    private var mHostName = ""

    /**
     * Keeps the delegated binding in mBinding so the other methods can use it as an ordinary
     * field.
     */
    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentTiktokVideoSearchBaseBinding::bind)
        mBinding = binding
    }

    /**
     * The presenter gets its view only after the base setup, so presenter callbacks cannot reach
     * this fragment before this point.
     */
    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tiktok_video_search_base
    }

    /**
     * Only plain search mode (empty enter type) with a non-empty "content" argument starts a
     * request here; the other modes send nothing from this method.
     */
    override fun loadData() {
        super.loadData()
        mSearchStr = arguments?.getString("content") ?: ""
        if (mEnterType == "" && mSearchStr != "") {
            mPresenter.setKeyWords(mSearchStr)
        }
    }

    override fun initWidget() {
        super.initWidget()

        // Created before the enter type is known because onVideoDataSuc and the default branches
        // use it whatever the mode.
        mTopVideoAdapter = TiktokSearchVideoAdapter(this)
        mEnterType = arguments?.getString("enterType") ?: ""
        // The presenter gets the same mode string before this fragment sends it any request.
        mPresenter.mEnterType = mEnterType
        // Host detail and shop detail share one adapter; an unknown or empty enter type falls
        // through to the plain search list.
        if (mEnterType == "hostDetailVideo" || mEnterType == "shopDetailVideo") {
            initHostVideoAdapter()
        } else if (mEnterType == "monitorVideo") {
            initMonitorVideoAdapterV2()
        } else if (mEnterType == "monitorShopVideo") {
            initMonitorShopCoopVideoAdapter()
        } else if (mEnterType == "tiktokVideoLib") {
            initGalleryRecyclerView()
        } else if (mEnterType == "goodsDetailVideo") {
            initGoodsDetailVideoAdapter()
        } else {
            initSearchVideoAdapter()
        }

        // The sort tabs exist only for plain search; every other mode turns off the container's
        // nested scrolling with NO_SCROLL instead.
        if (mEnterType == "") {
            initRank()
        } else {
            mBinding.mCl.setScrollMode(NestedScrolledLinearLayout.ScrollMode.NO_SCROLL)
        }
    }

    /**
     * Builds the two-column grid for "monitorShopVideo"; it matches initMonitorVideoAdapterV2
     * except for the adapter class.
     */
    private fun initMonitorShopCoopVideoAdapter() {
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        val videoAdapter = MonitorShopCoopVideoAdapter()
        mBinding.mRvList.adapter = videoAdapter
        // Logs a search_result_click event, then opens VideoDetailActivity with the video id under
        // "id"; a null or empty id shows a toast and opens nothing.
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "抖音"))
            val bean = videoAdapter.data[position]
            if (bean?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", bean?.videoId ?: "")
            startActivity(intent)
        }

        // The long press passes true and a callback to the collect dialog; that callback is the
        // only way this mode reaches showBatchOpWidgetV2. Returning true consumes the long press.
        videoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = videoAdapter.getItem(position)
            item?.let {
                mTikTokGalleryCollectManager?.showCollectDialog(
                    it.videoId ?: "", it.coverUrl ?: "", true
                ) {
                    showBatchOpWidgetV2()
                }
            }
            true
        }

        // The empty view is attached but switched off with isUseEmpty(false), so the placeholder
        // does not show before the first response; onListSearchDataSuc switches it on only when a
        // page comes back empty.
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.setText(getString(R.string.recommend_empty_tips))
        videoAdapter.setEmptyView(emptyBinding.root)
        videoAdapter.isUseEmpty(false)
        // Every mode sends load-more to the same presenter call, getVideoList(false); which
        // endpoint that hits depends on the presenter's mode and parameters.
        videoAdapter.setOnLoadMoreListener(
            {
                mPresenter.getVideoList(false)
            },
            mBinding.mRvList
        )
    }

    /**
     * Builds the two-column grid for "monitorVideo"; setmMap later sets its mType, which
     * getFinalRequestParams also reads.
     */
    private fun initMonitorVideoAdapterV2() {
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        val videoAdapter = MonitorVideoAdapterV2(this)
        mBinding.mRvList.adapter = videoAdapter
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "抖音"))
            val bean = videoAdapter.data[position]
            if (bean?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", bean?.videoId ?: "")
            startActivity(intent)
        }

        videoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = videoAdapter.getItem(position)
            item?.let {
                mTikTokGalleryCollectManager?.showCollectDialog(
                    it.videoId ?: "", it.coverUrl ?: "", true
                ) {
                    showBatchOpWidgetV2()
                }
            }
            true
        }

        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.setText(getString(R.string.recommend_empty_tips))
        videoAdapter.setEmptyView(emptyBinding.root)
        videoAdapter.isUseEmpty(false)
        videoAdapter.setOnLoadMoreListener(
            {
                mPresenter.getVideoList(false)
            },
            mBinding.mRvList
        )
    }

    /**
     * In goods-detail mode the long press opens the collect dialog without the batch callback, so
     * the batch panel cannot be opened from here.
     */
    private fun initGoodsDetailVideoAdapter() {
        mBinding.mRvList.layoutManager = GridLayoutManager(context, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        val videoAdapter = TiktokGoodsDetailVideoAdapter()
        mBinding.mRvList.adapter = videoAdapter
        videoAdapter.setOnItemClickListener { adapter, view, position ->
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "抖音"))
            val bean = videoAdapter.data[position]
            if (bean?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }

            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", bean?.videoId ?: "")
            startActivity(intent)
        }

        videoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = videoAdapter.getItem(position)
            item?.let {
                mTikTokGalleryCollectManager?.showCollectDialog(
                    it.videoId ?: "", it.coverUrl ?: ""
                )
            }
            true
        }

        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.setText(getString(R.string.recommend_empty_tips))
        videoAdapter.setEmptyView(emptyBinding.root)
        videoAdapter.isUseEmpty(false)
        videoAdapter.setOnLoadMoreListener(
            {
                mPresenter.getVideoList(false)
            },
            mBinding.mRvList
        )
    }

    /**
     * The gallery mode attaches no empty view, and its click handler opens the detail page without
     * the empty-id check the other modes use.
     */
    private fun initGalleryRecyclerView() {
        mBinding.mRvList.layoutManager = GridLayoutManager(
            context,
            2
        )
        val galleryAdapter = TikTokGalleryAdapter()
        mBinding.mRvList.adapter = galleryAdapter
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        // Load-more is switched on here; the other modes only register a load-more listener.
        galleryAdapter.setEnableLoadMore(true)
        //注意加载时的调用的接口是哪个
        galleryAdapter.setOnLoadMoreListener(
            {
                mPresenter.getVideoList(false)
            },
            mBinding.mRvList
        )

        galleryAdapter.setOnItemClickListener { adapter, _, position ->
            val mItem = adapter.getItem(position) as TikTokGalleryItem
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", mItem.videoId ?: "")
            startActivity(intent)
        }

        galleryAdapter.setOnItemLongClickListener { _, _, position ->
            val item = galleryAdapter.data[position]
            item.let {
                mTikTokGalleryCollectManager?.showCollectDialog(
                    it.videoId ?: "", it.coverUrl ?: ""
                )
            }
            true
        }
    }

    /**
     * Serves both host-detail and shop-detail modes; mType is fixed to "3" for this adapter before
     * any data arrives.
     */
    private fun initHostVideoAdapter() {
        val hostVideoAdapter = MonitorVideoAdapter(this)
        hostVideoAdapter.mType = "3"
        mBinding.mRvList.layoutManager = GridLayoutManager(activity, 2)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(73, AppUtils.dp2px(5f)))
        mBinding.mRvList.adapter = hostVideoAdapter
        // The gray background is set only in this mode.
        mBinding.mRvList.background = AppUtils.getDrawable(R.color.gray_fb)
        // Unlike the other grid modes, this click handler logs no search-result event.
        hostVideoAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = hostVideoAdapter.getItem(position)
            if (bean?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", bean?.videoId ?: "")
            startActivity(intent)
        }

        hostVideoAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = hostVideoAdapter.data[position]
            item.let {
                mTikTokGalleryCollectManager?.showCollectDialog(
                    it.videoId ?: "", it.coverUrl ?: ""
                )
            }

            true
        }

        val headBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        headBinding.mTvNoPictureTitle.visibility = View.GONE
        headBinding.mTvNoPicture.setText(getString(R.string.recommend_empty_tips))
        hostVideoAdapter.setEmptyView(headBinding.root)
        hostVideoAdapter.isUseEmpty(false)
        // Lets the empty view and any header show at the same time in this adapter.
        hostVideoAdapter.setHeaderAndEmpty(true)
        hostVideoAdapter.setOnLoadMoreListener(
            {
                mPresenter.getVideoList(false)
            },
            mBinding.mRvList
        )
    }

    /**
     * Colors the button whose id matches black_21 and every other button gray_85; for example,
     * passing mRbSaleDown's id darkens only that tab.
     */
    private fun changeTypeStatus(id: Int, types: List<RadioButton>) {
        for (type in types) {
            if (type.id != id) {
                type.setTextColor(AppUtils.getColor(R.color.gray_85))
            } else {
                type.setTextColor(AppUtils.getColor(R.color.black_21))
            }
        }
    }

    /**
     * Shows the horizontal tab strip and the video-rank group and hides the time group, then
     * highlights "newest" only visually, without calling setSort.
     */
    private fun initRank() {
        mBinding.mHSv.visibility = View.VISIBLE
        mBinding.mRgTime.visibility = View.GONE
        mBinding.mRgVideoRank.visibility = View.VISIBLE

        mTypeTabs.add(mBinding.mRbNewest)
        mTypeTabs.add(mBinding.mRbYesterdayLikeNumDown)
        mTypeTabs.add(mBinding.mRbLikeNumDown)
        mTypeTabs.add(mBinding.mRbSaleDown)

        changeTypeStatus(R.id.mRbNewest, mTypeTabs)

        // Each tab sends a fixed first argument "1" and a second argument "1" to "4" in tab order;
        // the else branch covers mRbSaleDown and any other id.
        mBinding.mRgVideoRank.setOnCheckedChangeListener { _, checkedId ->
            changeTypeStatus(checkedId, mTypeTabs)
            when (checkedId) {
                R.id.mRbNewest -> {
                    mPresenter.setSort("1", "1")
                }
                R.id.mRbYesterdayLikeNumDown -> {
                    mPresenter.setSort("1", "2")
                }
                R.id.mRbLikeNumDown -> {
                    mPresenter.setSort("1", "3")
                }
                else -> {
                    mPresenter.setSort("1", "4")
                }
            }
        }
    }

    /**
     * Plain search uses a vertical linear list with its own decoration values, and attaches the
     * shared mTopVideoAdapter instead of a local adapter.
     */
    private fun initSearchVideoAdapter() {
        mBinding.mRvList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.mRvList.addItemDecoration(RecyclerItemDecoration(13, AppUtils.dp2px(4f)))
        mBinding.mRvList.adapter = mTopVideoAdapter
        mTopVideoAdapter?.setIsNeedHideShadow(true)
        mTopVideoAdapter?.setOnItemClickListener { adapter, view, position ->
            BuriedPointUtil.buriedPoint(context, "search_result_click", "搜索结果点击", mapOf("tab" to "抖音"))
            // Reads the row through the field rather than the lambda's adapter argument; both
            // point at the same adapter in this mode.
            val bean = this.mTopVideoAdapter?.data?.get(position)
            if (bean?.videoId.isNullOrEmpty()) {
                ToastUtils.showToast("数据异常")
                return@setOnItemClickListener
            }
            val intent = Intent(activity, VideoDetailActivity::class.java)
            intent.putExtra("id", bean?.videoId ?: "")
            startActivity(intent)
        }

        mTopVideoAdapter?.setOnItemLongClickListener { adapter, view, position ->
            val item = mTopVideoAdapter?.getItem(position)
            item?.let { mTikTokGalleryCollectManager?.showCollectDialog(it.videoId ?: "", it.coverUrl ?: "") }
            true
        }

        val headBinding = LayoutBaseEmptyBinding.inflate(layoutInflater)
        headBinding.mTvNoPictureTitle.visibility = View.GONE
        headBinding.mTvNoPicture.setText(getString(R.string.recommend_empty_tips))
        mTopVideoAdapter?.setEmptyView(headBinding.root)
        mTopVideoAdapter?.isUseEmpty(false)

        mTopVideoAdapter?.setOnLoadMoreListener(
            {
                mPresenter.getVideoList(false)
            },
            mBinding.mRvList
        )
    }

    /**
     * Serves only mTopVideoAdapter. An empty page 1 clears the list; an empty later page asks the
     * trial delegate whether to wrap the list, and that answer goes to loadMoreEnd. For example,
     * an empty page 3 with the wrap returning true calls loadMoreEnd(true). The empty view is
     * switched on in both cases.
     */
    override fun onVideoDataSuc(pageNo: Int, list: ArrayList<TiktokBaseVideoBean>?) {
        if (list.isNullOrEmpty()) {
            var isGone = false
            if (pageNo == 1) {
                mTopVideoAdapter?.setNewData(null)
            } else {
                isGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
            }

            mTopVideoAdapter?.isUseEmpty(true)
            mTopVideoAdapter?.loadMoreEnd(isGone)
            return
        }

        // A fresh first page also resets the trial wrapper, so a restriction view added while
        // paging an earlier result does not carry over.
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
            mTopVideoAdapter?.setNewData(list)
        } else {
            mTopVideoAdapter?.addData(list)
        }
        mTopVideoAdapter?.loadMoreComplete()
    }

    /**
     * Drops a repeated non-empty keyword, and does nothing until the presenter is initialised. In
     * that second case mSearchStr is not updated, so the same text can be sent again later. For
     * example, "abc" twice sends one request, while an empty string is never treated as a repeat.
     */
    override fun onTextChange(string: String) {
        if (string == mSearchStr && string != "") {
            return
        }
        if (!mIsInitPresenter) return

        // Before the new request, the current mode's list is cleared with the empty view off, so
        // the placeholder does not flash while the request runs. Only plain search also removes
        // the footer views.
        if (mEnterType == "hostDetailVideo" || mEnterType == "shopDetailVideo") {
            val adapter = mBinding.mRvList.adapter as MonitorVideoAdapter
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
        } else if (mEnterType == "monitorVideo") {
            val adapter = mBinding.mRvList.adapter as MonitorVideoAdapterV2
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
        } else if (mEnterType == "monitorShopVideo") {
            val adapter = mBinding.mRvList.adapter as MonitorShopCoopVideoAdapter
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
        } else if (mEnterType == "goodsDetailVideo") {
            val adapter = mBinding.mRvList.adapter as TiktokGoodsDetailVideoAdapter
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
        } else if (mEnterType == "tiktokVideoLib") {
            val adapter = mBinding.mRvList.adapter as TikTokGalleryAdapter
            adapter.isUseEmpty(false)
            adapter.setNewData(null)
        } else {
            mTopVideoAdapter?.isUseEmpty(false)
            mTopVideoAdapter?.setNewData(null)
            mTopVideoAdapter?.removeAllFooterView()
        }

        mSearchStr = string
        // Scrolling to the top before setKeyWords makes the new result start at its first row.
        mBinding.mRvList.scrollToPosition(0)
        mPresenter.setKeyWords(mSearchStr)
    }

    /**
     * Copies only non-null values into the presenter's map, so a key with a null value keeps its
     * previous entry instead of being cleared. This method sends no list request itself.
     */
    fun setmMap(map: HashMap<String, Any?>) {
        for (mMapKey in map.keys) {
            val str = map[mMapKey] ?: continue
            mPresenter.mMap[mMapKey] = str
        }

        if (mEnterType == "hostDetailVideo") {
            // Host info is fetched only for "hostDetailVideo"; a missing or non-String streamerId
            // becomes an empty string.
            mPresenter.getHostInfo(mPresenter.mMap["streamerId"] as? String ?: "")
        } else if ("tiktokVideoLib" == mEnterType) {
            // The gallery's tag values are moved onto the adapter and removed from the presenter's
            // map, so they stay out of the request parameters.
            val adapter = mBinding.mRvList.adapter as TikTokGalleryAdapter
            adapter.mTagPre = map["mTagPre"] as? String ?: ""
            adapter.mTagType = map["mTagType"] as? String ?: ""
            mPresenter.mMap.remove("mTagPre")
            mPresenter.mMap.remove("mTagType")
        } else if (mEnterType == "monitorVideo") {
            val adapter = mBinding.mRvList.adapter as MonitorVideoAdapterV2
            // mType becomes "1" only when streamerProductType equals the string "1"; any other
            // value, including null or a number, gives "0".
            adapter.mType = if (map["streamerProductType"] == "1") "1" else "0"
        }
    }

    /**
     * The wrapper is reset for every page 1, empty or not. No branch matches an empty enter type,
     * so in plain search mode this method does nothing beyond that reset.
     */
    override fun onListSearchDataSuc(pageNo: Int, list: ArrayList<Any>?) {
        if (pageNo == 1) {
            mTrialRestrictionViewDelegate?.resetWrapper()
        }

        // Each mode repeats the same empty-page rule as onVideoDataSuc: page 1 clears the list, a
        // later page asks the trial delegate, and that answer decides the loadMoreEnd argument.
        if (list.isNullOrEmpty()) {

            if (mEnterType == "hostDetailVideo" || mEnterType == "shopDetailVideo") {
                val adapter = mBinding.mRvList.adapter as MonitorVideoAdapter
                var isGone = false
                if (pageNo == 1) {
                    adapter.setNewData(null)
                } else {
                    isGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                }
                adapter.isUseEmpty(true)
                adapter.loadMoreEnd(isGone)
            } else if (mEnterType == "monitorVideo") {
                val adapter = mBinding.mRvList.adapter as MonitorVideoAdapterV2
                var isGone = false
                if (pageNo == 1) {
                    adapter.setNewData(null)
                } else {
                    isGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                }
                adapter.isUseEmpty(true)
                adapter.loadMoreEnd(isGone)
            } else if (mEnterType == "monitorShopVideo") {
                val adapter = mBinding.mRvList.adapter as MonitorShopCoopVideoAdapter
                var isGone = false
                if (pageNo == 1) {
                    adapter.setNewData(null)
                } else {
                    isGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                }
                adapter.isUseEmpty(true)
                adapter.loadMoreEnd(isGone)
            } else if (mEnterType == "goodsDetailVideo") {
                val adapter = mBinding.mRvList.adapter as TiktokGoodsDetailVideoAdapter
                var isGone = false
                if (pageNo == 1) {
                    adapter.setNewData(null)
                } else {
                    isGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                }
                adapter.isUseEmpty(true)
                adapter.loadMoreEnd(isGone)
            } else if (mEnterType == "tiktokVideoLib") {
                val adapter = mBinding.mRvList.adapter as TikTokGalleryAdapter
                var isGone = false
                if (pageNo == 1) {
                    adapter.setNewData(null)
                } else {
                    isGone = mTrialRestrictionViewDelegate?.wrapTrialRestrictionView() ?: false
                }
                adapter.isUseEmpty(true)
                adapter.loadMoreEnd(isGone)
            }
            return
        }

        if (mEnterType == "hostDetailVideo" || mEnterType == "shopDetailVideo") {
            // The presenter's list is assumed to hold the element type that matches the mode's
            // adapter; the casts are unchecked, so a mismatch shows up only when a row is bound.
            @Suppress("UNCHECKED_CAST")
            val videoList = list as ArrayList<TiktokBaseVideoBean>
            val adapter = mBinding.mRvList.adapter as MonitorVideoAdapter

            // Stamps the cached host name and avatar onto each bean before it is shown; if host
            // info has not arrived yet, these are empty strings and setHostInfo fills them in
            // later.
            videoList.forEach {
                it.streamerAvatar = mHostAvatar
                it.streamerName = mHostName
            }
            if (pageNo == 1) {
                adapter.setNewData(videoList)
            } else {
                adapter.addData(videoList)
            }
            // The empty view is switched off again once rows exist, since an earlier empty page
            // may have switched it on.
            adapter.isUseEmpty(false)
            adapter.loadMoreComplete()
        } else if (mEnterType == "monitorVideo") {
            val adapter = mBinding.mRvList.adapter as MonitorVideoAdapterV2
            if (pageNo == 1) {
                adapter.setNewData(list as ArrayList<TikTokGalleryItem>)
            } else {
                adapter.addData(list as ArrayList<TikTokGalleryItem>)
            }
            adapter.isUseEmpty(false)
            adapter.loadMoreComplete()
        } else if (mEnterType == "monitorShopVideo") {
            val adapter = mBinding.mRvList.adapter as MonitorShopCoopVideoAdapter
            if (pageNo == 1) {
                adapter.setNewData(list as ArrayList<TikTokGalleryItem>)
            } else {
                adapter.addData(list as ArrayList<TikTokGalleryItem>)
            }
            adapter.isUseEmpty(false)
            adapter.loadMoreComplete()
        } else if (mEnterType == "goodsDetailVideo") {
            val adapter = mBinding.mRvList.adapter as TiktokGoodsDetailVideoAdapter

            if (pageNo == 1) {
                adapter.setNewData(list as ArrayList<TiktokBaseVideoBean>)
            } else {
                adapter.addData(list as ArrayList<TiktokBaseVideoBean>)
            }
            adapter.isUseEmpty(false)
            adapter.loadMoreComplete()
        } else if (mEnterType == "tiktokVideoLib") {
            val adapter = mBinding.mRvList.adapter as TikTokGalleryAdapter
            if (pageNo == 1) {
                adapter.setNewData(list as ArrayList<TikTokGalleryItem>)
            } else {
                adapter.addData(list as ArrayList<TikTokGalleryItem>)
            }
            adapter.isUseEmpty(false)
            adapter.loadMoreComplete()
        }
    }

    /**
     * Null fields on the bean become empty strings before they are cached.
     */
    override fun onHostInfoSuc(bean: HostInfoBean) {
        val name = bean?.userName ?: ""
        val avatar = bean?.avatar ?: ""
        setHostInfo(name, avatar)
    }

    /**
     * Updates the cache first so later pages get the new values, then rewrites the rows already
     * shown and redraws the whole list. The cast assumes the host adapter is installed, which
     * holds because host info is requested only in "hostDetailVideo" mode.
     */
    private fun setHostInfo(name: String, avatar: String) {
        mHostAvatar = avatar
        mHostName = name
        val adapter = mBinding.mRvList.adapter as MonitorVideoAdapter
        val data: MutableList<TiktokBaseVideoBean> = adapter.data
        data.forEach {
            it.streamerAvatar = mHostAvatar
            it.streamerName = mHostName
        }
        adapter.notifyDataSetChanged()
    }
    /**
     * Page trial limits apply only to plain search and the two monitor modes; for example,
     * "goodsDetailVideo" returns false.
     */
    override fun enablePageTrialLimit(): Boolean {
        return mEnterType.isBlank() || mEnterType == "monitorVideo" || mEnterType == "monitorShopVideo"
    }

    /**
     * The restriction view wraps the result list itself.
     */
    override fun createTrialRestrictionViewDelegate(): AbsTrialRestrictionViewDelegate {
        return TrialRestrictionViewDelegate(supportActivity, mBinding.mRvList)
    }

    /**
     * Stops silently when no data pack can be built, which happens when the list's adapter is
     * neither of the two monitor adapters. The listener is set again on each call, so the reused
     * panel always reports back to this fragment.
     */
    fun showBatchOpWidgetV2() {
        if (!::mBatchOperateFragmentV2.isInitialized) {
            mBatchOperateFragmentV2 = BatchOperateFragment()
        }
        val dataPack = generateBatchOpDataPackV2() ?: return
        @Suppress("UNCHECKED_CAST")
        mBatchOperateFragmentV2.setBatchOpDataPack(dataPack as BatchOpDataPack<IBatchSelectable>)
        mBatchOperateFragmentV2.setOnBatchOperateListener(object : BatchOperateFragment.OnBatchOperateListener<IBatchSelectable> {
            override fun onUpdateBatchOperate(
                status: BatchOperateFragment.BatchOperateStatus,
                dataPack: BatchOpDataPack<IBatchSelectable>?
            ) {
                dataPack?.run {
                    restoreSourceListState(this)
                }
            }
        })
        mBatchOperateFragmentV2.show(childFragmentManager, "batchOperate")
    }

    /**
     * Called when the batch panel reports an update. It restores the presenter's request
     * parameters first, then replaces the rows and scrolls to the first visible position saved in
     * the pack. Every row is cast to TikTokGalleryItem.
     */
    private fun restoreSourceListState(dataPack: BatchOpDataPack<IBatchSelectable>) {
        val adapter = mBinding.mRvList.adapter as? MonitorVideoAdapterV2 ?: mBinding.mRvList.adapter as? MonitorShopCoopVideoAdapter ?: return
        // 恢复请求参数.
        mPresenter.restoreStateFromFinalRequestParams(dataPack.requestParams as Map<String, Any>, true)
        // 恢复列表状态并定位到当前控件.
        adapter.setNewData(dataPack.currentData.map { it as TikTokGalleryItem })
        mBinding.mRvList.scrollToPosition(dataPack.firstVisiblePosition)
    }

    /**
     * The target fragment class comes from the mode: "monitorVideo" gives TikTokVideoListFragment,
     * and any other mode that reaches here gives the shop-coop fragment. The pack offers collect
     * and download, each with its matching bean transform, along with the current rows, the first
     * visible position and the final request parameters.
     */
    private fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable>? {
        val collectTransform = TiktokVideoBeanCollectTransform()
        val downloadTransform = TiktokVideoBeanDownLoadTransform()
        val adapter = mBinding.mRvList.adapter as? MonitorVideoAdapterV2 ?: mBinding.mRvList.adapter as? MonitorShopCoopVideoAdapter ?: return null
        val c = if (mEnterType == "monitorVideo") {
            TikTokVideoListFragment::class.java
        } else {
            MonitorTikTokShopCoopVideoListFragment::class.java
        }
        return BatchOpDataPack(
            c,
            MonitorTikTokVideoPresenterV2::class.java,
            adapter.data ?: emptyList(),
            mBinding.mRvList.getFirstVisibleItemPosition(),
            getFinalRequestParams(),
            listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            mapOf(
                BatchCommandType.COLLECT to collectTransform,
                BatchCommandType.DOWNLAND to downloadTransform,
            )
        )
    }

    /**
     * Returns an empty map unless the adapter is MonitorVideoAdapterV2, so a shop-coop batch pack
     * carries no parameters. "title" is written before the cached parameters are merged in, so a
     * cached "title" wins; for example, mType "1" with a cached title "x" yields "x".
     */
    fun getFinalRequestParams(): Map<String, Any?> { return ((mBinding.mRvList.adapter as? MonitorVideoAdapterV2) ?: return emptyMap()).mType.let { type ->
        HashMap<String, Any?>().apply {
            put("title", type)
            putAll(mPresenter.mFinalRequestParamsCached ?: emptyMap())
        }
    } }
}
