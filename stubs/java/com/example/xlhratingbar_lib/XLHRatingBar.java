package com.example.xlhratingbar_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Stand-in for XLHRatingBar (com.example.xlhratingbar_lib), which no registry serves: a row of
 * numStars stars; its IRatingView makes each star's view and says which image shows for the rating.
 */
public class XLHRatingBar extends LinearLayout {
    private int numStars = 5;
    private float rating;
    private IRatingView ratingView;

    public XLHRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setNumStars(int numStars) {
        this.numStars = numStars;
        drawStars();
    }

    public void setRating(float rating) {
        this.rating = rating;
        drawStars();
    }

    public void setRatingView(IRatingView ratingView) {
        this.ratingView = ratingView;
        drawStars();
    }

    private void drawStars() {
        removeAllViews();
        if (ratingView == null) {
            return;
        }
        for (int i = 0; i < numStars; i++) {
            ImageView star = ratingView.getRatingView(getContext(), i, numStars);
            int state = ratingView.getCurrentState(rating, numStars, i);
            star.setImageResource(ratingView.getStateRes(i, state));
            addView(star);
        }
    }
}
