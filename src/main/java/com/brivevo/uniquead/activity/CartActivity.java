/*
 * Shows the in-memory cart held in the static UserSessionManager.cart and submits it as a
 * quotation. onCreate runs initViews before getCartItems, which binds the cart's product list to
 * CartAdapter and refreshes the totals. The adapter gets this activity as its EventListener, and
 * resetCart and resetTotalPrice re-read the static cart each time. Checkout is offered only to
 * logged-in users. A successful POST clears the cart and stores the returned quotation id through
 * SharedHelper before QuotationConfirmActivity starts.
 */
package com.brivevo.uniquead.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.CartAdapter;
import com.brivevo.uniquead.databinding.ActivityCartBinding;
import com.brivevo.uniquead.entity.BECart;
import com.brivevo.uniquead.utils.EventListener;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CartActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener, EventListener {
    ActivityCartBinding binding;
    Context context=CartActivity.this;
    LoadingDialog loadingDialog;
    Utility utility;
    /**
     * Refers to the same list object as UserSessionManager.cart.productList, not a copy, so a
     * change made through either reference is seen through both.
     */
    List<BECart> productList;
    UserSessionManager userSessionManager;
    CartAdapter cartAdapter;
    Session session;
    SharedHelper sharedHelper;
    /**
     * Formats amounts with at most two decimals and no trailing zeros, so 1300.456 becomes
     * "1300.46" and 1300.0 becomes "1300"; DecimalFormat rounds HALF_EVEN by default.
     */
    private static final DecimalFormat df2 = new DecimalFormat("#.##");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCartBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews creates the dialogs, helpers and session that getCartItems and the click
        // handlers use, so it has to run first.
        initViews();
        getCartItems();
        binding.btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(),DrawerActivity.class);
                startActivity(myIntent);
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so back from the new screen does not return here.
                finishAffinity();
            }
        });
        binding.btnProducts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(getApplicationContext(),ParentCategoryActivity.class);
                startActivity(myIntent);
                finishAffinity();
            }
        });
        binding.btnCheckout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests get an error dialog instead; only a logged-in session reaches the
                // confirmation and then checkout.
                if(userSessionManager.isLoggedIn())
                {
                    // The NO button has a null listener, so it only dismisses the dialog.
                    new AlertDialog.Builder(context)

                            .setMessage("Do you want to proceed to checkout?")
                            .setPositiveButton("YES", new DialogInterface.OnClickListener(){
                                public void onClick(DialogInterface dialog, int whichButton){
                                    checkout();
                                }})
                            .setNegativeButton("NO", null)
                            .create()
                            .show();
                }
                else
                {
                    utility.showErrorDialog("Please login to continue with checkout.");
                }

            }
        });
    }

    /**
     * Builds one quotation body and posts it. The header total comes from the cart object, and the
     * detail rows come from productList, which is the same list the cart holds. UserID and
     * BranchID are sent as the fixed string "1". A JSONException while the body is built is caught
     * before the loading dialog is shown, so only an error dialog appears.
     */
    private void checkout() {
        JSONObject pObjMain=new JSONObject();
        try {
            pObjMain.put("TotalAmount",UserSessionManager.cart.getTotalPrice());
            pObjMain.put("CustomerID",session.getCustomerID());
            pObjMain.put("UserID","1");
            pObjMain.put("BranchID","1");
            JSONArray jArrayInvoiceDetail = new JSONArray();
            for(int k=0;k<productList.size();k++){
                BECart cart = productList.get(k);
                JSONObject pObj = new JSONObject();
                pObj.put("ItemID",cart.getItemID());
                pObj.put("Width",cart.getWidth());
                pObj.put("WidthUnit",cart.getWidthUnit());
                pObj.put("Length",cart.getLength());
                pObj.put("LengthUnit",cart.getLengthUnit());
                // Cost and LabourCost are sent as the string "0" on every row; price, quantity and
                // design cost come from the item.
                pObj.put("Cost","0");
                pObj.put("SalePrice",cart.getSalePrice());
                pObj.put("Quantity",cart.getQuantity());
                pObj.put("DesignCost",cart.getDesignCost());
                pObj.put("LabourCost","0");
                pObj.put("Remarks",cart.getRemarks());
                jArrayInvoiceDetail.put(pObj);
            }
            pObjMain.put("QuotationDetail",jArrayInvoiceDetail);
            // Shown only once the body is complete; the response and error paths below each
            // dismiss it.
            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    URLHelper.SAVE_QUOTATION,
                    pObjMain,
                    new com.android.volley.Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            loadingDialog.dismiss();
                            try {
                                 // The branch is chosen by searching the whole serialized response
                                 // for the text "success", so {"success":{"text":"42"}} lands
                                 // here. If the key is then absent, getJSONObject throws, and the
                                 // catch shows the exception message.
                                 if(response.toString().contains("success"))
                                {
                                    // Clearing before dropping the static reference also empties
                                    // this activity's productList, since it is the same object;
                                    // getCartItems would now take the empty-cart branch.
                                    UserSessionManager.cart.productList.clear();
                                    UserSessionManager.cart = null;
                                    JSONObject result=response.getJSONObject("success");
                                    // The returned text is saved under QUOTATION_ID before the
                                    // confirmation screen starts, and finish drops the cart screen
                                    // from the back stack.
                                    sharedHelper.putKey("QUOTATION_ID",result.getString("text"));
                                    Intent myIntent = new Intent(getApplicationContext(),QuotationConfirmActivity.class);
                                    startActivity(myIntent);
                                    finish();
                                }
                                else
                                {
                                    JSONObject result=response.getJSONObject("error");
                                    utility.showErrorDialog(result.getString("text"));
                                }
                            } catch (JSONException e) {
                                loadingDialog.dismiss();
                                utility.showErrorDialog(e.getMessage());
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            loadingDialog.dismiss();
                            // Every Volley failure, including timeouts and non-2xx replies, is
                            // reported with this same message.
                            utility.showErrorDialog("Internet not available");
                        }
                    });


            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            utility.showErrorDialog(e.getMessage());
        }
    }

    /**
     * With a cart present, this binds a new adapter to the shared list and shows the checkout and
     * amount rows; a cart whose list is empty still takes this branch. With a null cart, the list
     * is hidden and only the no-item text shows.
     */
    private void getCartItems() {
        if(UserSessionManager.cart!=null){
            productList = UserSessionManager.cart.productList;
            cartAdapter = new CartAdapter(productList,context,this);
            binding.rvProduct.setAdapter(cartAdapter);
            binding.lnrCheckout.setVisibility(View.VISIBLE);
            binding.lnrAmount.setVisibility(View.VISIBLE);
            binding.tvNoItem.setVisibility(View.GONE);
            resetTotalPrice();
        }
        else
        {
            binding.rvProduct.setVisibility(View.GONE);
            binding.lnrCheckout.setVisibility(View.GONE);
            binding.lnrAmount.setVisibility(View.GONE);
            binding.tvNoItem.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        KNetwork.INSTANCE
                .bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        utility = new Utility(context);
        sharedHelper = new SharedHelper(context);
        final Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("My Cart");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        userSessionManager = new UserSessionManager(context);
        session = new Session();
        // The saved session details replace the fresh Session; checkout reads the customer id from
        // this object.
        session = userSessionManager.getSessionDetails();
        binding.rvProduct.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_button, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu home item behaves like btnHome; super's result is still returned.
        if(item.getItemId()==R.id.btnHome){
            startActivity(new Intent(context, DrawerActivity.class));
            finishAffinity();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void resetAdapter() {

    }

    @Override
    public void resetCart() {
        // Rebinds the adapter and toggles the views from the current static cart.
        getCartItems();
    }

    @Override
    public void resetTotalPrice() {
        // With a null cart nothing is updated, and the labels keep their previous text.
        if(UserSessionManager.cart!=null){
            double totalPrice = UserSessionManager.cart.getTotalPrice();
            double designPrice = UserSessionManager.cart.getTotalDesignCost();
            // The subtotal excludes design charges: a total of 1500 with design cost 200 shows
            // subtotal 1300, design 200 and grand total 1500.
            binding.lblSubTotal.setText(df2.format(totalPrice-designPrice));
            binding.lblDesignCharges.setText(df2.format(designPrice));
            // The discount row is always hidden. When the design cost is exactly 0, the subtotal
            // row and the design row are hidden too, since the subtotal would equal the grand
            // total.
            binding.rlDiscount.setVisibility(View.GONE);
            if(designPrice==0){
                binding.rlSubTotal.setVisibility(View.GONE);
                binding.rlDesignCharges.setVisibility(View.GONE);
            }
            binding.lblGrandTotal.setText(df2.format(totalPrice));
        }

    }
}
