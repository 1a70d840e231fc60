/*
 * Carries an upgrade target's version code and two optional URLs between Android components by
 * flattening them into a Parcel and rebuilding them through CREATOR.
 */
package com.evtemex.happysex.ui.modules.home

import android.os.Parcel
import android.os.Parcelable

data class AppUpgradeInfo(
    val versionCode: Int,
    val apkUrl: String?,
    val downloadUrl: String?
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, and either URL may come
     * back null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(versionCode)
        parcel.writeString(apkUrl)
        parcel.writeString(downloadUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppUpgradeInfo> {
        override fun createFromParcel(parcel: Parcel): AppUpgradeInfo {
            return AppUpgradeInfo(parcel)
        }

        override fun newArray(size: Int): Array<AppUpgradeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
