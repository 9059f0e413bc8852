/*
 * Binds the toolbar_layout resource, an AppBarLayout root containing a Toolbar with id
 * toolbar_main, to typed fields. inflate creates the tree, and bind fetches the toolbar, throwing
 * a NullPointerException with its resource name if it is absent.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbarMain;

  private ToolbarLayoutBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbarMain) {
    this.rootView = rootView;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the AppBarLayout itself because attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, the lookup needs no labeled block; the id is used directly in
    // both the search and the error message.
    Toolbar toolbarMain = rootView.findViewById(R.id.toolbar_main);
    if (toolbarMain == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
              rootView.getResources().getResourceName(R.id.toolbar_main)));
    }

    // The AppBarLayout cast comes after the toolbar check, so a missing toolbar is reported before
    // a wrongly typed root.
    return new ToolbarLayoutBinding((AppBarLayout) rootView, toolbarMain);
  }
}
