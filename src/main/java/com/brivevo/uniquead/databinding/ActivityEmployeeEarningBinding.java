/*
 * Gives typed access to the views of the activity_employee_earning layout. Both inflate overloads
 * build the view tree from that layout and pass its root to bind, which looks up a TextView, a
 * LinearLayout, a TabLayout and a ViewPager by id in a fixed order and throws as soon as one is
 * absent. An instance keeps the root and those four views in final fields, so it only reflects the
 * tree it was built from; getRoot hands that root back for the caller to install.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivevo.uniquead.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityEmployeeEarningBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final LinearLayout lnrTop;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  private ActivityEmployeeEarningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView lblBalance, @NonNull LinearLayout lnrTop, @NonNull TabLayout tabs,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.lblBalance = lblBalance;
    this.lnrTop = lnrTop;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmployeeEarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build layout params from, so the root's
    // layout attributes are not applied until it is placed somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmployeeEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the attach is done by addView instead; parent is still
    // passed so the root gets params that match it, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_employee_earning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmployeeEarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.lblBalance;
      TextView lblBalance = rootView.findViewById(id);
      if (lblBalance == null) {
        break missingId;
      }

      id = R.id.lnrTop;
      LinearLayout lnrTop = rootView.findViewById(id);
      if (lnrTop == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CoordinatorLayout; any other root class
      // throws ClassCastException.
      return new ActivityEmployeeEarningBinding((CoordinatorLayout) rootView, lblBalance, lnrTop,
          tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
