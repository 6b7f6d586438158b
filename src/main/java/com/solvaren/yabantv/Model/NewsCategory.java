/*
 * Adds an integer sort field; the inherited static parse still builds ProgramCategory objects.
 */
package com.solvaren.yabantv.Model;

public class NewsCategory extends ProgramCategory {
    public int sort;
}
