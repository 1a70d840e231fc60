/*
 * Carries camera settings (facing, an optional ratio pair, autofocus and flash) and flattens them
 * into an Android Parcel so they can be restored later. writeToParcel and the private Parcel
 * constructor must keep the same field order, and each nullable ratio is preceded by a 0/1
 * presence marker.
 */
package com.evtemex.happysex.ui.modules.cameraview

import android.hardware.Camera
import android.os.Parcel
import android.os.Parcelable

class CameraViewState() : Parcelable {

    /** Camera faceing 状态:前/后 **/
    var facing: Int = Camera.CameraInfo.CAMERA_FACING_BACK
    var ratioX: Int? = null
    var ratioY: Int? = null
    var autoFocus: Boolean = false
    var flash: Int = 0

    constructor(
        facing: Int,
        ratioX: Int?,
        ratioY: Int?,
        autoFocus: Boolean,
        flash: Int
    ) : this() {
        this.facing = facing
        this.ratioX = ratioX
        this.ratioY = ratioY
        this.autoFocus = autoFocus
        this.flash = flash
    }

    private constructor(parcel: Parcel) : this() {
        facing = parcel.readInt()
        // A marker of 0 means null and no value follows; any other marker means the next int is
        // the value.
        ratioX = if (parcel.readInt() == 0) null else parcel.readInt()
        ratioY = if (parcel.readInt() == 0) null else parcel.readInt()
        autoFocus = parcel.readInt() != 0
        flash = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(facing)
        // For example, a ratioX of 16 writes 1 then 16, while null writes only 0, so the reader
        // stays in step.
        if (ratioX == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ratioX!!)
        }
        if (ratioY == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(ratioY!!)
        }
        // Written as 1 or 0; the reader treats any non-zero value as true.
        out.writeInt(if (autoFocus) 1 else 0)
        out.writeInt(flash)
    }

    /**
     * Named CREATOR, the field name that Android's Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<CameraViewState> {
        override fun createFromParcel(parcel: Parcel): CameraViewState {
            return CameraViewState(parcel)
        }

        override fun newArray(size: Int): Array<CameraViewState?> {
            return arrayOfNulls(size)
        }
    }
}
