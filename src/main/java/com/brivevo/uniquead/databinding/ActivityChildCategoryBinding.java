/*
 * Binds the child-category layout's RecyclerView and its SwipeRefreshLayout to typed fields. The
 * inflate overloads build the tree from activity_child_category and call bind. bind checks
 * categoryRecycler first and swipeRefresh second, and returns a binding only when both are found.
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

public final class ActivityChildCategoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView categoryRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityChildCategoryBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityChildCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root has no layout parameters derived from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_child_category, parent, false);
    // Attaching is done by hand after inflating with false; a null parent with attachToParent true
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildCategoryBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // If categoryRecycler is missing, id still holds its resource id when the block is left, so
    // the message names categoryRecycler even if swipeRefresh is missing too.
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

      // The cast requires a CoordinatorLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityChildCategoryBinding((CoordinatorLayout) rootView, categoryRecycler,
          swipeRefresh);
    }
    // Only a break reaches this point, so id is always the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
