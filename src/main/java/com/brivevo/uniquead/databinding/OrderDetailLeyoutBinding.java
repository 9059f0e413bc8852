/*
 * Wraps the order_detail_leyout layout, a CardView root holding six TextViews, as typed public
 * fields. inflate creates the tree from the resource and passes the root to bind. bind fetches the
 * six labels in a fixed order, stops at the first one that is absent, and reports that view's
 * resource name in a NullPointerException. The constructor is private, so every instance comes
 * from bind with all fields non-null.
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

public final class OrderDetailLeyoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView lblItemDesign;

  @NonNull
  public final TextView lblItemLabour;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblItemQuantity;

  @NonNull
  public final TextView lblOrderStatus;

  @NonNull
  public final TextView lblTotalAmount;

  private OrderDetailLeyoutBinding(@NonNull CardView rootView, @NonNull TextView lblItemDesign,
      @NonNull TextView lblItemLabour, @NonNull TextView lblItemName,
      @NonNull TextView lblItemQuantity, @NonNull TextView lblOrderStatus,
      @NonNull TextView lblTotalAmount) {
    this.rootView = rootView;
    this.lblItemDesign = lblItemDesign;
    this.lblItemLabour = lblItemLabour;
    this.lblItemName = lblItemName;
    this.lblItemQuantity = lblItemQuantity;
    this.lblOrderStatus = lblOrderStatus;
    this.lblTotalAmount = lblTotalAmount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailLeyoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailLeyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters; attaching happens separately so that bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.order_detail_leyout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailLeyoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, skipping
    // the constructor.
    missingId: {
      id = R.id.lblItemDesign;
      TextView lblItemDesign = rootView.findViewById(id);
      if (lblItemDesign == null) {
        break missingId;
      }

      id = R.id.lblItemLabour;
      TextView lblItemLabour = rootView.findViewById(id);
      if (lblItemLabour == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = rootView.findViewById(id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblItemQuantity;
      TextView lblItemQuantity = rootView.findViewById(id);
      if (lblItemQuantity == null) {
        break missingId;
      }

      id = R.id.lblOrderStatus;
      TextView lblOrderStatus = rootView.findViewById(id);
      if (lblOrderStatus == null) {
        break missingId;
      }

      id = R.id.lblTotalAmount;
      TextView lblTotalAmount = rootView.findViewById(id);
      if (lblTotalAmount == null) {
        break missingId;
      }

      // The root cast comes last, so a layout missing a label is reported by name before any
      // ClassCastException from a root that is not a CardView.
      return new OrderDetailLeyoutBinding((CardView) rootView, lblItemDesign, lblItemLabour,
          lblItemName, lblItemQuantity, lblOrderStatus, lblTotalAmount);
    }
    // Lookups run in field order, so if both lblItemName and lblTotalAmount are missing, only
    // lblItemName is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
