package com.evtemex.happysex.ui.listeners

/**
 * 隐私协议监听者
 */
interface OnPrivacyAgreementListener {
    /**
     * 当点击了同意后调用此方法
     */
    fun onPrivacyAgreementOk()

    /**
     * 当点击了取消后调用此方法
     */
    fun onPrivacyAgreementCancel()
}
