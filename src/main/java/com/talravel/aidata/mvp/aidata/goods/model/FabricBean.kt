/*
 * Holds one fabric, company or style record as nullable fields and passes it between Android
 * components through a Parcel. writeToParcel writes all 25 fields in declaration order, and the
 * Parcel constructor reads them back positionally in that same order, so both lists must change
 * together. The two Int fields go through writeValue and readValue so that null survives. The
 * framework rebuilds instances through CREATOR.
 */
package com.talravel.aidata.mvp.aidata.goods.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The last two properties have no defaults, so every direct call must pass localSourceChannel and
 * localMainUrl, even if only as null.
 */
data class FabricBean(
    val projectId: String? = null,//收藏用的项目id
    //及时上新，潮流趋势
    val deliveryType: String? = null,//供货方式
    val fabricId: String? = null,//面辅料id//时尚眼
    val fabricName: String? = null,//名称
    val picUrl: String? = null,//图片
    val price: String? = null,//售价
    val priceMax: String? = null,//最大售价
    val priceMin: String? = null,//最小售价
    val priceUnit: String? = null,//单位

    val company: String? = null,//公司
    val primaryProducts: String? = null,//公司主营
    val profile: String? = null,//简介
    val companyLogo: String? = null,//公司Logo
    val address: String? = null,//地址
    val wechatQrCode: String? = null,//微信
    val fabricContactPerson: String? = null,//联系人
    val fabricContactPhone: String? = null,//电话
    val teamId: Int? = null,//时尚眼teanId

    //时尚眼
    val garmentDisplayPic: String? = null,//款式原型图
    val specific: Int? = null,//对应款号
    //媒体热点
    val itemNum: String? = null,//对应款号
    val itemSaleVolumeWeekly: String? = null,//销量
    var localEntityId: String?=null,
    var localSourceChannel: String?,
    var localMainUrl: String?
) : Parcelable {
    /**
     * Reads are positional: the 18th read is teamId and the 20th is specific, each through
     * readValue, where as? Int turns a written null back into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(projectId)
        parcel.writeString(deliveryType)
        parcel.writeString(fabricId)
        parcel.writeString(fabricName)
        parcel.writeString(picUrl)
        parcel.writeString(price)
        parcel.writeString(priceMax)
        parcel.writeString(priceMin)
        parcel.writeString(priceUnit)
        parcel.writeString(company)
        parcel.writeString(primaryProducts)
        parcel.writeString(profile)
        parcel.writeString(companyLogo)
        parcel.writeString(address)
        parcel.writeString(wechatQrCode)
        parcel.writeString(fabricContactPerson)
        parcel.writeString(fabricContactPhone)
        // writeValue, unlike writeInt, records a type tag, so a null teamId round-trips as null
        // instead of failing to unbox.
        parcel.writeValue(teamId)
        parcel.writeString(garmentDisplayPic)
        parcel.writeValue(specific)
        parcel.writeString(itemNum)
        parcel.writeString(itemSaleVolumeWeekly)
        parcel.writeString(localEntityId)
        parcel.writeString(localSourceChannel)
        parcel.writeString(localMainUrl)
    }

    /**
     * Zero reports that no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find it as the static CREATOR field that
     * Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<FabricBean> {
        override fun createFromParcel(parcel: Parcel): FabricBean {
            return FabricBean(parcel)
        }

        /**
         * The array starts with null slots, which the caller fills.
         */
        override fun newArray(size: Int): Array<FabricBean?> {
            return arrayOfNulls(size)
        }
    }


}
