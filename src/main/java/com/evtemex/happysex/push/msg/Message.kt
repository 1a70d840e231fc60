/*
 * Only action is read from the push body; its other fields have no property here.
 */
package com.evtemex.happysex.push.msg

/**
 * The JSON body of a custom (pass-through) push; action names what the app should do with it.
 */
class Message {
    var action: String? = null
}
