/*
 * Binds the customer-order layout's LinearLayout bar, RecyclerView and SwipeRefreshLayout to typed
 * fields. inflate builds the tree from activity_customer_order and hands it to bind. bind checks
 * the three ids in turn and either returns a binding over a RelativeLayout root or throws naming
 * the first id not found.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityCustomerOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lnrOrderTopBar;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshOrders;

  private ActivityCustomerOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lnrOrderTopBar, @NonNull RecyclerView orderRecycler,
      @NonNull SwipeRefreshLayout refreshOrders) {
    this.rootView = rootView;
    this.lnrOrderTopBar = lnrOrderTopBar;
    this.orderRecycler = orderRecycler;
    this.refreshOrders = refreshOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given parent layout parameters; the
    // caller adds binding.getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below means attachToParent true needs a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerOrderBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lnrOrderTopBar;
      LinearLayout lnrOrderTopBar = rootView.findViewById(id);
      if (lnrOrderTopBar == null) {
        break missingId;
      }

      // The resource names order_Recycler and refresh_orders differ in spelling from the fields
      // orderRecycler and refreshOrders; the error message uses the resource form.
      id = R.id.order_Recycler;
      RecyclerView orderRecycler = rootView.findViewById(id);
      if (orderRecycler == null) {
        break missingId;
      }

      id = R.id.refresh_orders;
      SwipeRefreshLayout refreshOrders = rootView.findViewById(id);
      if (refreshOrders == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityCustomerOrderBinding((RelativeLayout) rootView, lnrOrderTopBar,
          orderRecycler, refreshOrders);
    }
    // Only reached by a break, so id is the failed lookup; a layout without refresh_orders, for
    // instance, reports that name after the first two lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
