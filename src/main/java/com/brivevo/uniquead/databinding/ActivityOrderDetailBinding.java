/*
 * Binds the activity_order_detail layout to typed fields: a RelativeLayout root, four TextViews
 * and a RecyclerView. Callers can use either inflate method, both of which end in bind, or call
 * bind on a view they already hold. bind looks each child up by id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find, so a
 * built instance never holds a null field.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblBookedBy;

  @NonNull
  public final TextView lblOrderDetailDate;

  @NonNull
  public final TextView lblOrderNo;

  @NonNull
  public final TextView odTotalAmount;

  @NonNull
  public final RecyclerView orderDetailRecycler;

  private ActivityOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView lblBookedBy,
      @NonNull TextView lblOrderDetailDate, @NonNull TextView lblOrderNo,
      @NonNull TextView odTotalAmount, @NonNull RecyclerView orderDetailRecycler) {
    // Only bind calls this private constructor, and only after every lookup has returned a view.
    this.rootView = rootView;
    this.lblBookedBy = lblBookedBy;
    this.lblOrderDetailDate = lblOrderDetailDate;
    this.lblOrderNo = lblOrderNo;
    this.odTotalAmount = odTotalAmount;
    this.orderDetailRecycler = orderDetailRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params. Attaching stays
    // false here and is done below by hand, so root is the layout's own root view, which is what
    // bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lblBookedBy;
      TextView lblBookedBy = rootView.findViewById(id);
      if (lblBookedBy == null) {
        break missingId;
      }

      id = R.id.lblOrderDetailDate;
      TextView lblOrderDetailDate = rootView.findViewById(id);
      if (lblOrderDetailDate == null) {
        break missingId;
      }

      id = R.id.lblOrderNo;
      TextView lblOrderNo = rootView.findViewById(id);
      if (lblOrderNo == null) {
        break missingId;
      }

      id = R.id.od_TotalAmount;
      TextView odTotalAmount = rootView.findViewById(id);
      if (odTotalAmount == null) {
        break missingId;
      }

      id = R.id.order_detail_Recycler;
      RecyclerView orderDetailRecycler = rootView.findViewById(id);
      if (orderDetailRecycler == null) {
        break missingId;
      }

      return new ActivityOrderDetailBinding((RelativeLayout) rootView, lblBookedBy,
          lblOrderDetailDate, lblOrderNo, odTotalAmount, orderDetailRecycler);
    }
    // id still holds the lookup that broke out. For example, if only lblOrderNo is missing, the
    // first two lookups pass and the message names the lblOrderNo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
