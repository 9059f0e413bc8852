/*
 * Binds the emoney_item_layout resource to four TextView references (date, payment, receiver name
 * and receiver number) under a CardView root. Both inflate overloads end in bind, which resolves
 * every label before it constructs the binding. Code using a card reads the public fields and
 * getRoot; a binding is never created with one of these labels missing.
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

public final class EmoneyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView lblDate;

  @NonNull
  public final TextView lblPayment;

  @NonNull
  public final TextView lblReceiverName;

  @NonNull
  public final TextView lblReceiverNumber;

  private EmoneyItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView lblDate,
      @NonNull TextView lblPayment, @NonNull TextView lblReceiverName,
      @NonNull TextView lblReceiverNumber) {
    this.rootView = rootView;
    this.lblDate = lblDate;
    this.lblPayment = lblPayment;
    this.lblReceiverName = lblReceiverName;
    this.lblReceiverNumber = lblReceiverNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmoneyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmoneyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params during inflation.
    // The view is attached by addView only when asked, and a null parent combined with
    // attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.emoney_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmoneyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each missing lookup exits the labelled block with id naming the absent view, and
    // getResourceName turns it into readable text for the exception. If lblPayment is the first
    // view not found, the message ends with that resource's name.
    missingId: {
      id = R.id.lblDate;
      TextView lblDate = (TextView) rootView.findViewById(id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblPayment;
      TextView lblPayment = (TextView) rootView.findViewById(id);
      if (lblPayment == null) {
        break missingId;
      }

      id = R.id.lblReceiverName;
      TextView lblReceiverName = (TextView) rootView.findViewById(id);
      if (lblReceiverName == null) {
        break missingId;
      }

      id = R.id.lblReceiverNumber;
      TextView lblReceiverNumber = (TextView) rootView.findViewById(id);
      if (lblReceiverNumber == null) {
        break missingId;
      }

      // The root is cast to CardView only after all four labels are found. A root of the wrong
      // type therefore throws ClassCastException here, not the missing-view exception.
      return new EmoneyItemLayoutBinding((CardView) rootView, lblDate, lblPayment, lblReceiverName,
          lblReceiverNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
