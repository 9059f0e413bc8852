/*
 * Binds the activity_parent_category layout, a CoordinatorLayout root holding a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. Both inflate methods inflate the layout without attaching
 * it and then hand the root to bind. bind checks the two ids in order and either builds the
 * binding or throws a NullPointerException naming the missing id.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityParentCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityParentCategoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView categoryRecycler, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.categoryRecycler = categoryRecycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off gives the root its layout params but keeps root as the
    // inflated view itself, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_parent_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // categoryRecycler is checked first, so if both views are missing, only its id is reported.
    missingId: {
      id = R.id.categoryRecycler;
      RecyclerView categoryRecycler = rootView.findViewById(id);
      if (categoryRecycler == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast only succeeds when the root passed in is a CoordinatorLayout.
      return new ActivityParentCategoryBinding((CoordinatorLayout) rootView, categoryRecycler,
          swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
