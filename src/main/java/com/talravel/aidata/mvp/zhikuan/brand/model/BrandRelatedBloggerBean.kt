/*
 * Holds two separately nullable lists of blogger info, so either list may be absent.
 */
package com.talravel.aidata.mvp.zhikuan.brand.model

import com.talravel.aidata.mvp.zhikuan.blogger.model.BloggerInfoBean

data class BrandRelatedBloggerBean(
    val insBloggerDTOS: List<BloggerInfoBean>?,
    val xhsBloggerDataDTOS: List<BloggerInfoBean>?
)
