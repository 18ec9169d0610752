package com.talravel.aidata.mvp.zhikuan.inspiration.view.fragment

import com.talravel.aidata.mvp.zhikuan.home.model.BasePictureBean

/**
 * A long press on a picture of an inspiration: the menu actions (LongClickAddPic, LongClickDownload,
 * LongClickDelete, LongClickMark, LongClickAddItem) act on this fragment.
 */
interface LongClickAction {
    val fragment: InspirationDetailFragment
}

/** 采集: the picture into another inspiration. */
internal fun longClickAction1(action: LongClickAction, pic: BasePictureBean): () -> Unit = LongClickAddPic(action, pic)

/** 下载: the picture. */
internal fun longClickAction2(action: LongClickAction, pic: BasePictureBean): () -> Unit = LongClickDownload(action, pic)

/** 移除: the picture from this inspiration. */
internal fun longClickAction3(action: LongClickAction, pic: BasePictureBean): () -> Unit = LongClickDelete(action, pic)

/** 审核 mark of the picture. */
internal fun longClickAction4(action: LongClickAction, pic: BasePictureBean): () -> Unit = LongClickMark(action, pic)

/** 采买: the picture's item. */
internal fun longClickAction5(action: LongClickAction, pic: BasePictureBean): () -> Unit = LongClickAddItem(action, pic)
