/*
 * Shows a two-column staggered picture list of inspirations loaded by MoreInspirationPresenter,
 * with pull-to-refresh, a custom empty view, batch collect and download, and Taobao items opening
 * a goods detail screen. In initWidget the presenter first gets the "id" and "url" arguments, then
 * a platform filter is chosen from the user's platform authorisations, and then the empty view and
 * the refresh listener are set up. Pages come back through onNewListResult, which fills the
 * adapter and controls load-more. BaseEventBean refresh events reload the first page unless they
 * report a deletion of this same id.
 */
package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BasePictureAdapter
import com.talravel.aidata.base.BasePictureFragment
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.databinding.LayoutReswipeRecyclerBinding
import com.talravel.aidata.mvp.aidata.goods.view.activity.TaoBaoGoodsDetailActivity
import com.talravel.aidata.mvp.aidata.home.view.adapter.ZkBasePictureAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.MeiNianPicListFragment
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianDownloadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean
import com.talravel.aidata.mvp.zhikuan.inspiration.impl.MoreInspirationContract
import com.talravel.aidata.mvp.zhikuan.inspiration.present.MoreInspirationPresenter
import com.talravel.aidata.mvp.zhikuan.inspiration.present.MoreInspirationPresenterV2
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.RecyclerItemDecoration
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.constants.Constants

class MoreInspirationFragment : BasePictureFragment<MoreInspirationPresenter>(), MoreInspirationContract.View {

    /**
     * Holds the last filter title that was applied, so setPlatformIds can skip a repeated title.
     * It starts empty, so the first real title always goes through.
     */
    private var mPlatformTitle = ""

