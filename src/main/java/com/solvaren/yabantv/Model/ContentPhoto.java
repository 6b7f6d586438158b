package com.solvaren.yabantv.Model;

/**
 * Plain pair with no logic. Both fields stay null until assigned.
 */
public class ContentPhoto {

    public String contentID; //Iceriğin ID sini tutmak icin kullanılır.
    public String photoUrl; //Fotonun URL adresi

}
