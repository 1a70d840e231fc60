/*
 * Supplies the given activity's own ViewModelStore as a plain function value, returning that store
 * on every call.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatActivityViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
