/*
 * Holds one choose-template record: its filter fields (platform, categories, colors, gender, price
 * range, shop type, styles), a selection flag, an enable flag and a permission state. It is
 * Parcelable so it can be passed between Android components. The Parcel constructor and
 * writeToParcel must keep the same field order and encodings.
 */
package com.talravel.aidata.mvp.aidata.choose_template.model

import android.os.Parcel
import android.os.Parcelable
import com.talravel.aidata.common.utils.template.IEnable
import com.talravel.aidata.common.utils.template.ISelectable

class ChooseTemplateBean(
    var templateId: String? = "",
    var platformId: Int = 0,
    var templateName: String? = "",
    val categories: List<String>? = null,
    val colors: List<String>? = null,
    val gender: String? = null,
    val isExample: Int? = null,
    var maxPrice: Int? = null,
    var minPrice: Int? = null,
    val shopType: Int? = null,
    val coverUrl: String? = null,
    val styles: List<String>? = null,
    override var isSelected: Boolean = false,
    override var isEnable: Boolean = true,
    var noAuthType: NoAuthType = NoAuthType.NOTHING
) : ISelectable, IEnable, Parcelable {

    /**
     * Gives the reason a template is unusable; NOTHING means permission is granted. Each label is
     * only a constructor argument and is not kept as a property.
     */
    enum class NoAuthType(desc: String) {
        SOURCE_TYPE("数据源未开通"),
        INDUSTRY("行业未开通"),
        NOTHING("有权限")
    }

    // noAuthType is not parcelled and falls back to its default
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * Fields are written in the exact order the Parcel constructor reads them, so a new field must
     * go at the same position in both. The nullable Ints use writeValue so that null comes back as
     * null. Each boolean takes one byte, with 1 meaning true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateId)
        parcel.writeInt(platformId)
        parcel.writeString(templateName)
        parcel.writeStringList(categories)
        parcel.writeStringList(colors)
        parcel.writeString(gender)
        parcel.writeValue(isExample)
        parcel.writeValue(maxPrice)
        parcel.writeValue(minPrice)
        parcel.writeValue(shopType)
        parcel.writeString(coverUrl)
        parcel.writeStringList(styles)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isEnable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable framework looks for this companion by the name CREATOR. newArray
     * returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<ChooseTemplateBean> {
        override fun createFromParcel(parcel: Parcel): ChooseTemplateBean {
            return ChooseTemplateBean(parcel)
        }

        override fun newArray(size: Int): Array<ChooseTemplateBean?> {
            return arrayOfNulls(size)
        }
    }
}
