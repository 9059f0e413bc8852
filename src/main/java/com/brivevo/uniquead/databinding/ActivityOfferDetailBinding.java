/*
 * Gives typed access to the seventeen views of the activity_offer_detail layout under a
 * CoordinatorLayout root: two buttons, two card views, an ImageView, seven TextViews, two
 * LinearLayouts and three EditTexts. The inflate overloads create the tree and pass its root to
 * bind, the single place where instances are made. bind checks ids in alphabetical order of field
 * name, throws on the first absent one, and otherwise hands all views to a constructor that only
 * stores them.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityOfferDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; held privately and final, so the root cannot be swapped after binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cvConfirm;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView lblAndroidPrice;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblItemName;

  @NonNull
  public final TextView lblLength;

  @NonNull
  public final TextView lblSalePrice;

  @NonNull
  public final TextView lblUnitType;

  @NonNull
  public final TextView lblWidth;

  @NonNull
  public final LinearLayout lnrSingle;

  @NonNull
  public final LinearLayout lnrWidthLength;

  @NonNull
  public final EditText txtDimension;

  @NonNull
  public final EditText txtLength;

  @NonNull
  public final EditText txtWidth;

  /**
   * Views are matched to parameters only by position, and seven TextViews sit in a row, so
   * reordering either this list or the call at the end of bind silently miswires fields.
   */
  private ActivityOfferDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddToCart, @NonNull Button btnConfirm, @NonNull CardView cvConfirm,
      @NonNull CardView cvSubmit, @NonNull ImageView imgItem, @NonNull TextView lblAndroidPrice,
      @NonNull TextView lblDescription, @NonNull TextView lblItemName, @NonNull TextView lblLength,
      @NonNull TextView lblSalePrice, @NonNull TextView lblUnitType, @NonNull TextView lblWidth,
      @NonNull LinearLayout lnrSingle, @NonNull LinearLayout lnrWidthLength,
      @NonNull EditText txtDimension, @NonNull EditText txtLength, @NonNull EditText txtWidth) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnConfirm = btnConfirm;
    this.cvConfirm = cvConfirm;
    this.cvSubmit = cvSubmit;
    this.imgItem = imgItem;
    this.lblAndroidPrice = lblAndroidPrice;
    this.lblDescription = lblDescription;
    this.lblItemName = lblItemName;
    this.lblLength = lblLength;
    this.lblSalePrice = lblSalePrice;
    this.lblUnitType = lblUnitType;
    this.lblWidth = lblWidth;
    this.lnrSingle = lnrSingle;
    this.lnrWidthLength = lnrWidthLength;
    this.txtDimension = txtDimension;
    this.txtLength = txtLength;
    this.txtWidth = txtWidth;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance that was passed into bind, so it is the tree these fields point
    // into.
    return rootView;
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container until it is added to
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the root itself; the parent, if given, only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_offer_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; attaching happens before bind, which does not depend on
      // whether the root is attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The first lookup to return null decides the reported id: if both imgItem and txtLength are
      // absent, imgItem is checked first and is the one named.
      id = R.id.btnAddToCart;
      // findViewById includes rootView itself and its descendants and returns the first match, so
      // a repeated id in the layout binds only the earliest view found.
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cvConfirm;
      CardView cvConfirm = rootView.findViewById(id);
      if (cvConfirm == null) {
        break missingId;
      }

      id = R.id.cvSubmit;
      // A view with this id whose class is not CardView throws ClassCastException at this
      // assignment instead of taking the missing-id path.
      CardView cvSubmit = rootView.findViewById(id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = rootView.findViewById(id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.lblAndroidPrice;
      TextView lblAndroidPrice = rootView.findViewById(id);
      if (lblAndroidPrice == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      TextView lblDescription = rootView.findViewById(id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lblItemName;
      TextView lblItemName = rootView.findViewById(id);
      if (lblItemName == null) {
        break missingId;
      }

      id = R.id.lblLength;
      TextView lblLength = rootView.findViewById(id);
      if (lblLength == null) {
        break missingId;
      }

      id = R.id.lblSalePrice;
      TextView lblSalePrice = rootView.findViewById(id);
      if (lblSalePrice == null) {
        break missingId;
      }

      id = R.id.lblUnitType;
      TextView lblUnitType = rootView.findViewById(id);
      if (lblUnitType == null) {
        break missingId;
      }

      id = R.id.lblWidth;
      TextView lblWidth = rootView.findViewById(id);
      if (lblWidth == null) {
        break missingId;
      }

      id = R.id.lnrSingle;
      LinearLayout lnrSingle = rootView.findViewById(id);
      if (lnrSingle == null) {
        break missingId;
      }

      id = R.id.lnrWidthLength;
      LinearLayout lnrWidthLength = rootView.findViewById(id);
      if (lnrWidthLength == null) {
        break missingId;
      }

      id = R.id.txtDimension;
      EditText txtDimension = rootView.findViewById(id);
      if (txtDimension == null) {
        break missingId;
      }

      id = R.id.txtLength;
      EditText txtLength = rootView.findViewById(id);
      if (txtLength == null) {
        break missingId;
      }

      id = R.id.txtWidth;
      EditText txtWidth = rootView.findViewById(id);
      if (txtWidth == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a CoordinatorLayout; no other
      // root class is accepted.
      return new ActivityOfferDetailBinding((CoordinatorLayout) rootView, btnAddToCart, btnConfirm,
          cvConfirm, cvSubmit, imgItem, lblAndroidPrice, lblDescription, lblItemName, lblLength,
          lblSalePrice, lblUnitType, lblWidth, lnrSingle, lnrWidthLength, txtDimension, txtLength,
          txtWidth);
    }
    // Reached only through a break, so id always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads like "Missing required view with ID:
    // com.brivevo.uniquead:id/cvSubmit".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
