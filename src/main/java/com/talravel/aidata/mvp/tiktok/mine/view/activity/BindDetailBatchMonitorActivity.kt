/*
 * Shows a paged list of followed bloggers in which the user ticks rows and then sends them to the
 * presenter's batchMonitor, with or without group ids picked in a dialog first. The launch intent
 * gives the blogger id, source type and list type; initPresenter copies the first two into the
 * presenter, which loads pages and answers through refreshFollowBloggerList or
 * showMoreFollowBloggerList. Selection lives in each item's isSelected flag plus the isAllSelected
 * field, and every change is followed by changeFunctionState and updateSelectItemsOnView. On
 * success a BatchSubscribeStatusChange with the source type is posted and the screen closes.
 */
package com.talravel.aidata.mvp.tiktok.mine.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityBindDetailBatchMonitorBinding
import com.talravel.aidata.databinding.LayoutBaseEmptyBinding
import com.talravel.aidata.mvp.aidata.mine.view.dialog.BloggerGroupSettingDialog
import com.talravel.aidata.mvp.tiktok.mine.event.BatchSubscribeStatusChange
import com.talravel.aidata.mvp.tiktok.mine.impl.BindDetailBatchMonitorContract
import com.talravel.aidata.mvp.tiktok.mine.model.BloggerFollowBean
import com.talravel.aidata.mvp.tiktok.mine.presenter.BindDetailBatchMonitorPresenter
import com.talravel.aidata.mvp.tiktok.mine.view.adapter.BindBloggerListAdapter
import com.talravel.aidata.utils.TipsToastUtils
import com.talravel.aidata.utils.ToastUtils
import org.greenrobot.eventbus.EventBus

class BindDetailBatchMonitorActivity : BaseInjectActivity<BindDetailBatchMonitorPresenter>(), BindDetailBatchMonitorContract.View {

    private val mBinding : ActivityBindDetailBatchMonitorBinding by viewBinding{
        ActivityBindDetailBatchMonitorBinding.inflate(it)
    }

    /**
     * State of the select-all switch; it is reapplied to every page loaded later and cleared by
     * updateSelectItemsOnView as soon as any loaded row is unticked.
     */
    private var isAllSelected = false
    private lateinit var mBindBloggerListAdapter: BindBloggerListAdapter

    companion object {
        const val EXTRA_BLOGGER_ID = "bloggerId"
        const val EXTRA_TYPE = "type"
        const val EXTRA_SOURCE_TYPE = "sourceType"

        /**
         * start takes one of these as type, and loadData and load-more pass it unchanged to
         * getBloggerFollowList.
         */
        const val TYPE_ALL = ""
        const val TYPE_MONITOR = "2"
        const val TYPE_NOT_MONITOR = "0"

        fun start(context: Context, bloggerId: String, sourceType: Int, type: String) {
            val intent = Intent(context, BindDetailBatchMonitorActivity::class.java)
            intent.putExtra(EXTRA_BLOGGER_ID, bloggerId)
            intent.putExtra(EXTRA_TYPE, type)
            intent.putExtra(EXTRA_SOURCE_TYPE, sourceType)
            context.startActivity(intent)
        }
    }

