/*
 * Marker annotation with no members, kept only at source level.
 */
package com.evtemex.happysex.ui.modules.cameraview.annotations

@Retention(AnnotationRetention.SOURCE)
annotation class Facing
