/*
 * Binds fragment_tabs_category. The RecyclerView stored as cvCategory and an lblEmpty TextView sit
 * under a FrameLayout root. inflate feeds the new tree to bind, which requires both children
 * before it builds the binding.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class FragmentTabsCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cvCategory;

  @NonNull
  public final TextView lblEmpty;

  private FragmentTabsCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cvCategory, @NonNull TextView lblEmpty) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.lblEmpty = lblEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a non-null parent
    // still supplies layout params. Attaching happens only through addView and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_tabs_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsCategoryBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cvCategory first, then lblEmpty, so if both are missing the exception names
    // cvCategory. A view under cvCategory that is not a RecyclerView throws ClassCastException at
    // the cast instead of the missing-view error.
    missingId: {
      id = R.id.cvCategory;
      RecyclerView cvCategory = (RecyclerView) rootView.findViewById(id);
      if (cvCategory == null) {
        break missingId;
      }

      id = R.id.lblEmpty;
      TextView lblEmpty = (TextView) rootView.findViewById(id);
      if (lblEmpty == null) {
        break missingId;
      }

      return new FragmentTabsCategoryBinding((FrameLayout) rootView, cvCategory, lblEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
