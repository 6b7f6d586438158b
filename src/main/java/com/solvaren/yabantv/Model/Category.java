/*
 * Base record of id, name, slug and status fields that ProgramCategory extends.
 */
package com.solvaren.yabantv.Model;

public class Category {
    public int id;
    public String name;
    public String slug;
    public int status;

    public int getId() { return id; }
    public String getName() { return name; }
}
