/*
 * Shows an employee's commission balance above two tabs, rewards and referrals. onCreate runs
 * initViews to create the dialog, helper and session, then searchEmployee posts the session's
 * EmployeeID. Volley is asynchronous, so the tabs are built while that request is in flight. When
 * the response arrives, AccountBalance from its success object is written into the balance label.
 */
package com.brivevo.uniquead.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.brivevo.uniquead.R;
import com.brivevo.uniquead.adapters.FragmentViewPagerAdapter;
import com.brivevo.uniquead.databinding.ActivityEmployeeEarningBinding;
import com.brivevo.uniquead.fragments.ReferralFragment;
import com.brivevo.uniquead.fragments.RewardFragment;
import com.brivevo.uniquead.utils.LoadingDialog;
import com.brivevo.uniquead.utils.Session;
import com.brivevo.uniquead.utils.URLHelper;
import com.brivevo.uniquead.utils.UserSessionManager;
import com.brivevo.uniquead.utils.Utility;
import com.brivevo.uniquead.utils.VolleySingleton;
import com.rezwan.knetworklib.KNetwork;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeEarningActivity extends AppCompatActivity implements KNetwork.OnNetWorkConnectivityListener {

    ActivityEmployeeEarningBinding binding;
    FragmentViewPagerAdapter adapter;
    /**
     * Holds this activity for the dialog, helper, session manager and Volley singleton.
     */
    Context context = this;
    LoadingDialog dialog;
    Utility utility;
    Session session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmployeeEarningBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        // Needs session from initViews. The request is only queued here, and its callback runs
        // after onCreate has returned.
        searchEmployee();
        adapter = new FragmentViewPagerAdapter(getSupportFragmentManager());
        // The order of AddFragments sets the tab order, so rewards comes first and referrals
        // second.
        adapter.AddFragments(new RewardFragment(), "My Rewards");
        adapter.AddFragments(new ReferralFragment(), "My Referrals");
        binding.viewPager.setAdapter(adapter);
        // The tab titles are taken from the names passed to AddFragments.
        binding.tabs.setupWithViewPager(binding.viewPager);
    }



    private void initViews() {
        KNetwork.INSTANCE.bind(this, getLifecycle()).setConnectivityListener(this).showKNDialog(true);
        dialog = new LoadingDialog(context);
        utility = new Utility(context);
        Toolbar toolbar = findViewById(R.id.toolbar_main);
        toolbar.setTitle("Your Referral Earnings");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        UserSessionManager userSessionManager=new UserSessionManager(context);
        session=new Session();
        // The empty Session is replaced by the stored details that supply EmployeeID.
        session=userSessionManager.getSessionDetails();
    }


    private void searchEmployee(){
        // If put throws, a toast reports it and the request is still sent with the object as built
        // so far.
        JSONObject jsonObject=null;
        try{
            jsonObject = new JSONObject();
            jsonObject.put("EmployeeID", session.getEmployeeID());
        }catch(JSONException e){
            Toast.makeText(context, "JSON Exception:"+e.toString(), Toast.LENGTH_SHORT).show();
        }
        dialog.show();
        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, URLHelper.SEARCH_EMPLOYEE_COMMISSION, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                dialog.dismiss();
                try{
                    // Matches "success" anywhere in the response text. There is no else branch, so
                    // an error response leaves the label unchanged and shows no message.
                    if(response.toString().contains("success")){
                        JSONObject jsonObject=response.getJSONObject("success");
                        // AccountBalance is shown as the server's text, so a value of 1500.0
                        // appears as "Rs. 1500.0".
                        binding.lblBalance.setText(String.format("Rs. %s",jsonObject.getString("AccountBalance")));
                    }
                }catch (JSONException e){
                    // Reached when the success object lacks AccountBalance; the exception's full
                    // description is shown.
                    utility.showErrorDialog(e.toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                // Every Volley failure, including HTTP error statuses, gets the same fixed
                // message.
                utility.showErrorDialog("Internet not available");
            }
        });
        VolleySingleton.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Empty connectivity callbacks; feedback comes from the KNetwork dialog enabled in initViews.
     */
    @Override
    public void onNetConnected() {

    }

    @Override
    public void onNetDisConnected() {

    }
}
