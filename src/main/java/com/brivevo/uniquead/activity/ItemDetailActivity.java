/*
 * Shows one product fetched from the server, lets the user enter a measurement for it, and adds a
 * priced line to the shared in-memory cart. onCreate sets up helpers and the session in initViews,
 * reads the item id from SharedHelper and starts searchItem, whose response fills item, calls
 * assignValues and lists similar products. The Add to Cart click either adds at once or reveals
 * measurement fields whose Confirm button calls addToCart. The item, designCharges and the
 * session's dealer flag are shared by the click handlers, calculateDesignCharges and addToCart.
 * Dealers are priced with the dealer price and always carry a design cost of zero.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.DealsAdapter;
import com.brivevo.uniquead.databinding.ActivityItemDetailBinding;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the KNetwork listener so that initViews can bind this activity as the connectivity
 * callback.
 */
public class ItemDetailActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    Context context = this;
    SharedHelper sharedHelper;
    Utility utility;
    LoadingDialog loadingDialog;
    String id = "";
    BEProduct item;
    /**
     * Static and shared by every instance. The US symbols make the decimal separator a point, so
     * Double.parseDouble can read the formatted text back.
     */
    private static final DecimalFormat df2 = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));
    ActivityItemDetailBinding binding;
    List<BEProduct> list;
    /**
     * Design cost for the line being added. It starts at 0, is set by the Add to Cart click or
     * calculateDesignCharges, and is reset to 0 after each successful add.
     */
    double designCharges = 0;
    Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityItemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        // This must run after initViews, which creates sharedHelper, and before searchItem, which
        // sends id as ItemID.
        id = sharedHelper.getKey("ITEM_ID");
        searchItem();

        binding.btnAddToCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is assigned only in the search response, so a click before it (or after a
                // failed search) does nothing. Each click reads its unit from the loaded item.
                if(item == null){
                    return;
                }
                int unitID = item.getUnitID();
                if(!session.getIsDealer()){
                    // A zero item charge leaves designCharges as it was, which is 0 on the first
                    // add and after every successful add.
                    if(item.getDesignCharges() != 0){
                        designCharges = item.getDesignCharges();
                    }
                }
                // Units 2/7 and 1/8 ask for width and length (1/8 relabel the fields to inches),
                // 9/10 ask for a single Kg value and 5/4 for a single Litre value, as addToCart
                // prices them. Any other unit is added straight away without a measurement.
                if(unitID == 2 || unitID == 7){
                    binding.lnrWidthLength.setVisibility(View.VISIBLE);
                    binding.cvConfirm.setVisibility(View.VISIBLE);
                    binding.cvCartButton.setVisibility(View.GONE);
                }else if(unitID == 1 || unitID == 8 ){
                    binding.lnrWidthLength.setVisibility(View.VISIBLE);
                    binding.lblWidth.setText("Width (inch)");
                    binding.lblLength.setText("Length (inch)");
                    binding.cvConfirm.setVisibility(View.VISIBLE);
                    binding.cvCartButton.setVisibility(View.GONE);
                }else if(unitID == 9 || unitID == 10){
                    binding.lnrSingle.setVisibility(View.VISIBLE);
                    binding.lblUnitType.setText("Kg");
                    binding.cvConfirm.setVisibility(View.VISIBLE);
                    binding.cvCartButton.setVisibility(View.GONE);
                }else if(unitID == 5 || unitID == 4){
                    binding.lnrSingle.setVisibility(View.VISIBLE);
                    binding.lblUnitType.setText("Litre");
                    binding.cvConfirm.setVisibility(View.VISIBLE);
                    binding.cvCartButton.setVisibility(View.GONE);
                }else{
                    addToCart();
                }
            }
        });

        // Confirm adds the line with whatever measurement is entered; addToCart itself checks the
        // fields.
        binding.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart();
            }
        });

        // Losing focus recomputes designCharges from the current width and length; addToCart
        // recomputes it again, so the cart never depends on focus changes.
        binding.txtWidth.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                calculateDesignCharges();
                }
            }
        });

        binding.txtLength.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    calculateDesignCharges();
                }
            }
        });

    }

    private void addToCart(){

        int unitID;
        // This runs first so the design cost reflects the sizes as typed now, even if neither
        // field has lost focus.
        calculateDesignCharges();

        BECart beCart = new BECart();

        beCart.ItemID = item.getItemID();
        beCart.ItemName = item.getDisplayName();

        // Both prices are copied to the line, but only the one picked by the dealer flag is used
        // in the totals below.
        beCart.setAndroidPrice(item.getAndroidPrice());
        beCart.setDealerPrice(item.getDealerPrice());

        double price = 0;
        if(session.getIsDealer()){
            price = item.getDealerPrice();
        }else{
            price = item.getAndroidPrice();
        }
        unitID = item.getUnitID();
        beCart.UnitID = unitID;

        if(unitID == 2 || unitID == 7){
            // "[0.]*" also matches empty text and text made only of zeros and points, such as "0",
            // "00.0" or ".", so all of these stop the add with an error.
            if(binding.txtWidth.getText().toString().matches("[0.]*")
            || binding.txtLength.getText().toString().matches("[0.]*") ){
                utility.showErrorDialog("Width and Length must be greater than 0");
                return;
            }else {
                // The entered numbers pass through Utility.toFeet with code 2 for the total, while
                // Width and Length keep the raw input. WidthUnit and LengthUnit record code 2.
                double width = Utility.toFeet(Double.parseDouble(binding.txtWidth.getText().toString()), 2);
                double length = Utility.toFeet(Double.parseDouble(binding.txtLength.getText().toString()), 2);
                beCart.Width = Double.parseDouble(binding.txtWidth.getText().toString());
                beCart.Length = Double.parseDouble(binding.txtLength.getText().toString());
                // df2 ("#.##", with a point in every locale) keeps at most two decimals, and the
                // text is parsed back to a double. For example, 9.999 formats as "10", which gives 10.0.
                beCart.TotalAmount = Double.parseDouble(df2.format((width * length) * price));
                beCart.WidthUnit = 2;
                beCart.LengthUnit = 2;
            }
        }else if(unitID == 1 || unitID == 8){
            if(binding.txtWidth.getText().toString().matches("[0.]*")
                    || binding.txtLength.getText().toString().matches("[0.]*") ){
                utility.showErrorDialog("Width and Length must be greater than 0");
                return;
            }else {
                // Same flow as above, but through Utility.toInch with code 1, and code 1 is stored
                // as both units.
                double width = Utility.toInch(Double.parseDouble(binding.txtWidth.getText().toString()), 1);
                double length = Utility.toInch(Double.parseDouble(binding.txtLength.getText().toString()), 1);
                beCart.Width = Double.parseDouble(binding.txtWidth.getText().toString());
                beCart.Length = Double.parseDouble(binding.txtLength.getText().toString());
                beCart.TotalAmount = Double.parseDouble(df2.format((width * length) * price));
                beCart.WidthUnit = 1;
                beCart.LengthUnit = 1;
            }
        }else if(unitID == 9 || unitID == 10){
            if(binding.txtDimension.getText().toString().matches("[0.]*")){
                utility.showErrorDialog("Kg must be greater than 0");
                return;
            }else{
                // Single-value unit: the entered Kg goes into Width, Length is 0 and code 10 is
                // stored as both units.
                double kg = Utility.toKilogram(Double.parseDouble(binding.txtDimension.getText().toString()), 10);
                beCart.Width = Double.parseDouble(binding.txtDimension.getText().toString());
                beCart.Length = 0;
                beCart.TotalAmount = Double.parseDouble(df2.format((kg) * price));
                beCart.WidthUnit = 10;
                beCart.LengthUnit = 10;
            }
        }else if(unitID == 5 || unitID == 4){
            if(binding.txtDimension.getText().toString().matches("[0.]*")){
                utility.showErrorDialog("Liter must be greater than 0");
                return;
            }else{
                // Same as the Kg case, using Utility.toLiter and code 5.
                double liter = Utility.toLiter(Double.parseDouble(binding.txtDimension.getText().toString()), 5);
                beCart.Width = Double.parseDouble(binding.txtDimension.getText().toString());
                beCart.Length = 0;
                beCart.TotalAmount = Double.parseDouble(df2.format((liter) * price));
                beCart.WidthUnit = 5;
                beCart.LengthUnit = 5;
            }
        }else {
            // Units without a measurement cost one unit price. The sizes are 0 and both unit
            // fields hold the item's own unit id.
            beCart.TotalAmount = price;
            beCart.Width = 0;
            beCart.Length = 0;
            beCart.WidthUnit = unitID;
            beCart.LengthUnit = unitID;
        }
        // SalePrice keeps the unit price and Price keeps the computed total, which is rounded for
        // measured units.
        beCart.setSalePrice(price);
        beCart.setPrice(beCart.getTotalAmount());
        beCart.Cost = 0;

        // Quantity starts at the item's minimum order, or at 1 when that is 0. For example, a
        // minimum of 5 gives 5 and a minimum of 0 gives 1.
        if(item.getMinimumOrder() != 0){
            beCart.Quantity = item.getMinimumOrder();
        }else{
            beCart.Quantity = 1;
        }
        beCart.MinimumOrder = item.getMinimumOrder();
        beCart.minimumOrder1 = item.getMinimumOrder1();
        beCart.minimumOrder2 = item.getMinimumOrder2();

        beCart.setDiscount1(item.getDiscount1());
        beCart.setDiscount2(item.getDiscount2());
        beCart.setDiscount3(item.getDiscount3());

        beCart.DesignCost = designCharges;
        beCart.LabourCost = 0;

        beCart.Remarks = binding.txtRemarks.getText().toString();
        beCart.setDealer(session.getIsDealer());

        // The cart is a static field on UserSessionManager, created on the first add and read by
        // other screens such as CartActivity.
        if(UserSessionManager.cart == null){
            UserSessionManager.cart = new Cart();
        }

        // The ID is one past the last line's, as Cart numbers a changed line, so the first line gets 1.
        beCart.CartID = UserSessionManager.cart.nextCartID();

        UserSessionManager.cart.addToBasket(beCart);
        utility.showSuccessDialog("Product added to your cart successfully.");
        // The form is reset only after a successful add. Zeroing designCharges keeps the next add
        // from reusing this cost, and the Add to Cart button is shown again.
        binding.txtWidth.setText("");
        binding.txtLength.setText("");
        binding.txtDimension.setText("");
        designCharges = 0;
        binding.txtRemarks.setText("");
        binding.cvConfirm.setVisibility(View.GONE);
        binding.lnrSingle.setVisibility(View.GONE);
        binding.lnrWidthLength.setVisibility(View.GONE);
        binding.cvCartButton.setVisibility(View.VISIBLE);
    }

    private void initViews(){

        // KNetwork is bound to this activity's lifecycle with this activity as listener, and its
        // dialog is switched on.
        KNetwork
                .INSTANCE
                .bind(this,getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);

        // These helpers are created here, before onCreate reads the id, so every later method can
        // use them.
        loadingDialog = new LoadingDialog(context);
        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);

        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Unique Advertizer");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The session is read once, and its dealer flag drives every pricing branch in this
        // screen.
        UserSessionManager userSessionManager = new UserSessionManager(context);
        session = new Session();
        session = userSessionManager.getSessionDetails();

        // Similar products scroll horizontally. Their adapter is attached later, in the search
        // response.
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
    }

    /**
     * Needs item to be non-null, so it is called only from the search response after item is
     * filled.
     */
    private void assignValues(){
        binding.lblItemName.setText(item.getDisplayName());
        binding.lblDescription.setText(item.getItemDescription());
        // The image URL is ITEM_IMAGE_PATH followed by the image name, and the logo placeholder
        // shows until the image loads.
        Picasso.get().load(URLHelper.ITEM_IMAGE_PATH + item.getImageName()).fit().placeholder(R.drawable.logo_main).centerCrop().into(binding.imgItem);

        double price = item.getPrice();
        if(session.getIsDealer()){
            // Dealers see only their price per minimum order. For example, a dealer price of 12.5,
            // a minimum order of 4 and unit "sqft" give "Rs. 50.0/4 sqft", while a minimum of 0 or
            // 1 gives "Rs. 12.5/sqft".
            binding.lblSalePrice.setText("");
            double dealerPrice = item.getDealerPrice();
            int minimumOrder = item.getMinimumOrder();
            String unitName = item.getUnitName();
            if(minimumOrder != 0){
                dealerPrice = dealerPrice * minimumOrder;
            }
            if(minimumOrder == 0 || minimumOrder == 1){
                binding.lblAndroidPrice.setText(String.format("Rs. %s/%s",dealerPrice,unitName));
            }else{
                binding.lblAndroidPrice.setText(String.format("Rs. %s/%s %s",dealerPrice, minimumOrder,unitName));
            }
        }else {

            double androidPrice = item.getAndroidPrice();
            int minimumOrder = item.getMinimumOrder();
            String unitName = item.getUnitName();
            if (minimumOrder != 0) {
                price = price * minimumOrder;
                androidPrice = androidPrice * minimumOrder;
            }
            if (minimumOrder == 0 || minimumOrder == 1) {
                binding.lblSalePrice.setText(String.format("Rs. %s/%s",price,unitName));
            } else {
                binding.lblSalePrice.setText(String.format("Rs. %s/%s %s",price, minimumOrder,unitName));
            }
            // The strike-through flag is OR-ed into the existing paint flags, so the base price
            // shows crossed out above the app price.
            binding.lblSalePrice.setPaintFlags(binding.lblSalePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (minimumOrder == 0 || minimumOrder == 1) {
                binding.lblAndroidPrice.setText(String.format("Rs. %s/%s",androidPrice,unitName));
            } else {
                binding.lblAndroidPrice.setText(String.format("Rs. %s/%s %s",androidPrice, minimumOrder,unitName));
            }

            // The struck-through base price only stays when it is above the app price and
            // non-zero. For example, 100 against 80 stays, and 80 against 100 hides it. INVISIBLE
            // keeps its space in the layout.
            if (price <= androidPrice || price == 0) {
                binding.lblSalePrice.setVisibility(View.INVISIBLE);
            }

        }
    }
    /**
     * Dealers never get design charges. For non-dealers the value changes only when both width and
     * length hold a non-zero digit. Otherwise designCharges keeps its previous value; for
     * units without width and length, that is the flat item charge set by the Add to Cart click.
     */
    private void calculateDesignCharges(){
        double width,length;
        // The dealer branch is empty, so designCharges is left as it is.
        if(session.getIsDealer()){

        }else{
            if(!binding.txtWidth.getText().toString().matches("[0.]*")
                    && !binding.txtLength.getText().toString().matches("[0.]*") ){
                int unitID = item.getUnitID();
                if(unitID == 2 || unitID == 7){
                    width = Utility.toFeet(Double.parseDouble(binding.txtWidth.getText().toString()), 2);
                    length = Utility.toFeet(Double.parseDouble(binding.txtLength.getText().toString()), 2);
                }else if(unitID == 1 || unitID == 8){
                    width = Utility.toInch(Double.parseDouble(binding.txtWidth.getText().toString()), 1);
                    length = Utility.toInch(Double.parseDouble(binding.txtLength.getText().toString()), 1);
                }else{
                    // Other units give an area of 0, so a non-zero item charge sets designCharges
                    // to 0 whenever both text fields hold non-zero digits.
                    width = 0;
                    length = 0;
                }

                // design charges are capped at 200
                if(item.getDesignCharges() != 0){
                    // For example, a converted width of 3, a length of 4 and a charge of 10 give
                    // 120, while 5 by 5 at 10 gives 250, which is capped to 200. Exactly 200 is
                    // kept.
                    double d = (width * length) * item.getDesignCharges();
                    if(d <= 200){
                        designCharges = (width * length) * item.getDesignCharges();
                    }else{
                        designCharges = 200;
                    }
                }

            }
        }
    }

    private void searchItem(){
        // The list is replaced on each search, so similar products from an earlier response do not
        // pile up.
        list = new ArrayList<>();
        JSONObject jsonRequest = new JSONObject();
        try {
            // If put throws, show has not run yet, so no loading dialog is left open.
            jsonRequest.put("ItemID", id);
            loadingDialog.show();
            // POST to SEARCH_ITEM_DETAIL. Volley delivers both callbacks on the main thread, so
            // they update views directly.
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_ITEM_DETAIL, jsonRequest, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    JSONObject results = null;
                    try {
                        // The branch is chosen by a substring test on the whole response text. If
                        // "success" is not an object key, getJSONObject throws and the catch shows
                        // the exception message.
                        if (response.toString().contains("success")) {
                            results = response.getJSONObject("success");

                            // item is assigned before its fields are read. assignValues runs only
                            // after all fields are set.
                            item = new BEProduct();
                            item.setItemID(results.getInt("ItemID"));
                            item.setDisplayName(results.getString("DisplayName"));
                            item.setItemDescription(results.getString("ItemDescription"));
                            item.setImageName(results.getString("ImageName"));
                            item.setPrice(results.getDouble("Price"));
                            item.setAndroidPrice(results.getDouble("AndroidPrice"));
                            item.setDealerPrice(results.getDouble("DealerPrice"));
                            item.setUnitName(results.getString("UnitName"));
                            item.setDiscount(results.getDouble("Discount"));
                            item.setDiscount1(results.getDouble("Discount1"));
                            item.setDiscount2(results.getDouble("Discount2"));
                            item.setDiscount3(results.getDouble("Discount3"));
                            item.setExtraCost(results.getDouble("ExtraCost"));
                            item.setDesignCharges(results.getDouble("DesignCharges"));
                            item.setMinimumOrder(results.getInt("MinimumOrder"));
                            item.setMinimumOrder1(results.getInt("MinimumOrder1"));
                            item.setMinimumOrder2(results.getInt("MinimumOrder2"));
                            item.setUnitID(results.getInt("UnitID"));

                            assignValues();

                            // lstProduct is read after the details are already shown. If it is
                            // missing, the catch shows an error but the details stay. An empty
                            // array hides the similar-products title.
                            JSONArray lstProduct = response.getJSONArray("lstProduct");
                            if(lstProduct.length() == 0){
                                binding.lblSimilarProduct.setVisibility(View.INVISIBLE);
                            }
                            for (int i = 0; i < lstProduct.length(); i++) {
                                // results is reused for each similar product; the main item was
                                // already copied into item.
                                results = lstProduct.getJSONObject(i);

                                BEProduct beDeal = new BEProduct();
                                beDeal.setItemID(results.getInt("ItemID"));
                                beDeal.setDisplayName(results.getString("DisplayName"));
                                beDeal.setImageName(results.getString("ImageName"));
                                beDeal.setPrice(results.getDouble("Price"));
                                beDeal.setAndroidPrice(results.getDouble("AndroidPrice"));
                                beDeal.setDealerPrice(results.getDouble("DealerPrice"));
                                beDeal.setUnitName(results.getString("UnitName"));
                                beDeal.setDiscount(results.getDouble("Discount"));
                                beDeal.setDiscount1(results.getDouble("Discount1"));
                                beDeal.setDiscount2(results.getDouble("Discount2"));
                                beDeal.setDiscount3(results.getDouble("Discount3"));
                                beDeal.setExtraCost(results.getDouble("ExtraCost"));
                                beDeal.setDesignCharges(results.getDouble("DesignCharges"));
                                beDeal.setMinimumOrder(results.getInt("MinimumOrder"));
                                beDeal.setMinimumOrder1(results.getInt("MinimumOrder1"));
                                beDeal.setMinimumOrder2(results.getInt("MinimumOrder2"));
                                beDeal.setUnitID(results.getInt("UnitID"));

                                list.add(beDeal);
                            }
                            // A new adapter with the full list is attached on each response.
                            DealsAdapter dealsAdapter = new DealsAdapter(list,context);
                            binding.rvProduct.setAdapter(dealsAdapter);

                        } else {
                            // The error branch expects an "error" object carrying a "text"
                            // message, which is shown as is.
                            JSONObject error = response.getJSONObject("error");
                            utility.showErrorDialog(error.getString("text"));
                        }
                    } catch (JSONException e) {
                        utility.showErrorDialog(e.getMessage());
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any Volley failure, including a server error status, dismisses the dialog
                    // and shows the same message.
                    loadingDialog.dismiss();
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (JSONException ex) {
            utility.showErrorDialog(ex.getMessage());
        }
    }

    /**
     * Connectivity changes need no handling here, beyond the KNetwork dialog enabled in initViews.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }

    @Override
    public boolean onCreateOptionsMenu (Menu menu) {
        // Returning true shows the inflated cart button in the toolbar.
        getMenuInflater().inflate(R.menu.cart_button, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The cart button opens CartActivity. The call still falls through to super, whose result
        // is returned.
        if(item.getItemId() == R.id.btnCart) {
            startActivity(new Intent(context, CartActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
