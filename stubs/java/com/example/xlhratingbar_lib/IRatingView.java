package com.example.xlhratingbar_lib;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for XLHRatingBar's star provider (com.example.xlhratingbar_lib), which no registry
 * serves: gives the view of each star, its state for a rating, and the image of each state.
 */
public interface IRatingView {
    ImageView getRatingView(Context context, int position, int numStars);

    int getCurrentState(float rating, int numStars, int position);

    int getStateRes(int position, int state);
}
