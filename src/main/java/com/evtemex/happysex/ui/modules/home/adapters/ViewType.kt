/*
 * Enum giving each feed item kind a fixed integer code from zero.
 */
package com.evtemex.happysex.ui.modules.home.adapters

enum class ViewType(val viewType: Int) {
    ITEM_UNKNOWN(0),
    ITEM_TYPE_TEXT(1),
    ITEM_TYPE_IMAGES(2),
    ITEM_TYPE_SHORT_VIDEO(3)
}
