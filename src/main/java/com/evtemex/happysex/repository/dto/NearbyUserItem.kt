/*
 * Mutable record for one nearby user; dist reads 0.0 until assigned, and tags and signText may
 * stay null.
 */
package com.evtemex.happysex.repository.dto

class NearbyUserItem {
    lateinit var userId: String
    lateinit var headImg: String
    lateinit var nickname: String
    lateinit var gender: String
    var dist: Double = 0.0
    var tags: String? = null
    var signText: String? = null
}
