/*
 * A RelativeLayout the user can drag inside its parent, which snaps to the left or right edge on
 * release. onInterceptTouchEvent takes the gesture from children once the finger moves past the
 * touch slop. onTouchEvent then moves the view by margins, or by layout() when it has no layout
 * params, clamped to the parent bounds. On ACTION_UP it snaps and tells the listener. Both
 * handlers share downX and downY, the touch-down point in view-local coordinates that each move
 * offset is measured from.
 */
package com.pelvalix.common.widegt;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

// 可拖动的布局，松手后吸附到左右边缘。
public class CastLRReboundDragView extends RelativeLayout {
  private float                     downX;
  private float                     downY;
  private OnDragViewClickListener   onDragViewClickListener;
  /**
   * Snap threshold in pixels. init sets it to half the real display width.
   */
  private float                     alignDistance;
  private boolean                   leftAlign      = true,
                                    rightAlign     = true,
                                    topAlign       = true,
                                    bottomAlign    = true;
                                    
  /**
   * The side chosen by the last release that fell in a snap zone.
   */
  private boolean                   snapLeft       = true;

  public CastLRReboundDragView(Context context) {
    this(context, null);
  }

  public boolean isBottomAlign() {
    return bottomAlign;
  }

  public boolean isSnapLeft() {
    return snapLeft;
  }

  public boolean isLeftAlign() {
    return leftAlign;
  }

  public boolean isRightAlign() {
    return rightAlign;
  }

  public boolean isTopAlign() {
    return topAlign;
  }

  /**
   * getRealMetrics gives the full display size. Integer division means a width of 1081 gives 540.
   */
  public void init(Context context, AttributeSet attrs) {
        // 获取屏幕分辨率，以屏幕宽度的一半作为吸边距离
    DisplayMetrics displayMetrics = new DisplayMetrics();
    WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = windowManager.getDefaultDisplay();
    display.getRealMetrics(displayMetrics);
    int displayWidth  = displayMetrics.widthPixels;
    alignDistance =  displayWidth/2;
  }

  public float getAlignDistance() {
    return alignDistance;
  }

  public OnDragViewClickListener getOnDragViewClickListener() {
    return onDragViewClickListener;
  }

  /**
   * On ACTION_DOWN the offset is zero, so the event goes to super. Once a move passes the slop on
   * either axis it returns true, which sends later events to onTouchEvent, and calls
   * onDragStarted.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        break;
      case MotionEvent.ACTION_MOVE:
        break;
      default:
        return super.onInterceptTouchEvent(event);
    }
    float mx = event.getX() - downX;
    float my = event.getY() - downY;
    // A move within the slop on both axes is left to children, so taps still reach them.
    if (Math.abs(mx) <=
            ViewConfiguration.get(this.getContext()).getScaledTouchSlop() &&
            Math.abs(my) <=
                    ViewConfiguration.get(this.getContext()).getScaledTouchSlop()) {
      return super.onInterceptTouchEvent(event);
    } else {
      if (onDragViewClickListener != null) {
        onDragViewClickListener.onDragStarted();
      }
      return true;
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {

    // Null params are allowed here and switch the move to layout().
    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();

    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        return super.onTouchEvent(event);
      case MotionEvent.ACTION_MOVE:
        float mx = event.getX() - downX;
        float my = event.getY() - downY;
        // Moves under the slop return true without shifting the view, so jitter doesn't move it.
        if (Math.abs(mx) <
                ViewConfiguration.get(this.getContext()).getScaledTouchSlop() &&
                Math.abs(my) <
                        ViewConfiguration.get(this.getContext()).getScaledTouchSlop()) {
          return true;
        }
        // The new bounds are the current position plus the finger offset. A left of 100 with mx 30
        // gives l 130.
        int l = (int) (getLeft() + mx);
        int t = (int) (getTop() + my);
        int r = l + getWidth();
        int b = t + getHeight();

        // This clamps to the parent's width. With a parent of 1080, a width of 200 and r 1150, it
        // gives l 880 and r 1080.
        if (l <= 0) {
          l = 0;
          r = getWidth();
        }
        else if (r > ((ViewGroup)getParent()).getWidth()){
          r = ((ViewGroup)getParent()).getWidth();
          l = ((ViewGroup)getParent()).getWidth() - getWidth();
        }

        if (t <= 0) {
          t = 0;
          b = getHeight();
        }
        else if (b > ((ViewGroup)getParent()).getHeight()){
          b = ((ViewGroup)getParent()).getHeight();
          t = ((ViewGroup)getParent()).getHeight() - getHeight();
        }

        if (lp == null) {
          layout(l, t, r, b);
        }
        else {
          lp.leftMargin = l;
          lp.topMargin = t;
          setLayoutParams(lp);
        }
        return true;
      case MotionEvent.ACTION_UP:
        // The left zone is checked first. With a parent of 1080, alignDistance 540 and a width of
        // 200, x 500 snaps left, and x 600 gives 800 >= 540, so it snaps right.
        if (getX() <= alignDistance) {
          snapLeft = true;
          // snapLeft is recorded even when leftAlign is false, and then the view stays where it
          // was released.
          if (leftAlign) {
            if (lp == null) {
              // getY keeps the vertical position, so only x changes.
              layout(0, (int) getY(), getWidth(), (int) getY() + getHeight());
            }
            else {
              lp.leftMargin = 0;
              lp.topMargin = (int) getY();
              setLayoutParams(lp);
            }
          }
        }
        else if (getX() + getWidth() >=
          ((ViewGroup)getParent()).getWidth() - alignDistance) {
          snapLeft = false;
          if (rightAlign) {
            if (lp == null) {
              layout(((ViewGroup)getParent()).getWidth() - getWidth(), (int) getY(),
                      ((ViewGroup)getParent()).getWidth(),
                      (int) getY() + getHeight());
            }
            else {
              lp.leftMargin = ((ViewGroup)getParent()).getWidth() - getWidth();
              lp.topMargin = (int) getY();
              setLayoutParams(lp);
            }
          }
        }
        // This is called on every release, whether or not a snap happened.
        if (onDragViewClickListener != null) {
          onDragViewClickListener.onDragFinished(this);
        }
        return true;
      // ACTION_CANCEL and other actions end here without snapping or notifying the listener.
      default:
        break;
    }
    return true;
  }

  /**
   * Replaces the half-display default from the next release on.
   */
  public void setAlignDistance(float alignDistance) {
    this.alignDistance = alignDistance;
  }

  public void setBottomAlign(boolean bottomAlign) {
    this.bottomAlign = bottomAlign;
  }

  public void setLeftAlign(boolean leftAlign) {
    this.leftAlign = leftAlign;
  }

  public void setOnDragViewClickListener(OnDragViewClickListener onDragViewClickListener) {
    this.onDragViewClickListener = onDragViewClickListener;
  }

  public void setRightAlign(boolean rightAlign) {
    this.rightAlign = rightAlign;
  }

  public void setTopAlign(boolean topAlign) {
    this.topAlign = topAlign;
  }

  public CastLRReboundDragView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  /**
   * Being clickable makes super.onTouchEvent consume ACTION_DOWN, so the view receives the rest of
   * the gesture.
   */
  public CastLRReboundDragView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
     init(context, attrs);
     setFocusableInTouchMode(true);
     setClickable(true);
     setFocusable(true);
  }

  /**
   * onDragStarted is called only from onInterceptTouchEvent, while onDragFinished comes from each
   * ACTION_UP that reaches onTouchEvent.
   */
  public interface OnDragViewClickListener {
    void onDragFinished(CastLRReboundDragView dragView);
    void onDragStarted();
  }
}
