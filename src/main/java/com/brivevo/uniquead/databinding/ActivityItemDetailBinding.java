/*
 * Gives typed access to the twenty views of the activity_item_detail layout, from buttons and card
 * views to labels, EditTexts and a RecyclerView, under a LinearLayout root. Construction always
 * goes through bind, reached directly or through either inflate overload, which finds each view by
 * id in alphabetical order of field name and stops at the first one absent. The found views go to
 * a private constructor that only stores them, so the binding mirrors exactly one inflated tree
 * and adds no listeners or data of its own.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityItemDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same LinearLayout that was passed
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddToCart;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CardView cvCartButton;

  @NonNull
  public final CardView cvConfirm;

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
  public final TextView lblSimilarProduct;

  @NonNull
  public final TextView lblUnitType;

  @NonNull
  public final TextView lblWidth;

  @NonNull
  public final LinearLayout lnrSingle;

  @NonNull
  public final LinearLayout lnrWidthLength;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final EditText txtDimension;

  @NonNull
  public final EditText txtLength;

  @NonNull
  public final EditText txtRemarks;

  @NonNull
  public final EditText txtWidth;

  /**
   * The parameter list holds many views of the same type, such as eight TextViews in a row;
   * because they are matched purely by position, the order here and in the call at the end of bind
   * must stay in step, or views get wired to the wrong fields without any compile error.
   */
  private ActivityItemDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddToCart, @NonNull Button btnConfirm, @NonNull CardView cvCartButton,
      @NonNull CardView cvConfirm, @NonNull ImageView imgItem, @NonNull TextView lblAndroidPrice,
      @NonNull TextView lblDescription, @NonNull TextView lblItemName, @NonNull TextView lblLength,
      @NonNull TextView lblSalePrice, @NonNull TextView lblSimilarProduct,
      @NonNull TextView lblUnitType, @NonNull TextView lblWidth, @NonNull LinearLayout lnrSingle,
      @NonNull LinearLayout lnrWidthLength, @NonNull RecyclerView rvProduct,
      @NonNull EditText txtDimension, @NonNull EditText txtLength, @NonNull EditText txtRemarks,
      @NonNull EditText txtWidth) {
    this.rootView = rootView;
    this.btnAddToCart = btnAddToCart;
    this.btnConfirm = btnConfirm;
    this.cvCartButton = cvCartButton;
    this.cvConfirm = cvConfirm;
    this.imgItem = imgItem;
    this.lblAndroidPrice = lblAndroidPrice;
    this.lblDescription = lblDescription;
    this.lblItemName = lblItemName;
    this.lblLength = lblLength;
    this.lblSalePrice = lblSalePrice;
    this.lblSimilarProduct = lblSimilarProduct;
    this.lblUnitType = lblUnitType;
    this.lblWidth = lblWidth;
    this.lnrSingle = lnrSingle;
    this.lnrWidthLength = lnrWidthLength;
    this.rvProduct = rvProduct;
    this.txtDimension = txtDimension;
    this.txtLength = txtLength;
    this.txtRemarks = txtRemarks;
    this.txtWidth = txtWidth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params, and the caller becomes
    // responsible for adding it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the inflated root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_item_detail, parent, false);
    if (attachToParent) {
      // Runs only when asked and needs a non-null parent; the binding is built after the attach,
      // so bind sees the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several ids are absent the first
      // in that order is reported: with cvConfirm and txtWidth both gone, the exception names
      // cvConfirm.
      id = R.id.btnAddToCart;
      // findViewById also matches rootView itself and searches its descendants, returning the
      // first view with the id; the generic return casts to Button, so a wrong view class throws
      // ClassCastException instead of reaching the missing-id path.
      Button btnAddToCart = rootView.findViewById(id);
      if (btnAddToCart == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cvCartButton;
      CardView cvCartButton = rootView.findViewById(id);
      if (cvCartButton == null) {
        break missingId;
      }

      id = R.id.cvConfirm;
      CardView cvConfirm = rootView.findViewById(id);
      if (cvConfirm == null) {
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

      id = R.id.lblSimilarProduct;
      TextView lblSimilarProduct = rootView.findViewById(id);
      if (lblSimilarProduct == null) {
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

      id = R.id.rvProduct;
      // A RecyclerView is bound like any other view; nothing here sets its layout manager or
      // adapter.
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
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

      id = R.id.txtRemarks;
      EditText txtRemarks = rootView.findViewById(id);
      if (txtRemarks == null) {
        break missingId;
      }

      id = R.id.txtWidth;
      EditText txtWidth = rootView.findViewById(id);
      if (txtWidth == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; the root cast throws
      // ClassCastException if the layout's top element is not a LinearLayout.
      return new ActivityItemDetailBinding((LinearLayout) rootView, btnAddToCart, btnConfirm,
          cvCartButton, cvConfirm, imgItem, lblAndroidPrice, lblDescription, lblItemName, lblLength,
          lblSalePrice, lblSimilarProduct, lblUnitType, lblWidth, lnrSingle, lnrWidthLength,
          rvProduct, txtDimension, txtLength, txtRemarks, txtWidth);
    }
    // getResourceName gives package:type/entry, for example
    // "com.brivevo.uniquead:id/txtWidth" when txtWidth is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatch between layout and binding show up at bind time with the id
    // named, not later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
