/*
 * One search hit. It can hold user fields (nickname, signText, gender, tags, headImg, userId) and
 * content fields (articleId, contentId, title, summary, imgUrl, accessUrl), along with a type
 * string.
 */
package com.evtemex.happysex.repository.dto;

public class SearchResultItem {
    public String nickname;
    public String signText;
    public String summary;
    public String userId;
    public String articleId;
    public String contentId;
    public String type;
    public String gender;
    public String tags;
    public String headImg;
    public String title;
    public String imgUrl;
    public String accessUrl;
}
