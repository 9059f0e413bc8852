/*
 * Binds the activity_pending_items layout to typed fields. The root is a RelativeLayout, and the
 * bound views are a RelativeLayout, a LinearLayout, an ImageView, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate methods funnel into bind, which checks the five ids in declared
 * order and stops at the first absent one. The private constructor is reached only when all
 * lookups succeed, so every public field is non-null once the binding exists.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityPendingItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is typed as a RelativeLayout, not a TextView, so the layout's view with this id
   * must be that type.
   */
  @NonNull
  public final RelativeLayout lblEmpty;

  @NonNull
  public final LinearLayout lnrOrderTopBar;

  @NonNull
  public final ImageView myorderSmily;

  @NonNull
  public final RecyclerView orderRecycler;

  @NonNull
  public final SwipeRefreshLayout refreshOrders;

  private ActivityPendingItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lblEmpty, @NonNull LinearLayout lnrOrderTopBar,
      @NonNull ImageView myorderSmily, @NonNull RecyclerView orderRecycler,
      @NonNull SwipeRefreshLayout refreshOrders) {
    this.rootView = rootView;
    this.lblEmpty = lblEmpty;
    this.lnrOrderTopBar = lnrOrderTopBar;
    this.myorderSmily = myorderSmily;
    this.orderRecycler = orderRecycler;
    this.refreshOrders = refreshOrders;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPendingItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPendingItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the value passed to bind is always the inflated root
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_pending_items, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPendingItemsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lblEmpty;
      // findViewById is generic, so the result is cast to the declared type on assignment, and a
      // view of another class under this id throws ClassCastException instead of breaking out.
      RelativeLayout lblEmpty = rootView.findViewById(id);
      if (lblEmpty == null) {
        break missingId;
      }

      id = R.id.lnrOrderTopBar;
      LinearLayout lnrOrderTopBar = rootView.findViewById(id);
      if (lnrOrderTopBar == null) {
        break missingId;
      }

      id = R.id.myorder_smily;
      ImageView myorderSmily = rootView.findViewById(id);
      if (myorderSmily == null) {
        break missingId;
      }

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

      // The root itself must be a RelativeLayout for this cast to pass.
      return new ActivityPendingItemsBinding((RelativeLayout) rootView, lblEmpty, lnrOrderTopBar,
          myorderSmily, orderRecycler, refreshOrders);
    }
    // The exception names only the first missing id in lookup order. For example, if
    // order_Recycler is missing, the three earlier lookups pass and its id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
