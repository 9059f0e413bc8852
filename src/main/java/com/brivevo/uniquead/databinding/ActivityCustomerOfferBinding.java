/*
 * Binds the customer-offer layout's TextView, LinearLayout, RecyclerView and SwipeRefreshLayout to
 * typed fields. inflate builds the tree from activity_customer_offer and calls bind. bind finds
 * the four views by id in the order the fields are declared, and returns a binding only when all
 * are present. Otherwise it throws with the missing view's resource name.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityCustomerOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lblEmpty;

  @NonNull
  public final LinearLayout lnrOrderTopBar;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshOrders;

  private ActivityCustomerOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lblEmpty, @NonNull LinearLayout lnrOrderTopBar,
      @NonNull RecyclerView orderRecycler, @NonNull SwipeRefreshLayout refreshOrders) {
    this.rootView = rootView;
    this.lblEmpty = lblEmpty;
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
  public static ActivityCustomerOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout parameters from one; the
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomerOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and attaches afterwards only when asked; with attachToParent true the
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customer_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomerOfferBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.lblEmpty;
      TextView lblEmpty = rootView.findViewById(id);
      if (lblEmpty == null) {
        break missingId;
      }

      id = R.id.lnrOrderTopBar;
      LinearLayout lnrOrderTopBar = rootView.findViewById(id);
      if (lnrOrderTopBar == null) {
        break missingId;
      }

      // The resource is order_Recycler, spelled differently from the field orderRecycler; use the
      // resource form when searching the layout or reading the error.
      id = R.id.order_Recycler;
      RecyclerView orderRecycler = rootView.findViewById(id);
      if (orderRecycler == null) {
        break missingId;
      }

      // Likewise, the resource refresh_orders maps to the field refreshOrders.
      id = R.id.refresh_orders;
      SwipeRefreshLayout refreshOrders = rootView.findViewById(id);
      if (refreshOrders == null) {
        break missingId;
      }

      // A RelativeLayout root is required, or the cast throws ClassCastException after all four
      // lookups succeed.
      return new ActivityCustomerOfferBinding((RelativeLayout) rootView, lblEmpty, lnrOrderTopBar,
          orderRecycler, refreshOrders);
    }
    // id is the failed lookup; if lblEmpty is found but lnrOrderTopBar is not, the message names
    // lnrOrderTopBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
