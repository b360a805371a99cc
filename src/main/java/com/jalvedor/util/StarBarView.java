/*
 * Tells the rating bar library how to draw each star: a plain ImageView, a state of 2 (full) or 0
 * (empty), and the icon for that state.
 */
package com.jalvedor.util;

import android.content.Context;
import android.widget.ImageView;

import com.example.xlhratingbar_lib.IRatingView;
import com.jalvedor.R;

public class StarBarView implements IRatingView {
    @Override
    public ImageView getRatingView(Context context, int starCount, int totalCount) {
        return new ImageView(context);
    }

    @Override
    public int getCurrentState(float progress, int starCount, int position) {
        int state = 0;
        // A star is full when position + 1 is at or below progress. With progress 3.5, position 2
        // gives -0.5, full; position 3 gives 0.5, empty.
        if ((position + 1 - progress) <= 0.0f) {
            state = 2;
        } else if ((position + 1 - progress) > 0.0f) {
            state = 0;
        }
        return state;
    }

    @Override
    public int getStateRes(int position, int state) {
        if (state == 0) {
            return R.mipmap.icon_star_um;
        } else if (state == 2) {
            return R.mipmap.icon_star;
        } else {
            return R.mipmap.icon_star_um;
        }
    }
}
