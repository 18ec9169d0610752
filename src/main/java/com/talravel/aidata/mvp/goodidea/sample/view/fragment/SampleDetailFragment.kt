/*
 * Shows one sample's detail page: its image, base info rows, current step status with start/finish
 * actions, and its activity records. The sample id comes from the "id" argument. refreshData asks
 * the presenter for the detail and the activity list, and the presenter answers through the View
 * callbacks. onFreshDataSuc stores the bean, and the bean's stepStatus drives the action buttons,
 * the status text and the allowed status changes. After a status update succeeds, only the hosting
 * SampleDetailActivity is notified; this fragment does not reload itself.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.databinding.FragmentSampleDetailBinding
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleInfoBean
import com.talravel.aidata.mvp.goodidea.sample.impl.SampleDetailContract
import com.talravel.aidata.mvp.goodidea.sample.presenter.SampleDetailPresenter
import com.talravel.aidata.mvp.goodidea.sample.view.activity.SampleDetailActivity
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleDetailInfoAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.SampleDynamicAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.SampleMoreOpBottomDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.model.SamplePicInfoBean
import com.talravel.aidata.mvp.zhikuan.picture.model.CheckBlogCollectInfoBean
import com.talravel.aidata.utils.GlideUtil
import com.talravel.aidata.utils.ToastUtils

/**
 * 样衣详情的一页：样衣图、基本信息、当前流程状态与操作、动态记录。
 * arguments：id 样衣 id
 */
class SampleDetailFragment : BaseInjectFragment<SampleDetailPresenter>(), SampleDetailContract.View {

    private lateinit var mBinding: FragmentSampleDetailBinding
    /**
     * Stays empty when no "id" argument is given. In that case refreshData does nothing.
     */
    private var mSampleId = ""
    /**
     * The last loaded detail, or null before the first load. The download and action handlers read
     * it, so they act on the state last shown.
     */
    private var mSampleBean: SamplePicInfoBean? = null
    private val mInfoAdapter = SampleDetailInfoAdapter()
    private val mDynamicAdapter = SampleDynamicAdapter()
    /**
     * Created on first use and then reused for every later "more" tap.
     */
    private var mMoreOpDialog: SampleMoreOpBottomDialog? = null

    override fun getLayoutId(): Int = R.layout.fragment_sample_detail

    override fun createViewByViewBinding() {
        val binding by viewBinding(FragmentSampleDetailBinding::bind)
        mBinding = binding
    }

    override fun initInject() {
        super.initInject()
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        super.initPresenter()
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mSampleId = arguments?.getString("id") ?: ""
        mBinding.mRvBaseList.layoutManager = LinearLayoutManager(context)
        mBinding.mRvBaseList.adapter = mInfoAdapter
        mBinding.mRvSampleDynamic.layoutManager = LinearLayoutManager(context)
        mBinding.mRvSampleDynamic.adapter = mDynamicAdapter
        mBinding.mTvBack.setOnClickListener { activity?.finish() }
        mBinding.mTvDownload.setOnClickListener {
            val url = mSampleBean?.mainImgUrl
            // The download button offers only the main image. If it is null or blank, a toast is
            // shown instead of starting a download.
            if (url.isNullOrBlank()) {
                ToastUtils.showToast("暂无可下载的图片")
            } else {
                mPresenter.downloadPicture(arrayListOf(url))
            }
        }
        mBinding.mTvOp.setOnClickListener {
            // 待进行 -> 开始（进行中）；进行中 -> 完成（进入下一步骤，最后一步为入库）
            when (mSampleBean?.stepStatus) {
                // Both waiting codes, 0 and 2, start the step by sending 1. A step that is in
                // progress, code 1, sends 3. Any other status, including null, sends nothing.
                STATUS_WAITING, STATUS_WAITING_NEXT -> mPresenter.updateSampleStatus(mSampleId, STATUS_IN_PROGRESS)
                STATUS_IN_PROGRESS -> mPresenter.updateSampleStatus(mSampleId, STATUS_STORED)
            }
        }
        mBinding.mTvOpMore.setOnClickListener { showMoreOpDialog() }
    }

    override fun loadData() {
        super.loadData()
        refreshData()
    }

    /**
     * 切换到本页时刷新
     */
    fun refreshData() {
        // The activity may call this before the presenter is injected, or before an id exists. In
        // those cases it returns silently instead of failing.
        if (mSampleId.isEmpty() || !isPresenterInitialized()) return
        mPresenter.reFreshData(mSampleId)
        mPresenter.getSampleDynamicList(mSampleId)
    }

