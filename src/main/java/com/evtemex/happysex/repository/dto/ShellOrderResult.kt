/*
 * Outcome of a shell order: its id, the shells bought and the total price.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
class ShellOrderResult {
    /**
     * lateinit, so reading orderId before it is assigned throws.
     */
    lateinit var orderId: String // 订单编号
    var shellCount = 0 // 贝壳数
    var price = .0 // 总价
}
