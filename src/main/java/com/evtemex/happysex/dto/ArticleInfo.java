/*
 * One article with its title, content, image, disclaimer text and time.
 */
package com.evtemex.happysex.dto;

public class ArticleInfo {
    public String articleId;
    public String content;
    public String disclaimerText;
    public String imgUrl;
    public long logTime;
    public String title;
}
