/*
 * Builds CalculatorActivity and checks its WebView: the loaded address, JavaScript turned on, and
 * a loading dialog that closes once the page reports it has finished. Robolectric's WebView
 * fetches nothing, so the finish callback is called by hand with the loaded URL.
 */
package com.jalvedor.home.activity;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.jalvedor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mortgage calculator (J8): an outside page, which this test does not fetch. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {
    @Test
    public void theLoadingDialogGoesOnceThePageHasLoaded() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        WebView page = calculator.findViewById(R.id.wb_calculator);
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url.startsWith("http://dora.jiaoyi.ke.com/m/calculator"));
        assertTrue(page.getSettings().getJavaScriptEnabled());
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // Calling the app's own WebViewClient is what dismisses the dialog; without this call the
        // dialog would stay up.
        shadowOf(page).getWebViewClient().onPageFinished(page, url);
        assertFalse(loading.isShowing());

        // The back icon finishes the activity once the looper has run the click.
        calculator.findViewById(R.id.iv_calculator_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(calculator.isFinishing());
    }
}
