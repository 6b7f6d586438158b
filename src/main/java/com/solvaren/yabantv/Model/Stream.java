package com.solvaren.yabantv.Model;

/**
 * Schedule entry that names a program by program_id and keeps start, end and day as strings, plus
 * a live flag.
 */
public class Stream {
    public String name;
    public int program_id;
    public String start_event;
    public String end_event;
    public String day;
    /**
     * Boxed Boolean, null until setIsLive runs; unboxing getIsLive() before that throws
     * NullPointerException.
     */
    public Boolean isLive;

    public Stream() {
    }

    public String getEndEvent() {
        return end_event;
    }

    public void setIsLive(Boolean isLive) {
        this.isLive = isLive;
    }

    public Boolean getIsLive() {
        return isLive;
    }

    public String getName() {
        return name;
    }

    public int getProgramId() {
        return program_id;
    }

    public String getStartEvent() {
        return start_event;
    }
}
