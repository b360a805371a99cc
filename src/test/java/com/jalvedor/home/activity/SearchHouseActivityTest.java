/*
 * Drives the keyword search screen opened with houseType "0" and an empty type. Pressing Enter,
 * tapping a hot title or tapping a history tag starts SelectHouseActivity with the word as
 * houseTitle and adds the word to the kept history. All helpers share the one screen built in
 * setUp. type() enters a word and waits for the history to show it before taking the started
 * intent. found() builds the list screen from that intent and reads its titles once its loading
 * dialog closes. history() idles the main looper so the tag layout is current before the tags are
 * read.
 */
package com.jalvedor.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvedor.R;
import com.jalvedor.StandIn;
import com.jalvedor.util.bean.HomeGetHouseBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The keyword search (J6): hot titles, the kept history, and the list of what a search finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchHouseActivityTest {
    /**
     * Rebuilt in setUp after StandIn.reset(), so the history starts empty in each test.
     */
    private SearchHouseActivity search;

    @Before
    public void setUp() {
        StandIn.reset();
        // These extras are expected to be passed on unchanged to the list screen, as the houseType
        // and type checks after the first search show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHouseActivity.class)
                .putExtra("houseType", "0").putExtra("type", "");
        search = Robolectric.buildActivity(SearchHouseActivity.class, intent).setup().get();
    }

    /**
     * Reads the children's texts in order; with shownOnly set, a child with zero width is skipped,
     * and the test treats that as hidden by the collapsed history.
     */
    private static List<String> texts(ViewGroup group, boolean shownOnly) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (!shownOnly || group.getChildAt(i).getWidth() > 0) {
                // Every child is cast to TextView, so a child of any other view type would throw
                // here.
                texts.add(((TextView) group.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    private List<String> history(boolean shownOnly) {
        // Idling first lets pending layout passes run, so the widths that texts() reads come from
        // the latest layout.
        shadowOf(Looper.getMainLooper()).idle();
        return texts(search.findViewById(R.id.search_records), shownOnly);
    }

    /** Types a word and presses Enter; returns the screen that opens. */
    private Intent type(String word) {
        EditText edit = search.findViewById(R.id.search_edit);
        edit.requestFocus();
        // Robolectric tracks the activity's focus apart from the view, so this makes the
        // activity's getCurrentFocus() return the edit, as it would after a real tap.
        shadowOf(search).setCurrentFocus(edit);
        edit.setText(word);
        // Only the down event is sent; the search starts on it.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // The word showing in the history marks the search as handled, so the started intent is
        // not read too early.
        StandIn.await(() -> history(false).contains(word));
        // getNextStartedActivity removes the intent it returns, so each search's screen is read
        // once and a later call gets the next one.
        return shadowOf(search).getNextStartedActivity();
    }

    private List<String> found(Intent intent) {
        SelectHouseActivity screen = Robolectric.buildActivity(SelectHouseActivity.class, intent).setup().get();
        // The latest dialog is taken to be the list's loading dialog; once it closes, the adapter
        // holds the reply.
        StandIn.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        List<String> titles = new ArrayList<>();
        for (Object house : ((BaseQuickAdapter<?, ?>) ((RecyclerView) screen.findViewById(R.id.rv_newHouse_recy)).getAdapter()).getData()) {
            titles.add(((HomeGetHouseBean.ReturnDataBean.ListBean) house).title);
        }
        return titles;
    }

    /**
     * Robolectric measures text at about a pixel a character: on a narrow screen ten searches need
     * more than two lines, as they do on a phone.
     */
    @Test
    @Config(qualifiers = "w160dp")
    public void searchesAreKeptAndFindTheirHouses() {
        ViewGroup hot = search.findViewById(R.id.shl_search);
        StandIn.await(() -> hot.getChildCount() > 0);
        // texts(hot, false) counts every child whatever its width, so this is the full hot list in
        // the server's order.
        assertEquals(Arrays.asList("润禾·春和里", "翰林东苑", "维明学府", "锦绣天地", "万象城府", "古城印象"), texts(hot, false));

        // typed: the title, the subheading or the address holds it
        Intent select = type("花园");
        assertEquals(SelectHouseActivity.class.getName(), select.getComponent().getClassName());
        assertEquals("花园", select.getStringExtra("houseTitle"));
        assertEquals("0", select.getStringExtra("houseType"));
        assertEquals("", select.getStringExtra("type"));
        assertEquals(Arrays.asList("云栖苑", "南焦花园", "矿区花园"), found(select));
        assertEquals(Arrays.asList("古城印象", "悦府", "湖畔别墅"), found(type("正定")));

        // Child 2 is the third hot title, "维明学府"; tapping it both searches and records it.
        hot.getChildAt(2).performClick();
        StandIn.await(() -> history(false).size() == 3);
        // The newest search comes first: the hot title, then the two typed words.
        assertEquals(Arrays.asList("维明学府", "正定", "花园"), history(false));
        assertEquals(Arrays.asList("维明学府"), found(shadowOf(search).getNextStartedActivity()));

        // a tag searches again
        ((ViewGroup) search.findViewById(R.id.search_records)).getChildAt(1).performClick();
        // The tag at index 1 searches its own word again.
        assertEquals("正定", shadowOf(search).getNextStartedActivity().getStringExtra("houseTitle"));

        // ten kept, the newest first; some behind the arrow
        for (String word : Arrays.asList("长安", "桥西", "新华", "裕华", "藁城", "鹿泉", "栾城", "矿区")) {
            type(word);
        }
        // The oldest, "花园", is gone, and "正定" stays behind "维明学府": tapping its tag did not move it
        // to the front.
        List<String> kept = Arrays.asList("矿区", "栾城", "鹿泉", "藁城", "裕华", "新华", "桥西", "长安", "维明学府", "正定");
        assertEquals(kept, history(false));
        View arrow = search.findViewById(R.id.search_arrow);
        assertEquals(View.VISIBLE, arrow.getVisibility());
        // While collapsed, only the first six of the ten tags have width.
        assertEquals(kept.subList(0, 6), history(true));
        arrow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(kept, history(true));
        assertEquals(View.GONE, arrow.getVisibility());

        // clear all, after the dialog
        search.findViewById(R.id.search_delete_recording).performClick();
        // The latest dialog is the confirmation raised by the delete icon; its positive button
        // confirms the clear.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.await(() -> history(false).isEmpty());
    }
}
