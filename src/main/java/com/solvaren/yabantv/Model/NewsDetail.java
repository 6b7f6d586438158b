/*
 * Extends a News item with keywords and full content text.
 */
package com.solvaren.yabantv.Model;

public class NewsDetail extends News {
    public String keywords;
    public String content;

    public NewsDetail() {}

    public String getContent() {
        return content;
    }
}
