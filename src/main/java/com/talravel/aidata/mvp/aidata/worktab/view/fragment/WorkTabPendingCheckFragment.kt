/*
 * Shows the "待审核" tab: pictures with markStatus "3" that the current user marked, which can be
 * filtered by collector. initWidget writes markStatus and markUserList onto the presenter. mParam
 * is a map shared with the presenter, and tapping a collector also writes userIdList into it
 * before reloading the first page. loadData fetches collectors as well, and onCollectorListSuc
 * places them behind a leading "全部" entry in a horizontal filter list. For batch actions, the
 * fragment packs the loaded data, request params and scroll position into a BatchOpDataPack. The
 * pack offers collect, download and review commands.
 */
package com.talravel.aidata.mvp.aidata.worktab.view.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.content.res.ColorStateList
import com.talravel.aidata.R
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.databinding.FragmentAllInspirationPendingCheckBinding
import com.talravel.aidata.mvp.aidata.worktab.model.CollectorBean
import com.talravel.aidata.mvp.aidata.worktab.presenter.WorkTabAllPresenterV2
import com.talravel.aidata.mvp.aidata.worktab.view.adapter.CollectUserAdapter
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianCollectBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.business.transform.meinian.MeiNianDownloadBeanTransform
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.command.base.BatchCommandType
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.function.IBatchSelectable
import com.talravel.aidata.mvp.aidata.worktab.view.fragment.batch.model.BatchOpDataPack
import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ext.getFirstVisibleItemPosition
import com.talravel.aidata.widget.changeVisibleState

class WorkTabPendingCheckFragment : WorkTabAllFragment() {
    private lateinit var mBinding: FragmentAllInspirationPendingCheckBinding
    protected lateinit var mFilterAdapter: CollectUserAdapter

    /**
     * Backs the filter adapter. Index 0 is always the "全部" entry, so adapter positions map
     * directly onto this list.
     */
    private val mCollectorList = mutableListOf<CollectorBean>()

    override fun createViewByViewBinding() {
        super.createViewByViewBinding()
        val binding by viewBinding(FragmentAllInspirationPendingCheckBinding::bind)
        mBinding = binding
    }

    override fun initWidget() {
        super.initWidget()
        mSelectMarkTitle = "待审核"
        mBinding.mFilterView.changeVisibleState(false)
        // The batch controls become visible for this title but start disabled.
        updateBatchFunctionUIState(mSelectMarkTitle, false)
        mPresenter.markStatus = "3"
        // only pictures marked by the current user
        mPresenter.mParam["markUserList"] = mutableListOf<String>().apply {
            // 0 is the default passed to SpUserInfoUtils. If no id is stored, the filter therefore
            // holds "0".
            val userId by SpUserInfoUtils("userId", 0)
            add(userId.toString())
        }
    }

    override fun updateBatchFunctionUIState(status: String, isEnable: Boolean) {
        // The batch group appears only for "待提审" and "待审核". Any other status hides it, whatever
        // isEnable is.
        val isVisible = status == "待提审" || status == "待审核"
        mBinding.mGroupBatch.changeVisibleState(isVisible)
        val color = if (isEnable) {
            AppUtils.getColor(R.color.black_21)
        } else {
            AppUtils.getColor(R.color.gray_cc)
        }
        mBinding.mTvBatchOp.setTextColor(color)
        mBinding.mItvBatchOp.imageTintList = ColorStateList.valueOf(color)
        // isEnable sets the touch area's enabled state as well as the black_21 or gray_cc tint.
        mBinding.mViewBatch.isEnabled = isEnable
    }

    override fun loadData() {
        super.loadData()
        // Collectors are requested after the base load starts, and the result arrives in
        // onCollectorListSuc.
        mPresenter.getCollectorList()
    }

    /**
     * Each supported command is paired with its MeiNian request transform. COLLECT, REVIEW and
     * DOWNLAND each have an entry.
     */
    override fun generateBatchOpDataPackV2(): BatchOpDataPack<out IBatchSelectable> {
        return BatchOpDataPack(
            currentData = mPictureAdapter?.data ?: emptyList(),
            listFragmentClass = MeiNianSupportMarkPicListFragment::class.java,
            listFragmentPresenterClass = WorkTabAllPresenterV2::class.java,
            requestParams = getFinalRequestParams(),
            firstVisiblePosition = mBinding.mRvList.getFirstVisibleItemPosition(),
            supportCommandTypes = listOf(BatchCommandType.COLLECT, BatchCommandType.DOWNLAND, BatchCommandType.REVIEW),
            supportCommandRequestDataTransforms = mapOf(
                BatchCommandType.COLLECT to MeiNianCollectBeanTransform(),
                BatchCommandType.REVIEW to MeiNianBeanTransform(),
                BatchCommandType.DOWNLAND to MeiNianDownloadBeanTransform()
            )
        )
    }

    override fun onInitFilterList() {
        mFilterAdapter = CollectUserAdapter(false)
        mBinding.mRvPlatformList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mBinding.mRvPlatformList.adapter = mFilterAdapter
        // The filter list stays empty until onCollectorListSuc supplies data.
        mFilterAdapter.setNewData(null)
        mFilterAdapter.setOnItemClickListener { _, _, position ->
            val selected = mFilterAdapter.getItem(position)
            // Tapping the collector that is already selected returns early without a reload.
            if (mFilterAdapter.mSelectId == selected?.userId) return@setOnItemClickListener
            // position can index mCollectorList directly because the adapter was given this same
            // list.
            val item = mCollectorList[position]
            mPresenter.mParam["userIdList"] = mutableListOf<String>().apply {
                val userId = item.userId
                // The "全部" entry has no userId, so choosing it sends an empty userIdList.
                if (!userId.isNullOrBlank()) add(userId)
            }
            mFilterAdapter.selectItem(position)
            mPresenter.getFirstPictureList(true)
        }
    }

    override fun onCollectorListSuc(list: List<CollectorBean>) {
        // Clearing first keeps repeated callbacks from duplicating entries.
        mCollectorList.clear()
        // leading "all" entry
        mCollectorList.add(0, CollectorBean(userName = "全部"))
        mCollectorList.addAll(list)
        mFilterAdapter.setNewData(mCollectorList)
    }

    override fun onGetStyleAmountSuccess(count: Int) {
        // The count is stored and reported under "type_checking". If the parent is not a
        // WorkTabFragment, only mAmount changes.
        mAmount = count
        (parentFragment as? WorkTabFragment)?.onChangeTabNum(
            "type_checking", count
        )
    }

    override fun onCheckingStateChange(params: Map<String, Any?>) {
        // The params are ignored, and every change simply reloads the first page.
        mPresenter.getFirstPictureList(true)
    }

    override fun onFragmentVisible() {
        super.onFragmentVisible()
        // Sends a "meinian_dsh" tracking event each time the fragment becomes visible.
        BuriedPointUtil.buriedPoint(
            context,
            "meinian_dsh",
            "美念-待审核",
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_all_inspiration_pending_check
    }

}
