/*
 * Shows one discount offer and lets the customer put it into the shared cart. onCreate reads the
 * offer ID saved under ITEM_ID, and searchItem posts it to the offer-search endpoint. The reply is
 * copied into a BEProduct held in item, which assignValues puts on screen. The add-to-cart button
 * does nothing until item is set. After that, addToCart turns item into a BECart line, gives it an
 * ID from the static UserSessionManager.cart and adds it there. The toolbar cart button opens
 * CartActivity.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityOfferDetailBinding;
import com.brivevo.uniquead.entity.BECart;
import com.brivevo.uniquead.entity.BEProduct;
import com.brivevo.uniquead.entity.Cart;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OfferDetailActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    Context context = this;
    Utility utility;
    SharedHelper sharedHelper;
    LoadingDialog loadingDialog;
    Session session;
    /**
     * Offer ID sent as OfferID. The empty default is replaced in onCreate before the request is
     * made.
     */
    String id = "";
    ActivityOfferDetailBinding binding;
    /**
     * Null until a successful offer reply arrives. addToCart reads every field it uses from here.
     */
    BEProduct item;
    double designCharges = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOfferDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();

        // Read from SharedHelper rather than from the Intent extras.
        id = sharedHelper.getKey("ITEM_ID");

        searchItem();

        // set listeners
        binding.btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is assigned only in the offer reply; until then there is nothing to add.
                if (item == null) {
                    return;
                }
                addToCart();
            }
        });
    }

    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Discount Offer");

        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        UserSessionManager userSessionManager = new UserSessionManager(context);
        session = new Session();
        session = userSessionManager.getSessionDetails();
    }

    private void searchItem() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("OfferID", id);
            loadingDialog.show();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_OFFER, jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            loadingDialog.dismiss();
                            try {
                                // The test runs on the whole reply text. If it passes without a
                                // success object, getJSONObject throws and the catch shows the
                                // exception message.
                                if (response.toString().contains("success")) {
                                    JSONObject success = response.getJSONObject("success");

                                    // In the reply, Quantity becomes the minimum order,
                                    // OfferDetail the description and TotalAmount the android
                                    // price. addToCart builds the cart line from these.
                                    item = new BEProduct();
                                    item.setItemID(success.getInt("ItemID"));
                                    item.setItemName(success.getString("ItemName"));
                                    item.setDisplayName(success.getString("DisplayName"));
                                    item.setItemDescription(success.getString("OfferDetail"));
                                    item.setImageName(success.getString("ImageName"));
                                    item.setPrice(success.getDouble("Price"));
                                    item.setMinimumOrder(success.getInt("Quantity"));
                                    item.setLabour(success.getDouble("LabourCost"));
                                    item.setAndroidPrice(success.getDouble("TotalAmount"));
                                    item.setUnitName(success.getString("UnitName"));
                                    item.setUnitID(success.getInt("UnitID"));
                                    item.setWidth(success.getInt("Width"));
                                    item.setLength(success.getInt("Length"));
                                    item.setWidthUnit(success.getInt("WidthUnit"));
                                    item.setLengthUnit(success.getInt("LengthUnit"));
                                    item.setDesignCharges(success.getDouble("DesignCharges"));

                                    // Screen values are set only on success, after item is fully
                                    // filled.
                                    assignValues();
                                } else {
                                    JSONObject error = response.getJSONObject("error");
                                    utility.showErrorDialog(error.getString("text"));
                                }
                            } catch (JSONException ex) {
                                utility.showErrorDialog(ex.getMessage());
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (JSONException ex) {
            utility.showErrorDialog(ex.getMessage());
        }
    }

    private void assignValues() {
        binding.lblItemName.setText(item.getDisplayName());
        binding.lblDescription.setText(item.getItemDescription());

        Picasso.get()
                .load(URLHelper.ITEM_IMAGE_PATH + item.getImageName())
                .fit()
                .placeholder(R.drawable.logo_main)
                .centerCrop()
                .into(binding.imgItem);

        // The price is formatted with %s, so it prints as Double.toString: 1500 shows as Rs.
        // 1500.0.
        double androidPrice = item.getAndroidPrice();

        binding.lblAndroidPrice.setText(String.format("Rs. %s", androidPrice));
        // INVISIBLE hides the sale price but keeps its space in the layout.
        binding.lblSalePrice.setVisibility(View.INVISIBLE);
    }

    /**
     * Rounds to at most two decimals, using a US-locale dot so Double.parseDouble can read the
     * result back. For example, 12.3456 formats as 12.35 and 4.5 stays 4.5.
     */
    private static final DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    private void addToCart() {
        BECart cart = new BECart();

        cart.ItemID = item.getItemID();
        cart.ItemName = item.getItemName();

        String displayName = item.getDisplayName();
        String imageName = item.getImageName();

        // Remarks stays empty when the display name equals the image name; otherwise it holds the
        // display name.
        cart.Remarks = displayName.equals(imageName) ? "" : item.getDisplayName();

        int unitID = item.getUnitID();
        double unitPrice = item.getPrice();

        cart.UnitID = unitID;
        double totalPrice;

        // Each pair of unit IDs converts the size with the matching Utility helper and unit code,
        // multiplies by the unit price and rounds through df2. Worked example for this branch:
        // converted sides of 2 and 3 at a price of 15.555 give 6 * 15.555 = 93.33.
        if (unitID == 2 || unitID == 7) {
            // Square Feet
            double width = Utility.toFeet(item.getWidth(), 2);
            double length = Utility.toFeet(item.getLength(), 2);

            cart.Width = item.getWidth();
            cart.Length = item.getLength();

            totalPrice = width * length;
            cart.TotalAmount = Double.parseDouble(df2.format(totalPrice * unitPrice));
            cart.WidthUnit = 2;
            cart.LengthUnit = 2;
        } else if (unitID == 1 || unitID == 8) {
            // Square Inch
            double width = Utility.toInch(item.getWidth(), 1);
            double length = Utility.toInch(item.getLength(), 1);

            cart.Width = item.getWidth();
            cart.Length = item.getLength();

            totalPrice = width * length;
            cart.TotalAmount = Double.parseDouble(df2.format(totalPrice * unitPrice));
            cart.WidthUnit = 1;
            cart.LengthUnit = 1;
        } else if (unitID == 9 || unitID == 10) {
            // Kilogram
            double kg = Utility.toKilogram(item.getWidth(), 10);

            cart.Width = item.getWidth();
            cart.Length = 0d;

            totalPrice = kg;
            cart.TotalAmount = Double.parseDouble(df2.format(totalPrice * unitPrice));
            cart.WidthUnit = 10;
            cart.LengthUnit = 10;
        } else if (unitID == 5 || unitID == 4) {
            // Liter
            double liter = Utility.toLiter(item.getWidth(), 5);

            cart.Width = item.getWidth();
            cart.Length = 0d;

            totalPrice = liter;
            cart.TotalAmount = Double.parseDouble(df2.format(totalPrice * unitPrice));
            cart.WidthUnit = 5;
            cart.LengthUnit = 5;
        } else {
            // Default
            totalPrice = unitPrice;
            cart.TotalAmount = item.getPrice();
            cart.Width = 0d;
            cart.Length = 0d;
            cart.WidthUnit = unitID;
            cart.LengthUnit = unitID;
        }

        // Add Sale Price
        cart.setSalePrice(unitPrice);
        cart.setPrice(cart.getTotalAmount());
        cart.Cost = 0d;

        cart.androidPrice = item.getPrice();
        // TotalAmount becomes the offer total minus design charges, whatever the branch computed.
        // For example, a total of 1200 with 200 in design charges gives 1000.
        cart.TotalAmount = item.getAndroidPrice() - item.getDesignCharges();
        cart.Width = item.getWidth();
        cart.WidthUnit = item.getWidthUnit();
        cart.Length = item.getLength();
        cart.LengthUnit = item.getLengthUnit();
        // Quantity is the offer quantity, or 1 when that is 0. MinimumOrder is 0 when the quantity
        // is 1. So 0 gives Quantity 1 and MinimumOrder 0, 1 gives 1 and 0, and 5 gives 5 and 5.
        cart.Quantity = item.getMinimumOrder() == 0 ? 1 : item.getMinimumOrder();
        cart.MinimumOrder = item.getMinimumOrder() == 1 ? 0 : item.getMinimumOrder();
        cart.DesignCost = item.getDesignCharges();
        cart.setDealer(false);

        // The cart is static and shared across screens, and it is created on first use. The next
        // cart ID is taken before the line is added to the basket.
        if (UserSessionManager.cart == null) {
            UserSessionManager.cart = new Cart();
        }
        // Add to cart from session
        cart.CartID = UserSessionManager.cart.nextCartID();
        UserSessionManager.cart.addToBasket(cart);

        utility.showSuccessDialog("Product added to your cart successfully.");
    }

    /********** Toolbar **********/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu holding the cart button; returning true makes it show.
        getMenuInflater().inflate(R.menu.cart_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens the cart for the cart button. Every item, including that one, still goes to the
        // superclass.
        if (id == R.id.btnCart) {
            Intent intent = new Intent(context, CartActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Required by the listener interface; connectivity changes do nothing here.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
