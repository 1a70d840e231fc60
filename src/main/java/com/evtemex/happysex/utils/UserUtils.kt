/*
 * Derives membership and verification status, from an entity's fields or from the stored settings
 * of the logged-in user.
 */
package com.evtemex.happysex.utils

import android.content.Context
import com.evtemex.happysex.content.SettingHelper
import com.evtemex.happysex.repository.db.entity.VipEntity
import java.util.Date

object UserUtils {

    fun isVip(vipEntity: VipEntity?): Boolean {
        // Membership is true only when endTime is positive and still in the future. A null entity
        // or an endTime of 0 gives false.
        return vipEntity != null && 0L < vipEntity.endTime && Date().before(Date(vipEntity.endTime))
    }

    fun isVerified(verification: String?): Boolean {
        // Only the exact value "2" counts as verified.
        return !verification.isNullOrBlank() && verification == "2"
    }

    private fun isVipLoginUser(context: Context): Boolean {
        return SettingHelper.isCurrentUserVip(context)
    }

    private fun isFemaleLoginUser(context: Context): Boolean {
        return SettingHelper.equalsCurrentUserGender(context, "2")
    }

    fun isFemaleOrVipLoginUser(context: Context): Boolean {
        return isFemaleLoginUser(context) || isVipLoginUser(context)
    }
}
