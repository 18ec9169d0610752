/*
 * Hosts a ViewPager of TikTokGoodsLibrarySubFragment pages, one per entry in a string-array
 * resource, and keeps a horizontal subtitle list and the activity title in step with the selected
 * page. It also owns one Douyin category selection that every page shares. The selection is
 * restored from saved state or from the arguments, checked against the category tree that the
 * presenter loads, and then pushed to each page. onCreate reads saved state before initWidget runs
 * the argument-based restore, so saved ids take priority. A request to open the category dialog
 * before the tree has loaded is stored in the pending views and carried out when the load
 * succeeds.
 */
package com.talravel.aidata.mvp.aidata.piclib.view.fragment.tiktoklib

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talravel.aidata.R
import com.talravel.aidata.adapter.FragmentAdapter
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.KhLog
import com.talravel.aidata.common.widget.IconFontTextView
import com.talravel.aidata.databinding.FragmentTiktokGoodsLibBinding
import com.talravel.aidata.mvp.aidata.home.view.support.qucik_access_path.QuickAccessManager
import com.talravel.aidata.mvp.aidata.lib.impl.HomeTiktokGoodsLibraryContract
import com.talravel.aidata.mvp.aidata.lib.presenter.HomeTiktokGoodsLibraryPresenter
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnFirstLoadListener
import com.talravel.aidata.mvp.aidata.piclib.view.activity.OnGetSubTitleReturnListener
import com.talravel.aidata.mvp.aidata.piclib.view.activity.PicLibManageActivity
import com.talravel.aidata.mvp.aidata.piclib.view.adapter.TiktokSubTitleAdapter
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryDefaults
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryNode
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryRequestEncoder
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategorySelection
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryStore
import com.talravel.aidata.mvp.tiktok.category.model.DouyinCategoryTreeMetrics
import com.talravel.aidata.mvp.tiktok.category.view.DouyinCategoryDialogFragment
import com.talravel.aidata.network.support.ApiConstants
import com.talravel.aidata.utils.AnimationUtil
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

/**
 * 抖音爆款库 标题 主类
 */
