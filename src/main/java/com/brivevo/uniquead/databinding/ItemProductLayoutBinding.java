/*
 * Binds item_product_layout, a CardView item that exposes the card twice, as getRoot and
 * cvProduct, plus a product ImageView and three text labels. inflate builds the tree and bind
 * resolves each child by ID in field order. It throws on the first one that is absent, so a
 * returned binding always holds every view.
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

public final class ItemProductLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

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

  private ItemProductLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvProduct,
      @NonNull ImageView imgProduct, @NonNull TextView lblAndroidPrice,
      @NonNull TextView lblItemName, @NonNull TextView lblSalePrice) {
    this.rootView = rootView;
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
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the item, so bind receives the card itself. addView attaches it
    // afterwards only when requested, and that call requires a non-null parent.
    View root = inflater.inflate(R.layout.item_product_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CardView before any ID lookup. A root of another type throws
   * ClassCastException before a missing label could be reported.
   */
  @NonNull
  public static ItemProductLayoutBinding bind(@NonNull View rootView) {
    // The root card doubles as the cvProduct view.
    CardView cvProduct = (CardView) rootView;

    int id;
    // The first failed lookup leaves its ID in id for the exception message. For example, if only
    // lblSalePrice is absent, the three earlier lookups succeed and the message names
    // lblSalePrice.
    missingId: {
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

      return new ItemProductLayoutBinding((CardView) rootView, cvProduct, imgProduct,
          lblAndroidPrice, lblItemName, lblSalePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
