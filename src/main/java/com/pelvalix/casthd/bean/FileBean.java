package com.pelvalix.casthd.bean;

import java.io.Serializable;

/**
 * One MediaStore row as the lists show it: size and time are display text, and type is 1 for
 * video, 2 for audio and 3 for images, as MediaQuery sets it.
 */
public class FileBean implements Serializable {
    private String id;
    private String name;
    private String path;
    /**
     * Held as display text, so comparing sizes as numbers means parsing this first.
     */
    private String size;
    private String time;
    /**
     * A FileBean whose type was never set keeps the int default 0, outside the 1 to 3 range.
     */
    private int type;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
