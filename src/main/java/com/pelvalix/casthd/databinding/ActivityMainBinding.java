/*
 * Wraps the activity_main layout, whose root is a DrawerLayout. The binding exposes that root a
 * second time as drawerLayout, alongside seven children: three text views, an image view, a
 * NavigationView, a plain view and a CastNoScrollViewPager. Both inflate overloads lead into bind.
 * bind resolves the children by ID in a fixed order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.pelvalix.casthd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.pelvalix.casthd.R;
import com.pelvalix.casthd.weight.CastNoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView btnAboutUs;

  @NonNull
  public final TextView btnExit;

  /**
   * Same object as the root returned by getRoot, kept as its own field with the DrawerLayout type.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView iconLogo;

  @NonNull
  public final NavigationView navViewLeft;

  @NonNull
  public final View split;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final CastNoScrollViewPager viewPager;

  /**
   * Private; instances come only from bind, once every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull TextView btnAboutUs,
      @NonNull TextView btnExit, @NonNull DrawerLayout drawerLayout, @NonNull ImageView iconLogo,
      @NonNull NavigationView navViewLeft, @NonNull View split, @NonNull TextView tvAppName,
      @NonNull CastNoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.btnAboutUs = btnAboutUs;
    this.btnExit = btnExit;
    this.drawerLayout = drawerLayout;
    this.iconLogo = iconLogo;
    this.navViewLeft = navViewLeft;
    this.split = split;
    this.tvAppName = tvAppName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root is left detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The addView below attaches the root when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id set to the missing ID. The throw below
    // reports it.
    missingId: {
      id = R.id.btn_about_us;
      TextView btnAboutUs = rootView.findViewById(id);
      if (btnAboutUs == null) {
        break missingId;
      }

      id = R.id.btn_exit;
      TextView btnExit = rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      // The root itself is the drawer layout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // The root cast just above runs before this lookup. A root that is not a DrawerLayout
      // therefore throws ClassCastException as soon as btn_about_us and btn_exit are found, before
      // the later IDs are checked.
      id = R.id.icon_logo;
      ImageView iconLogo = rootView.findViewById(id);
      if (iconLogo == null) {
        break missingId;
      }

      id = R.id.nav_view_left;
      NavigationView navViewLeft = rootView.findViewById(id);
      if (navViewLeft == null) {
        break missingId;
      }

      id = R.id.split;
      View split = rootView.findViewById(id);
      if (split == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findViewById is generic, so a view with this ID that is not a CastNoScrollViewPager makes
      // this assignment throw ClassCastException.
      CastNoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and drawerLayout point at the same view, and the root has already passed the
      // DrawerLayout cast above.
      return new ActivityMainBinding((DrawerLayout) rootView, btnAboutUs, btnExit, drawerLayout,
          iconLogo, navViewLeft, split, tvAppName, viewPager);
    }
    // Converts the failing ID to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
