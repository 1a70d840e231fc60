/*
 * Arguments for sending a gift: recipient, gift id, name, image URL and count.
 */
package com.evtemex.happysex.repository.dto

class SentGiftArgs(var userId: String, var giftId: String, var name: String, var imgUrl: String, var count: Int)
