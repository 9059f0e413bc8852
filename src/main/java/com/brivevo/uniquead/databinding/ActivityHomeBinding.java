/*
 * Gives typed access to the views of the activity_home layout: an ImageView, two TextViews and an
 * appcompat Toolbar under a CoordinatorLayout root. The two inflate overloads funnel into bind, so
 * every instance comes from a lookup that found all four ids. Fields are final and set once, so
 * binding a new tree means calling inflate or bind again.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnRefreshHome;

  @NonNull
  public final TextView lblClosingBalance;

  @NonNull
  public final TextView lblCustomerName;

  @NonNull
  public final Toolbar toolbarHome;

  /**
   * Private, so instances come only from bind, after every lookup returned a non-null view.
   */
  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnRefreshHome, @NonNull TextView lblClosingBalance,
      @NonNull TextView lblCustomerName, @NonNull Toolbar toolbarHome) {
    this.rootView = rootView;
    this.btnRefreshHome = btnRefreshHome;
    this.lblClosingBalance = lblClosingBalance;
    this.lblCustomerName = lblCustomerName;
    this.toolbarHome = toolbarHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterward gives the same tree either
    // way, but it means a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnRefreshHome;
      // findViewById searches rootView and its descendants and returns the first match, so if the
      // layout repeats an id, the earliest view in that search is the one bound.
      ImageView btnRefreshHome = rootView.findViewById(id);
      if (btnRefreshHome == null) {
        break missingId;
      }

      id = R.id.lblClosingBalance;
      TextView lblClosingBalance = rootView.findViewById(id);
      if (lblClosingBalance == null) {
        break missingId;
      }

      id = R.id.lblCustomerName;
      TextView lblCustomerName = rootView.findViewById(id);
      if (lblCustomerName == null) {
        break missingId;
      }

      id = R.id.toolbar_home;
      Toolbar toolbarHome = rootView.findViewById(id);
      if (toolbarHome == null) {
        break missingId;
      }

      return new ActivityHomeBinding((CoordinatorLayout) rootView, btnRefreshHome,
          lblClosingBalance, lblCustomerName, toolbarHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
