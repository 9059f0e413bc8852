/*
 * Collects a new customer's name, district, tehsil, address, password and optional email, referral
 * code and customer group, then posts them as JSON to the registration endpoint through Volley.
 * onCreate starts the district and customer-group requests together, and each response builds a
 * searchable SpinnerDialog that its dropdown view opens once the dialog exists. Picking a district
 * starts searchTehsil, whose response builds the tehsil dialog and reveals the tehsil card. The
 * chosen IDs are kept in fields that registerAccount reads. On a successful reply the returned
 * customer data is stored through UserSessionManager, and the app moves to DrawerActivity, closing
 * this activity and those below it.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.databinding.ActivityRegistrationBinding;
import com.brivevo.uniquead.entity.BEDistrict;
import com.brivevo.uniquead.entity.BEGroup;
import com.brivevo.uniquead.entity.BETehsil;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.SharedHelper;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.google.firebase.iid.FirebaseInstanceId;
import com.rezwan.knetworklib.KNetwork;

import in.galaxyofandroid.spinerdialog.OnSpinerItemClick;
import in.galaxyofandroid.spinerdialog.SpinnerDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {
    ActivityRegistrationBinding binding;
    Context context = this;
    SharedHelper sharedHelper;
    LoadingDialog loadingDialog;
    UserSessionManager userSessionManager;
    Session session;
    Utility utility;

    //Tehsil
    List<BETehsil> lstTehsil;
    /**
     * Names shown in the tehsil dialog, filled in the same order as lstTehsil; a pick is mapped
     * back to an ID by matching its name against lstTehsil, so when two tehsils share a name the
     * first one's ID is taken.
     */
    ArrayList<String> searchListTehsil;
    SpinnerDialog dialogTehsil;

    //District
    List<BEDistrict> lstDistrict;
    /**
     * Holds district names in the same order as lstDistrict, and picks map back to an ID by name
     * in the same way as for tehsils.
     */
    ArrayList<String> searchListDistrict;
    SpinnerDialog dialogDistrict;

    //Group
    List<BEGroup> lstGroup;
    /**
     * Holds group names in the same order as lstGroup.
     */
    ArrayList<String> searchListGroup;
    SpinnerDialog dialogGroup;
    /**
     * Starts at 1 and is sent as CustomerGroupID when the user never opens the group dialog;
     * unlike district and tehsil, registerAccount does not check it.
     */
    private int groupID = 1;

    /**
     * 0 means "not selected", and registerAccount refuses to submit while either ID is 0. tehsilID
     * goes back to 0 each time a new tehsil list is requested.
     */
    private int tehsilID = 0;
    /**
     * Unlike tehsilID, this keeps its last pick, and each new pick overwrites it before the tehsil
     * reload starts.
     */
    private int districtID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViews must run first because searchDistrict calls loadingDialog.show(), and the
        // callbacks use utility; both are created there and would still be null otherwise.
        initViews();
        // Both requests are in flight at once and share one loadingDialog: only searchDistrict
        // shows it, but whichever response arrives first dismisses it.
        searchDistrict();
        searchCustomerGroup();
        // The dialogs only exist once their lists have been loaded
        binding.ddlTehsil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogTehsil != null) {
                    dialogTehsil.showSpinerDialog();
                }
            }
        });
        binding.ddlDistrict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogDistrict != null) {
                    dialogDistrict.showSpinerDialog();
                }
            }
        });
        binding.ddlGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogGroup != null) {
                    dialogGroup.showSpinerDialog();
                }
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerAccount();
            }
        });
    }

    private void initViews() {
        // Binds KNetwork to this activity's lifecycle and registers this class for its
        // connectivity callbacks.
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        sharedHelper = new SharedHelper(context);
        loadingDialog = new LoadingDialog(context);
        session = new Session();
        userSessionManager = new UserSessionManager(context);
        utility = new Utility(context);
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so the user sees one
     * error at a time, for example a missing district before a missing address; email and referral
     * code may stay empty.
     */
    private void registerAccount() {
        if (binding.txtFullName.getText().toString().isEmpty()) {
            binding.txtFullName.setError("Please Enter Full Name");
            return;
        }
        if (districtID == 0) {
            binding.ddlDistrict.setError("Please Select District");
            return;
        }
        if (tehsilID == 0) {
            binding.ddlTehsil.setError("Please Select Tehsil");
            return;
        }
        if (binding.txtAddress.getText().toString().isEmpty()) {
            binding.txtAddress.setError("Please Enter Location / Village");
            return;
        }
        if (binding.txtPassword.getText().toString().isEmpty()) {
            binding.txtPassword.setError("Please Enter MPIN / Password");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CustomerName", binding.txtFullName.getText().toString().trim());
            jsonObject.put("Email", binding.txtEmail.getText().toString().trim());
            // The phone number does not come from this form: it is read from SharedHelper under
            // the key PHONE_NO.
            jsonObject.put("ContactNumber", sharedHelper.getKey("PHONE_NO"));
            // The password is sent untrimmed, exactly as typed, and the same untrimmed text is
            // saved to the session on success.
            jsonObject.put("Password", binding.txtPassword.getText().toString());
            jsonObject.put("IsActive", true);
            // FirebaseInstanceId.getToken() can return null before a token exists, and
            // JSONObject.put with a null value removes the key, so the request then carries no
            // DeviceToken.
            jsonObject.put("DeviceToken", FirebaseInstanceId.getInstance().getToken());
            jsonObject.put("Address", binding.txtAddress.getText().toString().trim());
            jsonObject.put("InvitationCode", binding.txtReferralID.getText().toString());
            jsonObject.put("CustomerGroupID", groupID);
            jsonObject.put("TehsilID", tehsilID);
            // The dialog is shown only once the body is built; the response and error callbacks
            // below dismiss it in every path.
            loadingDialog.show();
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URLHelper.CUSTOMER_REGISTER, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    loadingDialog.dismiss();
                    try {
                        // The test looks for the text "success" anywhere in the serialized reply,
                        // key or value; if it matches but "data" is missing, getJSONObject throws
                        // and the catch shows the exception message.
                        if (response.toString().contains("success")) {
                            JSONObject object = response.getJSONObject("data");
                            // Every field is read with a typed getter, so a missing CustomerID,
                            // CustomerName, ContactNumber, InvitationCode or EmployeeID aborts the
                            // login before anything is stored.
                            int CustomerID = object.getInt("CustomerID");
                            String CustomerName = object.getString("CustomerName");
                            String ContactNumber = object.getString("ContactNumber");
                            String InvitationCode = object.getString("InvitationCode");
                            session.setCustomerID(CustomerID);
                            session.setCustomerName(CustomerName);
                            session.setContactNumber(ContactNumber);
                            session.setInvitationCode(InvitationCode);
                            session.setEmployeeID(object.getInt("EmployeeID"));
                            session.setPassword(binding.txtPassword.getText().toString());
                            session.setIsDealer(false);
                            // Session details are stored before the logged-in flag is set.
                            userSessionManager.setSessionDetails(session);
                            userSessionManager.setLoggedIn(true);

                            Intent intent = new Intent(getApplicationContext(), DrawerActivity.class);
                            startActivity(intent);
                            // finishAffinity closes this activity and the ones beneath it in the
                            // task, so Back from DrawerActivity does not return to registration.
                            finishAffinity();
                        } else {
                            loadingDialog.dismiss();
                            // Expects replies of the form {"error": {"text": message}}; the text
                            // is shown to the user as it arrives.
                            JSONObject errObj = response.getJSONObject("error");
                            utility.showErrorDialog(errObj.getString("text"));
                        }
                    } catch (JSONException e) {
                        loadingDialog.dismiss();
                        utility.showErrorDialog(e.getMessage());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    loadingDialog.dismiss();
                    // Any Volley failure, including timeouts and server error codes, produces this
                    // same message.
                    utility.showErrorDialog("Internet not available");
                }
            });
            VolleySingleton.getInstance(context).addToRequestQueue(request);
        } catch (Exception ex) {
            // Catches failures while building or queuing the request, which happen before any
            // server contact.
            utility.showErrorDialog(ex.getMessage());
        }
    }


    /**
     * Posts with no body and fills fresh group lists; it never shows the loading dialog itself,
     * only dismisses the one that searchDistrict showed.
     */
    private void searchCustomerGroup() {
        lstGroup = new ArrayList<>();
        searchListGroup = new ArrayList<>();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.CUSTOMER_GROUP, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {
                    if (response.toString().contains("success")) {
                        binding.ddlGroup.setClickable(true);
                        // Expects {"success": [{"CustomerGroupID": n, "GroupName": s}, ...]}; an
                        // empty array still builds a dialog that has nothing to pick.
                        JSONArray jsonarray = response.getJSONArray("success");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            BEGroup beGroup = new BEGroup();
                            beGroup.setCustomerGroupID(jsonobject.getInt("CustomerGroupID"));
                            beGroup.setGroupName(jsonobject.getString("GroupName"));
                            lstGroup.add(beGroup);
                            searchListGroup.add(jsonobject.getString("GroupName"));
                        }
                        loadingDialog.dismiss();

                        // The dialog is built only after the loop, so it opens on the complete
                        // name list.
                        dialogGroup = new SpinnerDialog(RegistrationActivity.this, searchListGroup, "Search Your Profession");
                        dialogGroup.bindOnSpinerListener(new OnSpinerItemClick() {
                            @Override
                            public void onClick(String s, int i) {
                                binding.ddlGroup.setText(s);
                                for (BEGroup bItem : lstGroup) {
                                    if (bItem.getGroupName().equals(s)) {
                                        // Replaces the default of 1 only when a name matches; the
                                        // label shows the picked text either way.
                                        groupID = bItem.getCustomerGroupID();
                                        break;
                                    }
                                }
                            }
                        });
                        loadingDialog.dismiss();
                    } else {
                        loadingDialog.dismiss();
                        JSONObject errObj = response.getJSONObject("error");
                        utility.showErrorDialog(errObj.getString("text"));
                    }
                } catch (JSONException e) {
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


    /**
     * Shows the loading dialog and posts with no body. The server's RegionID and RegionName become
     * the district ID and name.
     */
    private void searchDistrict() {
        lstDistrict = new ArrayList<>();
        searchListDistrict = new ArrayList<>();
        loadingDialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_DISTRICT, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {
                    if (response.toString().contains("success")) {
                        binding.ddlDistrict.setClickable(true);
                        JSONArray jsonarray = response.getJSONArray("success");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            BEDistrict beDistrict = new BEDistrict();
                            beDistrict.setDistrictID(jsonobject.getInt("RegionID"));
                            beDistrict.setDistrictName(jsonobject.getString("RegionName"));
                            lstDistrict.add(beDistrict);
                            searchListDistrict.add(jsonobject.getString("RegionName"));
                        }

                        // Until this line runs, taps on ddlDistrict do nothing, because onCreate's
                        // listener checks for null.
                        dialogDistrict = new SpinnerDialog(RegistrationActivity.this, searchListDistrict, "Enter District Name");
                        dialogDistrict.bindOnSpinerListener(new OnSpinerItemClick() {
                            @Override
                            public void onClick(String s, int i) {
                                binding.ddlDistrict.setText(s);
                                for (BEDistrict bItem : lstDistrict) {
                                    if (bItem.getDistrictName().equals(s)) {
                                        districtID = bItem.getDistrictID();
                                        // Every pick reloads tehsils for the new district, which
                                        // clears any earlier tehsil choice.
                                        searchTehsil(districtID);
                                        break;
                                    }
                                }
                            }
                        });

                    } else {
                        JSONObject errObj = response.getJSONObject("error");
                        utility.showErrorDialog(errObj.getString("text"));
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
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Posts {"DistrictID": id} and builds the tehsil dialog from the reply; it runs on every
     * district pick.
     */
    private void searchTehsil(int id) {
        JSONObject jsonBody = null;
        try {
            jsonBody = new JSONObject();
            jsonBody.put("DistrictID", id);
        } catch (JSONException e) {
            Toast.makeText(this, "JSON Exception:" + e.toString(), Toast.LENGTH_SHORT).show();
        }
        // New lists are created on every call. The previous dialog keeps its own list until it is
        // replaced below, and tehsilID is cleared now, so a tehsil of the previous district cannot
        // be submitted even if this load fails.
        tehsilID = 0;
        lstTehsil = new ArrayList<>();
        searchListTehsil = new ArrayList<>();
        loadingDialog.show();
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_TEHSIL, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                loadingDialog.dismiss();
                try {
                    if (response.toString().contains("success")) {
                        binding.ddlTehsil.setClickable(true);
                        JSONArray jsonarray = response.getJSONArray("success");
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            BETehsil beTehsil = new BETehsil();
                            beTehsil.setTehsilID(jsonobject.getInt("TehsilID"));
                            beTehsil.setTehsilName(jsonobject.getString("TehsilName"));
                            lstTehsil.add(beTehsil);
                            searchListTehsil.add(jsonobject.getString("TehsilName"));
                        }
                        // Clears the ID again and puts the prompt text back on the label, so the
                        // previous district's tehsil name no longer shows. The tehsil card only
                        // becomes visible after the first successful load.
                        tehsilID = 0;
                        binding.ddlTehsil.setText(R.string.choose_your_tehsil);
                        binding.cvTehsil.setVisibility(View.VISIBLE);
                        // Replaces the previous dialog. Until this reply arrives, tapping
                        // ddlTehsil still opens the old dialog.
                        dialogTehsil = new SpinnerDialog(RegistrationActivity.this, searchListTehsil, "Enter Tehsil Name");
                        dialogTehsil.bindOnSpinerListener(new OnSpinerItemClick() {
                            @Override
                            public void onClick(String s, int i) {
                                binding.ddlTehsil.setText(s);
                                // The lookup reads the lstTehsil field, which searchTehsil has
                                // already replaced, so a pick made in the old dialog searches the
                                // new district's list; unless that name also exists there,
                                // tehsilID stays 0 while the label shows the old name.
                                for (BETehsil bItem : lstTehsil) {
                                    if (bItem.getTehsilName().equals(s)) {
                                        tehsilID = bItem.getTehsilID();
                                        break;
                                    }
                                }
                            }
                        });
                    } else {
                        JSONObject errObj = response.getJSONObject("error");
                        utility.showErrorDialog(errObj.getString("text"));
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
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Both connectivity callbacks are empty, so connection changes trigger no action in this
     * activity.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