    private fun showMoreOpDialog() {
        val context = context ?: return
        // The dialog's result callback is replaced on every open. Withdraw and terminate therefore
        // always act on the current mSampleId.
        val dialog = mMoreOpDialog ?: SampleMoreOpBottomDialog(context).also { mMoreOpDialog = it }
        // 只有进行中的步骤可以撤回
        dialog.changeWithdrawEnable(mSampleBean?.stepStatus == STATUS_IN_PROGRESS)
        dialog.setResultCallback(object : SampleMoreOpBottomDialog.OnResultCallback {
            override fun onWithdraw() {
                // Withdraw sends status 0 and terminate sends status -1. The dialog enables
                // withdraw only while the status is 1.
                mPresenter.updateSampleStatus(mSampleId, STATUS_WAITING)
            }

            override fun onTerminate() {
                mPresenter.updateSampleStatus(mSampleId, STATUS_TERMINATED)
            }
        })
        dialog.show()
    }

    override fun onFreshDataSuc(bean: SamplePicInfoBean?) {
        // A null detail is ignored, which keeps the previous bean and views unchanged.
        bean ?: return
        mSampleBean = bean
        (activity as? SampleDetailActivity)?.reFreshData(bean)
        mBinding.tvSampleName.text = bean.name ?: ""
        mBinding.tvSampleId.text = bean.sampleCode ?: ""
        mBinding.tvTitle.text = bean.name ?: ""
        mBinding.mTvStatus.text = getStatusText(bean)
        // Rebuilds the image pager and the action buttons on every refresh, so both follow the
        // latest stepStatus.
        bindPictures(bean)
        bindOperation(bean)
        mInfoAdapter.setNewData(
            arrayListOf(
                SampleInfoBean("样衣名称", bean.name ?: ""),
                SampleInfoBean("样衣编号", bean.sampleCode ?: ""),
                SampleInfoBean("创建人", bean.createName ?: ""),
                SampleInfoBean("当前状态", getStatusText(bean))
            )
        )
    }

    private fun bindPictures(bean: SamplePicInfoBean) {
        // The pager has at most one page: the main image when it is non-blank, otherwise no pages.
        val urls = listOfNotNull(bean.mainImgUrl?.takeIf { it.isNotBlank() })
        mBinding.mVpList.adapter = object : PagerAdapter() {
            override fun getCount(): Int = urls.size

            // instantiateItem returns the ImageView itself as the page key, so a page matches only
            // its own view.
            override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                GlideUtil.loadImage(urls[position], imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                container.removeView(`object` as View)
            }
        }
    }

    private fun bindOperation(bean: SamplePicInfoBean) {
        val stepName = bean.step?.stepName ?: ""
        // Example: with status 0 and step name X, the button reads "开始X". With status 1, it reads
        // "完成X". For -1, 3 or an unknown status, both buttons are hidden.
        when (bean.stepStatus) {
            STATUS_WAITING, STATUS_WAITING_NEXT -> {
                mBinding.mTvOp.visibility = View.VISIBLE
                mBinding.mTvOp.text = "开始$stepName"
                mBinding.mTvOpMore.visibility = View.VISIBLE
            }
            STATUS_IN_PROGRESS -> {
                mBinding.mTvOp.visibility = View.VISIBLE
                mBinding.mTvOp.text = "完成$stepName"
                mBinding.mTvOpMore.visibility = View.VISIBLE
            }
            else -> {
                mBinding.mTvOp.visibility = View.GONE
                mBinding.mTvOpMore.visibility = View.GONE
            }
        }
    }

    private fun getStatusText(bean: SamplePicInfoBean): String {
        val stepName = bean.step?.stepName ?: ""
        // Example: with step name X, status 2 gives "待X" and status 1 gives "X中". Null or unknown
        // codes give an empty string.
        return when (bean.stepStatus) {
            STATUS_TERMINATED -> "已终止"
            STATUS_WAITING, STATUS_WAITING_NEXT -> "待$stepName"
            STATUS_IN_PROGRESS -> "${stepName}中"
            STATUS_STORED -> "已入库"
            else -> ""
        }
    }

    override fun onDataNotExist() {
        ToastUtils.showToast("样衣不存在或已被删除")
        activity?.finish()
    }

    override fun onDeleteSampleSuc() {
        activity?.finish()
    }

    override fun onGetSampleDynamicListSuc(result: ArrayList<CheckBlogCollectInfoBean>?) {
        mDynamicAdapter.setNewData(result)
    }

    override fun onUpdateSampleStatusSuccess() {
        (activity as? SampleDetailActivity)?.notifyDataList()
    }

    /**
     * Step status codes shared by the buttons, the status text and the presenter's update calls.
     */
    companion object {
        const val STATUS_TERMINATED = -1
        const val STATUS_WAITING = 0
        const val STATUS_IN_PROGRESS = 1
        const val STATUS_WAITING_NEXT = 2
        const val STATUS_STORED = 3
    }
}
