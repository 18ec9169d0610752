/*
 * Declares an empty class with no fields or behavior of its own.
 */
package com.talravel.aidata.mvp.tiktok.goodsdetail.model

class TiktokGoodsDetailHostInfoBean
