/*
 * A RelativeLayout that inflates the title_layout resource into itself and paints a white
 * background. All three constructors call the same initView, so creating it from code or from XML
 * gives the same result.
 */
package com.pelvalix.common.widegt;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelvalix.common.R;

public class CastTitleRelative extends RelativeLayout {
  public CastTitleRelative(Context context) {
    super(context);
    initView();
  }

  private void initView() {
    inflate(getContext(), R.layout.title_layout, this);
    setBackgroundColor(Color.parseColor("#ffffff"));
  }

  public CastTitleRelative(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public CastTitleRelative(Context context,
                           AttributeSet attrs,
                           int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }
}
