/*
 * Carries one category's trend numbers as ten nullable strings and lets Android pass them between
 * components through a Parcel. writeToParcel writes the fields in declaration order, and the
 * Parcel constructor reads them back in that same order, so the two lists must change together.
 * CREATOR is the entry point the Parcelable machinery calls to rebuild instances.
 */
package com.talravel.aidata.mvp.aidata.shop.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every parameter defaults to null, so a bean can be built with no arguments. The generated equals
 * and copy cover all ten fields.
 */
data class TrendCategoryBean(
    private val allSalesVolumeByCategory: String? = null,
    private val allSalesVolumeByCategoryRate: String? = null,
    private val categoryId: String? = null,
    private val firstCategoryName: String? = null,
    private val rootCategoryId: String? = null,
    private val secondCategoryName: String? = null,
    private val sumDaySaleByCategory: String? = null,
    private val sumDaySaleByCategoryRate: String? = null,
    private val sumDaySalesVolumeByCategory: String? = null,
    private val sumDaySalesVolumeByCategoryRate: String? = null
) :
    Parcelable {
    fun getAllSalesVolumeByCategory(): String? {
        return allSalesVolumeByCategory
    }

    fun getAllSalesVolumeByCategoryRate(): String? {
        return allSalesVolumeByCategoryRate
    }

    fun getCategoryId(): String? {
        return categoryId
    }

    fun getFirstCategoryName(): String? {
        return firstCategoryName
    }

    fun getRootCategoryId(): String? {
        return rootCategoryId
    }

    fun getSecondCategoryName(): String? {
        return secondCategoryName
    }

    fun getSumDaySaleByCategory(): String? {
        return sumDaySaleByCategory
    }

    fun getSumDaySaleByCategoryRate(): String? {
        return sumDaySaleByCategoryRate
    }

    fun getSumDaySalesVolumeByCategory(): String? {
        return sumDaySalesVolumeByCategory
    }

    fun getSumDaySalesVolumeByCategoryRate(): String? {
        return sumDaySalesVolumeByCategoryRate
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires. newArray returns an all-null array of the requested size for the framework to
     * fill.
     */
    companion object CREATOR : Parcelable.Creator<TrendCategoryBean> {
        override fun createFromParcel(parcel: Parcel): TrendCategoryBean {
            return TrendCategoryBean(parcel)
        }

        override fun newArray(size: Int): Array<TrendCategoryBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the ten strings by position only, so the order must match writeToParcel. readString
     * returns null where null was written, so null fields come back unchanged.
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
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allSalesVolumeByCategory)
        parcel.writeString(allSalesVolumeByCategoryRate)
        parcel.writeString(categoryId)
        parcel.writeString(firstCategoryName)
        parcel.writeString(rootCategoryId)
        parcel.writeString(secondCategoryName)
        parcel.writeString(sumDaySaleByCategory)
        parcel.writeString(sumDaySaleByCategoryRate)
        parcel.writeString(sumDaySalesVolumeByCategory)
        parcel.writeString(sumDaySalesVolumeByCategoryRate)
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
