/*
 * Binds fragment_tabs_referral. The RecyclerView stored as cvCustomer and an lblEmpty TextView sit
 * under a FrameLayout root. inflate passes the inflated tree to bind, which finds both children
 * before constructing the binding.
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

public final class FragmentTabsReferralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView cvCustomer;

  @NonNull
  public final TextView lblEmpty;

  private FragmentTabsReferralBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView cvCustomer, @NonNull TextView lblEmpty) {
    this.rootView = rootView;
    this.cvCustomer = cvCustomer;
    this.lblEmpty = lblEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabsReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabsReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the view handed to bind is always the layout root.
    // Attaching happens in addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tabs_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabsReferralBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cvCustomer then lblEmpty, and the first one not found leaves its ID in id for
    // the exception message. A view under cvCustomer that is not a RecyclerView throws
    // ClassCastException instead of the missing-view error.
    missingId: {
      id = R.id.cvCustomer;
      RecyclerView cvCustomer = (RecyclerView) rootView.findViewById(id);
      if (cvCustomer == null) {
        break missingId;
      }

      id = R.id.lblEmpty;
      TextView lblEmpty = (TextView) rootView.findViewById(id);
      if (lblEmpty == null) {
        break missingId;
      }

      return new FragmentTabsReferralBinding((FrameLayout) rootView, cvCustomer, lblEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
