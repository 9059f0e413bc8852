/*
 * Binds activity_start: a RelativeLayout root holding an ImageView, imgSearch, and an EditText,
 * txtPhone. inflate builds the tree and passes it to bind, which looks up imgSearch and then
 * txtPhone and throws for the first one missing.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

/**
 * Binding for activity_start. Both views are required and non-null.
 */
public final class ActivityStartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final EditText txtPhone;

  /**
   * Only bind calls this, so both fields are non-null in every instance.
   */
  private ActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgSearch,
      @NonNull EditText txtPhone) {
    this.rootView = rootView;
    this.imgSearch = imgSearch;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for LayoutParams; attaching is left to the explicit addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imgSearch;
      // findViewById searches the root and its descendants and returns null when no view has the
      // id.
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      EditText txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      return new ActivityStartBinding((RelativeLayout) rootView, imgSearch, txtPhone);
    }
    // Example: if txtPhone is absent, id still holds R.id.txtPhone, so the message ends with
    // id/txtPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
