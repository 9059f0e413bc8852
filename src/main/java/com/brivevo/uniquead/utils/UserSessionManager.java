/*
 * Persists the customer's Session in a private SharedPreferences file named userData and rebuilds
 * it on request. setSessionDetails copies the Session getters into named keys, and
 * getSessionDetails reads them back with defaults. The logged-in flag is kept under its own key,
 * so saving details does not mark the user as logged in; setLoggedIn has to be called as well.
 * clearSessionData wipes every key, including that flag.
 */
package com.brivevo.uniquead.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivevo.uniquead.entity.Cart;

/**
 * @Package : com.brivevo.uniquead.utils
 *
 * @Description : UserSessionManager
 */

public class UserSessionManager {
    private static final String userDBName = "userData";
    public Context context;
    public SharedPreferences.Editor editor;
    SharedPreferences userDB;
    int private_mode = Context.MODE_PRIVATE;
    public static Cart cart;

    public UserSessionManager(Context context)
    {
        this.context = context;
        // Android returns the same preferences object for the same name, so every manager instance
        // reads and writes the same data.
        userDB = context.getSharedPreferences(userDBName, private_mode);
    }

    public void setSessionDetails(Session data)
    {
        // This local editor shadows the public editor field, which this method leaves untouched.
        SharedPreferences.Editor editor = userDB.edit();
        editor.putInt("id", data.getCustomerID());
        editor.putString("name", data.getCustomerName());
        editor.putString("phone", data.getContactNumber());
        editor.putString("code", data.getInvitationCode());
        editor.putBoolean("dealer", data.getIsDealer());
        editor.putString("password", data.getPassword());
        editor.putString("branch_code", data.getBranchCode());
        // apply updates memory at once and writes to disk in the background, so a
        // getSessionDetails call right after this sees the new values.
        editor.apply();
    }


    public Session getSessionDetails() {
        // Missing keys fall back to 0, empty strings and false. For example, after
        // clearSessionData the returned Session has an id of 0.
        int id = userDB.getInt("id", 0);
        String name = userDB.getString("name", "");
        String phone = userDB.getString("phone", "");
        String code = userDB.getString("code", "");
        String password = userDB.getString("password", "");
        String branchCode = userDB.getString("branch_code", "");
        boolean isDealer = userDB.getBoolean("dealer", false);

        // Setting values on the new Session writes the static fields, so this call also overwrites
        // the process-wide Session state. employeeID keeps whatever it held before.
        Session data = new Session();
        data.setCustomerID(id);
        data.setCustomerName(name);
        data.setContactNumber(phone);
        data.setPassword(password);
        data.setInvitationCode(code);
        data.setIsDealer(isDealer);
        data.setBranchCode(branchCode);
        return data;
    }

    public boolean isLoggedIn() {
        // Returns false when the flag has never been set or after a clear.
        return userDB.getBoolean("loggedIn", false);
    }

    public void clearSessionData() {
        SharedPreferences.Editor editor=userDB.edit();
        // clear removes every key in the file, including loggedIn, so isLoggedIn returns false
        // afterwards.
        editor.clear();
        editor.apply();
    }

    public void setLoggedIn(boolean b) {
        SharedPreferences.Editor editor=userDB.edit();
        editor.putBoolean("loggedIn",b);
        editor.apply();
    }
}
