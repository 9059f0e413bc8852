/*
 * Binds item_category_round. The LinearLayout root is exposed twice, through getRoot and as the
 * cvCategory field, together with one lblCategoryName TextView. inflate produces the tree and bind
 * checks for the label before it builds the binding.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ItemCategoryRoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvCategory;

  @NonNull
  public final TextView lblCategoryName;

  private ItemCategoryRoundBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cvCategory, @NonNull TextView lblCategoryName) {
    this.rootView = rootView;
    this.cvCategory = cvCategory;
    this.lblCategoryName = lblCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned root stays the item itself.
    // addView runs only on request and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_category_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast to LinearLayout runs before any lookup. A root of another type therefore throws
   * ClassCastException even when lblCategoryName exists, and the same cast is repeated when the
   * binding is constructed.
   */
  @NonNull
  public static ItemCategoryRoundBinding bind(@NonNull View rootView) {
    // The root layout doubles as the cvCategory view.
    LinearLayout cvCategory = (LinearLayout) rootView;

    int id;
    // Only lblCategoryName is looked up. If it is absent, id holds R.id.lblCategoryName and the
    // message carries that resource name.
    missingId: {
      id = R.id.lblCategoryName;
      TextView lblCategoryName = (TextView) rootView.findViewById(id);
      if (lblCategoryName == null) {
        break missingId;
      }

      return new ItemCategoryRoundBinding((LinearLayout) rootView, cvCategory, lblCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
