/*
 * Order result holding an optional order id, a count and an integer value.
 */
package com.evtemex.happysex.repository.dto

class QbOrderResult {
    /**
     * Backticks are needed because val is a Kotlin keyword.
     */
    var `val`: Int = 0
    var orderId: String? = null
    var qbCount: Int = 0
}
