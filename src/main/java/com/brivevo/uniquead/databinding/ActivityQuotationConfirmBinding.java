/*
 * Binds the activity_quotation_confirm layout to typed fields: a CoordinatorLayout root, a Button
 * and two TextViews. Both inflate methods lead to bind, which looks the three ids up in order. It
 * builds the binding only when all three are found, and otherwise throws a NullPointerException
 * naming the first missing id.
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

public final class ActivityQuotationConfirmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView lblCustomerName;

  @NonNull
  public final TextView lblQuotationID;

  /**
   * This private constructor is reached only from bind, once all three lookups have succeeded.
   */
  private ActivityQuotationConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnOk, @NonNull TextView lblCustomerName, @NonNull TextView lblQuotationID) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.lblCustomerName = lblCustomerName;
    this.lblQuotationID = lblQuotationID;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuotationConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuotationConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not left to the inflater, so bind always gets the inflated root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_quotation_confirm, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuotationConfirmBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each break skips the return and lands on the exception code below, with id holding the
    // lookup that failed.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.lblCustomerName;
      TextView lblCustomerName = rootView.findViewById(id);
      if (lblCustomerName == null) {
        break missingId;
      }

      id = R.id.lblQuotationID;
      TextView lblQuotationID = rootView.findViewById(id);
      if (lblQuotationID == null) {
        break missingId;
      }

      // The cast requires the root view to be a CoordinatorLayout.
      return new ActivityQuotationConfirmBinding((CoordinatorLayout) rootView, btnOk,
          lblCustomerName, lblQuotationID);
    }
    // For example, if only lblQuotationID is missing, btnOk and lblCustomerName pass first and the
    // message names the lblQuotationID id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
