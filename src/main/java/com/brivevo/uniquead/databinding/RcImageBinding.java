/*
 * Binds the rc_image layout, a LinearLayout root holding one ImageView, to typed fields. inflate
 * creates the tree and bind resolves the image by id. lnrOrderImage is the root itself, so it and
 * getRoot() return the same LinearLayout.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class RcImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgOrder;

  @NonNull
  public final LinearLayout lnrOrderImage;

  private RcImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgOrder,
      @NonNull LinearLayout lnrOrderImage) {
    this.rootView = rootView;
    this.imgOrder = imgOrder;
    this.lnrOrderImage = lnrOrderImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching during inflation makes the LinearLayout the returned view; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.rc_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgOrder;
      ImageView imgOrder = rootView.findViewById(id);
      if (imgOrder == null) {
        break missingId;
      }

      // The image is looked up first, so a missing imgOrder is reported before a root that is not
      // a LinearLayout could fail this cast.
      LinearLayout lnrOrderImage = (LinearLayout) rootView;

      return new RcImageBinding((LinearLayout) rootView, imgOrder, lnrOrderImage);
    }
    // With a single lookup, id can only be R.id.imgOrder here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