class TiktokGoodsLibFragment : BaseInjectFragment<HomeTiktokGoodsLibraryPresenter>(),
    OnGetSubTitleReturnListener, HomeTiktokGoodsLibraryContract.View {
    /**
     * Set in createViewByViewBinding and cleared in onDestroyView. Every view access uses safe
     * calls, so calls made after the view is destroyed do nothing.
     */
    private var mBinding: FragmentTiktokGoodsLibBinding? = null

    companion object {
        /**
         * Used to show the dialog and also to find it again, both for toggling it and for pushing
         * a newer tree into it.
         */
        private const val CATEGORY_DIALOG_TAG = "DouyinCategoryDialogFragment"
        /**
         * Holds the selected ids across recreation. If this key is present in onCreate, the
         * argument-based restore is skipped.
         */
        private const val STATE_SELECTED_CATEGORY_IDS = "state_selected_category_ids"
    }

    /**
     * Indexes match mTitles. Both lists are filled only while empty, so when initWidget runs again
     * the existing page instances are reused.
     */
    private val mFragments = arrayListOf<TikTokGoodsLibrarySubFragment>()
    private val mTitles = arrayListOf<String>()
    private var mSubTitleAdapter: TiktokSubTitleAdapter? = null
    /**
     * When this is empty, opening the dialog waits until the category load finishes.
     */
    private var mCategoryRoots: List<DouyinCategoryNode> = DouyinCategoryStore.roots
    /**
     * Reassigned with a new list after each normalization. Pages and the saved bundle receive
     * copies of it.
     */
    private var mSelectedCategoryIds = arrayListOf<String>()
    private var mHasRestoredCategorySelection = false
    /**
     * Stops a second category request from starting while one is already running.
     */
    private var mIsCategoryLoading = false
    /**
     * These views come from a dialog request made before the tree loaded. Success opens the dialog
     * for them, and failure shows a toast only when they are set.
     */
    private var mPendingCategoryText: TextView? = null
    private var mPendingCategoryIcon: IconFontTextView? = null

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentTiktokGoodsLibBinding::bind)
        mBinding = binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check uses containsKey, so a saved empty list still counts as restored and keeps the
        // arguments from filling it again.
        mHasRestoredCategorySelection = savedInstanceState?.containsKey(
            STATE_SELECTED_CATEGORY_IDS
        ) == true
        if (mHasRestoredCategorySelection) {
            mSelectedCategoryIds = savedInstanceState
                ?.getStringArrayList(STATE_SELECTED_CATEGORY_IDS)
                ?: arrayListOf()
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

    fun getCurrentPage(): Int = mBinding?.mVp?.currentItem ?: 0

    override fun getSubTitle(): String {
        // Without a view the index is -1, so getOrNull returns null and the fallback title is
        // returned.
        val index = mBinding?.mVp?.currentItem ?: -1
        return mTitles.getOrNull(index) ?: "全部"
    }

    override fun getLayoutId(): Int = R.layout.fragment_tiktok_goods_lib

    /**
     * True only when the fragment is the page at the current index and the host activity also
     * reports this fragment as current.
     */
    fun checkIsCurrentFragment(fragment: Fragment): Boolean =
        fragment == mFragments.getOrNull(getCurrentPage()) && (activity as PicLibManageActivity).checkIsCurrentFragment(
            this
        )

    override fun checkFirstLoad() {

    }

    /**
     * 根据标题切换到对应的页面
     */
    fun setCurrentTitle(title: String, isFirst: Boolean? = false, isEnd: Boolean? = false) {
        // The call is ignored until the titles are loaded. isFirst wins over isEnd, and an unknown
        // title leaves the page unchanged. With titles [A,B,C], "B" selects index 1 and isEnd
        // selects index 2.
        if (mTitles.isEmpty()) {
            return
        }
        when {
            isFirst == true -> {
                mBinding?.mVp?.setCurrentItem(0, false)
            }
            isEnd == true -> {
                mBinding?.mVp?.setCurrentItem(mTitles.lastIndex, false)
            }
            else -> {
                val index = mTitles.indexOf(title)
                if (index >= 0) {
                    mBinding?.mVp?.setCurrentItem(index, false)
                }
            }
        }
    }

    override fun initWidget() {
        super.initWidget()
        mBinding?.mCl?.bindingId(2131365649)
        // Runs before the pages are built so that each page's initialDouyinCategoryIds bundle
        // carries the restored selection.
        restoreInitialCategorySelection()
        registerCategoryResult()

        val currTitle = arguments?.getString("title")
        val childrenTitles =
            resources.getStringArray(R.array.array_tiktok_lib_goods)
        if (mTitles.isEmpty()) mTitles.addAll(childrenTitles)

        if (mFragments.isEmpty()) childrenTitles.forEach {
            val fragment = TikTokGoodsLibrarySubFragment()
            val bundle = Bundle()
            bundle.putString("title", it)
            bundle.putStringArrayList("initialDouyinCategoryIds", ArrayList(mSelectedCategoryIds))
            // Only the page whose title matches the "title" argument receives REQUEST_PARAMS.
            if (currTitle == it) {
                bundle.putString(
                    ApiConstants.REQUEST_PARAMS,
                    arguments?.getString(ApiConstants.REQUEST_PARAMS)
                )
            }
            // The sort dates go only to the page titled "实时", and only when sortStartDate is
            // non-empty.
            if (!arguments?.getString("sortStartDate").isNullOrEmpty() && it == "实时") {
                bundle.putString("sortStartDate", arguments?.getString("sortStartDate"))
                bundle.putString("sortEndDate", arguments?.getString("sortEndDate"))
            }

            fragment.arguments = bundle
            // Pushes the selection to the page directly as well as through its bundle.
            fragment.updateDouyinCategorySelection(mSelectedCategoryIds)
            mFragments.add(fragment)
        }
        mBinding?.mVp?.adapter =
            FragmentAdapter(
                childFragmentManager,
                childrenTitles,
                mFragments,
                false
            )

        //设置viewpager预加载
        mBinding?.mVp?.offscreenPageLimit = mFragments.size

        initSubTitleRv()
        mBinding?.mVp?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // mTitles and mFragments share indexes, so position picks the matching title, page and
            // subtitle item.
            override fun onPageSelected(position: Int) {
                (activity as PicLibManageActivity).setTitle(mTitles[position])
                val fragment: Fragment? = mFragments.getOrNull(position)
                if (fragment is OnFirstLoadListener) {
                    fragment.getFirstLoad()
                }
                mSubTitleAdapter?.selectItem(position)
            }

        })

        // A null title becomes "", which matches no page unless some title is empty, so the pager
        // stays where it was.
        setCurrentTitle(currTitle ?: "")
    }

    override fun loadData() {
        super.loadData()
        // Starts the category tree load. The success and failure callbacks below finish it.
        loadDouyinCategories()
        mPresenter.getTiktokGroup()
    }

    override fun onGetDouyinCategoryDataSuccess(
        result: List<DouyinCategoryNode>,
        metrics: DouyinCategoryTreeMetrics
    ) {
        mIsCategoryLoading = false
        mCategoryRoots = result
        // A refresh happens only when a selection existed before and is still non-empty after
        // normalization. So the first load does not reload the page, and a selection that became
        // empty (for example [x] → []) does not either.
        val hadSelection = mSelectedCategoryIds.isNotEmpty()
        mSelectedCategoryIds = ArrayList(
            DouyinCategorySelection(result, mSelectedCategoryIds).selectedIds()
        )
        (childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG) as? DouyinCategoryDialogFragment)
            ?.updateCategoryTree(result)
        applyCategorySelection(
            selectedIds = mSelectedCategoryIds,
            refreshCurrent = hadSelection && mSelectedCategoryIds.isNotEmpty()
        )

        // The pending views are read before they are cleared, then used to open the dialog the
        // user asked for.
        val pendingText = mPendingCategoryText
        val pendingIcon = mPendingCategoryIcon
        clearPendingCategoryTrigger()
        if (pendingText != null && pendingIcon != null) {
            openCategoryDialog(pendingText, pendingIcon)
        }
    }

    override fun onGetDouyinCategoryDataFailure(message: String) {
        mIsCategoryLoading = false
        // The error toast appears only when the user was waiting to open the dialog.
        if (mPendingCategoryText != null) {
            ToastUtils.showToast(message)
        }
        clearPendingCategoryTrigger()
    }

    fun showDouyinCategoryDialog(view: TextView, iconView: IconFontTextView) {
        // With no tree yet, the views are stored, a load starts unless one is already running, and
        // a loading toast is shown instead of the dialog.
        if (mCategoryRoots.isEmpty()) {
            mPendingCategoryText = view
            mPendingCategoryIcon = iconView
            if (!mIsCategoryLoading) {
                loadDouyinCategories()
            }
            ToastUtils.showToast(getString(R.string.douyin_category_loading))
            return
        }

        openCategoryDialog(view, iconView)
    }

    /**
     * Acts as a toggle: if the tagged dialog exists it is dismissed, otherwise the icon is
     * animated and the dialog is shown. showNow commits right away, so a quick second call finds
     * it by tag.
     */
    private fun openCategoryDialog(view: TextView, icon: IconFontTextView) {
        val dialog = childFragmentManager.findFragmentByTag(CATEGORY_DIALOG_TAG)
            as? DouyinCategoryDialogFragment
        if (dialog == null) {
            AnimationUtil.setRankAnimation(view, icon, true)
            DouyinCategoryDialogFragment.newInstance(
                selectedIds = mSelectedCategoryIds,
                anchorTop = DouyinCategoryDialogFragment.anchorBottom(
                    view.parent as? View ?: view
                )
            ).also { categoryDialog ->
                categoryDialog.setMOnDismissCallback {
                    // Plays the icon animation in reverse whenever the dialog closes, however it
                    // was dismissed.
                    AnimationUtil.setRankAnimation(view, icon, false)
                }
            }.showNow(childFragmentManager, CATEGORY_DIALOG_TAG)
        } else {
            dialog.dismiss()
        }
    }

    private fun registerCategoryResult() {
        // The listener is tied to this fragment's lifecycle. Returned ids are normalized against
        // the current roots, and a missing list counts as empty.
        childFragmentManager.setFragmentResultListener(
            "douyin_category_selection_result",
            this
        ) { _, bundle ->
            val nextSelectedIds = DouyinCategorySelection(
                roots = mCategoryRoots,
                selectedIds = bundle.getStringArrayList("douyin_category_selected_ids")
                    ?: emptyList()
            ).selectedIds()
            // If the normalized result equals the current selection, nothing is applied, so no
            // page reloads.
            if (nextSelectedIds == mSelectedCategoryIds) {
                return@setFragmentResultListener
            }
            mSelectedCategoryIds = ArrayList(nextSelectedIds)
            applyCategorySelection(
                selectedIds = mSelectedCategoryIds,
                refreshCurrent = true
            )
        }
    }

    /**
     * Every page receives the ids. Only the page at the current index is asked to refresh, and
     * only when refreshCurrent is true.
     */
    private fun applyCategorySelection(
        selectedIds: Collection<String>,
        refreshCurrent: Boolean
    ) {
        val currentPage = getCurrentPage()
        mFragments.forEachIndexed { index, fragment ->
            fragment.updateDouyinCategorySelection(
                ids = selectedIds,
                refreshCurrent = refreshCurrent && index == currentPage
            )
        }
    }

    /**
     * Order of sources: newCategoryIdList, then categoryIdList. If both are absent or empty, the
     * first non-blank single id from newRootCategoryId, categoryId or rootCategoryId. After that,
     * the REQUEST_PARAMS JSON, and last the default selection.
     */
    private fun restoreInitialCategorySelection() {
        if (mHasRestoredCategorySelection) {
            return
        }
        // Set here so the restore runs at most once per instance.
        mHasRestoredCategorySelection = true

        val batchIds = arguments?.getStringArrayList("newCategoryIdList")
            ?: arguments?.getStringArrayList("categoryIdList")
            ?: emptyList()
        if (batchIds.isNotEmpty()) {
            mSelectedCategoryIds.addAll(batchIds)
        } else {
            // A blank value falls through to the next key.
            val legacyId = arguments?.getString("newRootCategoryId").orEmpty()
                .ifBlank { arguments?.getString("categoryId").orEmpty() }
                .ifBlank { arguments?.getString("rootCategoryId").orEmpty() }
            if (legacyId.isNotBlank()) {
                mSelectedCategoryIds.add(legacyId)
            }
        }

        // Ids found in the lists or single keys mean the JSON is not read.
        if (mSelectedCategoryIds.isNotEmpty()) {
            return
        }

        val rawJson = arguments?.getString(ApiConstants.REQUEST_PARAMS).orEmpty()
        if (rawJson.isBlank()) {
            // The default selection is used only when DouyinCategoryDefaults finds no category
            // argument. Otherwise the selection stays empty.
            if (!DouyinCategoryDefaults.hasCategoryArgument { key ->
                    arguments?.get(key)
                }) {
                mSelectedCategoryIds = DouyinCategoryDefaults.initialSelection(null)
            }
            return
        }
        val params = try {
            // A parse failure is logged and treated as an empty map, so no ids are added.
            QuickAccessManager.parseJson(rawJson)
        } catch (error: RuntimeException) {
            KhLog.e("Douyin category request recovery failed: ${error.message}")
            emptyMap()
        }
        mSelectedCategoryIds.addAll(DouyinCategoryRequestEncoder.selectedIdsFrom(params))
    }

    private fun loadDouyinCategories() {
        mIsCategoryLoading = true
        mPresenter.getDouyinCategoryData()
    }

    private fun clearPendingCategoryTrigger() {
        mPendingCategoryText = null
        mPendingCategoryIcon = null
    }

    private fun initSubTitleRv() {
        mSubTitleAdapter = TiktokSubTitleAdapter()
        mBinding?.mRvSubTitle?.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding?.mRvSubTitle?.adapter = mSubTitleAdapter
        // The size check ignores clicks past the last title. The highlight moves later through
        // onPageSelected.
        mSubTitleAdapter?.setOnItemClickListener { adapter, view, position ->
            if (mTitles.size > position){
                mBinding?.mVp?.setCurrentItem(position, false)
            }
        }
        mSubTitleAdapter?.setNewData(mTitles)
        // Highlights the first subtitle before any page change has happened.
        mSubTitleAdapter?.selectItem(0)
    }


    override fun showLoading() {
        (mViewLoading?.layoutParams as? LinearLayout.LayoutParams)?.apply {
            // Moves the loading view 170dp from the top. layoutParams is reassigned only when the
            // margin differs, which avoids a needless relayout.
            if (this.topMargin != AppUtils.dp2px(170.0f)) {
                this.topMargin = AppUtils.dp2px(170.0f)
                mViewLoading?.layoutParams = this
            }
        }
        super.showLoading()
    }

    override fun getPagePath(): String {
        return "抖音"
    }

    fun getGenderView(): View? {
        // Returns null when no page exists at the current index.
        return mFragments.getOrNull(mBinding?.mVp?.currentItem ?: 0)?.getGenderView()
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        BuriedPointUtil.buriedPoint(
            context,
            "warehouse",
            "款式库_页面访问",
            mapOf("dataSource" to "抖音")
        )
    }

    override fun onDestroyView() {
        // Cleared here so a load that finishes after the view is gone does not open the dialog for
        // stale views.
        clearPendingCategoryTrigger()
        mBinding = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves a copy of the selection so that onCreate can restore it and skip the
        // argument-based restore.
        outState.putStringArrayList(
            STATE_SELECTED_CATEGORY_IDS,
            ArrayList(mSelectedCategoryIds)
        )
        super.onSaveInstanceState(outState)
    }

}
