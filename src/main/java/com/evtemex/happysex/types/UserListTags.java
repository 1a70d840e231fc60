/*
 * String constants naming four user list tags: recommend, hot, freshman and following.
 */
package com.evtemex.happysex.types;

public class UserListTags {

    public static final String RECOMMEND = "recommend";
    public static final String HOT = "hot";
    public static final String FRESHMAN = "freshman";
    public static final String FOLLOWING = "following";
}
