package com.evtemex.happysex.ui.modules.chat

/**
 * 输入状态模型
 */
data class ChatInputState(
    val uid: String,           // 账号 UID
    val userId: String,        // 用户 ID
    val inputType: String = "text",  // 输入类型
    val inputValue: String     // 输入内容
)
