/*
 * Pairs an integer id with a raw JSON string read through getJson.
 */
package com.solvaren.yabantv.Model;

public class AddressEntry {
    public int id;
    public String json;

    public String getJson() { return json; }

}
