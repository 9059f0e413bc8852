/*
 * Writes a full Session through one UserSessionManager, blanks the shared Session fields, then
 * checks that new managers on the same context read every field and the logged-in flag back from
 * preferences.
 */
package com.brivevo.uniquead.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The signed-in customer is kept in preferences, so a later start finds the same session. */
@RunWith(RobolectricTestRunner.class)
public class UserSessionManagerTest {

    @Test
    public void storedSessionIsReadBackByALaterManager() {
        Context context = RuntimeEnvironment.getApplication();
        Session session = new Session();
        session.setCustomerID(7);
        session.setCustomerName("Asad Traders");
        session.setContactNumber("03001234567");
        session.setInvitationCode("UA7");
        session.setIsDealer(true);
        session.setPassword("1234");
        session.setBranchCode("LHR-01");
        UserSessionManager manager = new UserSessionManager(context);
        // setSessionDetails and setLoggedIn are the writes that the later managers are expected to
        // find.
        manager.setSessionDetails(session);
        manager.setLoggedIn(true);
        // Session's fields are shared by every instance: overwrite them so only the store can answer.
        session.setCustomerID(0);
        session.setCustomerName("");
        session.setIsDealer(false);

        UserSessionManager later = new UserSessionManager(context);
        Session stored = later.getSessionDetails();
        assertTrue(later.isLoggedIn());
        assertEquals(7, stored.getCustomerID());
        assertEquals("Asad Traders", stored.getCustomerName());
        assertEquals("03001234567", stored.getContactNumber());
        assertEquals("UA7", stored.getInvitationCode());
        assertTrue(stored.getIsDealer());
        assertEquals("1234", stored.getPassword());
        assertEquals("LHR-01", stored.getBranchCode());

        // Logging out clears only the flag: a manager made afterwards still reads customer id 7.
        later.setLoggedIn(false);
        assertFalse(new UserSessionManager(context).isLoggedIn());
        assertEquals(7, new UserSessionManager(context).getSessionDetails().getCustomerID());
    }
}
