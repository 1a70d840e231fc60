package com.evtemex.happysex.kotlin

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this.isTrue().not()
