/*
 * A function object that returns the activity's ViewModelStore on each invoke, for use as a store
 * producer.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ChatActivityViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
