package com.evtemex.happysex.content;

import com.evtemex.happysex.repository.db.entity.VipEntity;

import java.util.Date;

/**
 * VIP相关辅助类
 */
public class VipHelper {

    /**
     * 验证当前VIP状态是否有效
     *
     * @param vipEntity VIP信息
     * @return true：VIP状态有效，false：无效
     */
    public static boolean isValidateVip(VipEntity vipEntity) {
        // endTime is in epoch milliseconds, and 0 or a negative value means no VIP. VIP ends
        // exactly at endTime, measured against the device clock.
        return vipEntity != null && 0 < vipEntity.endTime && new Date().before(new Date(vipEntity.endTime));
    }

    /**
     * 验证当前VIP状态是否无效
     *
     * @param vipEntity VIP信息
     * @return true：VIP状态无效，false：有效
     */
    public static boolean isNotValidateVip(VipEntity vipEntity) {
        return !isValidateVip(vipEntity);
    }
}
