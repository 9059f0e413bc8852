/*
 * Binds the e-money amount screen. inflate builds R.layout.activity_e_money_amount and passes its
 * root to bind, which finds ten child views by id and only then constructs the binding, so every
 * public field is non-null once an instance exists. A missing id stops the lookups at that id and
 * raises a NullPointerException whose message gives its resource name.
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

public final class ActivityEMoneyAmountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final TextView lblBranchCode;

  @NonNull
  public final TextView lblClosingBalance;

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
  public final EditText txtAmount;

  private ActivityEMoneyAmountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnNext, @NonNull TextView lblBalance, @NonNull TextView lblBranchCode,
      @NonNull TextView lblClosingBalance, @NonNull TextView lblContactNumber,
      @NonNull TextView lblCustomerName, @NonNull TextView lblReceiverBranchCode,
      @NonNull TextView lblReceiverName, @NonNull TextView lblReceiverNumber,
      @NonNull EditText txtAmount) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.lblBalance = lblBalance;
    this.lblBranchCode = lblBranchCode;
    this.lblClosingBalance = lblClosingBalance;
    this.lblContactNumber = lblContactNumber;
    this.lblCustomerName = lblCustomerName;
    this.lblReceiverBranchCode = lblReceiverBranchCode;
    this.lblReceiverName = lblReceiverName;
    this.lblReceiverNumber = lblReceiverNumber;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEMoneyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must put getRoot() into a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEMoneyAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed as attachToRoot so the inflater returns the inflated root rather than the
    // parent; attaching, when requested, is done separately below so bind always gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.activity_e_money_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEMoneyAmountBinding bind(@NonNull View rootView) {
    // The labelled block gives each failed lookup one exit; because id is updated before each
    // findViewById, it holds the missing view's id when the block is left.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so with both btnNext and
      // txtAmount absent the message names only btnNext.
      id = R.id.btnNext;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.lblBalance;
      TextView lblBalance = rootView.findViewById(id);
      if (lblBalance == null) {
        break missingId;
      }

      id = R.id.lblBranchCode;
      TextView lblBranchCode = rootView.findViewById(id);
      if (lblBranchCode == null) {
        break missingId;
      }

      id = R.id.lblClosingBalance;
      TextView lblClosingBalance = rootView.findViewById(id);
      if (lblClosingBalance == null) {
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

      id = R.id.txtAmount;
      EditText txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout; otherwise this throws
      // ClassCastException even though all ten children were found.
      return new ActivityEMoneyAmountBinding((CoordinatorLayout) rootView, btnNext, lblBalance,
          lblBranchCode, lblClosingBalance, lblContactNumber, lblCustomerName,
          lblReceiverBranchCode, lblReceiverName, lblReceiverNumber, txtAmount);
    }
    // getResourceName turns the int id into its package:type/entry name for the message; this is
    // reached only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
