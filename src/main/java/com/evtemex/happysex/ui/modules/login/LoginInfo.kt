/*
 * Carries a user's uid, token and account type together.
 */
package com.evtemex.happysex.ui.modules.login

data class LoginInfo(val uid: String, val token: String, val accountType: String)
