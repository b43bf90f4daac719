/*
 * Persists a row's favourite toggle. Each callback sets the default Realm configuration from the
 * adapter context, opens a Realm and sets favTag and fav on the restaurant inside a transaction.
 * It then upserts the restaurant with copyToRealmOrUpdate, commits and closes.
 */
package com.devlomi.syrianrestaurantsinegypt.adapter;

import com.devlomi.syrianrestaurantsinegypt.model.Restaurant;
import com.like.LikeButton;
import com.like.OnLikeListener;

import io.realm.Realm;
import io.realm.RealmConfiguration;

class FavoriteListener implements OnLikeListener {

    final RestaurantAdapter adapter;
    final Restaurant restaurant;

    FavoriteListener(RestaurantAdapter adapter, Restaurant restaurant) {
        this.adapter = adapter;
        this.restaurant = restaurant;
    }

    @Override
    public void liked(LikeButton likeButton) {
        // deleteRealmIfMigrationNeeded wipes the stored data instead of migrating it when the
        // schema changes, and saved favourites go with it.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(adapter.context).deleteRealmIfMigrationNeeded().build());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();


        // The setters run after beginTransaction, which Realm requires if the restaurant is a
        // managed object.
        restaurant.setFavTag("fav");
        restaurant.setFav(true);


        realm.copyToRealmOrUpdate(restaurant);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void unLiked(LikeButton likeButton) {
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder(adapter.context).deleteRealmIfMigrationNeeded().build());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();


        restaurant.setFavTag(null);
        restaurant.setFav(false);

        // Unlike liked, unliking rebinds the whole list, so the rows show the cleared flag.
        adapter.notifyDataSetChanged();

        realm.copyToRealmOrUpdate(restaurant);
        realm.commitTransaction();
        realm.close();
    }
}
