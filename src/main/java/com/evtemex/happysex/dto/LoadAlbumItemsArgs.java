/*
 * Arguments to load a user's album items of one photoType, both set at construction.
 */
package com.evtemex.happysex.dto;

public class LoadAlbumItemsArgs {
    public String userId;
    public String photoType;

    public LoadAlbumItemsArgs(String userId, String photoType) {
        this.userId = userId;
        this.photoType = photoType;
    }
}
