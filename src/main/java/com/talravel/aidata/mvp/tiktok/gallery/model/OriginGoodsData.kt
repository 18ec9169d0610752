package com.talravel.aidata.mvp.tiktok.gallery.model

//原始数据
class OriginGoodsData {
}
