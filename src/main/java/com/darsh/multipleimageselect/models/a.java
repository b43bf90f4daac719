package com.darsh.multipleimageselect.models;

/**
 * One album: a is its name, b the path of its cover image.
 */
public class a {
    public String a;
    public String b;

    public a(String name, String cover) {
        this.a = name;
        this.b = cover;
    }
}
