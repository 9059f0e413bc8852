/*
 * Binds the customer_layout resource to typed view references. inflate builds the view tree from
 * the resource and passes its root to bind. bind finds the three label TextViews by ID and wraps
 * them together with the root CardView. Callers then read the public label fields and getRoot;
 * none of these references change once bind returns.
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

public final class CustomerLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final TextView lblCreatedDate;

  @NonNull
  public final TextView lblCustomerName;

  private CustomerLayoutBinding(@NonNull CardView rootView, @NonNull TextView lblBalance,
      @NonNull TextView lblCreatedDate, @NonNull TextView lblCustomerName) {
    this.rootView = rootView;
    this.lblBalance = lblBalance;
    this.lblCreatedDate = lblCreatedDate;
    this.lblCustomerName = lblCustomerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the layout params, and
    // adding the view separately keeps the returned root as the layout itself rather than the
    // parent. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.customer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first one that finds nothing breaks out of the block
    // with id still set to that ID. For example, if lblCreatedDate is absent, id is
    // R.id.lblCreatedDate when the exception message is built below.
    missingId: {
      id = R.id.lblBalance;
      TextView lblBalance = (TextView) rootView.findViewById(id);
      if (lblBalance == null) {
        break missingId;
      }

      id = R.id.lblCreatedDate;
      TextView lblCreatedDate = (TextView) rootView.findViewById(id);
      if (lblCreatedDate == null) {
        break missingId;
      }

      id = R.id.lblCustomerName;
      TextView lblCustomerName = (TextView) rootView.findViewById(id);
      if (lblCustomerName == null) {
        break missingId;
      }

      return new CustomerLayoutBinding((CardView) rootView, lblBalance, lblCreatedDate,
          lblCustomerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
