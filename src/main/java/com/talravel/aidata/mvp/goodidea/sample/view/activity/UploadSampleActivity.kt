/*
 * Collects a sample's name, description, up to nine pictures and a production process. Submitting
 * runs a chain driven by view callbacks: submit starts uploadImg at index 0, each onUploadImgSuc
 * asks for the next index, and after the last picture uploadSample sends the list with the name
 * and description. mIsUploading blocks another submit until onUploadImgFail or onUploadReturn
 * clears it. A success posts EVENT_SAMPLE_UPLOADED before the activity closes. The chosen process
 * id lives on the presenter as mSampleProcessId; the dialog reads it and selectProcess writes it.
 */
package com.talravel.aidata.mvp.goodidea.sample.view.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.GridLayoutManager
import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectActivity
import com.talravel.aidata.common.frame.base.BaseEventBean
import com.talravel.aidata.common.frame.base.viewBinding
import com.talravel.aidata.common.utils.StatusBarUtil
import com.talravel.aidata.databinding.ActivityUploadSampleV2Binding
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.impl.UploadSampleContract2
import com.talravel.aidata.mvp.goodidea.sample.presenter.UploadSamplePresenterV2
import com.talravel.aidata.mvp.goodidea.sample.view.adapter.UploadSampleAdapter
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.SampleProcessSelectDialog
import com.talravel.aidata.mvp.zhikuan.inspiration.model.ImgUrl
import com.talravel.aidata.utils.ToastUtils
import com.talravel.aidata.widget.titlebar.ZhiYiNormalTitleBarSupport
import com.talravel.album.photo.PhotoPicker
import org.greenrobot.eventbus.EventBus

/**
 * 上传样衣：名称、描述、图片和生产流程。提交时先逐张上传图片，全部成功后创建样衣。
 * extras：enterType 进入来源（如 sampleManage）
 */
class UploadSampleActivity : BaseInjectActivity<UploadSamplePresenterV2>(), UploadSampleContract2.View {

    private val mBinding by viewBinding(ActivityUploadSampleV2Binding::inflate)
    private lateinit var mPicAdapter: UploadSampleAdapter
    private val mPicList = ArrayList<String>()
    private var mSampleProcessList: ArrayList<SampleProcessBean>? = null
    private var mProcessDialog: SampleProcessSelectDialog? = null
    /**
     * This guard covers the whole upload chain. submit sets it, and only the failure and return
     * callbacks clear it.
     */
    private var mIsUploading = false

    override fun getLayoutId(): Int = R.layout.activity_upload_sample_v2

    override fun createAndAttachTitleBar() {
        ZhiYiNormalTitleBarSupport.Builder(this)
            .setTitle("上传样衣")
            .setRightText("提交")
            .setRightTextOnClickListener { submit() }
            .build()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setDarkMode(this)
        StatusBarUtil.setColor(this, Color.WHITE, 0)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        super.initWidget()
        mBinding.mTvTitle.text = "样衣名称"
        mBinding.mTvDescTitle.text = "样衣描述"
        // watchLength shows the starting count once. The watchers added next keep the count
        // current as the text changes.
        watchLength(mBinding.mEtName.text?.length ?: 0, MAX_NAME_LENGTH) { mBinding.mTvTitleNum.text = it }
        watchLength(mBinding.mEtDes.text?.length ?: 0, MAX_DESC_LENGTH) { mBinding.mTvDescNum.text = it }
        mBinding.mEtName.addTextChangedListener(lengthWatcher(MAX_NAME_LENGTH) { mBinding.mTvTitleNum.text = it })
        mBinding.mEtDes.addTextChangedListener(lengthWatcher(MAX_DESC_LENGTH) { mBinding.mTvDescNum.text = it })

        mPicAdapter = UploadSampleAdapter(this, true) { position, _ ->
            val index = if (mPicList.size < MAX_PIC_COUNT) position - 1 else position
            if (index in mPicList.indices) {
                mPicList.removeAt(index)
                refreshPicList()
            }
        }
        mBinding.mRvList.layoutManager = GridLayoutManager(this, 5)
        mBinding.mRvList.adapter = mPicAdapter
        mPicAdapter.setOnItemClickListener { _, _, position ->
            if (mPicAdapter.data.getOrNull(position) == ADD) {
                PhotoPicker.builder()
                    .setPhotoCount(MAX_PIC_COUNT)
                    .setShowCamera(true)
                    .setGridColumnCount(3)
                    .setPreviewEnabled(false)
                    .setSelected(ArrayList(mPicList))
                    .start(this)
            }
        }
        refreshPicList()

        mBinding.mLlSampleProcess.setOnClickListener { showProcessDialog() }
    }

