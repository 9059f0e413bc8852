/*
 * Binds the activity_profile layout, which has a CoordinatorLayout root, to twelve public fields:
 * a Button, a CardView, four TextViews and six EditTexts. Both inflate methods inflate the layout
 * without attaching it and pass the root to bind. bind resolves the twelve ids in a fixed order,
 * and the private constructor is reached only when all of them resolve. When any id is missing,
 * bind throws a NullPointerException naming that id, so a binding is never built half-filled.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CardView cvTehsil;

  @NonNull
  public final TextView ddlDistrict;

  @NonNull
  public final TextView ddlGroup;

  @NonNull
  public final TextView ddlTehsil;

  @NonNull
  public final EditText dtBirth;

  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final EditText txtBusinessAddress;

  @NonNull
  public final EditText txtContactNumber;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtFullName;

  @NonNull
  public final EditText txtSecondaryContact;

  /**
   * Eight of these parameters are EditTexts, and they are followed by TextViews of the same type
   * too. Swapping two arguments of one type in bind's return call would still compile but wire the
   * wrong view to the wrong field.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnUpdate,
      @NonNull CardView cvTehsil, @NonNull TextView ddlDistrict, @NonNull TextView ddlGroup,
      @NonNull TextView ddlTehsil, @NonNull EditText dtBirth, @NonNull EditText txtAddress,
      @NonNull EditText txtBusinessAddress, @NonNull EditText txtContactNumber,
      @NonNull EditText txtEmail, @NonNull EditText txtFullName,
      @NonNull EditText txtSecondaryContact) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.cvTehsil = cvTehsil;
    this.ddlDistrict = ddlDistrict;
    this.ddlGroup = ddlGroup;
    this.ddlTehsil = ddlTehsil;
    this.dtBirth = dtBirth;
    this.txtAddress = txtAddress;
    this.txtBusinessAddress = txtBusinessAddress;
    this.txtContactNumber = txtContactNumber;
    this.txtEmail = txtEmail;
    this.txtFullName = txtFullName;
    this.txtSecondaryContact = txtSecondaryContact;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the result is the layout's root even when
    // a parent is given, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in field order, and the first null one breaks out of the block with id left
    // pointing at it.
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cvTehsil;
      // The cast to the declared class happens on assignment, so a view of another class under
      // this id throws ClassCastException, not the missing-view error.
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

      id = R.id.dtBirth;
      EditText dtBirth = rootView.findViewById(id);
      if (dtBirth == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      EditText txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtBusinessAddress;
      EditText txtBusinessAddress = rootView.findViewById(id);
      if (txtBusinessAddress == null) {
        break missingId;
      }

      id = R.id.txtContactNumber;
      EditText txtContactNumber = rootView.findViewById(id);
      if (txtContactNumber == null) {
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

      id = R.id.txtSecondaryContact;
      EditText txtSecondaryContact = rootView.findViewById(id);
      if (txtSecondaryContact == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order. The cast needs the
      // root to be a CoordinatorLayout.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, btnUpdate, cvTehsil,
          ddlDistrict, ddlGroup, ddlTehsil, dtBirth, txtAddress, txtBusinessAddress,
          txtContactNumber, txtEmail, txtFullName, txtSecondaryContact);
    }
    // For example, if both txtEmail and txtFullName are missing, txtEmail is looked up first, so
    // only its id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