    private lateinit var mBinding: LayoutReswipeRecyclerBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_reswipe_recycler
    }

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        // The binding is stored in mBinding because initWidget and the result callbacks use the
        // swipe layout through it, so this must run before them.
        val binding by viewBinding(LayoutReswipeRecyclerBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        // Either argument may be null when arguments are absent. This call comes before
        // initPlatformTitle because setPlatformIds only forwards to an initialised presenter.
        mPresenter.init(arguments?.getString("id"), arguments?.getString("url"))
        initPlatformTitle()
        setEmptyView()
        mBinding.mSwList.isRefreshing = false
        mBinding.mSwList.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.app_color))
        mBinding.mSwList.run {
            setOnRefreshListener {
                // Pulling to refresh reloads the first page, passing true to the presenter.
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        // Hands the batch screen the current adapter rows, the first visible position and the
        // request parameters, so it can continue the same list with MeiNianPicListFragment and
        // MoreInspirationPresenterV2. Only COLLECT and DOWNLAND are offered, each with its own
        // request transform.
        return BatchOpDataPack(
            listFragmentClass = MeiNianPicListFragment::class.java,
            listFragmentPresenterClass = MoreInspirationPresenterV2::class.java,
            currentData = mPictureAdapter?.data ?: emptyList(),
            firstVisiblePosition = mRvList.getFirstVisibleItemPosition(),
            requestParams = getFinalRequestParams(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to MeiNianCollectBeanTransform(),
                BatchCommandType.DOWNLAND to MeiNianDownloadBeanTransform(),
            ),
            enableTrialLimit = enablePageTrialLimit(),
        )
    }

    override fun startPictureDetail(data: MutableList<BasePictureBean>?, index: Int) {
        val basePictureBean = data?.get(index)
        // A null bean or any non-Taobao platform falls back to the base detail screen.
        if (basePictureBean == null || basePictureBean.platformId != ApiConstants.PLATFORM_ID_TAOBAO) {
            super.startPictureDetail(data, index)
            return
        }
        val itemDataDTO = basePictureBean.itemDataDTO
        val intent = Intent(requireActivity(), TaoBaoGoodsDetailActivity::class.java)
        // itemDataDTO may be null, in which case every item extra is put as null and only the
        // picture URL is set.
        intent.putExtra("itemId", itemDataDTO?.itemId)
        intent.putExtra("picUrl", basePictureBean.mainUrl)
        intent.putExtra("collect", itemDataDTO?.collect)
        intent.putExtra("price", itemDataDTO?.price)
        intent.putExtra("shopName", itemDataDTO?.shopName)
        intent.putExtra("shopId", itemDataDTO?.shopId)
        intent.putExtra("title", itemDataDTO?.itemTitle)
        activity?.startActivity(intent)
    }

    override fun onNewListResult(
        data: List<BasePictureBean>?,
        noMore: Boolean,
        isNotTrueEmpty: Boolean?,
    ) {
        if (mBinding.mSwList.isRefreshing) {
            mBinding.mSwList.isRefreshing = false
        }
        mPictureAdapter?.isUseEmpty(true)
        mPictureAdapter?.setNewData(data)
        if (!data.isNullOrEmpty()) {
            mRvList.scrollToPosition(0)
        }
        // The list is ended only when noMore is true and isNotTrueEmpty is exactly false. For
        // example, noMore=true with isNotTrueEmpty=null still calls loadMoreComplete, which leaves
        // load-more open.
        if (noMore && isNotTrueEmpty == false) {
            mPictureAdapter?.loadMoreEnd()
        } else {
            mPictureAdapter?.loadMoreComplete()
        }
        // An empty page flagged as not truly empty at once requests the next page, so fetching
        // continues until rows arrive or the presenter reports a real end.
        if (data.isNullOrEmpty() && isNotTrueEmpty == true) {
            mPresenter.getNextPictureList()
        }
    }

    // With more than one authorised platform no platform filter is applied
    private fun initPlatformTitle() {
        // Counts the authorised platforms out of three. For example, Taobao plus INS gives 2,
        // which selects "不限". With none authorised, no branch runs, mPlatformTitle stays empty and
        // the presenter keeps its own filter.
        val authCount = (if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) 1 else 0) +
            (if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) 1 else 0) +
            (if (AppUtils.checkHasVisibleXhsAuth()) 1 else 0)
        if (authCount > 1) {
            setPlatformIds("不限")
        } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_taobao")) {
            setPlatformIds("淘系商品")
        } else if (AppUtils.checkHasDlPlatformAuth("dl_mobile_platform_ins")) {
            setPlatformIds("INS帖子")
        } else if (AppUtils.checkHasVisibleXhsAuth()) {
            setPlatformIds("小红书帖子")
        }
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun loadData() {

    }

    override fun createAdapter(): BasePictureAdapter {
        return ZkBasePictureAdapter(requireActivity(), R.layout.item_base_zk_picture).apply {
            mIsAll = true
        }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Two columns that scroll vertically.
        return StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    }

    override fun createItemDecoration(): RecyclerItemDecoration {
        // The spacing argument is 5dp converted to pixels.
        return RecyclerItemDecoration(83, AppUtils.dp2px(5f))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun enableBatchOp(): Boolean {
        return true
    }

    private fun setEmptyView() {
        // Inflated with no parent and set as the adapter's empty view. The title is hidden and a
        // 300dp bottom padding lifts the tip text upward.
        val emptyBinding = LayoutBaseEmptyBinding.inflate(layoutInflater, null, false)
        emptyBinding.mTvNoPictureTitle.visibility = View.GONE
        emptyBinding.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
        emptyBinding.mLl.setPadding(0, 0, 0, AppUtils.dp2px(300f))
        mPictureAdapter?.setEmptyView(emptyBinding.root)
    }

    @Subscribe
    fun refresh(event: BaseEventBean) {
        // Reloads only while the host activity is not finishing or destroyed. A null activity
        // passes both checks, since neither comparison is true.
        if (event.eventId == Constants.EVENT_REFRESH_INSPIRATION) {
            if ((activity?.isFinishing != true)
                && (activity?.isDestroyed != true)) {
                // A "delete" event whose eventObjId equals this presenter's mId is ignored, so no
                // reload happens.
                if (event.eventObj as String? == "delete" && event.eventObjId == mPresenter.mId) {
                    return
                }
                mPresenter.getFirstPictureList(true)
            }
        }
    }

    fun setPlatformIds(title: String): Boolean {
        // Returns true only when the presenter is ready and the title differs from the last one.
        // An unrecognised title is still stored but sends nothing to the presenter.
        if (isPresenterInitialized() && (mPlatformTitle != title)) {
            mPlatformTitle = title
            when (mPlatformTitle) {
                "不限" -> mPresenter.initPlatformTitle(0)
                "INS帖子" -> mPresenter.initPlatformTitle(11)
                "淘系商品" -> mPresenter.initPlatformTitle(8)
                "小红书帖子" -> mPresenter.initPlatformTitle(37)
            }
            return true
        }
        return false
    }

    override fun onListResultEmptyError() {
        super.onListResultEmptyError()
        // Clears a running refresh spinner after the base empty or error handling.
        if (mBinding.mSwList.isRefreshing) mBinding.mSwList.isRefreshing = false
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Records a tracking point each time the fragment becomes visible.
        BuriedPointUtil.buriedPoint(context, "meinian_inspiration_detail_more", "美念-灵感集详情页-更多灵感")
    }
}
