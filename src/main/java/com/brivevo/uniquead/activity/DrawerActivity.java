/*
 * Home screen with a side navigation drawer. On creation it binds the views and shows signed-in or
 * signed-out controls from the stored session. It then posts the customer ID to a customer-data
 * endpoint, and the reply fills the name, balance, staff menu items, banner slider and a
 * horizontal category list. The floating QR button checks storage and camera permissions, launches
 * a scanner and posts the scanned text as an order number. Most drawer entries are gated by
 * verifySession. initViews must run before getData, because the request reads the session and
 * writes to views bound there.
 */
package com.brivevo.uniquead.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blikoon.qrcodescanner.QrCodeActivity;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.CategoryAdapter;
import com.brivevo.uniquead.databinding.ActivityDrawerBinding;
import com.brivevo.uniquead.entity.BECategory;
import com.brivevo.uniquead.utils.ForceUpdateAsync;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.brivevo.uniquead.utils.bannersutil.BannerSlider;
import com.brivevo.uniquead.utils.bannersutil.FragmentSlider;
import com.brivevo.uniquead.utils.bannersutil.SliderIndicator;
import com.brivevo.uniquead.utils.bannersutil.SliderPagerAdapter;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.rezwan.knetworklib.KNetwork;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawerActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, KNetwork.OnNetWorkConnectivityListener
{
    /**
     * Shown before every network request here and dismissed in both the success and the error
     * callback of that request.
     */
    LoadingDialog loadingDialog;
    /**
     * The activity itself, used wherever a Context is needed for intents, dialogs, the utility
     * helpers and the request queue.
     */
    Context context = this;
    UserSessionManager userSessionManager;
    /**
     * Starts as an empty instance but is replaced in initViews by the details read from
     * userSessionManager. The reply handlers update it and write it back.
     */
    Session session;
    Utility utility;

    RecyclerView categoryRecycler, dealsRecycler;
    /**
     * Categories parsed from the latest customer-data reply. getData replaces it with a new empty
     * list before each request, so a refresh never appends to old entries.
     */
    List<BECategory> list;
    CategoryAdapter adapter;

    private BannerSlider bannerSlider;
    private LinearLayout mLinearLayout;
    /**
     * Banner fragments for the slider. They are built only while this list is empty, so they are
     * created once per activity instance and later refreshes leave them as they are.
     */
    List<Fragment> listBanner;

    SwipeRefreshLayout swipeRefreshLayout;
    ActivityDrawerBinding binding;
    LinearLayout btnLogOut;

    TextView lblCustomerName, lblMobileNumber, lblBalance, lblCurrentBalance;
    RelativeLayout rlAccount;
    FloatingActionButton btnQRCode;
    /**
     * Ties the scanner launch to its result, so onActivityResult can recognise a finished scan
     * among other returning activities.
     */
    private static final int REQUEST_CODE_QR_SCAN = 101;
    LinearLayout lnrButton, lnrBalance;
    LinearLayout lnrHomeContact,lnrOrderTracking,lnrCustomerReward,home_btnEMoney,home_btnOffer;
    TextView btnSignIn, btnViewCategories;
    NavigationView navigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The binding's root must be set as the content view before any findViewById call in
        // initViews, or those lookups would return null.
        binding = ActivityDrawerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        //forceUpdate
        new ForceUpdateAsync(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        // The labels start from the stored session. A successful customer-data reply later
        // overwrites the name with the server's value.
        lblCustomerName.setText(session.getCustomerName());
        lblMobileNumber.setText(session.getContactNumber());
        navigationView = findViewById(R.id.nav_view);
        Menu menu = navigationView.getMenu();
        // Signed-in users see the balance block and a red Sign Out drawer item, while signed-out
        // users see the sign-in buttons and no sign-out item. INVISIBLE keeps each hidden block's
        // space in the layout, so nothing shifts when logOut swaps them.
        if(userSessionManager.isLoggedIn()){
            lnrButton.setVisibility(View.INVISIBLE);
            lnrBalance.setVisibility(View.VISIBLE);
            // find MenuItem you want to change
            menu.findItem(R.id.btnLogOut).setVisible(true);
            // Html.fromHtml turns the font tag into styled text, which colours the menu title
            // without a custom layout.
            menu.findItem(R.id.btnLogOut).setTitle(Html.fromHtml("<font color='#ff3824'>Sign Out</font>"));

        }else{
            lnrButton.setVisibility(View.VISIBLE);
            lnrBalance.setVisibility(View.INVISIBLE);
            //hide signout
            menu.findItem(R.id.btnLogOut).setVisible(false);
        }

        // Must exist before getData, because the reply handler reads its size to decide whether to
        // build banners; without it the first reply would throw.
        listBanner = new ArrayList();

        // First fetch of profile, balance, banners and categories. The loading dialog stays up
        // until the reply or the error arrives.
        getData();

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(DrawerActivity.this, LoginActivity.class));
            }
        });

        lnrHomeContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + "+15550100000"));
                startActivity(intent);
            }
        });

        lnrOrderTracking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // verifySession closes the drawer when it passes. When it fails it already opens
                // the login screen or shows an error, so nothing else is needed here.
                if (verifySession()) {
                    startActivity(new Intent(context, PendingItemsActivity.class));
                }
            }
        });

        lnrCustomerReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (verifySession()) {
                    // Still requires a session and network before showing the placeholder message,
                    // matching the other home buttons.
                    utility.showSuccessDialog("Sorry! We are working on this section.");
                }
            }
        });

        home_btnEMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (verifySession()) {
                    startActivity(new Intent(context, EMoneyActivity.class));
                }
            }
        });

        home_btnOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (verifySession()) {
                    startActivity(new Intent(context, CustomerOfferActivity.class));
                }
            }
        });

        btnViewCategories.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(context, ParentCategoryActivity.class));
            }
        });

        rlAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only signed-in users get a refresh, which updates the balance and menu but not
                // the banners or categories. For everyone else the tap does nothing.
                if(userSessionManager.isLoggedIn()){
                    refreshBalance();
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // The pull spinner is cleared right away rather than when the reply arrives. The
                // loading dialog shown by getData covers the wait instead.
                getData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        btnQRCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // isAllPermissionGranted also asks for any missing permission. If the user then
                // grants it, onRequestPermissionsResult launches the scanner itself, so the button
                // need not be tapped again.
                if (!isAllPermissionGranted()) {
                    Toast.makeText(context, "Please allow Permission to continue..", Toast.LENGTH_SHORT).show();
                } else {
                    Intent i = new Intent(DrawerActivity.this, QrCodeActivity.class);
                    startActivityForResult(i, REQUEST_CODE_QR_SCAN);
                }
            }
        });


    }

    /********************** INIT VIEWS *****************************/
    private void initViews()
    {

        // Binds connectivity watching to this activity's lifecycle and lets the library show its
        // own dialog on changes. The listener callbacks at the end of the class are empty, so that
        // dialog is the only reaction.
        KNetwork.INSTANCE.bind(this, getLifecycle())
                .setConnectivityListener(this)
                .showKNDialog(true);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Sample Printers");
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation icon. syncState makes the icon match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.open, R.string.close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        loadingDialog = new LoadingDialog(context);
        utility = new Utility(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        // The session is read once here. Later changes made by the reply handlers are saved back
        // through setSessionDetails.
        session = userSessionManager.getSessionDetails();

        swipeRefreshLayout = findViewById(R.id.swipeRefresh);
        rlAccount = findViewById(R.id.rlAccount);
        lblCustomerName = findViewById(R.id.lblCustomerName);
        lblMobileNumber = findViewById(R.id.lblMobileNumber);
        lblBalance = findViewById(R.id.lblBalance);
        lblCurrentBalance = findViewById(R.id.lblCurrentBalance);
        btnQRCode = findViewById(R.id.btnQRCode);
        lnrButton = findViewById(R.id.lnrButton);
        lnrBalance = findViewById(R.id.lnrBalance);
        home_btnOffer = findViewById(R.id.home_btnOffer);
        lnrHomeContact = findViewById(R.id.lnrHomeContact);
        lnrOrderTracking = findViewById(R.id.lnrOrderTracking);
        lnrCustomerReward = findViewById(R.id.lnrCustomerReward);
        home_btnEMoney = findViewById(R.id.home_btnEMoney);

        btnSignIn = findViewById(R.id.btnSignIn);
        btnViewCategories = findViewById(R.id.btnViewCategories);
        navigationView = findViewById(R.id.nav_view);
        // Routes drawer item taps to onNavigationItemSelected in this class.
        navigationView.setNavigationItemSelectedListener(this);

        bannerSlider = findViewById(R.id.sliderView);
        mLinearLayout = findViewById(R.id.pagesContainer);


        //Category Adapter
        categoryRecycler = findViewById(R.id.categoryRecycler);
        // A horizontal layout manager is set now, but an adapter is attached only when a reply
        // contains categories. Until then the list shows nothing.
        categoryRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Returns true when storage and camera are both granted, or at once on API levels below 23,
     * where runtime checks do not apply. Otherwise it starts a request with code 1 and returns
     * false, so the caller must not proceed; the user's answer arrives later in
     * onRequestPermissionsResult.
     */
    public boolean isAllPermissionGranted() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {

                Log.v("PPP", "Permission is revoked");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("PPP", "Permission is granted");
            return true;
        }
    }


    /**
     * Acts only on request code 1, the code used by isAllPermissionGranted. Any other code falls
     * through the switch with no effect.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1: {

                // Only the first result (storage) is checked here. Both permissions are then
                // re-checked before scanning; a refusal skips the scan and home stays open.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                            ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent i = new Intent(DrawerActivity.this, QrCodeActivity.class);
                        startActivityForResult(i, REQUEST_CODE_QR_SCAN);
                    }
                } else {
                    Toast.makeText(context, "Please allow Permission to continue..", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Only RESULT_OK with the scan request code sends a tracking request. Any other result that
     * carries data shows an error only when the scanner set its decoding-error extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //Check the request
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_QR_SCAN) {
                if (data == null)
                    return;

                // The key is the scanner library's result extra. If the extra is absent, result is
                // null and is sent as the order number as it stands.
                final String result = data.getStringExtra("com.blikoon.qrcodescanner.got_qr_scan_relult");

                JSONObject object = new JSONObject();

                try {
                    object.put("OrderNumber", result);
                } catch (JSONException e) {
                    utility.showErrorDialog(e.getMessage());
                }

                loadingDialog.show();
                // The tracking endpoint gets a body with a single OrderNumber field. The callbacks
                // run on the main thread, so they can touch views and dialogs directly.
                JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.TRACK_ORDER, object,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject object) {
                                loadingDialog.dismiss();
                                // The check searches the whole reply text. The word "success"
                                // anywhere in it, as a key or inside a value, opens the status
                                // screen.
                                if(object.toString().contains("success"))
                                {
                                    Intent intent = new Intent(context, OrderStatusActivity.class);
                                    // Passes the raw scanned text, not the server reply, so the
                                    // status screen works from the order number alone.
                                    intent.putExtra("OrderData", result);
                                    startActivity(intent);
                                }else{
                                    utility.showErrorDialog("Please enter your correct order #");
                                }



                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadingDialog.dismiss();
                        // Every request failure is reported as missing internet, whatever the
                        // actual cause.
                        utility.showErrorDialog("Internet not available");
                    }
                });

                VolleySingleton.getInstance(context).addToRequestQueue(request);
            }
        } else
        {
            // A cancelled scan usually returns no data, so it ends here silently.
            if (data == null)
                return;
            //Getting the passed result
            String result = data.getStringExtra("com.blikoon.qrcodescanner.error_decoding_image");

            if (result != null) {
                utility.showErrorDialog("QR Code could not be scanned");
            }
        }
    }

    /**
     * Sends the same request as getData and handles success the same way for the profile, balance
     * and staff menu. It leaves banners and categories alone, so a tap on the account area is a
     * light refresh.
     */
    private void refreshBalance()
    {
        JSONObject object = new JSONObject();
        try {
            object.put("CustomerID", session.getCustomerID());
        } catch (JSONException e) {
            utility.showErrorDialog(e.getMessage());
        }

        loadingDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_CUSTOMER_DATA, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        loadingDialog.dismiss();
                        try {

                            // The reply is expected to carry either a success object with the
                            // customer fields or an error object whose text is shown to the user.
                            if(response.toString().contains("success"))
                            {

                                JSONObject object = response.getJSONObject("success");
                                double balance = object.getDouble("Balance");
                                String customerName = object.getString("CustomerName");
                                String isDealer = object.getString("IsDealer");

                                // IsDealer arrives as a string. Only the exact value "1" marks a
                                // dealer; any other value, including "true", is stored as false.
                                session.setIsDealer(isDealer.equals("1") ? true : false);
                                session.setEmployeeID(object.getInt("EmployeeID"));
                                // Saving the updated session lets other screens read the new
                                // dealer flag and employee ID.
                                userSessionManager.setSessionDetails(session);

                                lblCustomerName.setText(customerName);
                                lblMobileNumber.setText(session.getContactNumber());
                                // The double goes through %s, which uses Double.toString. For
                                // example, 1250.5 shows as "Rs. 1250.5" and 1250 shows as "Rs.
                                // 1250.0".
                                lblBalance.setText(String.format("Rs. %s", balance));

                                // Shows or hides the staff and payment drawer items according to
                                // the reply's employee fields.
                                employeeMenu(session.getEmployeeID(), object.getString("EmployeeCode"), object.getInt("IsAndroid"));

                            }else{

                                JSONObject object = response.getJSONObject("error");
                                utility.showErrorDialog(object.getString("text"));
                            }
                        } catch (JSONException e) {
                            utility.showErrorDialog(e.getMessage());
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
    }

    /**
     * Runs on creation and on each pull to refresh. A single reply updates the profile labels, the
     * session and the drawer menu, then the banners (first time only) and the category list.
     */
    private void getData()
    {
        list = new ArrayList<>();

        JSONObject object = new JSONObject();

        try {
            // If this put throws, an error dialog is shown but the request below is still sent.
            object.put("CustomerID", session.getCustomerID());
        } catch (JSONException e) {
            utility.showErrorDialog(e.getMessage());
        }

        loadingDialog.show();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_CUSTOMER_DATA, object,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response)
                    {
                        loadingDialog.dismiss();
                        try {

                            if(response.toString().contains("success"))
                            {

                                JSONObject object = response.getJSONObject("success");
                                double balance = object.getDouble("Balance");
                                String customerName = object.getString("CustomerName");
                                String isDealer = object.getString("IsDealer");

                                session.setIsDealer(isDealer.equals("1") ? true : false);
                                session.setEmployeeID(object.getInt("EmployeeID"));
                                userSessionManager.setSessionDetails(session);

                                lblCustomerName.setText(customerName);
                                lblMobileNumber.setText(session.getContactNumber());
                                lblBalance.setText(String.format("Rs. %s", balance));

                                employeeMenu(session.getEmployeeID(), object.getString("EmployeeCode"), object.getInt("IsAndroid"));


                                //---Banner work start---//
                                JSONArray bannerRows = response.getJSONArray("bannerList");
                                // Banners are built only while the list is empty, so later
                                // refreshes skip this block even when the server sends different
                                // banners.
                                if(listBanner.size() == 0){
                                    listBanner = new ArrayList<>();

                                    // Each row's ImageName is appended to the banner base path. An
                                    // empty array gives two default entries instead, so the slider
                                    // and indicator get two pages.
                                    if (bannerRows.length() != 0) {
                                        int i = 0;
                                        for (i = 0; i < bannerRows.length(); i++) {
                                            JSONObject objects = bannerRows.getJSONObject(i);
                                            String imageName = objects.getString("ImageName");

                                            listBanner.add(FragmentSlider.newInstance(URLHelper.BANNER_IMAGE_PATH + imageName));
                                        }


                                    } else {
                                        listBanner.add(FragmentSlider.newInstance(URLHelper.BANNER_IMAGE_PATH + "default.png"));
                                        listBanner.add(FragmentSlider.newInstance(URLHelper.BANNER_IMAGE_PATH + "default.png"));
                                    }

                                    setBanners();

                                }
                                //---Banner work end---//


                                //---Category work start---//
                                JSONArray categoryRows = response.getJSONArray("categoryList");
                                // When the reply has no categories, no new adapter is set, and the
                                // recycler keeps whatever adapter and items it already had.
                                if (categoryRows.length() != 0) {
                                    int i = 0;
                                    for (i = 0; i < categoryRows.length(); i++) {
                                        JSONObject objects = categoryRows.getJSONObject(i);

                                        BECategory category = new BECategory();
                                        category.setCategoryID(objects.getInt("CategoryID"));
                                        category.setCategoryName(objects.getString("CategoryName"));
                                        list.add(category);


                                    }

                                    // A new adapter over the fresh list replaces the previous one,
                                    // so the items always match the latest reply.
                                    adapter = new CategoryAdapter(list, context);
                                    categoryRecycler.setAdapter(adapter);

                                    adapter.notifyDataSetChanged();

                                }
                                //---Category work end---//



                            }else{

                                JSONObject object = response.getJSONObject("error");
                                utility.showErrorDialog(object.getString("text"));
                            }
                        } catch (JSONException e) {
                            utility.showErrorDialog(e.getMessage());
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


    }

    /**
     * Wraps listBanner in a pager adapter on the slider and builds an indicator in mLinearLayout
     * with one circle per banner; for example, two circles for the default case. It must run after
     * listBanner is filled, since the page count is read here.
     */
    private void setBanners()
    {

        bannerSlider.setDurationScroll( 1000 );
        SliderPagerAdapter adapter = new SliderPagerAdapter(getSupportFragmentManager(), listBanner );
        bannerSlider.setAdapter(adapter);

        SliderIndicator mIndicator = new SliderIndicator(context, mLinearLayout, bannerSlider, R.drawable.indicator_circle );
        mIndicator.setPageCount(listBanner.size());
        mIndicator.show();

    }

    /**
     * The staff item is visible only when employeeID is nonzero, and it is then titled with the
     * employee code; for example, ID 7 with code E07 shows "Your ID: E07". The payment item is
     * visible only when IsAndroid equals 1.
     */
    private void employeeMenu(int employeeID, String EmployeeCode, int IsAndroid)
    {
        navigationView = findViewById(R.id.nav_view);
        Menu myNavMenu = navigationView.getMenu();

        myNavMenu.findItem(R.id.ddlStaff).setVisible((employeeID == 0) ? false : true);

        if(employeeID != 0){
            myNavMenu.findItem(R.id.ddlStaff).setTitle("Your ID: " + EmployeeCode);
        }

        myNavMenu.findItem(R.id.nav_customer_payment).setVisible((IsAndroid == 1) ? true : false);

    }

    /**
     * Closes the drawer only when it is open at the start edge, so calling this with the drawer
     * already closed does nothing.
     */
    private void closeDrawer(){
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the toolbar menu that holds the cart and search actions handled below.
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // After starting a screen, this still defers to the superclass, so its return value
        // decides whether the click counts as handled.
        int id = item.getItemId();

        if (id == R.id.btnCart) {
            startActivity(new Intent(context, CartActivity.class));
        } else if (id == R.id.btnSearch) {
            startActivity(new Intent(context, SearchItemActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true for every item, marking the tapped item as selected. Gated items open their
     * screen only after verifySession passes; rate, invite and sign-out need no session check.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item)
    {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_profile) {
            if(verifySession())
            {
                startActivity(new Intent(context, ProfileActivity.class));
            }
        } else if (id == R.id.nav_changePassword) {
            if(verifySession())
            {
                startActivity(new Intent(context, ChangePasswordActivity.class));
            }
        } else if (id == R.id.nav_order) {
            if(verifySession())
            {
                startActivity(new Intent(context, CustomerOrderActivity.class));
            }

        } else if (id == R.id.nav_ledger) {
            if(verifySession())
            {
                startActivity(new Intent(context, CustomerLedgerActivity.class));
            }
        } else if (id == R.id.nav_earning) {
            if(verifySession())
            {
                startActivity(new Intent(context, EmployeeEarningActivity.class));
            }
        } else if (id == R.id.nav_customer_payment) {
            if(verifySession())
            {
                startActivity(new Intent(context, CustomerPaymentActivity.class));
            }
        } else if (id == R.id.nav_rate) {
            rateUsOnPlayStore();
        } else if (id == R.id.nav_invite) {
            inviteFriends();
        } else if (id == R.id.btnLogOut) {
            logOut();
        }

        return true;
    }

    /**
     * Asks for confirmation first. Yes clears the logged-in flag and swaps the buttons back to the
     * signed-out layout; the name and number labels keep their current text.
     */
    private void logOut()
    {



        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.app_name);
        builder.setMessage("Do you want to Sign out?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                userSessionManager.setLoggedIn(false);
                lnrButton.setVisibility(View.VISIBLE);
                lnrBalance.setVisibility(View.INVISIBLE);
                navigationView = findViewById(R.id.nav_view);
                // Hides the sign-out item at once, so it cannot be chosen again before the
                // activity is recreated.
                navigationView.getMenu().findItem(R.id.btnLogOut).setVisible(false);

                closeDrawer();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Checks the network first, then the login flag, and returns true only when both pass. A
     * signed-out user with a connection is sent to the login screen, and no connection shows an
     * error instead.
     */
    private boolean verifySession()
    {
        if(utility.isNetworkAvailable())
        {
            if(userSessionManager.isLoggedIn()){
                closeDrawer();
                return true;
            }else{
                startActivity(new Intent(context, LoginActivity.class));
                return false;
            }

        }else{
            utility.showErrorDialog("Internet not available");
            return false;
        }
    }

    public void rateUsOnPlayStore() {
        // The market scheme targets an installed store app for this package. If no app handles it,
        // the catch falls back to the store's web page.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store out of the back stack, and MULTIPLE_TASK with NEW_DOCUMENT
        // opens it as a separate task.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            startActivity(i);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    /**
     * Builds a plain-text share intent with the app name as subject and wraps it in a chooser, so
     * the user always picks the target app.
     */
    private void inviteFriends()
    {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Stay update in Printing Industry with Sample Printers! Download Sample Printers https://link.example/app app and also visit https://shop.example for latest promotions.");
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    /**
     * Left empty; connectivity changes are shown only through the dialog enabled in initViews.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
