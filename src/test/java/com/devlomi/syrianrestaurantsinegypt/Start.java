/*
 * Starts the server through Host, launches the app and waits for the list to fill. It then prints
 * the activity name, the row count, and each row's name and governorate, and stops the server.
 */
package com.devlomi.syrianrestaurantsinegypt;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.devlomi.syrianrestaurantsinegypt.Activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the server stand-in, then the app from its launcher activity, and
 * what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Host.startServer();
        MainActivity main = Host.launch();
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.rv);
        Host.waitFor(() -> rv.getAdapter().getItemCount() > 0);
        System.out.println(main.getClass().getSimpleName() + " shows " + rv.getAdapter().getItemCount() + " restaurants:");
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Rows are bound into fresh holders of view type 0 rather than read from attached
            // children, so rows off screen print too.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            View row = holder.itemView;
            System.out.println("  " + ((TextView) row.findViewById(R.id.rest_name)).getText()
                    + " - " + ((TextView) row.findViewById(R.id.rest_gov)).getText());
        }
        Host.stopServer();
    }
}
