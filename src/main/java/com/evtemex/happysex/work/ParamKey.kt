/*
 * Enum constants whose names act as input Data keys. JobWorker uses PARAM_1's name, which equals
 * its PARAM_1 constant.
 */
package com.evtemex.happysex.work

enum class ParamKey {
    PARAM_1,
    PARAM_2,
    PARAM_3,
    PARAM_4,
    PARAM_5
}
