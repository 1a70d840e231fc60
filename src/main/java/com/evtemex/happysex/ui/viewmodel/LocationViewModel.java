/*
 * Declares an empty class that holds no state and no methods.
 */
package com.evtemex.happysex.ui.viewmodel;

public class LocationViewModel {
}
