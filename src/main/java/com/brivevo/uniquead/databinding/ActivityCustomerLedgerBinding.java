/*
 * Binds the customer-ledger layout to typed fields: two EditText inputs, a CardView, a
 * FloatingActionButton, three TextViews and an included toolbar. inflate builds the tree from
 * activity_customer_ledger and calls bind, which finds each view by id. For the included toolbar,
 * bind wraps the found view in a ToolbarLayoutBinding and stores that object rather than the view.
 * The lookup throws with the resource name of the first view not found.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityCustomerLedgerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvToDate;

  @NonNull
  public final EditText ledgerFromDate;

  @NonNull
  public final FloatingActionButton ledgerSubmitBtn;

  @NonNull
  public final EditText ledgerToDate;

  /**
   * Holds the binding built from the included toolbar view rather than the view itself, which is
   * why its type is ToolbarLayoutBinding while its id is linearLayout.
   */
  @NonNull
  public final ToolbarLayoutBinding linearLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private ActivityCustomerLedgerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvToDate, @NonNull EditText ledgerFromDate,
      @NonNull FloatingActionButton ledgerSubmitBtn, @NonNull EditText ledgerToDate,
      @NonNull ToolbarLayoutBinding linearLayout, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cvToDate = cvToDate;
    this.ledgerFromDate = ledgerFromDate;
    this.ledgerSubmitBtn = ledgerSubmitBtn;
    this.ledgerToDate = ledgerToDate;
    this.linearLayout = linearLayout;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerLedgerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so attachment is decided below; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_customer_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerLedgerBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The checks run in this order, so a missing cvToDate is reported before any missing date
      // field, button or label.
      id = R.id.cvToDate;
      CardView cvToDate = rootView.findViewById(id);
      if (cvToDate == null) {
        break missingId;
      }

      id = R.id.ledgerFromDate;
      EditText ledgerFromDate = rootView.findViewById(id);
      if (ledgerFromDate == null) {
        break missingId;
      }

      id = R.id.ledgerSubmitBtn;
      FloatingActionButton ledgerSubmitBtn = rootView.findViewById(id);
      if (ledgerSubmitBtn == null) {
        break missingId;
      }

      id = R.id.ledgerToDate;
      EditText ledgerToDate = rootView.findViewById(id);
      if (ledgerToDate == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // Looked up as a plain View because only ToolbarLayoutBinding.bind consumes it; its specific
      // type is not checked here.
      View linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so the toolbar's binding is built even
      // when a later view such as textView is missing and bind then throws.
      ToolbarLayoutBinding binding_linearLayout = ToolbarLayoutBinding.bind(linearLayout);

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise the cast throws ClassCastException; the nested
      // binding, not the raw toolbar view, goes into the constructor.
      return new ActivityCustomerLedgerBinding((ConstraintLayout) rootView, cvToDate, ledgerFromDate,
          ledgerSubmitBtn, ledgerToDate, binding_linearLayout, textView, textView2, textView3);
    }
    // id holds the last lookup tried, for example R.id.textView2 when textView was found but
    // textView2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
