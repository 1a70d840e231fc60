/*
 * Holds two integer reward amounts, one per share target, both defaulting to zero.
 */
package com.evtemex.happysex.repository.dto

class ShareAppReward {
    var wxTimelineReward: Int = 0
    var wxSessionReward: Int = 0
}
