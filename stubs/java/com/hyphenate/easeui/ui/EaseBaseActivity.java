package com.hyphenate.easeui.ui;

import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for EaseUI's EaseBaseActivity (com.hyphenate.easeui.ui), which no registry serves: the
 * AppCompat base of the chat screens.
 */
public class EaseBaseActivity extends AppCompatActivity {
}
