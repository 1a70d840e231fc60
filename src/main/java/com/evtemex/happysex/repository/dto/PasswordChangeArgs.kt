/*
 * Pairs the current password with its replacement for one change request.
 */
package com.evtemex.happysex.repository.dto

class PasswordChangeArgs(var oldPassword: String, var newPassword: String)
