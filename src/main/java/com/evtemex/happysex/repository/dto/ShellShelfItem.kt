/*
 * One shell package on sale; both its original and discounted prices are held as strings, not
 * numbers.
 */
package com.evtemex.happysex.repository.dto

import androidx.annotation.Keep

@Keep
class ShellShelfItem {
    /**
     * These lateinit fields throw if read before they are assigned.
     */
    lateinit var id: String
    var shellCount = 0
    lateinit var sellingPrice: String // 原价
    lateinit var discountPrice: String // 折后价
    lateinit var state: String
    var sort = 0
    var logTime: Long = 0
}
