/*
 * Exposes a brand through IRenameAuxiliaryAble, using brandName as the real name and brandId as
 * the rename id.
 */
package com.talravel.aidata.mvp.zxh.brand.model

import com.talravel.filter_ease.core.model.IRenameAuxiliaryAble

data class ZxhFilterBrandBean(val brandId: String, val brandName: String) : IRenameAuxiliaryAble {
    override val realName: String get() {
        return brandName
    }

    override val renameAuxiliaryId: String get() {
        return brandId
    }
}
