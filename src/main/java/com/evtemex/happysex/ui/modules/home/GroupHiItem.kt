/*
 * Holds one user's profile summary and moves it through a Parcel. writeToParcel flattens the six
 * fields in declaration order, and CREATOR rebuilds them through the private constructor.
 */
package com.evtemex.happysex.ui.modules.home

import android.os.Parcel
import android.os.Parcelable

data class GroupHiItem(
    val userId: String,
    val nickname: String,
    val avatar: String,
    val birthday: Long,
    val height: Int = 0, val type: String?
) : Parcelable {
    /**
     * The read order must mirror writeToParcel exactly. A null read for userId, nickname or avatar
     * throws here, while type stays nullable.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeLong(birthday)
        parcel.writeInt(height)
        parcel.writeString(type)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupHiItem> {
        override fun createFromParcel(parcel: Parcel): GroupHiItem {
            return GroupHiItem(parcel)
        }

        override fun newArray(size: Int): Array<GroupHiItem?> {
            return arrayOfNulls(size)
        }
    }

}
