/*
 * Binds item_status_layout, a CardView item with four labels (item name, order number, quantity
 * and status). It also holds a statusCard reference that is the root card itself. inflate hands
 * the new tree to bind, which finds the labels in field order before creating the binding, so
 * every field of a returned binding is set.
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

public final class ItemStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblOrderNumber;

  @NonNull
  public final TextView lblQuantity;

  @NonNull
  public final TextView lblStatus;

  @NonNull
  public final CardView statusCard;

  private ItemStatusLayoutBinding(@NonNull CardView rootView, @NonNull TextView lblItemName,
      @NonNull TextView lblOrderNumber, @NonNull TextView lblQuantity, @NonNull TextView lblStatus,
      @NonNull CardView statusCard) {
    this.rootView = rootView;
    this.lblItemName = lblItemName;
    this.lblOrderNumber = lblOrderNumber;
    this.lblQuantity = lblQuantity;
    this.lblStatus = lblStatus;
    this.statusCard = statusCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, which keeps the returned root as the card. addView runs only when
    // attachToParent is true and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatusLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks stop at the first absent label, leaving its ID in id. If lblQuantity and
    // lblStatus are both missing, only lblQuantity is named.
    missingId: {
      id = R.id.lblItemName;
      TextView lblItemName = (TextView) rootView.findViewById(id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblOrderNumber;
      TextView lblOrderNumber = (TextView) rootView.findViewById(id);
      if (lblOrderNumber == null) {
        break missingId;
      }

      id = R.id.lblQuantity;
      TextView lblQuantity = (TextView) rootView.findViewById(id);
      if (lblQuantity == null) {
        break missingId;
      }

      id = R.id.lblStatus;
      TextView lblStatus = (TextView) rootView.findViewById(id);
      if (lblStatus == null) {
        break missingId;
      }

      // statusCard is the root cast, not a lookup, and it runs only after all four labels are
      // found. It refers to the same object as rootView.
      CardView statusCard = (CardView) rootView;

      return new ItemStatusLayoutBinding((CardView) rootView, lblItemName, lblOrderNumber,
          lblQuantity, lblStatus, statusCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
