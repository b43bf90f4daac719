/*
 * A Realm-stored record holding one name. setGovName writes the field that getName reads.
 */
package com.devlomi.syrianrestaurantsinegypt.model;

import io.realm.RealmObject;

/**
 * One governorate of the filter dialog.
 */
public class Governorate extends RealmObject {
    private String name;

    public void setGovName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