    /**
     * The default 1 matches the intent default; 1 makes getAllSelectItemInfo send nickName, and
     * any other value sends followNickName.
     */
    private var mSourceType = 1
    private var mType = ""
    private var mBloggerId = ""
    /**
     * The presenter keeps its own source type and blogger id, while mType stays here and is passed
     * with each list request.
     */
    override fun initPresenter() {
        mPresenter.attachView(this)
        mSourceType = intent.getIntExtra(EXTRA_SOURCE_TYPE, 1)
        mPresenter.mSourceType = mSourceType
        mBloggerId = intent.getStringExtra(EXTRA_BLOGGER_ID) ?: ""
        mPresenter.mBloggerId = mBloggerId
        mType = intent.getStringExtra(EXTRA_TYPE) ?: ""
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initWidget() {
        super.initWidget()
        initRvList()
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        // A click passes isCallByClick true, so every loaded row is forced to the new switch
        // state, which also clears all ticks when the switch goes off.
        mBinding.mLlSelectAll.setOnClickListener {
            mBinding.mSwitch.isSelected = !mBinding.mSwitch.isSelected
            isAllSelected = mBinding.mSwitch.isSelected
            selectAllItem(isAllSelected, true)
            changeFunctionState()
            updateSelectItemsOnView()
        }
        mBinding.mLlMonitor.setOnClickListener {
            mPresenter.batchMonitor(getAllSelectItemInfo())
        }
        // With onlyGetGroupIdList set, the dialog hands back the chosen group ids, which go out
        // with the ticked rows.
        mBinding.mLlMonitorAndGroup.setOnClickListener {
            val dialog = BloggerGroupSettingDialog(this, mBloggerId, "$mSourceType")
            dialog.onlyGetGroupIdList = true
            dialog.onGetGroupIdListCallback = {
                mPresenter.batchMonitor(getAllSelectItemInfo(), it)
            }
            dialog.show()
        }
        // Runs before any data arrives, so both actions start disabled.
        changeFunctionState()
    }

    /**
     * Builds one map per ticked loaded row with the keys bloggerId and nickName; with nothing
     * ticked the list is empty, but both buttons are disabled then.
     */
    fun getAllSelectItemInfo(): ArrayList<Map<String, Any>> {
        val list = ArrayList<Map<String, Any>>()
        mBindBloggerListAdapter.data.forEach {
            if (it.isSelected) {
                // The map is filled as HashMap<String, Any?> and cast to the list's element type,
                // so this suppresses the unchecked-cast warning.
                @Suppress("UNCHECKED_CAST")
                list.add(HashMap<String, Any?>().apply {
                    put("bloggerId", it.bloggerId)
                    if (mSourceType == 1) {
                        put("nickName", it.nickName)
                    } else {
                        put("nickName", it.followNickName)
                    }
                } as Map<String, Any>)
            }
        }
        return list
    }

    /**
     * Returns on the first ticked row without scanning the rest.
     */
    private fun hasSelectedItem(): Boolean {
        mBindBloggerListAdapter.data.forEach {
            if (it.isSelected) {
                return true
            }
        }
        return false
    }

    /**
     * Each action has an enabled icon and a disabled icon, and exactly one of the pair is visible
     * at a time.
     */
    private fun changeFunctionState() {
        val hasSelectedItem = hasSelectedItem()
        mBinding.mTvMonitor.isEnabled = hasSelectedItem
        mBinding.mLlMonitor.isEnabled = hasSelectedItem
        mBinding.mIvMonitor.visibility = if (hasSelectedItem) View.VISIBLE else View.GONE
        mBinding.mIvMonitorDis.visibility = if (hasSelectedItem) View.GONE else View.VISIBLE
        mBinding.mTvMonitorAndGroup.isEnabled = hasSelectedItem
        mBinding.mLlMonitorAndGroup.isEnabled = hasSelectedItem
        mBinding.mIvMonitorAndGroup.visibility = if (hasSelectedItem) View.VISIBLE else View.GONE
        mBinding.mIvMonitorAndGroupDis.visibility = if (hasSelectedItem) View.GONE else View.VISIBLE
    }

    private fun updateSelectItemsOnView() {
        var selectedCount = 0
        mBindBloggerListAdapter.data.forEach {
            if (it.isSelected) {
                selectedCount++
            }
        }
        mBinding.mTvTitle.text = "已选 $selectedCount 个博主"
        // With 3 of 10 loaded rows ticked, the switch is turned off; ticking every row by hand
        // never turns it back on, and an empty list leaves it unchanged.
        if (selectedCount < mBindBloggerListAdapter.data.size) {
            isAllSelected = false
            mBinding.mSwitch.isSelected = false
        }
    }

    /**
     * Example: after a load-more while the switch is on, the new rows become ticked too;
     * notifyDataSetChanged runs in both branches.
     */
    private fun selectAllItem(allSelected: Boolean, isCallByClick: Boolean = false) {
        if (isCallByClick) {//若是点击调用，则直接设置状态，不管全选还是全不选
            mBindBloggerListAdapter.data.forEach {
                it.isSelected = allSelected
            }
        } else {//若非点击调用，则仅在全选装备下修改item状态，否则不修改
            if (allSelected) {
                mBindBloggerListAdapter.data.forEach {
                    it.isSelected = allSelected
                }
            }
        }
        mBindBloggerListAdapter.notifyDataSetChanged()
    }

    override fun loadData() {
        super.loadData()
        mPresenter.getBloggerFollowList(mType, false)
    }

    private fun initRvList() {
        mBindBloggerListAdapter = BindBloggerListAdapter(true, mSourceType)
        mBinding.mRvList.layoutManager = LinearLayoutManager(this)
        // Without an item animator, notifyItemChanged redraws a toggled row without the change
        // animation.
        mBinding.mRvList.itemAnimator = null
        mBinding.mRvList.adapter = mBindBloggerListAdapter
        LayoutBaseEmptyBinding.inflate(layoutInflater).let {
            it.mTvNoPictureTitle.visibility = View.GONE
            it.mTvNoPicture.text = getString(R.string.recommend_empty_tips)
            mBindBloggerListAdapter.setEmptyView(it.root)
        }

        // Load-more requests pass true, while the first load in loadData passes false.
        mBindBloggerListAdapter.setOnLoadMoreListener({
            mPresenter.getBloggerFollowList(mType, true)
        }, mBinding.mRvList)

        // Toggles one row and redraws only that position; updateSelectItemsOnView then drops
        // select-all if this untick leaves a row unselected.
        mBindBloggerListAdapter.setOnItemClickListener { adapter, view, position ->
            val itemInfo = mBindBloggerListAdapter.getItem(position)
            itemInfo?.let {
                it.isSelected = !it.isSelected
                mBindBloggerListAdapter.notifyItemChanged(position)
                changeFunctionState()
                updateSelectItemsOnView()
            }
        }
    }

    /**
     * New rows are appended; an empty page ends load-more, any other page only completes the
     * current load.
     */
    override fun showMoreFollowBloggerList(sum: Int, list: List<BloggerFollowBean>) {
        mBindBloggerListAdapter.addData(list)

        if (list.isEmpty()) {
            mBindBloggerListAdapter.loadMoreEnd()
        } else {
            mBindBloggerListAdapter.loadMoreComplete()
        }

        selectAllItem(isAllSelected, false)
        updateSelectItemsOnView()
    }

    /**
     * The list is replaced, but isAllSelected is kept, so a refresh with the switch on ticks every
     * new row.
     */
    override fun refreshFollowBloggerList(sum: Int, list: List<BloggerFollowBean>) {
        mBindBloggerListAdapter.setNewData(list)

        selectAllItem(isAllSelected, false)
        updateSelectItemsOnView()
    }

    override fun insBatchMonitorSuccess(isSetGroup: Boolean) {
        if (isSetGroup) {
            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "设置分组成功", true )
        } else {
            ToastUtils.showCenterToast(TipsToastUtils.SUCCESS, "添加监控成功", true )
        }
        // The event is posted before finish so listeners learn of the change for this source type.
        EventBus.getDefault().post(BatchSubscribeStatusChange(mSourceType))
        finish()
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_detail_batch_monitor

}
