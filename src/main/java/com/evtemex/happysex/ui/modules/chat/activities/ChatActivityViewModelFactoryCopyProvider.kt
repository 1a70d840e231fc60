/*
 * A function object that returns the activity's default ViewModel factory each time it is invoked,
 * so it fits where a factory producer lambda is expected.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChatActivityViewModelFactoryCopyProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
