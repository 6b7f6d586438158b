/*
 * One chapter of a program, linked by program_id, with title, description, image path, an int
 * type, a video URL, slug and creation time. The getters return the raw values, and created_at
 * stays a string rather than a parsed date.
 */
package com.solvaren.yabantv.Model;

public class ProgramChapter {
    public int id;
    public int program_id;
    public String title;
    public String description;
    public String img_path;
    public int type;
    public String video_url;
    public String created_at;
    public String slug;

    public ProgramChapter () {}

    public String getCreatedAt() {
        return created_at;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return img_path;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getVideoUrl() {
        return video_url;
    }
}
