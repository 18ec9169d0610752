/*
 * Contract for items that expose an original name plus a unique id used for renaming.
 */
package com.talravel.filter_ease.core.model

interface IRenameAuxiliaryAble {
    /**
     * 原始名
     */
    val realName: String

    /**
     * id,必须要是唯一的
     */
    val renameAuxiliaryId: String
}
