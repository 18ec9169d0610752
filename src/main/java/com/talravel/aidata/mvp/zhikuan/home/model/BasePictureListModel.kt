/*
 * Holds an optional list of picture beans, which is null by default.
 */
package com.talravel.aidata.mvp.zhikuan.home.model

class BasePictureListModel(var list: List<BasePictureBean>? = null)
