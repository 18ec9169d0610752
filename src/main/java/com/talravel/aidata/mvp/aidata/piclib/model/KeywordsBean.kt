/*
 * Keyword entry with a fixed id and a changeable name. It is Parcelable, so it can be passed
 * through a Bundle or an Intent.
 */
package com.talravel.aidata.mvp.aidata.piclib.model

import android.os.Parcel
import android.os.Parcelable

data class KeywordsBean(val id: String = "", var name: String) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, id then name. A null read becomes
     * an empty string, so a restored bean never holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KeywordsBean> {
        override fun createFromParcel(parcel: Parcel): KeywordsBean {
            return KeywordsBean(parcel)
        }

        override fun newArray(size: Int): Array<KeywordsBean?> {
            return arrayOfNulls(size)
        }
    }
}
