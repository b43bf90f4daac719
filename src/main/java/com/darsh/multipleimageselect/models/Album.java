package com.darsh.multipleimageselect.models;

/**
 * One album: its name and the path of its cover image.
 */
public class Album {
    public String name;
    public String cover;

    /**
     * The cover is the DATA column's file path.
     */
    public Album(String name, String cover) {
        this.name = name;
        this.cover = cover;
    }
}
