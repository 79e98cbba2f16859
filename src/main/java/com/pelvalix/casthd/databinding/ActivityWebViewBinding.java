/*
 * Binds the web page screen's back icon, error image, progress bar, refresh container and WebView
 * into final fields. A caller either inflates activity_web_view or passes an existing root to
 * bind. bind finds each child by ID in field order and throws on the first one that is absent.
 * Otherwise it builds the binding in one step through the private constructor, so every field is
 * set before the object reaches a caller.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.pelvalix.casthd.R;

/**
 * Binds activity_web_view. Its root must be a LinearLayout, and all five child IDs must be present
 * in that layout.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  /**
   * The same view that was passed to bind; getRoot returns it as a LinearLayout, so callers need
   * no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView networkErrorIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final WebView webView;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIv,
      @NonNull ImageView networkErrorIv, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.networkErrorIv = networkErrorIv;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return the layout root itself; had it attached,
    // inflate would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // With attachToParent true and a null parent, this call throws, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so a child nested inside another
   * container, such as the refresh layout, is still found.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.network_error_iv;
      ImageView networkErrorIv = rootView.findViewById(id);
      if (networkErrorIv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, backIv, networkErrorIv,
          progressBar, refreshLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
