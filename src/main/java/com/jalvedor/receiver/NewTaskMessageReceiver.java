/*
 * A broadcast receiver that accepts any intent delivered to it and does nothing with it.
 */
package com.jalvedor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NewTaskMessageReceiver extends BroadcastReceiver {
	public NewTaskMessageReceiver() {
	}
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
