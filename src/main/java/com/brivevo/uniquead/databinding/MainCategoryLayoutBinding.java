/*
 * Wraps the views of the main_category_layout resource as typed fields. inflate builds the view
 * tree and hands its root to bind, which looks up each required child by id and either constructs
 * the binding or throws a NullPointerException naming the first id it could not find. The root is
 * a CardView and is stored twice, as the private root and as cvCategory, so both fields refer to
 * the same object.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class MainCategoryLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCategory;

  @NonNull
  public final TextView lblCategoryName;

  @NonNull
  public final TextView lblDescription;

  private MainCategoryLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvCategory,
      @NonNull TextView lblCategoryName, @NonNull TextView lblDescription) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.lblCategoryName = lblCategoryName;
    this.lblDescription = lblDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters from it. Attaching is
    // done separately below, so a null parent works when attachToParent is false, while
    // attachToParent true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.main_category_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCategoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // cvCategory is the root itself, not a looked-up child, and this cast throws
      // ClassCastException if the root is not a CardView.
      CardView cvCategory = (CardView) rootView;

      id = R.id.lblCategoryName;
      TextView lblCategoryName = rootView.findViewById(id);
      if (lblCategoryName == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = rootView.findViewById(id);
      if (lblDescription == null) {
        break missingId;
      }

      return new MainCategoryLayoutBinding((CardView) rootView, cvCategory, lblCategoryName,
          lblDescription);
    }
    // id holds the last id tried, so if lblCategoryName is found but lblDescription is not, the
    // message carries lblDescription's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
