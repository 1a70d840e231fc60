package com.evtemex.happysex.repository.dto

/**
 * Body of my/roleInfo. No caller reads a field of it yet, so it declares none; Gson skips the
 * fields the server sends.
 */
class RoleInfo
