package com.talravel.aidata.utils.aliyun_upload.model.repository

import com.talravel.aidata.utils.AppUtils
import com.talravel.aidata.utils.DataBaseManager
import com.talravel.aidata.utils.aliyun_upload.model.entity.State
import com.talravel.aidata.utils.aliyun_upload.model.entity.StyleTransmitInfo
import com.talravel.aidata.utils.greendao.StyleTransmitInfoDao

/**
 * The stored upload tasks of the signed-in user. A task is a row without parentImageId; the
 * pictures of a style task are rows whose parentImageId is the task's imageId, and come back in
 * the task's childTransmitInfoList.
 */
object StyleTransmitRepository {

    private val mDao: StyleTransmitInfoDao
        get() = DataBaseManager.getInstance().getDaoSession().styleTransmitInfoDao

    private fun currentUserId(): Int = AppUtils.getUserId()

    @JvmStatic
    fun insert(info: StyleTransmitInfo) {
        info.userid = currentUserId()
        info.updateTime = System.currentTimeMillis()
        mDao.insert(info)
    }

    @JvmStatic
    fun update(info: StyleTransmitInfo) {
        // A task deleted meanwhile has no row left to update.
        if (info.columnId == null) return
        info.updateTime = System.currentTimeMillis()
        mDao.update(info)
    }

    /** The user's tasks that are not finished, oldest first, with their pictures. */
    @JvmStatic
    fun queryStyleTransmitInfoNotComplete(): List<StyleTransmitInfo> {
        val list = mDao.queryBuilder()
            .where(StyleTransmitInfoDao.Properties.Userid.eq(currentUserId()))
            .where(StyleTransmitInfoDao.Properties.ParentImageId.isNull)
            .where(StyleTransmitInfoDao.Properties.CurrentState.notEq(State.FINISH.state))
            .orderAsc(StyleTransmitInfoDao.Properties.CreateTime)
            .list() ?: listOf()
        list.forEach { attachChildren(it) }
        return list
    }

    /** The user's finished tasks, latest first, with their pictures. */
    @JvmStatic
    fun queryStyleTransmitInfoWithComplete(): List<StyleTransmitInfo> {
        val list = mDao.queryBuilder()
            .where(StyleTransmitInfoDao.Properties.Userid.eq(currentUserId()))
            .where(StyleTransmitInfoDao.Properties.ParentImageId.isNull)
            .where(StyleTransmitInfoDao.Properties.CurrentState.eq(State.FINISH.state))
            .orderDesc(StyleTransmitInfoDao.Properties.UpdateTime)
            .list() ?: listOf()
        list.forEach { attachChildren(it) }
        return list
    }

    private fun queryChildren(parentImageId: String): List<StyleTransmitInfo> =
        mDao.queryBuilder()
            .where(StyleTransmitInfoDao.Properties.ParentImageId.eq(parentImageId))
            .orderAsc(StyleTransmitInfoDao.Properties.ImageIndexInMulti)
            .list() ?: listOf()

    private fun attachChildren(info: StyleTransmitInfo) {
        if (info.isMultiPicTask && info.imageId != null) {
            info.childTransmitInfoList = ArrayList(queryChildren(info.imageId))
        }
    }

    /** Deletes a task with its pictures. */
    @JvmStatic
    fun deleteStyleTransmitInfo(info: StyleTransmitInfo) {
        DataBaseManager.getInstance().callInTx {
            info.imageId?.let { mDao.deleteInTx(queryChildren(it)) }
            if (info.columnId != null) {
                mDao.deleteByKey(info.columnId)
            }
        }
    }

    /** Deletes the user's finished tasks with their pictures. */
    @JvmStatic
    fun deleteAllCompleteRecord() {
        val finished = queryStyleTransmitInfoWithComplete()
        DataBaseManager.getInstance().callInTx {
            finished.forEach { info ->
                info.childTransmitInfoList?.let { mDao.deleteInTx(it) }
                mDao.delete(info)
            }
        }
    }
}
