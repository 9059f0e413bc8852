/*
 * Binds the fragment_reward layout. inflate produces the FrameLayout tree, and bind resolves five
 * child views in declaration order: the balance CardView, the product ImageView and three
 * TextViews. The binding is built only when all five are present, so holders can use every field
 * without null checks. getRoot hands back the FrameLayout that callers put on screen.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvBalance;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView lblClosingBalance;

  @NonNull
  public final TextView lblEarning;

  @NonNull
  public final TextView lblReferral;

  private FragmentRewardBinding(@NonNull FrameLayout rootView, @NonNull CardView cvBalance,
      @NonNull ImageView imgProduct, @NonNull TextView lblClosingBalance,
      @NonNull TextView lblEarning, @NonNull TextView lblReferral) {
    this.rootView = rootView;
    this.cvBalance = cvBalance;
    this.imgProduct = imgProduct;
    this.lblClosingBalance = lblClosingBalance;
    this.lblEarning = lblEarning;
    this.lblReferral = lblReferral;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the value passed to bind is always the
    // layout root. A separate addView attaches it when attachToParent is true, and that call
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view not found and leave id pointing to it. If both lblEarning and
    // lblReferral are missing, only lblEarning is named, because it is checked first.
    missingId: {
      id = R.id.cvBalance;
      CardView cvBalance = (CardView) rootView.findViewById(id);
      if (cvBalance == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lblClosingBalance;
      TextView lblClosingBalance = (TextView) rootView.findViewById(id);
      if (lblClosingBalance == null) {
        break missingId;
      }

      id = R.id.lblEarning;
      TextView lblEarning = (TextView) rootView.findViewById(id);
      if (lblEarning == null) {
        break missingId;
      }

      id = R.id.lblReferral;
      TextView lblReferral = (TextView) rootView.findViewById(id);
      if (lblReferral == null) {
        break missingId;
      }

      // cvBalance comes from findViewById, so it is a child card and not the root. The root is
      // cast to FrameLayout only here, after every child has been found.
      return new FragmentRewardBinding((FrameLayout) rootView, cvBalance, imgProduct,
          lblClosingBalance, lblEarning, lblReferral);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
