/*
 * Builds and maintains a two-group transmit list for the view. The in-progress group, with
 * headType 1, comes from the upload manager's unfinished items, and the completed group, with
 * headType 2, comes from the repository. mTransmitList is the shared model: loadTransmitList fills
 * it, and the other methods edit it in place and republish it with showTransmitList. Removal and
 * completion keep each group's transmitNum in step with its sub-items and drop a group once its
 * count falls to zero. Pause and resume act on the in-progress group's items through the upload
 * manager.
 */
package com.talravel.aidata.mvp.aidata.worktab.presenter

import com.talravel.aidata.base.RxPresenter
import com.talravel.aidata.mvp.aidata.worktab.impl.StyleTransmitListContract
import com.talravel.aidata.mvp.aidata.worktab.model.TransmitEntity
import com.talravel.aidata.network.helper.RetrofitHelper
import com.talravel.aidata.utils.aliyun_upload.UploadStyleManager
import com.talravel.aidata.utils.aliyun_upload.model.entity.State
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo
import com.talravel.aidata.utils.aliyun_upload.model.repository.StyleTransmitRepository

import javax.inject.Inject

class StyleTransmitListPresenter @Inject constructor(private val mRetrofit: RetrofitHelper) :
    RxPresenter<StyleTransmitListContract.View>(), StyleTransmitListContract.Presenter<StyleTransmitListContract.View> {
    private val mTransmitList: MutableList<TransmitEntity> = ArrayList()
    /**
     * This must be assigned before loadTransmitList, removeRecord, pauseAllTransmit or
     * resumeAllTransmit runs, because reading a lateinit property before assignment throws.
     */
    lateinit var mUploadStyleManager: UploadStyleManager

    override fun loadTransmitList() {
        val dataList: MutableList<TransmitEntity> = ArrayList()
        val notFinishPicTransmitInfoArrayList = ArrayList(mUploadStyleManager.getNotFinishPicTransmitInfoList())
        if (notFinishPicTransmitInfoArrayList.isNotEmpty()) {
            val uploadingTransmitEntity = TransmitEntity(
                "正在上传", notFinishPicTransmitInfoArrayList.size,
                1, "全部暂停"
            )
            // allStop stays true only if every item is failed or paused. For example, three items
            // with one still uploading make isCurrentAllStarting true.
            var allStop = true
            notFinishPicTransmitInfoArrayList.forEach {
                uploadingTransmitEntity.addSubItem(it)
                if (it.currentState == State.UPLOAD_FAILED.state || it.currentState == State.PAUSE.state) {
                } else {
                    allStop = false
                }
            }
            uploadingTransmitEntity.isCurrentAllStarting = !allStop
            dataList.add(uploadingTransmitEntity)
        }
        val finishedTransmitList = StyleTransmitRepository.queryStyleTransmitInfoWithComplete()
        if (finishedTransmitList.isNotEmpty()) {
            val finishTransmitEntity = TransmitEntity("已完成", finishedTransmitList.size, 2, "清空")
            finishedTransmitList.forEach {
                finishTransmitEntity.addSubItem(it)
            }
            dataList.add(finishTransmitEntity)
        }
        // The contents are replaced rather than the reference, so the list the view already holds
        // stays the same object.
        mTransmitList.clear()
        mTransmitList.addAll(dataList)
        mView?.showTransmitList(mTransmitList)
    }


    override fun removeAllFinishRecord() {
        StyleTransmitRepository.deleteAllCompleteRecord()
        // The repository delete clears all completed records, but only the first headType 2 group
        // is removed from the list.
        val iterator = mTransmitList.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.headType == 2) {
                iterator.remove()
                break
            }
        }
        mView?.showTransmitList(mTransmitList)
    }

    override fun removeRecord(item: StyleTransmitInfo) {
        mUploadStyleManager.delete(item)
        StyleTransmitRepository.deleteStyleTransmitInfo(item)
        val iterator = mTransmitList.iterator()
        while (iterator.hasNext()) {
            val entity = iterator.next()
            // Groups are searched in order, and the search stops at the first group that held the
            // item. A group whose transmitNum drops from 1 to 0 is removed.
            if (entity.subItems.remove(item)) {
                entity.transmitNum--
                if (entity.transmitNum <= 0) {
                    iterator.remove()
                }
                break
            }
        }
        mView?.showTransmitList(mTransmitList)
    }

    override fun changeToCompleteState(info: StyleTransmitInfo) {
        // getOrNull(0) makes this step do nothing when there is no in-progress group.
        mTransmitList.filter {
            it.headType == 1
        }.getOrNull(0)?.apply {
            subItems.remove(info)
            transmitNum--
            if (transmitNum <= 0) {
                mTransmitList.remove(this)
            }
        }
        var finishedEntity = mTransmitList.filter {
            it.headType == 2
        }.getOrNull(0)
        // If there is no completed group, one is created with a count of 0 and appended at the end
        // of the list.
        if (finishedEntity == null) {
            finishedEntity = TransmitEntity("已完成", 0, 2, "清空")
            mTransmitList.add(finishedEntity)
        }
        // Inserting at index 0 puts the newest completion first, and the count is raised to match.
        finishedEntity.addSubItem(0, info)
        finishedEntity.transmitNum++
        mView?.showTransmitList(mTransmitList)
    }

    override fun pauseAllTransmit() {
        mTransmitList.filter {
            it.headType == 1
        }.getOrNull(0)?.apply {
            subItems?.forEach {
                // Pausing does not republish the list to the view.
                mUploadStyleManager.pause(it)
            }
        }
    }

    override fun resumeAllTransmit() {
        mTransmitList.filter {
            it.headType == 1
        }.getOrNull(0)?.apply {
            subItems?.forEach {
                // Failed items go through retry and all others go through resume.
                if (it.currentState == State.UPLOAD_FAILED.state) {
                    mUploadStyleManager.retry(it)
                } else {
                    mUploadStyleManager.resume(it)
                }
            }
        }
    }
}
