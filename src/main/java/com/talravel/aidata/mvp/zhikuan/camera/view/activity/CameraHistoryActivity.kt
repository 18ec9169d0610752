/*
 * Shows the user's image history grouped by day, lets them pick an image, and lets them clear the
 * history. The injected presenter loads pages and reports back through the
 * CameraHistoryContract.View callbacks. processHistoryData folds each successful page into
 * ImgHistoryModel day groups for CameraHistoryAdapter, which asks for the next page when the list
 * is scrolled to its end. Picking an image posts it over EventBus and closes the screen. Deleting
 * goes through a confirmation dialog before the presenter is asked to clear everything.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.activity

import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityCameraHistoryBinding
import com.talravel.aidata.databinding.LayoutSearchPictureEmptyBinding
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraHistoryContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryModel
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraHistoryPresent
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraHistoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.utils.DateUtils
import org.greenrobot.eventbus.EventBus
import com.talravel.aidata.constants.Constants

class CameraHistoryActivity : BaseInjectActivity<CameraHistoryPresent>(), CameraHistoryContract.View{

    private val mBinding: ActivityCameraHistoryBinding by viewBinding(ActivityCameraHistoryBinding::inflate)

    private lateinit var mCameraHistoryAdapter: CameraHistoryAdapter

    private var mCameraHistoryDeleteDialog: CameraHistoryDeleteDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_camera_history
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mRvList.layoutManager = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // The click callback posts the chosen value under EVENT_SELECT_HISTORY_PIC, sending an
        // empty string when it is null, and then finishes the activity.
        mCameraHistoryAdapter = CameraHistoryAdapter(this,R.layout.item_camera_history) { base64 ->
            EventBus.getDefault().post(BaseEventBean(Constants.EVENT_SELECT_HISTORY_PIC,base64 ?: ""))
            finish()
        }
        mBinding.mRvList.adapter = mCameraHistoryAdapter
        setEmptyView(mCameraHistoryAdapter)
        // The empty layout stays off until a load, delete or error shows there is nothing to
        // display, so it does not appear before the first page arrives.
        mCameraHistoryAdapter.isUseEmpty(false)
        // Scrolling to the end requests further pages with getHistory(false), while loadData makes
        // the first request with the default arguments.
        mCameraHistoryAdapter.setOnLoadMoreListener(
            { mPresenter.getHistory(false) },
            mBinding.mRvList
        )
        mBinding.mTvBack.setOnClickListener {
            finish()
        }
        mBinding.mTvDeleteHistory.setOnClickListener {
            showDeleteDialog()
        }
    }

    override fun loadData() {
        mPresenter.getHistory()
    }

    override fun onResume() {
        super.onResume()
        // Leaves fullscreen while this screen is shown, and onDestroy adds the flag back, so these
        // two calls must stay paired.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    private fun setEmptyView(adapter: CameraHistoryAdapter){
        val layoutInflater = layoutInflater.inflate(R.layout.layout_search_picture_empty,mBinding.mRvList,false)
        val bind = LayoutSearchPictureEmptyBinding.bind(layoutInflater)
        bind.mTvEmptyTips.text = this.getString(R.string.search_history_empty)
        adapter.setEmptyView(layoutInflater)
        adapter.isUseEmpty(false)
    }

    override fun onDeleteSuc() {
        // After deletion the list is cleared and paging is ended, since there is nothing left to
        // fetch.
        mCameraHistoryAdapter.setNewData(null)
        mBinding.mTvDeleteHistory.visibility = View.GONE
        mCameraHistoryAdapter.isUseEmpty(true)
        mCameraHistoryAdapter.loadMoreEnd()
    }

    override fun onRefreshHistorySuc(list: MutableList<ImgHistoryBean>) {
        // An empty first page hides the delete button and turns on the empty view, and the empty
        // group list is still set on the adapter.
        if (list.isEmpty()){
            mBinding.mTvDeleteHistory.visibility = View.GONE
            mCameraHistoryAdapter.isUseEmpty(true)
        }
        val data = mutableListOf<ImgHistoryModel>()
        processHistoryData(data, list)
        mCameraHistoryAdapter.setNewData(data)
    }

    // Groups the history images by their creation date (year-month-day)
    private fun processHistoryData(data1: MutableList<ImgHistoryModel>, list: MutableList<ImgHistoryBean>) {
        // Example: items from day A, day A and day B give two groups, with A holding two URLs and
        // B holding one. An item without a mainUrl still adds an empty-string entry.
        list.forEach { item->
            if (data1.isEmpty()) {
                data1.add(
                    ImgHistoryModel(
                        arrayListOf(item.mainUrl?:""),
                        DateUtils.formatToYMD(item.createdAt)
                    )
                )
            } else {
                var haveSameDate = false
                for (data in data1) {
                    // Group dates are stored already formatted, and both sides go through
                    // formatToYMD before the comparison. The loop does not stop at the first
                    // match.
                    if (DateUtils.formatToYMD(data.createdAt) == DateUtils.formatToYMD(
                            item.createdAt
                        )
                    ) {
                        data.mainUrlList?.add(item.mainUrl?:"")
                        haveSameDate = true
                    }
                }
                if (!haveSameDate) {
                    data1.add(
                        ImgHistoryModel(
                            arrayListOf(item.mainUrl?:""),
                            DateUtils.formatToYMD(item.createdAt)
                        )
                    )
                }
            }
        }
    }

    override fun onLoadMoreHistorySuc(list: ArrayList<ImgHistoryBean>) {
        // Merges into the adapter's current groups, so a page that starts on the same day as an
        // existing group extends that group instead of creating a new one.
        val data = mCameraHistoryAdapter.data
        processHistoryData(data, list)
        mCameraHistoryAdapter.setNewData(data)
        // An empty page ends paging, and any other page leaves paging open for the next scroll.
        if (list.isEmpty()){
            mCameraHistoryAdapter.loadMoreEnd()
        }else{
            mCameraHistoryAdapter.loadMoreComplete()
        }
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setLightMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun onGetHistoryError(list: MutableList<ImgHistoryBean>?, isRefresh: Boolean) {
        // A failed refresh clears the list and stops paging. A failed load-more keeps the current
        // groups and only completes the pending load.
        if (isRefresh){
            mCameraHistoryAdapter.isUseEmpty(true)
            mBinding.mTvDeleteHistory.visibility = View.GONE
            mCameraHistoryAdapter.setNewData(null)
            mCameraHistoryAdapter.loadMoreEnd()
        }else{
            mBinding.mTvDeleteHistory.visibility = View.VISIBLE
            mCameraHistoryAdapter.loadMoreComplete()
        }

    }

    private fun showDeleteDialog(){
        // The dialog is built once and reused. Confirming asks the presenter to delete and
        // dismisses the dialog, and the result comes back through onDeleteSuc.
        if (mCameraHistoryDeleteDialog == null){
            mCameraHistoryDeleteDialog = CameraHistoryDeleteDialog(this){
                mPresenter.deleteHistory()
                mCameraHistoryDeleteDialog?.dismiss()
            }
        }
        mCameraHistoryDeleteDialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
