/*
 * Binds ServerActivity's back button and WebView from its layout and routes back-button taps to
 * onViewClicked; unbind clears both fields and the listener.
 */
package com.jalvedor.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvedor.R;

public class ServerActivity_ViewBinding implements Unbinder {
  private ServerActivity target;

  private View view2131296616;

  @UiThread
  public ServerActivity_ViewBinding(ServerActivity target) {
    // Looks up views from the activity's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerActivity_ViewBinding(final ServerActivity target, View source) {
    this.target = target;

    View view;
    // Only the back button gets a click listener; the WebView is bound as a field only.
    view = Utils.findRequiredView(source, R.id.iv_server_back, "field 'ivServerBack' and method 'onViewClicked'");
    target.ivServerBack = Utils.castView(view, R.id.iv_server_back, "field 'ivServerBack'", ImageView.class);
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvServer = Utils.findRequiredViewAsType(source, R.id.wv_server, "field 'wvServer'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerActivity target = this.target;
    // Throws on a second call, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivServerBack = null;
    target.wvServer = null;

    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
