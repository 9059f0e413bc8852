/*
 * Wraps the rc_cart layout, a CardView holding three ImageViews and four TextViews, as public
 * typed fields. inflate creates the tree and hands the root to bind, which looks up each child by
 * id in field order and jumps to a shared error path at the first miss. cvProduct is not looked
 * up; it is the root card itself, so it and getRoot() refer to one object. Instances are only
 * created by bind, so every field is non-null.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class RcCartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView btnMinus;

  @NonNull
  public final ImageView btnPlus;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblRemarks;

  @NonNull
  public final TextView lblSalePrice;

  private RcCartBinding(@NonNull CardView rootView, @NonNull ImageView btnDelete,
      @NonNull ImageView btnMinus, @NonNull ImageView btnPlus, @NonNull CardView cvProduct,
      @NonNull TextView lblItemName, @NonNull TextView lblQuantity, @NonNull TextView lblRemarks,
      @NonNull TextView lblSalePrice) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnPlus = btnPlus;
    this.cvProduct = cvProduct;
    this.lblItemName = lblItemName;
    this.lblQuantity = lblQuantity;
    this.lblRemarks = lblRemarks;
    this.lblSalePrice = lblSalePrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes layout parameters only; attaching separately keeps the card as the
    // returned root even when attachToParent is true.
    View root = inflater.inflate(R.layout.rc_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before every lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.btnDelete;
      ImageView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageView btnMinus = rootView.findViewById(id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageView btnPlus = rootView.findViewById(id);
      if (btnPlus == null) {
        break missingId;
      }

      // Placed between the lookups, this cast fails with ClassCastException before the labels are
      // checked, but only after the three buttons have been found.
      CardView cvProduct = (CardView) rootView;

      id = R.id.lblItemName;
      TextView lblItemName = rootView.findViewById(id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblQuantity;
      TextView lblQuantity = rootView.findViewById(id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lblRemarks;
      TextView lblRemarks = rootView.findViewById(id);
      if (lblRemarks == null) {
        break missingId;
      }

      id = R.id.lblSalePrice;
      TextView lblSalePrice = rootView.findViewById(id);
      if (lblSalePrice == null) {
        break missingId;
      }

      return new RcCartBinding((CardView) rootView, btnDelete, btnMinus, btnPlus, cvProduct,
          lblItemName, lblQuantity, lblRemarks, lblSalePrice);
    }
    // For instance, with all buttons and lblItemName present but lblQuantity missing, the message
    // carries lblQuantity's resource name, and the later labels are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
