/*
 * A share URL and its share type, both lateinit and required before being read.
 */
package com.evtemex.happysex.repository.dto

class ShareInfo {
    lateinit var shareUrl: String
    lateinit var shareType: String
}
