package com.bravirex.competitive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bravirex.competitive.activity.Activity_dashboard;
import com.bravirex.competitive.activity.Activty_Login;
import com.bravirex.competitive.utils.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account jobs J01-J11, each from its start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTest {

    @Test
    public void j01_launcherAsksForTheMobileNumberOrOpensTheSavedSession() {
        Activty_Login login = start(Activty_Login.class, null);
        assertEquals(View.VISIBLE, login.findViewById(R.id.et_mobile).getVisibility());
        assertTrue(shows(login, "Mobile number"));

        Shared.setFirstTimeLaunch(true);
        Activty_Login again = start(Activty_Login.class, new Intent().putExtra("data", "{\"key\":\"msg\"}"));
        Intent next = nextStarted(again);
        assertEquals(Activity_dashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("{\"key\":\"msg\"}", next.getStringExtra("data"));
        assertTrue(again.isFinishing());
    }
}
