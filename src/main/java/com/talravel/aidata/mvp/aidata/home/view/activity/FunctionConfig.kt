/*
 * Carries one name string across a Parcel: writeToParcel writes it and the Parcel constructor
 * reads it back, turning a null read into an empty string, while CREATOR rebuilds instances and
 * arrays.
 */
package com.talravel.aidata.mvp.aidata.home.view.activity

import android.os.Parcel
import android.os.Parcelable

data class FunctionConfig(var name: String) : Parcelable {
    constructor(parcel: Parcel) : this (parcel.readString() ?: "")

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
        parcel?.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FunctionConfig> {
        override fun createFromParcel(parcel: Parcel): FunctionConfig {
            return FunctionConfig(parcel)
        }

        override fun newArray(size: Int): Array<FunctionConfig?> {
            return arrayOfNulls(size)
        }
    }
}
