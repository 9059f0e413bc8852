/*
 * Binds the activity_registration layout to typed fields. The layout has a RelativeLayout root
 * holding a Button, a CardView, three TextViews and five EditTexts. Callers use either inflate
 * method or call bind on an existing root. bind resolves the ten ids in declared order and builds
 * the binding only when all succeed, throwing a NullPointerException that names the first missing
 * id otherwise. As a result, every public field of a built instance is non-null.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CardView cvTehsil;

  @NonNull
  public final TextView ddlDistrict;

  @NonNull
  public final TextView ddlGroup;

  @NonNull
  public final TextView ddlTehsil;

  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtFullName;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtReferralID;

  /**
   * The five EditText parameters, and likewise the three TextViews, share a type, so a reordered
   * argument in bind's return call would compile but bind views to the wrong fields.
   */
  private ActivityRegistrationBinding(@NonNull RelativeLayout rootView, @NonNull Button btnRegister,
      @NonNull CardView cvTehsil, @NonNull TextView ddlDistrict, @NonNull TextView ddlGroup,
      @NonNull TextView ddlTehsil, @NonNull EditText txtAddress, @NonNull EditText txtEmail,
      @NonNull EditText txtFullName, @NonNull EditText txtPassword,
      @NonNull EditText txtReferralID) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.cvTehsil = cvTehsil;
    this.ddlDistrict = ddlDistrict;
    this.ddlGroup = ddlGroup;
    this.ddlTehsil = ddlTehsil;
    this.txtAddress = txtAddress;
    this.txtEmail = txtEmail;
    this.txtFullName = txtFullName;
    this.txtPassword = txtPassword;
    this.txtReferralID = txtReferralID;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching stays false so that the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The order of the lookups decides which id is reported when several views are missing.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.cvTehsil;
      // On assignment the found view is cast to CardView, so a view of another class under this id
      // throws ClassCastException instead of breaking out.
      CardView cvTehsil = rootView.findViewById(id);
      if (cvTehsil == null) {
        break missingId;
      }

      id = R.id.ddlDistrict;
      TextView ddlDistrict = rootView.findViewById(id);
      if (ddlDistrict == null) {
        break missingId;
      }

      id = R.id.ddlGroup;
      TextView ddlGroup = rootView.findViewById(id);
      if (ddlGroup == null) {
        break missingId;
      }

      id = R.id.ddlTehsil;
      TextView ddlTehsil = rootView.findViewById(id);
      if (ddlTehsil == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      EditText txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      EditText txtEmail = rootView.findViewById(id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtFullName;
      EditText txtFullName = rootView.findViewById(id);
      if (txtFullName == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      EditText txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtReferralID;
      EditText txtReferralID = rootView.findViewById(id);
      if (txtReferralID == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to pass.
      return new ActivityRegistrationBinding((RelativeLayout) rootView, btnRegister, cvTehsil,
          ddlDistrict, ddlGroup, ddlTehsil, txtAddress, txtEmail, txtFullName, txtPassword,
          txtReferralID);
    }
    // For example, if txtPassword and txtReferralID are both absent, the earlier eight lookups
    // pass, txtPassword breaks out first, and only its id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
