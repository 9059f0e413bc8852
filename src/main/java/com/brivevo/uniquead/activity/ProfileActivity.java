/*
 * Loads the signed-in customer's profile, lets the user edit it, and posts the changes back with
 * Volley. onCreate runs initViews, which reads the stored session, and then searchProfile, whose
 * reply fills the form and builds the group, district and tehsil pickers. Picking a district calls
 * searchTehsil, which replaces the tehsil list and clears the chosen tehsil. The form, the three
 * ID fields and the picker lists are shared activity state that these replies write and
 * updateProfile reads. Every request shows loadingDialog and dismisses it in both the success and
 * the error listener.
 */
package com.brivevo.uniquead.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityProfileBinding;
import com.brivevo.uniquead.entity.BEDistrict;
import com.brivevo.uniquead.entity.BEGroup;
import com.brivevo.uniquead.entity.BETehsil;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    ActivityProfileBinding binding;
    Utility utility;
    LoadingDialog loadingDialog;
    Context context = this;
    Session session;
    UserSessionManager userSessionManager;
    /**
     * Starts at the current date. The date picker opens on it and onDateSet writes the chosen day
     * back into it, so the picker reopens on the last picked date, not on the date of birth loaded
     * from the server.
     */
    final Calendar myCalendar = Calendar.getInstance();

    /**
     * Each list holds the entities whose names sit in the matching searchList at the same index.
     * The picker listeners map a chosen name back to its ID by scanning these lists.
     */
    List<BEGroup> lstGroup;
    List<BEDistrict> lstDistrict;
    List<BETehsil> lstTehsil;
    /**
     * Zero means nothing is picked. updateProfile refuses to post while districtID or tehsilID is
     * 0.
     */
    private int tehsilID=0;
    private int districtID=0;
    /**
     * Starts at 1 rather than 0 and is not checked in updateProfile. A loaded profile overwrites
     * it with its CustomerGroupID.
     */
    private int groupID=1;
    /**
     * Holds the names shown by the matching SpinnerDialog, in the same order as the entity list
     * above it.
     */
    ArrayList<String> searchListGroup;
    SpinnerDialog dialogGroup;

    ArrayList<String> searchListDistrict;
    SpinnerDialog dialogDistrict;

    ArrayList<String> searchListTehsil;
    SpinnerDialog dialogTehsil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        initViews();
        // The three SpinnerDialogs below are created only inside this request's success branch, so
        // a ddl tap before that reply (or after it failed) opens nothing.
        searchProfile();
        binding.ddlTehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogTehsil != null)
                    dialogTehsil.showSpinerDialog();
            }
        });
        binding.ddlDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogDistrict != null)
                    dialogDistrict.showSpinerDialog();
            }
        });

        binding.ddlGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialogGroup != null)
                    dialogGroup.showSpinerDialog();
            }
        });

        binding.dtBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ProfileActivity.this, date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)
                ).show();
            }
        });
        binding.btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateProfile();
            }
        });
    }
    /**
     * Stores the picked day in myCalendar and writes it to the birth-date field as dd-MM-yyyy. For
     * example, year 1990, monthOfYear 0 and dayOfMonth 5 give "05-01-1990".
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based, like Calendar.MONTH, so it is stored without adjustment.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String myFormat = "dd-MM-yyyy";
            // Locale.US keeps the digits ASCII whatever the device locale is, because the text is
            // posted as DateOfBirth.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
            binding.dtBirth.setText(sdf.format(myCalendar.getTime()));
        }

    };
    /**
     * Must run before searchProfile, which reads session and loadingDialog set here.
     */
    private void initViews() {
        // Binds connectivity monitoring to this activity's lifecycle with this activity as
        // listener. Both callbacks are empty, so nothing here reacts to connection changes.
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        // Replaces the empty Session made just above. Its customer ID is what both the profile
        // fetch and the update send.
        session = userSessionManager.getSessionDetails();
        utility = new Utility(context);
        Toolbar toolbar =  findViewById(R.id.toolbar_main);
        toolbar.setTitle("My Profile");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Checks the form, builds the update body from the fields and the picked IDs, and posts it.
     * The reply only opens a success or error dialog; the form is not reloaded.
     */
    private void updateProfile(){
        // The checks run in order and the first failure sets its error and returns, so only one
        // field is marked per tap. Email, contacts, business address and date of birth are not
        // checked and may be posted empty.
        if(binding.txtFullName.getText().toString().isEmpty()){
            binding.txtFullName.setError("Please Enter Full Name");
            return;
        }
        if(districtID==0){
            binding.ddlDistrict.setError("Please Select District");
            return;
        }
        if (tehsilID==0){
            binding.ddlTehsil.setError("Please Select Tehsil");
            return;
        }
        if(binding.txtAddress.getText().toString().isEmpty()){
            binding.txtAddress.setError("Please Enter Location / Village");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // Name, address and business address are sent upper-cased and trimmed. Email and
            // secondary contact are only trimmed.
            jsonObject.put("CustomerName",binding.txtFullName.getText().toString().toUpperCase().trim());
            jsonObject.put("Email",binding.txtEmail.getText().toString().trim());
            // Sent as typed, without trim. After a successful profile load this field is disabled
            // and keeps the server's value.
            jsonObject.put("ContactNumber",binding.txtContactNumber.getText().toString());
            jsonObject.put("SecondaryContact",binding.txtSecondaryContact.getText().toString().trim());
            jsonObject.put("IsActive",true);
            jsonObject.put("Address",binding.txtAddress.getText().toString().toUpperCase().trim());
            jsonObject.put("BusinessAddress",binding.txtBusinessAddress.getText().toString().toUpperCase().trim());
            // Sent as shown, either the server's own string or a dd-MM-yyyy date from the picker.
            jsonObject.put("DateOfBirth",binding.dtBirth.getText().toString());
            // Only the IDs are posted. District goes through TehsilID, and districtID is used
            // solely for the check above.
            jsonObject.put("CustomerGroupID",groupID);
            jsonObject.put("TehsilID",tehsilID);
            jsonObject.put("CustomerID",session.getCustomerID());
            // Shown before queueing. Each listener below dismisses it.
            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    URLHelper.UPDATE_PROFILE, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try{
                        // Only a "success" key takes this branch, not the word inside a value.
                        // Otherwise an "error" object with a "text" field is expected. A missing
                        // key throws JSONException, whose message is shown instead.
                        if (response.has("success")){
                            utility.showSuccessDialog("Profile updated!");

                        }else{
                            JSONObject joError = response.getJSONObject("error");
                            utility.showErrorDialog(joError.getString("text"));
                        }
                    }catch (JSONException e){
                        loadingDialog.dismiss();
                        utility.showErrorDialog(e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Any VolleyError, whether a timeout, no connection or an HTTP error status,
                    // shows this same message.
                    loadingDialog.dismiss();
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);


        }catch (Exception ex){
            utility.showErrorDialog(ex.getMessage());
        }
    }
    /**
     * Fetches the profile for the session's CustomerID and, on success, fills every form field and
     * builds all three pickers.
     */
    private void searchProfile() {
        JSONObject requestBody = new JSONObject();
        try {
            requestBody.put("CustomerID", session.getCustomerID());
            // The dialog stays up until one of the listeners dismisses it.
            loadingDialog.show();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    URLHelper.CUSTOMER_PROFILE, requestBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try{
                        // Takes this branch when the text "success" appears anywhere in the
                        // serialized reply, key or value. If the key is missing, getJSONObject
                        // throws and the exception message is shown.
                        if (response.toString().contains("success")){
                            JSONObject jsonObjectSuccess = response.getJSONObject("success");
                            binding.txtContactNumber.setText(jsonObjectSuccess.getString("ContactNumber"));
                            // The primary contact number becomes read-only once loaded.
                            binding.txtContactNumber.setEnabled(false);
                            binding.txtSecondaryContact.setText(jsonObjectSuccess.getString("SecondaryContact"));
                            binding.txtFullName.setText(jsonObjectSuccess.getString("CustomerName"));
                            binding.txtEmail.setText(jsonObjectSuccess.getString("Email"));
                            binding.dtBirth.setText(jsonObjectSuccess.getString("DateOfBirth"));

                            // The lists are rebuilt from scratch, so a second reply would replace
                            // the earlier entries rather than append to them.
                            lstGroup = new ArrayList<>();
                            searchListGroup = new ArrayList<>();
                            binding.ddlGroup.setClickable(true);
                            JSONArray jsonArrayGroup = response.getJSONArray("groupList");
                            for (int a = 0; a < jsonArrayGroup.length(); a++) {
                                JSONObject jsonBody = jsonArrayGroup.getJSONObject(a);
                                BEGroup beGroup = new BEGroup();
                                beGroup.setCustomerGroupID(jsonBody.getInt("CustomerGroupID"));
                                beGroup.setGroupName(jsonBody.getString("GroupName"));
                                lstGroup.add(beGroup);
                                searchListGroup.add(jsonBody.getString("GroupName"));
                            }
                            dialogGroup = new SpinnerDialog(ProfileActivity.this, searchListGroup, "Search Your Profession");
                            // Maps the picked name back to an ID by the first equal name in
                            // lstGroup. With duplicate names, the earliest entry's ID wins.
                            dialogGroup.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String s, int i) {
                                    binding.ddlGroup.setText(s);
                                    for (BEGroup item : lstGroup) {
                                        if (item.getGroupName().equals(s)) {
                                            groupID = item.getCustomerGroupID();
                                            break;
                                        }
                                    }
                                }
                            });
                            // Set after the picker is built, so the profile's own group is
                            // preselected without a tap.
                            groupID = jsonObjectSuccess.getInt("CustomerGroupID");
                            binding.ddlGroup.setText(jsonObjectSuccess.getString("GroupName"));

                            JSONArray jsonArray = response.getJSONArray("regionList");
                            lstDistrict = new ArrayList<>();
                            searchListDistrict = new ArrayList<>();
                            binding.ddlDistrict.setClickable(true);
                            for (int a = 0; a < jsonArray.length(); a++) {
                                JSONObject jsonBody = jsonArray.getJSONObject(a);
                                BEDistrict beDistrict = new BEDistrict();
                                beDistrict.setDistrictID(jsonBody.getInt("RegionID"));
                                beDistrict.setDistrictName(jsonBody.getString("RegionName"));
                                lstDistrict.add(beDistrict);
                                searchListDistrict.add(jsonBody.getString("RegionName"));
                            }
                            dialogDistrict = new SpinnerDialog(ProfileActivity.this, searchListDistrict, "Enter District Name");
                            dialogDistrict.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String s, int i) {
                                    binding.ddlDistrict.setText(s);
                                    for (BEDistrict item : lstDistrict) {
                                        if (item.getDistrictName().equals(s)) {
                                            districtID = item.getDistrictID();
                                            // Picking a district reloads its tehsils and resets
                                            // tehsilID to 0, so a tehsil from the previous district
                                            // cannot be posted.
                                            searchTehsil(districtID);
                                            break;
                                        }
                                    }
                                }
                            });
                            // Preselects the stored district without calling searchTehsil. The
                            // tehsil list comes from this same reply.
                            districtID=jsonObjectSuccess.getInt("RegionID");
                            binding.ddlDistrict.setText(jsonObjectSuccess.getString("RegionName"));

                            // Filled from this reply's tehsilList and replaced later if the user
                            // picks another district.
                            JSONArray jsonArrayTehsil = response.getJSONArray("tehsilList");
                            lstTehsil = new ArrayList<>();
                            searchListTehsil = new ArrayList<>();
                            binding.ddlTehsil.setClickable(true);
                            for (int a = 0; a < jsonArrayTehsil.length(); a++) {
                                JSONObject jsonBody = jsonArrayTehsil.getJSONObject(a);
                                BETehsil tehsil = new BETehsil();
                                tehsil.setTehsilID(jsonBody.getInt("TehsilID"));
                                tehsil.setTehsilName(jsonBody.getString("TehsilName"));
                                lstTehsil.add(tehsil);
                                searchListTehsil.add(jsonBody.getString("TehsilName"));
                            }
                            dialogTehsil = new SpinnerDialog(ProfileActivity.this, searchListTehsil, "Enter Tehsil Name");
                            dialogTehsil.bindOnSpinerListener(new OnSpinerItemClick() {
                                @Override
                                public void onClick(String s, int i) {
                                    binding.ddlTehsil.setText(s);
                                    for (BETehsil item : lstTehsil) {
                                        if (item.getTehsilName().equals(s)) {
                                            tehsilID = item.getTehsilID();
                                            break;
                                        }
                                    }
                                }
                            });
                            // Reveals the tehsil box, since a tehsil is already known here.
                            binding.cvTehsil.setVisibility(View.VISIBLE);
                            tehsilID=jsonObjectSuccess.getInt("TehsilID");
                            binding.ddlTehsil.setText(jsonObjectSuccess.getString("TehsilName"));
                            // These fields are set last. If an earlier getString or getInt throws,
                            // for example on a missing key, the pickers and fields built before it
                            // stay as set, these stay empty, and the exception message is shown.
                            binding.txtAddress.setText(jsonObjectSuccess.getString("Address"));
                            binding.txtBusinessAddress.setText(jsonObjectSuccess.getString("BusinessAddress"));
                        }else{
                            JSONObject joError = response.getJSONObject("error");
                            utility.showErrorDialog(joError.getString("text"));
                        }
                    }catch (JSONException e){
                        loadingDialog.dismiss();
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
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
        }
        catch (JSONException ex){
            utility.showErrorDialog(ex.getMessage());
        }
    }

    /**
     * Left empty. Connectivity changes trigger no reload or retry here.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }

    /**
     * Loads the tehsils for one district and rebuilds dialogTehsil from them. It is called only
     * from the district picker.
     */
    private void searchTehsil(int id) {
        JSONObject requestBody = null;
        try {

            requestBody = new JSONObject();

            requestBody.put("DistrictID", id);
        } catch (JSONException e) {
            // On failure only a toast appears. Execution continues, and the request is still sent
            // with requestBody left null.
            Toast.makeText(this, "JSON Exception:" + e.toString(), Toast.LENGTH_SHORT).show();
        }
        // lstTehsil is emptied before the request. Until a successful reply refills it, a name
        // picked from the existing dialog matches nothing, and tehsilID stays 0 from here, so
        // updateProfile asks for a tehsil of the new district.
        tehsilID=0;
        lstTehsil = new ArrayList<>();
        searchListTehsil = new ArrayList<>();
        loadingDialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                URLHelper.SEARCH_TEHSIL, requestBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {
                    // Same substring test as in searchProfile. Here "success" must hold an array
                    // of tehsils.
                    if (response.toString().contains("success")) {
                        binding.ddlTehsil.setClickable(true);
                        JSONArray jsonArray = response.getJSONArray("success");
                        for (int a = 0; a < jsonArray.length(); a++) {
                            JSONObject jsonBody = jsonArray.getJSONObject(a);
                            BETehsil tehsil = new BETehsil();
                            tehsil.setTehsilID(jsonBody.getInt("TehsilID"));
                            tehsil.setTehsilName(jsonBody.getString("TehsilName"));
                            lstTehsil.add(tehsil);
                            searchListTehsil.add(jsonBody.getString("TehsilName"));
                        }
                        // Cleared again after the refill so the user must pick a tehsil from the
                        // new list. The box shows the choose-tehsil prompt until then.
                        tehsilID=0;
                        binding.ddlTehsil.setText(R.string.choose_your_tehsil);
                        binding.cvTehsil.setVisibility(View.VISIBLE);
                        dialogTehsil = new SpinnerDialog(ProfileActivity.this, searchListTehsil, "Enter Tehsil Name");
                        dialogTehsil.bindOnSpinerListener(new OnSpinerItemClick() {
                            @Override
                            public void onClick(String s, int i) {
                                binding.ddlTehsil.setText(s);
                                for (BETehsil item : lstTehsil) {
                                    if (item.getTehsilName().equals(s)) {
                                        tehsilID = item.getTehsilID();
                                        break;
                                    }
                                }
                            }
                        });
                    } else {
                        // On an error reply the tehsil lists stay empty and tehsilID stays 0. The
                        // box may still show an earlier tehsil name, but updateProfile stops at
                        // the tehsil check.
                        JSONObject joError = response.getJSONObject("error");
                        utility.showErrorDialog(joError.getString("text"));
                    }
                } catch (JSONException e) {
                    utility.showErrorDialog(e.getMessage());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The tehsil lists stay empty, as in the error branch, until another district pick
                // succeeds.
                loadingDialog.dismiss();
                utility.showErrorDialog("Internet not available");
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);
    }
}
