package com.talravel.aidata.mvp.zhikuan.picture.view.fragment.inspiration

import com.talravel.aidata.R
import com.talravel.aidata.base.BaseInjectFragment
import com.talravel.aidata.common.utils.SpUserInfoUtils
import com.talravel.aidata.mvp.goodidea.sample.bean.SampleProcessBean
import com.talravel.aidata.mvp.goodidea.sample.view.dialog.SampleProcessSelectDialog
import com.talravel.aidata.mvp.zhikuan.picture.impl.inspiration.InspirationPictureDetailContract
import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean
import com.talravel.aidata.mvp.zhikuan.picture.presenter.inspiration.InspirationPictureDetailPresenter
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.MarkPicManageDialog
import com.talravel.aidata.mvp.zhikuan.picture.view.dialog.PicDeleteDialog
import com.talravel.aidata.utils.BuriedPointUtil
import com.talravel.aidata.utils.ToastUtils

class InspirationPictureDetailFragment : BaseInjectFragment<InspirationPictureDetailPresenter>(), InspirationPictureDetailContract.View {

    var mPictureDetailBean: PictureDetailBean?= null

    // Click actions bound to the mark-status buttons in initMarkStatus

    private fun onMarkClick() {
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            if ((mPictureDetailBean?.needMarkTimes ?: 0) <= (mPictureDetailBean?.markTimes ?: 0) + 1) 1 else 3,
            if ((mPictureDetailBean?.markStatus ?: 0) == 0) 1 else (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    private fun onMarkStepClick() {
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            2,
            (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    private fun onKeepClick() {
        mPresenter.markPic(mPictureDetailBean?.inspirationId ?: "", mPictureDetailBean?.imageGroupEntityId ?: "", 3, 0, false, false)
    }

    private fun onCreateSampleClick() {
        val sampleClothingAuth by SpUserInfoUtils("meinian_sample_clothing", 0)
        // SpUserInfoUtils falls back to 0, so a missing stored value means no permission.
        if (sampleClothingAuth == 0) {
            context?.resources?.getString(R.string.no_auth)?.let { ToastUtils.showCenterToast(it) }
            return
        }
        // A sample can be created only from a picture with markStatus 1.
        if (mPictureDetailBean?.markStatus != 1) {
            ToastUtils.showToast(getString(R.string.tips_pic_create_sample))
            return
        }
        upgradeSample()
    }

    private fun onDeleteClick() {
        val picDeleteDialog = PicDeleteDialog(requireContext()) {
            mPresenter.deleteInspirationPic(mPictureDetailBean?.id ?: "", mPictureDetailBean?.imageGroupEntityId ?: "")
        }
        picDeleteDialog.show()
        // Logged when the dialog opens, even if the delete is never confirmed.
        BuriedPointUtil.buriedPoint(
            context,
            "meinian_style_detail_icon",
            "美念-款式详情页-功能按钮",
            mapOf("title" to "删除款式")
        )
    }

    private fun onReMarkClick() {
        var status = 3
        // Returns to status 1 only when this mark completes the count from status 3; e.g.
        // needMarkTimes 3, markTimes 2.
        if ((mPictureDetailBean?.needMarkTimes ?: 0) == (mPictureDetailBean?.markTimes ?: 0) + 1
            && (mPictureDetailBean?.markStatus ?: 0) == 3
        ) {
            status = 1
        }
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            status,
            if ((mPictureDetailBean?.markStatus ?: 0) == 0) 0 else (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    private fun onMarkAgainClick() {
        mPresenter.markPic(
            mPictureDetailBean?.inspirationId ?: "",
            mPictureDetailBean?.imageGroupEntityId ?: "",
            2,
            (mPictureDetailBean?.markTimes ?: 0) + 1,
            false,
            false
        )
    }

    private fun onBlockClick() {
        // Blocking sends status 0 and count 0 with the block flag set.
        mPresenter.markPic(mPictureDetailBean?.inspirationId ?: "", mPictureDetailBean?.imageGroupEntityId ?: "", 0, 0, true, false)
    }

    private fun onMarkManageClick() {
        val dialog = MarkPicManageDialog(
            requireActivity(),
            { onCreateSampleClick() },
            { onKeepClick() }
        )
        dialog.show()
    }

    private var mSampleProcessList: List<SampleProcessBean>? = null
    private var mSampleProcessSelectDialog: SampleProcessSelectDialog? = null

    override fun showSampleProcessListSuccess(list: ArrayList<SampleProcessBean>) {
        mSampleProcessList = list
    }


    private fun showSampleProcessSelectDialog(callback: (SampleProcessBean) -> Unit): Boolean {
        // Returns true only when the dialog is shown. With no list loaded the callback never runs.
        val processList = mSampleProcessList ?: return false
        // A single process is picked directly without showing the dialog
        if (processList.size == 1) {
            processList[0]?.let { callback(it) }
            return false
        }
        if (mSampleProcessSelectDialog == null) {
            mSampleProcessSelectDialog = SampleProcessSelectDialog(supportActivity)
        }
        mSampleProcessSelectDialog?.apply {
            // The dialog is reused, so the callback is re-set on every call to point at the
            // current request.
            setOnSelectCallback { callback(it) }
            mSampleProcessList?.let {
                setData(it)
                // first() needs a non-empty list; upgradeSample sends empty lists straight to the
                // request instead.
                setSelectItem(it.first())
            }
            show()
        }
        return true
    }

    /**
     * A null list (not loaded yet) takes the else branch, where nothing happens because
     * showSampleProcessSelectDialog returns early.
     */
    private fun upgradeSample() {
        if (mSampleProcessList?.isEmpty() == true) {
            onRequestUpgradeSampleStep("")
        } else {
            showSampleProcessSelectDialog {
                onRequestUpgradeSampleStep(it.id ?: "")
            }
        }
    }


}
