/*
 * Binds layout_banner. Under a LinearLayout root sit a child LinearLayout named pagesContainer and
 * a BannerSlider named sliderView. inflate creates the tree and bind requires both children before
 * it returns the binding.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;
import com.brivevo.uniquead.utils.bannersutil.BannerSlider;

public final class LayoutBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout pagesContainer;

  @NonNull
  public final BannerSlider sliderView;

  private LayoutBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pagesContainer, @NonNull BannerSlider sliderView) {
    this.rootView = rootView;
    this.pagesContainer = pagesContainer;
    this.sliderView = sliderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself reaches bind. addView attaches it on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerBinding bind(@NonNull View rootView) {
    int id;
    // pagesContainer is checked before sliderView, so it is named first when both are missing. A
    // view under sliderView that is not a BannerSlider throws ClassCastException at the cast
    // instead of the missing-view error.
    missingId: {
      id = R.id.pagesContainer;
      LinearLayout pagesContainer = (LinearLayout) rootView.findViewById(id);
      if (pagesContainer == null) {
        break missingId;
      }

      id = R.id.sliderView;
      BannerSlider sliderView = (BannerSlider) rootView.findViewById(id);
      if (sliderView == null) {
        break missingId;
      }

      return new LayoutBannerBinding((LinearLayout) rootView, pagesContainer, sliderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
