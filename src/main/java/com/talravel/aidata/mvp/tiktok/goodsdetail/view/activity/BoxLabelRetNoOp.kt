package com.talravel.aidata.mvp.tiktok.goodsdetail.view.activity

import com.talravel.aidata.mvp.zhikuan.picture.model.PictureDetailBean

/** No-op label callback used when [TiktokGoodsDetailActivity] sets up its picture pager. */
internal val BoxLabelRetNoOp: (PictureDetailBean.BoxLabelRet) -> Unit = {}
