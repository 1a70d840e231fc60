/*
 * Intent action strings for the two kinds of incoming push: the default message and the
 * pass-through custom message.
 */
package com.evtemex.happysex.push

enum class PushAction(val action: String) {

    ACTION_NEW_PUSH("com.evtemex.happysex.services.action.ACTION_NEW_PUSH"),                             // 新的默认推送消息

    ACTION_NEW_PUSH_CUSTOM("com.evtemex.happysex.services.action.ACTION_NEW_PUSH_CUSTOM")                // 新的透传推送消息

}
