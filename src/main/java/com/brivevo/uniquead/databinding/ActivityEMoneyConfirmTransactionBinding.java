/*
 * Binds the e-money confirmation screen. inflate turns
 * R.layout.activity_e_money_confirm_transaction into a view tree, and bind resolves five children,
 * one button and four labels, by id under its root. Each lookup must succeed before the next is
 * tried, and the constructor is reached only when all five are found, so a returned binding never
 * has a null field.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityEMoneyConfirmTransactionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblReceiverName;

  @NonNull
  public final TextView lblReceiverNumber;

  @NonNull
  public final TextView lblTime;

  /**
   * Private, so instances come only from bind after its null checks.
   */
  private ActivityEMoneyConfirmTransactionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnOk, @NonNull TextView lblAmount, @NonNull TextView lblReceiverName,
      @NonNull TextView lblReceiverNumber, @NonNull TextView lblTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lblAmount = lblAmount;
    this.lblReceiverName = lblReceiverName;
    this.lblReceiverNumber = lblReceiverNumber;
    this.lblTime = lblTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEMoneyConfirmTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and nothing attached; the caller places getRoot() in its
    // own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEMoneyConfirmTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_e_money_confirm_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEMoneyConfirmTransactionBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the view that was missing.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lblAmount;
      TextView lblAmount = rootView.findViewById(id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblReceiverName;
      TextView lblReceiverName = rootView.findViewById(id);
      if (lblReceiverName == null) {
        break missingId;
      }

      id = R.id.lblReceiverNumber;
      TextView lblReceiverNumber = rootView.findViewById(id);
      if (lblReceiverNumber == null) {
        break missingId;
      }

      id = R.id.lblTime;
      TextView lblTime = rootView.findViewById(id);
      if (lblTime == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here, so a layout with another top-level view type
      // fails with ClassCastException even after all children were found.
      return new ActivityEMoneyConfirmTransactionBinding((CoordinatorLayout) rootView, btnOk,
          lblAmount, lblReceiverName, lblReceiverNumber, lblTime);
    }
    // The resource name makes the message readable, such as an id/lblTime entry instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
