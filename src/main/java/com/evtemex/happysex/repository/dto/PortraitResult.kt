/*
 * Carries a portrait image URL and its thumbnail URL, either of which may be null.
 */
package com.evtemex.happysex.repository.dto

class PortraitResult {
    var imgUrl: String? = null
    var thumbUrl: String? = null
}
