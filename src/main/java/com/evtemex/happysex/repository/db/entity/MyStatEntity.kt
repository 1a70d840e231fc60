package com.evtemex.happysex.repository.db.entity

class MyStatEntity {
    lateinit var uid: String

    var followingCount: Int = 0

    var followerCount: Int = 0

    var visitorCount: Int = 0

    /**
     * giftCount defaults to null, unlike the other counters, which start at 0.
     */
    var giftCount: Int? = null
}
