/*
 * Wraps a single tag string, one object per tag.
 */
package com.evtemex.happysex.repository.dto;

public class TagItem {
    public String tag;
}
