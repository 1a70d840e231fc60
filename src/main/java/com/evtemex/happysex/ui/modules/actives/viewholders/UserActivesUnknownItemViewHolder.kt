/*
 * Row holder for activity items of an unrecognised kind, and it binds nothing.
 */
package com.evtemex.happysex.ui.modules.actives.viewholders

import com.evtemex.happysex.databinding.ItemUserActivesUnknownBinding
import com.evtemex.happysex.ui.modules.home.adapters.data.UserActiveItem
import com.evtemex.happysex.ui.viewcallback.UserActiveItemCallback

class UserActivesUnknownItemViewHolder(val viewBinding: ItemUserActivesUnknownBinding) : UserActivesItemViewHolder(viewBinding) {

    /**
     * Does nothing, so the row shows only what its layout defines.
     */
    override fun setData(
        items: List<UserActiveItem>,
        callback: UserActiveItemCallback,
    ) {
    }
}
