/*
 * Gives typed access to the activity_image_viewer layout, whose root is a LinearLayout holding a
 * Button, a TextView and a RecyclerView. Callers either inflate it, which creates the tree and
 * then binds it, or call bind on a tree they already have; both paths end in the same three id
 * lookups. The binding stores references only and does no setup of the views, such as giving the
 * RecyclerView an adapter.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityImageViewerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStartChat;

  @NonNull
  public final TextView lblImageItemName;

  @NonNull
  public final RecyclerView recyclerImage;

  private ActivityImageViewerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnStartChat, @NonNull TextView lblImageItemName,
      @NonNull RecyclerView recyclerImage) {
    this.rootView = rootView;
    this.btnStartChat = btnStartChat;
    this.lblImageItemName = lblImageItemName;
    this.recyclerImage = recyclerImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachment happens through addView below
    // when requested.
    View root = inflater.inflate(R.layout.activity_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnStartChat;
      // The generic findViewById casts to the declared type, so a view with this id that is not a
      // Button throws ClassCastException rather than breaking to the missing-id path.
      Button btnStartChat = rootView.findViewById(id);
      if (btnStartChat == null) {
        break missingId;
      }

      id = R.id.lblImageItemName;
      TextView lblImageItemName = rootView.findViewById(id);
      if (lblImageItemName == null) {
        break missingId;
      }

      id = R.id.recyclerImage;
      RecyclerView recyclerImage = rootView.findViewById(id);
      if (recyclerImage == null) {
        break missingId;
      }

      return new ActivityImageViewerBinding((LinearLayout) rootView, btnStartChat, lblImageItemName,
          recyclerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
