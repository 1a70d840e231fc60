/*
 * Smallest user record: four lateinit strings, each of which throws if read before it is assigned.
 */
package com.evtemex.happysex.repository.dto

class UserSimpleInfo {
    lateinit var userId: String
    lateinit var portrait: String
    lateinit var nickname: String
    lateinit var gender: String
}
