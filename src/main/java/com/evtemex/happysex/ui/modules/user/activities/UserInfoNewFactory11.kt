/*
 * Returns the given activity's default ViewModel factory each time this function value is invoked.
 */
package com.evtemex.happysex.ui.modules.user.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class UserInfoNewFactory11 (private val activity:ComponentActivity):()-> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
