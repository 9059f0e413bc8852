/*
 * Holds the five id'd views of the activity_search_item layout under a LinearLayout root. Both
 * inflate overloads build the view tree and hand it to bind. bind looks each view up by id in a
 * fixed order, then either builds the binding or throws for the first id it cannot find. getRoot
 * returns the same root that bind received, ready to be set as a screen's content.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

/**
 * Binding for activity_search_item. The toolbar is a direct child of the layout, so it is a plain
 * Toolbar field rather than a nested binding.
 */
public final class ActivitySearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final TextView lblEmpty;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final EditText txtSearch;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every field
   * it passes for null.
   */
  private ActivitySearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnSearch,
      @NonNull TextView lblEmpty, @NonNull RecyclerView rvProduct, @NonNull Toolbar toolbarMain,
      @NonNull EditText txtSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.lblEmpty = lblEmpty;
    this.rvProduct = rvProduct;
    this.toolbarMain = toolbarMain;
    this.txtSearch = txtSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so that its LayoutParams type is used for the
    // root; attaching happens separately below, and addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.lblEmpty;
      TextView lblEmpty = rootView.findViewById(id);
      if (lblEmpty == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      Toolbar toolbarMain = rootView.findViewById(id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      EditText txtSearch = rootView.findViewById(id);
      if (txtSearch == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; binding any other view throws
      // ClassCastException.
      return new ActivitySearchItemBinding((LinearLayout) rootView, btnSearch, lblEmpty,
          rvProduct, toolbarMain, txtSearch);
    }
    // Reached only through a break; getResourceName gives the full package:id/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
