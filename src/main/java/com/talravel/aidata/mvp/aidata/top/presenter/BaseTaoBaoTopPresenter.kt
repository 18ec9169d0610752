/*
 * Abstract base presenter that adds mutable category, shop-type and type strings for subclasses;
 * mType starts as "2" and the others as empty strings.
 */
package com.talravel.aidata.mvp.aidata.top.presenter

import com.talravel.aidata.base.BaseTopPresenter
import com.talravel.aidata.common.frame.base.BaseContract

abstract class BaseTaoBaoTopPresenter<T : BaseContract.BaseView> : BaseTopPresenter<T>() {
    var mRootCategoryId: String = ""
    var mCategoryId: String = ""
    var mShopType: String = ""
    var mType: String = "2"
}
