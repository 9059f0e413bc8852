/*
 * Binds item_deals_layout, a CardView item with six view references. btnView is a RelativeLayout,
 * cvProduct is the root card itself, and the rest are a product ImageView and three price and name
 * labels. inflate passes the tree to bind, which checks each looked-up view in field order and
 * builds the binding only when every one is found. getRoot and cvProduct return the same object.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ItemDealsLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout btnView;

  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView lblAndroidPrice;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblSalePrice;

  private ItemDealsLayoutBinding(@NonNull CardView rootView, @NonNull RelativeLayout btnView,
      @NonNull CardView cvProduct, @NonNull ImageView imgProduct,
      @NonNull TextView lblAndroidPrice, @NonNull TextView lblItemName,
      @NonNull TextView lblSalePrice) {
    this.rootView = rootView;
    this.btnView = btnView;
    this.cvProduct = cvProduct;
    this.imgProduct = imgProduct;
    this.lblAndroidPrice = lblAndroidPrice;
    this.lblItemName = lblItemName;
    this.lblSalePrice = lblSalePrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDealsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDealsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the value given to bind is always the inflated card. The
    // separate addView runs only when attachToParent is true and fails with NullPointerException
    // on a null parent.
    View root = inflater.inflate(R.layout.item_deals_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDealsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // btnView is looked up first, so if it is missing the exception names it even when later
    // labels are missing too.
    missingId: {
      id = R.id.btnView;
      RelativeLayout btnView = (RelativeLayout) rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      // cvProduct is the root cast to CardView, not a lookup. Because it comes after the btnView
      // check, a missing btnView is reported before any problem with the root's type.
      CardView cvProduct = (CardView) rootView;

      id = R.id.imgProduct;
      ImageView imgProduct = (ImageView) rootView.findViewById(id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.lblAndroidPrice;
      TextView lblAndroidPrice = (TextView) rootView.findViewById(id);
      if (lblAndroidPrice == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = (TextView) rootView.findViewById(id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblSalePrice;
      TextView lblSalePrice = (TextView) rootView.findViewById(id);
      if (lblSalePrice == null) {
        break missingId;
      }

      // The rootView and cvProduct arguments are the same card. Changes made through either field
      // affect the one view.
      return new ItemDealsLayoutBinding((CardView) rootView, btnView, cvProduct, imgProduct,
          lblAndroidPrice, lblItemName, lblSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
