/*
 * Binds the activity_phone_authentication layout, which has a RelativeLayout root. It holds three
 * TextViews, a PinView from the com.chaos.view library, and an included layout that is exposed as
 * a nested ToolbarLayoutBinding. Both inflate methods lead to bind. bind resolves the include
 * first, wraps it, then checks the remaining ids in order, and throws a NullPointerException
 * naming the first missing one.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.brivevo.uniquead.R;

public final class ActivityPhoneAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field holds a nested binding, not a view, so the included layout's children are reached
   * through it.
   */
  @NonNull
  public final ToolbarLayoutBinding include;

  @NonNull
  public final TextView otpBtnVerify;

  @NonNull
  public final TextView otpNumber;

  @NonNull
  public final PinView otpPinview;

  @NonNull
  public final TextView otpTime;

  private ActivityPhoneAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarLayoutBinding include, @NonNull TextView otpBtnVerify,
      @NonNull TextView otpNumber, @NonNull PinView otpPinview, @NonNull TextView otpTime) {
    this.rootView = rootView;
    this.include = include;
    this.otpBtnVerify = otpBtnVerify;
    this.otpNumber = otpNumber;
    this.otpPinview = otpPinview;
    this.otpTime = otpTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_phone_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.include;
      // The include is fetched as a plain View so it can be handed to the nested binding. Checking
      // it for null here makes a missing include report the include id.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the other lookups, so anything it throws comes before the
      // later ids are checked.
      ToolbarLayoutBinding binding_include = ToolbarLayoutBinding.bind(include);

      id = R.id.otp_btnVerify;
      TextView otpBtnVerify = rootView.findViewById(id);
      if (otpBtnVerify == null) {
        break missingId;
      }

      id = R.id.otp_number;
      TextView otpNumber = rootView.findViewById(id);
      if (otpNumber == null) {
        break missingId;
      }

      id = R.id.otp_pinview;
      // This view must be a PinView, or the assignment throws ClassCastException.
      PinView otpPinview = rootView.findViewById(id);
      if (otpPinview == null) {
        break missingId;
      }

      id = R.id.otp_time;
      TextView otpTime = rootView.findViewById(id);
      if (otpTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ActivityPhoneAuthenticationBinding((RelativeLayout) rootView, binding_include,
          otpBtnVerify, otpNumber, otpPinview, otpTime);
    }
    // id holds the first lookup that came back null, for example the otp_time id when only that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
