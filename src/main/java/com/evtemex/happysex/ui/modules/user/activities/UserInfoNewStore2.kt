/*
 * Returns the given activity's ViewModelStore each time this function value is invoked.
 */
package com.evtemex.happysex.ui.modules.user.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class UserInfoNewStore2(private val activity:ComponentActivity):()-> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
