/*
 * Couples a list of ContentPhoto entries with one Content section.
 */
package com.solvaren.yabantv.Model;

import java.util.ArrayList;

public class HomeContent {

    public ArrayList<ContentPhoto> contentPhotoList;
    public Content content;

}
