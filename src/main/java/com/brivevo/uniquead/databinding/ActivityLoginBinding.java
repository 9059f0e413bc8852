/*
 * Gives typed access to the activity_login layout: a RelativeLayout root holding a Button, a
 * TextView and two EditTexts. bind looks up these four ids one after another and either returns a
 * binding holding them all or throws, naming the first id not found; the inflate overloads build
 * the tree and then defer to bind. Only view references are kept, so reading text or attaching
 * click handlers is left to whoever holds the binding.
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
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView lblForgetPin;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPhone;

  /**
   * Private, so any instance has passed bind's checks and all four fields are non-null.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull TextView lblForgetPin, @NonNull EditText txtPassword, @NonNull EditText txtPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.lblForgetPin = lblForgetPin;
    this.txtPassword = txtPassword;
    this.txtPhone = txtPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than the parent; addView
    // below performs the attach when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.lblForgetPin;
      TextView lblForgetPin = rootView.findViewById(id);
      if (lblForgetPin == null) {
        break missingId;
      }

      id = R.id.txtPassword;
      // Both EditTexts are found the same way; a view with this id but of another class fails with
      // ClassCastException at this assignment.
      EditText txtPassword = rootView.findViewById(id);
      if (txtPassword == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      EditText txtPhone = rootView.findViewById(id);
      if (txtPhone == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, lblForgetPin,
          txtPassword, txtPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The result reads like "Missing required view with ID:
    // com.brivevo.uniquead:id/txtPhone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
