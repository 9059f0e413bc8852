/*
 * Wraps the order_layout resource, a CardView root carrying three TextViews, as typed fields.
 * inflate builds the tree and defers to bind, which resolves each label by id and throws a
 * NullPointerException naming the first missing one. cvCustomerOrder is the root view itself, so
 * it and getRoot() return the same CardView.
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

public final class OrderLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvCustomerOrder;

  @NonNull
  public final TextView lblOrderDate;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblUserName;

  private OrderLayoutBinding(@NonNull CardView rootView, @NonNull CardView cvCustomerOrder,
      @NonNull TextView lblOrderDate, @NonNull TextView lblOrderNumber,
      @NonNull TextView lblUserName) {
    this.rootView = rootView;
    this.cvCustomerOrder = cvCustomerOrder;
    this.lblOrderDate = lblOrderDate;
    this.lblOrderNumber = lblOrderNumber;
    this.lblUserName = lblUserName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; when attachToParent
    // is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.order_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails with
      // ClassCastException even when all labels exist.
      CardView cvCustomerOrder = (CardView) rootView;

      id = R.id.lblOrderDate;
      TextView lblOrderDate = rootView.findViewById(id);
      if (lblOrderDate == null) {
        break missingId;
      }

      id = R.id.lblOrderNumber;
      TextView lblOrderNumber = rootView.findViewById(id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lblUserName;
      TextView lblUserName = rootView.findViewById(id);
      if (lblUserName == null) {
        break missingId;
      }

      return new OrderLayoutBinding((CardView) rootView, cvCustomerOrder, lblOrderDate,
          lblOrderNumber, lblUserName);
    }
    // For example, if lblOrderDate and lblOrderNumber are found but lblUserName is not, id still
    // holds R.id.lblUserName, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