    override fun loadData() {
        mPresenter.getSampleProcessList()
    }

    private fun watchLength(length: Int, max: Int, show: (String) -> Unit) {
        show("$length/$max")
    }

    private fun lengthWatcher(max: Int, show: (String) -> Unit) = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            show("${s?.length ?: 0}/$max")
        }
    }

    /**
     * 图片不足上限时在最前面放“添加”
     */
    private fun refreshPicList() {
        val data = ArrayList<String>()
        // For example, three pictures give [ADD, p1, p2, p3], while nine give just the nine
        // pictures.
        if (mPicList.size < MAX_PIC_COUNT) data.add(ADD)
        data.addAll(mPicList)
        mPicAdapter.setNewData(data)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A result without the photo extra clears every picture.
            val photos = data?.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS) ?: arrayListOf()
            mPicList.clear()
            // At most nine pictures are kept, even if the picker returns more.
            mPicList.addAll(photos.take(MAX_PIC_COUNT))
            refreshPicList()
        }
    }

    private fun showProcessDialog() {
        val list = mSampleProcessList
        // The list stays null until the process request succeeds, so an early tap only shows a
        // toast.
        if (list.isNullOrEmpty()) {
            ToastUtils.showToast("暂无可选的生产流程")
            return
        }
        // One dialog is reused across opens. Its callback and data are set again on each open.
        val dialog = mProcessDialog ?: SampleProcessSelectDialog(this).also { mProcessDialog = it }
        dialog.setOnSelectCallback { selectProcess(it) }
        dialog.setData(list)
        // Preselects the current process when its id matches one in the list. Otherwise the dialog
        // opens with nothing preselected.
        list.firstOrNull { it.id == mPresenter.mSampleProcessId }?.let { dialog.setSelectItem(it) }
        dialog.show()
    }

    private fun selectProcess(process: SampleProcessBean) {
        // A process with a null id stores an empty id.
        mPresenter.mSampleProcessId = process.id ?: ""
        mBinding.mTvSampleProcessValue.text = process.processName ?: ""
    }

    private fun submit() {
        // Taps during an upload are ignored, so the chain cannot start twice.
        if (mIsUploading) return
        val name = mBinding.mEtName.text.toString().trim()
        when {
            name.isEmpty() -> ToastUtils.showToast("请输入样衣名称")
            mPicList.isEmpty() -> ToastUtils.showToast("请选择样衣图片")
            else -> {
                mIsUploading = true
                showLoading()
                // Each path becomes an ImgUrl with only mainUrl set. The callbacks return a list
                // and an index, and the chain continues from those.
                mPresenter.uploadImg(ArrayList(mPicList.map { ImgUrl(mainUrl = it) }), 0)
            }
        }
    }

    override fun onUploadImgSuc(list: ArrayList<ImgUrl>, position: Int) {
        // For example, with three pictures, success at 0 and 1 asks for 1 and 2, and success at 2
        // moves on to creating the sample.
        if (position + 1 < list.size) {
            mPresenter.uploadImg(list, position + 1)
        } else {
            // The name and description are read again here, so edits made while pictures upload
            // are included.
            val params = HashMap<String, String>()
            params["name"] = mBinding.mEtName.text.toString().trim()
            params["description"] = mBinding.mEtDes.text.toString().trim()
            mPresenter.uploadSample(list, params)
        }
    }

    /**
     * A failure on any picture stops the chain. Submitting again restarts from picture 0 with a
     * fresh list.
     */
    override fun onUploadImgFail(list: ArrayList<ImgUrl>, position: Int) {
        mIsUploading = false
        hideLoading()
        ToastUtils.showToast("图片上传失败，请重试")
    }

    override fun onUploadReturn(isSuc: Boolean) {
        mIsUploading = false
        hideLoading()
        if (isSuc) {
            ToastUtils.showToast("上传成功")
            // Posted before finishing, so the sample list can refresh itself.
            EventBus.getDefault().post(BaseEventBean(EVENT_SAMPLE_UPLOADED))
            finish()
        } else {
            ToastUtils.showToast("上传失败")
        }
    }

    override fun showSampleProcessListSuccess(list: ArrayList<SampleProcessBean>) {
        mSampleProcessList = list
        // The first process is chosen automatically only when none has been chosen yet.
        if (mPresenter.mSampleProcessId.isEmpty()) {
            list.firstOrNull()?.let { selectProcess(it) }
        }
    }

    companion object {
        private const val ADD = "add"
        private const val MAX_PIC_COUNT = 9
        private const val MAX_NAME_LENGTH = 30
        private const val MAX_DESC_LENGTH = 200
        /** 样衣上传成功，样衣列表据此刷新 */
        const val EVENT_SAMPLE_UPLOADED = 88
    }
}
