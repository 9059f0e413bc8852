/*
 * Binds the e-money transaction screen, whose layout R.layout.activity_e_money_transaction must
 * hold eleven children: two buttons, eight labels and one EditText. inflate creates the tree and
 * delegates to bind, and bind can also be called on its own for a tree inflated elsewhere. bind
 * looks up the ids one by one and stops at the first that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes every found view and the
 * CoordinatorLayout root to the private constructor.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityEMoneyTransactionBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as CoordinatorLayout; it is the same object bind
   * received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView lblAmount;

  @NonNull
  public final TextView lblBranchCode;

  @NonNull
  public final TextView lblContactNumber;

  @NonNull
  public final TextView lblCustomerName;

  @NonNull
  public final TextView lblReceiverBranchCode;

  @NonNull
  public final TextView lblReceiverName;

  @NonNull
  public final TextView lblReceiverNumber;

  @NonNull
  public final TextView lblTotalAmount;

  /**
   * Exposed as an EditText, so callers read its contents through getText(); the binding itself
   * never reads or clears any view.
   */
  @NonNull
  public final EditText txtPassword;

  private ActivityEMoneyTransactionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnNext, @NonNull TextView lblAmount,
      @NonNull TextView lblBranchCode, @NonNull TextView lblContactNumber,
      @NonNull TextView lblCustomerName, @NonNull TextView lblReceiverBranchCode,
      @NonNull TextView lblReceiverName, @NonNull TextView lblReceiverNumber,
      @NonNull TextView lblTotalAmount, @NonNull EditText txtPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.lblAmount = lblAmount;
    this.lblBranchCode = lblBranchCode;
    this.lblContactNumber = lblContactNumber;
    this.lblCustomerName = lblCustomerName;
    this.lblReceiverBranchCode = lblReceiverBranchCode;
    this.lblReceiverName = lblReceiverName;
    this.lblReceiverNumber = lblReceiverNumber;
    this.lblTotalAmount = lblTotalAmount;
    this.txtPassword = txtPassword;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEMoneyTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEMoneyTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root even when a parent is given,
    // and bind needs that root as its starting point.
    View root = inflater.inflate(R.layout.activity_e_money_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEMoneyTransactionBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so when a lookup returns null and breaks out, id names
    // that view for the message below.
    int id;
    missingId: {
      // Order matters only for the error: with btnCancel and txtPassword both absent, the
      // exception names btnCancel, and txtPassword is never looked up.
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lblAmount;
      TextView lblAmount = rootView.findViewById(id);
      if (lblAmount == null) {
        break missingId;
      }

      id = R.id.lblBranchCode;
      TextView lblBranchCode = rootView.findViewById(id);
      if (lblBranchCode == null) {
        break missingId;
      }

      id = R.id.lblContactNumber;
      TextView lblContactNumber = rootView.findViewById(id);
      if (lblContactNumber == null) {
        break missingId;
      }

      id = R.id.lblCustomerName;
      TextView lblCustomerName = rootView.findViewById(id);
      if (lblCustomerName == null) {
        break missingId;
      }

      id = R.id.lblReceiverBranchCode;
      TextView lblReceiverBranchCode = rootView.findViewById(id);
      if (lblReceiverBranchCode == null) {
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

      id = R.id.lblTotalAmount;
      TextView lblTotalAmount = rootView.findViewById(id);
      if (lblTotalAmount == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null views.
      return new ActivityEMoneyTransactionBinding((CoordinatorLayout) rootView, btnCancel, btnNext,
          lblAmount, lblBranchCode, lblContactNumber, lblCustomerName, lblReceiverBranchCode,
          lblReceiverName, lblReceiverNumber, lblTotalAmount, txtPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // One NullPointerException per call, carrying the resource name from getResourceName, for
    // example the txtPassword entry if that view were the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
