/*
 * Shows three full-screen guide images in a ViewPager, then opens MainActivity. initVp builds one
 * ImageView per drawable, gives all of them one shared click listener, and hands them to
 * ViewVpAdapter. Tapping a page advances to the next one. Tapping the last page, or pressing back
 * on any page, starts MainActivity and finishes this activity.
 */
package com.jalvedor.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedor.MainActivity;
import com.jalvedor.R;
import com.jalvedor.base.BaseActivity;
import com.jalvedor.home.adapter.ViewVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuidePageActivity extends BaseActivity {

    @BindView(R.id.vp_GuidePageActivity)
    ViewPager vp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen flag is set before setContentView so the guide pages show without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_page);
        ButterKnife.bind(this);
        initVp();
    }

    private void initVp() {
        int[] guidePages = {R.mipmap.guide_page1, R.mipmap.guide_page2, R.mipmap.guide_page3};
        List<View> views = new ArrayList<View>();
        VpClickListener listener = new VpClickListener();
        ViewPager.LayoutParams mParams;
        for (int guidePage : guidePages) {
            ImageView img = new ImageView(this);
            img.setLayoutParams(new ViewPager.LayoutParams());
            img.setImageResource(guidePage);
            img.setOnClickListener(listener);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mParams = new ViewPager.LayoutParams();
            // Each image fills its pager page.
            mParams.width = ViewPager.LayoutParams.MATCH_PARENT;
            mParams.height = ViewPager.LayoutParams.MATCH_PARENT;
            img.setLayoutParams(mParams);
            views.add(img);
        }
        vp.setAdapter(new ViewVpAdapter(views));
    }

    /**
     * Advance-or-exit logic, shared by every page image.
     */
    private class VpClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // With three pages the count is 3, so only index 2 opens MainActivity; on index 0 or
            // 1, the tap moves to index 1 or 2.
            if (vp.getCurrentItem() == vp.getAdapter().getCount() - 1) {
                startActivity(new Intent(getBaseContext(), MainActivity.class));
                finish();
            } else {
                vp.setCurrentItem(vp.getCurrentItem() + 1);
            }
        }
    }

    public static void toGuidePageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, GuidePageActivity.class));
    }

    @Override
    public void onBackPressed() {
        // Back skips any remaining pages and goes straight to MainActivity rather than just
        // closing this screen.
        startActivity(new Intent(getBaseContext(), MainActivity.class));
        finish();
    }
}
