/*
 * Wraps the customer payment screen's view tree so callers get each required child as a typed
 * field instead of looking it up by id. An instance comes either from inflate, which builds
 * R.layout.activity_customer_payment and hands the root to bind, or from bind used directly on a
 * tree that already exists. bind resolves all fourteen child ids before the constructor runs, so a
 * returned binding never holds a null field. The first id that cannot be found ends the lookups
 * with an exception naming it.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityCustomerPaymentBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as CoordinatorLayout; bind casts the root to that
   * type, so a layout whose top element is something else fails there with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvCustomer;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final TextView ddlBranch;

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
  public final LinearLayout lnrAmount;

  @NonNull
  public final LinearLayout lnrBalance;

  @NonNull
  public final EditText txtAmount;

  @NonNull
  public final EditText txtReceiver;

  private ActivityCustomerPaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnSearch, @NonNull Button btnSubmit, @NonNull CardView cvCustomer,
      @NonNull CardView cvSubmit, @NonNull TextView ddlBranch, @NonNull TextView lblBalance,
      @NonNull TextView lblBranchCode, @NonNull TextView lblClosingBalance,
      @NonNull TextView lblContactNumber, @NonNull TextView lblCustomerName,
      @NonNull LinearLayout lnrAmount, @NonNull LinearLayout lnrBalance,
      @NonNull EditText txtAmount, @NonNull EditText txtReceiver) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnSubmit = btnSubmit;
    this.cvCustomer = cvCustomer;
    this.cvSubmit = cvSubmit;
    this.ddlBranch = ddlBranch;
    this.lblBalance = lblBalance;
    this.lblBranchCode = lblBranchCode;
    this.lblClosingBalance = lblClosingBalance;
    this.lblContactNumber = lblContactNumber;
    this.lblCustomerName = lblCustomerName;
    this.lnrAmount = lnrAmount;
    this.lnrBalance = lnrBalance;
    this.txtAmount = txtAmount;
    this.txtReceiver = txtReceiver;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and is not attached,
    // so the caller must place getRoot() in a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than the parent;
    // a given parent only supplies layout parameters, and attaching is done below so bind still
    // receives the root.
    View root = inflater.inflate(R.layout.activity_customer_payment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerPaymentBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so after a break it still holds the id that was missing; the
    // labelled block sends every failed lookup to the single error path below.
    int id;
    missingId: {
      id = R.id.btnSearch;
      // findViewById searches rootView and its descendants and returns null when nothing has this
      // id; a view with this id but of another type throws ClassCastException at the assignment
      // instead.
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvCustomer;
      CardView cvCustomer = rootView.findViewById(id);
      if (cvCustomer == null) {
        break missingId;
      }

      id = R.id.cvSubmit;
      CardView cvSubmit = rootView.findViewById(id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.ddlBranch;
      TextView ddlBranch = rootView.findViewById(id);
      if (ddlBranch == null) {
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

      id = R.id.lnrAmount;
      LinearLayout lnrAmount = rootView.findViewById(id);
      if (lnrAmount == null) {
        break missingId;
      }

      id = R.id.lnrBalance;
      LinearLayout lnrBalance = rootView.findViewById(id);
      if (lnrBalance == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      EditText txtAmount = rootView.findViewById(id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtReceiver;
      EditText txtReceiver = rootView.findViewById(id);
      if (txtReceiver == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; since ids are checked in field order,
      // with both lblBalance and txtAmount absent the exception names lblBalance only.
      return new ActivityCustomerPaymentBinding((CoordinatorLayout) rootView, btnSearch, btnSubmit,
          cvCustomer, cvSubmit, ddlBranch, lblBalance, lblBranchCode, lblClosingBalance,
          lblContactNumber, lblCustomerName, lnrAmount, lnrBalance, txtAmount, txtReceiver);
    }
    // Turns the numeric id into a readable name such as
    // "com.brivevo.uniquead:id/txtAmount" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is reported per call, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
