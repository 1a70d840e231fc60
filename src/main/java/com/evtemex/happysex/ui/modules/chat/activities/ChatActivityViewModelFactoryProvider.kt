/*
 * A function object that reads the activity's default ViewModel factory on every invoke, so it can
 * be passed wherever a factory producer lambda is expected.
 */
package com.evtemex.happysex.ui.modules.chat.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ChatActivityViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
