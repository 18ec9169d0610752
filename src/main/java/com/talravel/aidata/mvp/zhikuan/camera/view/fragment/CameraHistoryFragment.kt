/*
 * Shows the user's image history as a list grouped by day, and lets them clear it. initWidget
 * builds the list and adapter, then loadData asks the presenter for the history. The presenter
 * answers through OnGetHistorySuc, OnGetHistoryError or onDeleteSuc, and each of these refills the
 * adapter and toggles the delete button and empty view. The activity's fullscreen flag is cleared
 * in onResume and set again in onDestroyView.
 */
package com.talravel.aidata.mvp.zhikuan.camera.view.fragment

import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseEventBean
import com.talravel.aidata.base.BaseZkInjectFragment
import com.talravel.aidata.mvp.zhikuan.camera.impl.CameraHistoryContract
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryBean
import com.talravel.aidata.mvp.zhikuan.camera.model.ImgHistoryModel
import com.talravel.aidata.mvp.zhikuan.camera.present.CameraHistoryPresent
import com.talravel.aidata.mvp.zhikuan.camera.view.adapter.CameraHistoryAdapter
import com.talravel.aidata.mvp.zhikuan.camera.view.dialog.CameraHistoryDeleteDialog
import com.talravel.aidata.mvp.zhikuan.home.view.ZkHomeActivity
import com.talravel.aidata.utils.DateUtils
import com.talravel.aidata.utils.StatusBarUtil
import com.talravel.aidata.widget.IconFontTextView

import kotlinx.android.synthetic.main.fragment_camera_history.*

import org.greenrobot.eventbus.EventBus

class CameraHistoryFragment : BaseZkInjectFragment<CameraHistoryPresent>(), CameraHistoryContract.View {


    private lateinit var mCameraHistoryAdapter: CameraHistoryAdapter
    private var mCameraHistoryDeleteDialog: CameraHistoryDeleteDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_camera_history

    override fun initWidget() {
        super.initWidget()

        mRvList.layoutManager = LinearLayoutManager(context)
        // Tapping an image posts a BaseEventBean with code 83 and its URL (null becomes ""), then
        // pops this fragment.
        mCameraHistoryAdapter = CameraHistoryAdapter(requireActivity(), R.layout.item_camera_history) { url ->
            EventBus.getDefault().post(BaseEventBean(83, url ?: ""))
            pop()
        }
        mRvList.adapter = mCameraHistoryAdapter

        // The empty placeholder is attached but kept hidden; only a result callback turns it on,
        // once the list is known to be empty.
        setEmptyView(mCameraHistoryAdapter)
        mCameraHistoryAdapter.isUseEmpty(false)

        mTvBack.setOnClickListener {
            pop()
        }

        mTvDeleteHistory.setOnClickListener {
            showDeleteDialog()
        }

        attachRootRecyclerView(mRvList)
    }

    override fun loadData() {
        mPresenter.getHistory()
    }

    override fun onResume() {
        super.onResume()

        activity!!.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initInject() {
        getFragmentComponent().inject(this)
    }


    /**
     * Left empty, so the base class sets up no bottom bar here.
     */
    override fun initRootBottomBar() {
    }

    private fun setEmptyView(adapter: CameraHistoryAdapter) {
        val inflate =
            layoutInflater.inflate(R.layout.layout_search_picture_empty, mRvList, false)
        val tvEmptyTips = inflate.findViewById<TextView>(R.id.mTvEmptyTips)
        tvEmptyTips.text = getString(R.string.search_history_empty)
        adapter.setEmptyView(inflate)
        adapter.isUseEmpty(false)
    }

    /**
     * After a successful delete, the list is cleared, the delete button is hidden and the empty
     * placeholder is shown.
     */
    override fun onDeleteSuc() {
        mCameraHistoryAdapter.setNewData(null)
        mTvDeleteHistory.visibility = View.GONE
        mCameraHistoryAdapter.isUseEmpty(true)
        mCameraHistoryAdapter.loadMoreEnd()
    }

    override fun OnGetHistorySuc(list: List<ImgHistoryBean>?) {
        hideLoading()
        // An empty or null result only switches the UI to the empty state; the code below still
        // runs and sets an empty list.
        if (list.isNullOrEmpty()) {
            mTvDeleteHistory.visibility = View.GONE
            mCameraHistoryAdapter.isUseEmpty(true)
        }

        //把日期相同的图片放到一起
        val finalList = mutableListOf<ImgHistoryModel>()
        // Groups keep the order in which their date first appears. For dates A, B, A with URLs u1,
        // u2, u3, the result is A:[u1, u3] then B:[u2].
        list?.forEach { bean ->
            if (finalList.isEmpty()) {
                val imgList = arrayListOf<String>()
                imgList.add(bean.mainUrl ?: "")
                finalList.add(ImgHistoryModel(imgList, DateUtils.formatToYMD(bean.createdAt)))
            } else {
                var dateExist = false

                // Each new bean is compared by formatted date against every group already built,
                // so the cost grows with items times groups.
                finalList.forEach { bean1 ->

                    if (DateUtils.formatToYMD(bean1.createdAt) == DateUtils.formatToYMD(bean.createdAt)) {
                        bean1.mainUrlList?.add(bean.mainUrl ?: "")
                        dateExist = true
                        // return@forEach only ends this lambda call, and the scan over the
                        // remaining groups goes on.
                        return@forEach
                    }
                }

                // No group matched this bean's date, so it starts a new group with its URL as the
                // first entry.
                if (!dateExist) {
                    val imgList = arrayListOf<String>()
                    imgList.add(bean.mainUrl ?: "")
                    finalList.add(ImgHistoryModel(imgList, DateUtils.formatToYMD(bean.createdAt)))
                }
            }

        }

        mCameraHistoryAdapter.setNewData(finalList)
        mCameraHistoryAdapter.loadMoreEnd()

    }

    /**
     * Sets a light status bar with a white status view behind it.
     */
    override fun initStatusBar(viewStatus: View?) {
        super.initStatusBar(viewStatus)
        StatusBarUtil.setLightMode(activity!!)
        viewStatus?.setBackgroundColor(
            ContextCompat.getColor(
                mContext!!,
                R.color.white
            )
        )
    }

    /**
     * On a load error the screen shows the same empty state as an empty result.
     */
    override fun OnGetHistoryError(list: List<ImgHistoryBean>?) {
        mCameraHistoryAdapter.isUseEmpty(true)
        mTvDeleteHistory.visibility = View.GONE
        mCameraHistoryAdapter.setNewData(null)
        mCameraHistoryAdapter.loadMoreEnd()
    }

    private fun showDeleteDialog() {
        // The dialog is built on first use and reused after that. Its confirm action asks the
        // presenter to delete, and onDeleteSuc runs later.
        if (mCameraHistoryDeleteDialog == null) {
            mCameraHistoryDeleteDialog =
                CameraHistoryDeleteDialog(context!!) {
                    mPresenter.deleteHistory()
                    mCameraHistoryDeleteDialog?.dismiss()
                }
        }
        mCameraHistoryDeleteDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as? ZkHomeActivity)?.hideBottomBar()

        activity!!.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

}
