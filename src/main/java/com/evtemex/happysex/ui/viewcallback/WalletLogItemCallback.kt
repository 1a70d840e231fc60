package com.evtemex.happysex.ui.viewcallback

import com.evtemex.happysex.repository.dto.WalletLogItem

/**
 * Declares the handler for a tap on a wallet log row, which receives the WalletLogItem.
 */
interface WalletLogItemCallback {
    fun onClickVisitorItem(logItem: WalletLogItem)
}
