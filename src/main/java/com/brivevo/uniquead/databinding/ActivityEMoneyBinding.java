/*
 * Binds the e-money screen's CoordinatorLayout root plus six children, including a RecyclerView
 * and an EditText, found by id under the root built from R.layout.activity_e_money. inflate and
 * bind share one contract: the returned binding holds a non-null reference to each required view.
 * If any of the six ids is absent, bind throws a NullPointerException naming the first one not
 * found.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityEMoneyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnSearch;

  /**
   * btnUpdate is typed as a TextView, so the element with this id only has to be a TextView or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final TextView lblBalance;

  @NonNull
  public final TextView lblNoActivity;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final EditText txtReceiver;

  private ActivityEMoneyBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnSearch,
      @NonNull TextView btnUpdate, @NonNull TextView lblBalance, @NonNull TextView lblNoActivity,
      @NonNull RecyclerView rvActivity, @NonNull EditText txtReceiver) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.btnUpdate = btnUpdate;
    this.lblBalance = lblBalance;
    this.lblNoActivity = lblNoActivity;
    this.rvActivity = rvActivity;
    this.txtReceiver = txtReceiver;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, leaving the root unattached
    // and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_e_money, parent, false);
    // A true flag requires a non-null parent; the root is added after inflation so bind still
    // receives the root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEMoneyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSearch;
      ImageView btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      TextView btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.lblBalance;
      TextView lblBalance = rootView.findViewById(id);
      if (lblBalance == null) {
        break missingId;
      }

      id = R.id.lblNoActivity;
      TextView lblNoActivity = rootView.findViewById(id);
      if (lblNoActivity == null) {
        break missingId;
      }

      id = R.id.rvActivity;
      // As with every lookup here, a view with this id of a type other than RecyclerView throws
      // ClassCastException at the assignment rather than taking the missing-id path.
      RecyclerView rvActivity = rootView.findViewById(id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.txtReceiver;
      EditText txtReceiver = rootView.findViewById(id);
      if (txtReceiver == null) {
        break missingId;
      }

      return new ActivityEMoneyBinding((CoordinatorLayout) rootView, btnSearch, btnUpdate,
          lblBalance, lblNoActivity, rvActivity, txtReceiver);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
