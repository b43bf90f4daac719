/*
 * A Realm-stored restaurant record made of plain fields with getters and setters. id is the Realm
 * primary key, so no two stored restaurants share one. The three phones and thirteen image slots
 * are separate numbered fields rather than lists, so any code that walks them must name each one.
 * The favourite state sits in two fields that are written separately: a string and a boolean.
 */
package com.devlomi.syrianrestaurantsinegypt.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One restaurant as the server sends it; "0" marks a missing phone or menu image. favorite holds
 * "fav" for a favourite, and fav mirrors it for the list's like button.
 */
public class Restaurant extends RealmObject {
    /**
     * As the Realm primary key, id must be unique among stored Restaurant objects.
     */
    @PrimaryKey
    private String id;
    private String name;
    private String gov;
    private String icon;
    private String address;
    /**
     * Three fixed phone fields. DetailsTest expects unset phones to be hidden on the details
     * screen and left out of shared text.
     */
    private String phone1;
    private String phone2;
    private String phone3;
    /**
     * The thirteen menu image slots keep their numbered order. MenuButtonListener passes them on
     * as the "image1" to "image13" extras in this same order.
     */
    private String image1;
    private String image2;
    private String image3;
    private String image4;
    private String image5;
    private String image6;
    private String image7;
    private String image8;
    private String image9;
    private String image10;
    private String image11;
    private String image12;
    private String image13;
    /**
     * Written only through setFavTag. No getter for it appears here.
     */
    private String favorite;
    /**
     * The boolean that isFav and setFav read and write. It is separate from favorite.
     */
    private boolean fav;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGov() {
        return gov;
    }

    public void setGov(String gov) {
        this.gov = gov;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhone3() {
        return phone3;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public String getImage3() {
        return image3;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public String getImage4() {
        return image4;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public String getImage5() {
        return image5;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public String getImage6() {
        return image6;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public String getImage7() {
        return image7;
    }

    public void setImage7(String image7) {
        this.image7 = image7;
    }

    public String getImage8() {
        return image8;
    }

    public void setImage8(String image8) {
        this.image8 = image8;
    }

    public String getImage9() {
        return image9;
    }

    public void setImage9(String image9) {
        this.image9 = image9;
    }

    public String getImage10() {
        return image10;
    }

    public void setImage10(String image10) {
        this.image10 = image10;
    }

    public String getImage11() {
        return image11;
    }

    public void setImage11(String image11) {
        this.image11 = image11;
    }

    public String getImage12() {
        return image12;
    }

    public void setImage12(String image12) {
        this.image12 = image12;
    }

    public String getImage13() {
        return image13;
    }

    public void setImage13(String image13) {
        this.image13 = image13;
    }

    /**
     * Sets only the string field and leaves fav untouched. A caller that changes favourite state
     * must set both to keep fav mirroring favorite.
     */
    public void setFavTag(String favorite) {
        this.favorite = favorite;
    }

    public boolean isFav() {
        return fav;
    }

    public void setFav(boolean fav) {
        this.fav = fav;
    }
}
