/*
 * Binds the views of the cart screen layout to typed fields, so callers reach them without looking
 * each one up again. The inflate overloads build the view tree from the activity_cart layout and
 * pass it to bind. bind finds each of the eighteen required views by id and returns a binding that
 * holds them, or throws if one is absent. bind can also be called alone on a tree inflated
 * elsewhere; getRoot then returns the root of that same tree, which must be a LinearLayout.
 */
package com.brivevo.uniquead.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivevo.uniquead.R;

public final class ActivityCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheckout;

  @NonNull
  public final Button btnHome;

  /**
   * Despite the button-style name, this is found and held as a CardView, so only CardView and View
   * methods are available on it.
   */
  @NonNull
  public final CardView btnProducts;

  @NonNull
  public final TextView lblDesignCharges;

  @NonNull
  public final TextView lblDiscount;

  @NonNull
  public final TextView lblGrandTotal;

  @NonNull
  public final TextView lblSubTotal;

  @NonNull
  public final LinearLayout lnrAmount;

  @NonNull
  public final LinearLayout lnrCheckout;

  @NonNull
  public final ImageView myorderSmily;

  @NonNull
  public final RelativeLayout rlDesignCharges;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlGrandTotal;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlSubTotal;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final ScrollView scrollView;

  /**
   * This is typed as a RelativeLayout, the type its lookup in bind assigns, so TextView methods
   * cannot be called on it directly.
   */
  @NonNull
  public final RelativeLayout tvNoItem;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheckout,
      @NonNull Button btnHome, @NonNull CardView btnProducts, @NonNull TextView lblDesignCharges,
      @NonNull TextView lblDiscount, @NonNull TextView lblGrandTotal,
      @NonNull TextView lblSubTotal, @NonNull LinearLayout lnrAmount,
      @NonNull LinearLayout lnrCheckout, @NonNull ImageView myorderSmily,
      @NonNull RelativeLayout rlDesignCharges, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlGrandTotal, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlSubTotal, @NonNull RecyclerView rvProduct,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout tvNoItem) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnHome = btnHome;
    this.btnProducts = btnProducts;
    this.lblDesignCharges = lblDesignCharges;
    this.lblDiscount = lblDiscount;
    this.lblGrandTotal = lblGrandTotal;
    this.lblSubTotal = lblSubTotal;
    this.lnrAmount = lnrAmount;
    this.lnrCheckout = lnrCheckout;
    this.myorderSmily = myorderSmily;
    this.rlDesignCharges = rlDesignCharges;
    this.rlDiscount = rlDiscount;
    this.rlGrandTotal = rlGrandTotal;
    this.rlMain = rlMain;
    this.rlSubTotal = rlSubTotal;
    this.rvProduct = rvProduct;
    this.scrollView = scrollView;
    this.tvNoItem = tvNoItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from one and is not attached; the caller
    // must place it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the tree is returned unattached, while the parent still
    // supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_cart, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCartBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view not found,
    // and the code after the block turns that id into an error; only a full set of lookups reaches
    // the return inside.
    missingId: {
      // The order of the checks decides which view is reported: if both btnHome and rvProduct were
      // missing, the search stops at btnHome, so only its name appears in the exception.
      id = R.id.btnCheckout;
      Button btnCheckout = rootView.findViewById(id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnHome;
      Button btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnProducts;
      CardView btnProducts = rootView.findViewById(id);
      if (btnProducts == null) {
        break missingId;
      }

      id = R.id.lblDesignCharges;
      TextView lblDesignCharges = rootView.findViewById(id);
      if (lblDesignCharges == null) {
        break missingId;
      }

      id = R.id.lblDiscount;
      TextView lblDiscount = rootView.findViewById(id);
      if (lblDiscount == null) {
        break missingId;
      }

      id = R.id.lblGrandTotal;
      TextView lblGrandTotal = rootView.findViewById(id);
      if (lblGrandTotal == null) {
        break missingId;
      }

      id = R.id.lblSubTotal;
      TextView lblSubTotal = rootView.findViewById(id);
      if (lblSubTotal == null) {
        break missingId;
      }

      id = R.id.lnrAmount;
      LinearLayout lnrAmount = rootView.findViewById(id);
      if (lnrAmount == null) {
        break missingId;
      }

      id = R.id.lnrCheckout;
      LinearLayout lnrCheckout = rootView.findViewById(id);
      if (lnrCheckout == null) {
        break missingId;
      }

      // The resource name uses an underscore, myorder_smily, while the field is myorderSmily;
      // search the layout and error text for the resource form.
      id = R.id.myorder_smily;
      ImageView myorderSmily = rootView.findViewById(id);
      if (myorderSmily == null) {
        break missingId;
      }

      id = R.id.rlDesignCharges;
      RelativeLayout rlDesignCharges = rootView.findViewById(id);
      if (rlDesignCharges == null) {
        break missingId;
      }

      id = R.id.rlDiscount;
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rlGrandTotal;
      RelativeLayout rlGrandTotal = rootView.findViewById(id);
      if (rlGrandTotal == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout rlMain = rootView.findViewById(id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rlSubTotal;
      RelativeLayout rlSubTotal = rootView.findViewById(id);
      if (rlSubTotal == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvNoItem;
      RelativeLayout tvNoItem = rootView.findViewById(id);
      if (tvNoItem == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; binding a tree with another
      // root type throws ClassCastException here even when every id is found.
      return new ActivityCartBinding((LinearLayout) rootView, btnCheckout, btnHome, btnProducts,
          lblDesignCharges, lblDiscount, lblGrandTotal, lblSubTotal, lnrAmount, lnrCheckout,
          myorderSmily, rlDesignCharges, rlDiscount, rlGrandTotal, rlMain, rlSubTotal, rvProduct,
          scrollView, tvNoItem);
    }
    // Turns the numeric id into its full resource name, so the message points at the layout entry
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
