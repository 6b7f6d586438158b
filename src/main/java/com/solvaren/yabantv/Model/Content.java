/*
 * Bundles what one content section shows: a title, an int content type, two news lists and a
 * program list. The setters store the given list references as they are, with no copy or null
 * check, and every field stays null or 0 until it is set. contentType has a setter but no getter,
 * so readers use the public field.
 */
package com.solvaren.yabantv.Model;

import java.util.ArrayList;

public class Content {
    public ArrayList<News> newsList;
    public ArrayList<News> actualNewsList;
    public ArrayList<Program> programList;
    public int contentType;
    public String contentTitle; //İçerik başlığı

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
    }

    public void setActualNewsList(ArrayList<News> actualNewsList) {
        this.actualNewsList = actualNewsList;
    }

    public ArrayList<News> getActualNewsList(){
        return actualNewsList;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public void setNewsList(ArrayList<News> newsList) {
        this.newsList = newsList;
    }

    public ArrayList<News> getNewsList() {
        return newsList;
    }

    public void setProgramList(ArrayList<Program> programList) {
        this.programList = programList;
    }

    public ArrayList<Program> getProgramList() {
        return programList;
    }
}
