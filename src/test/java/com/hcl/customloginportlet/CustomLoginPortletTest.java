package com.hcl.customloginportlet;

import static org.junit.Assert.*;

import org.junit.Test;

import portal.Portal;

public class CustomLoginPortletTest {

    @Test
    public void logsInOnlyWithTheRightPassword() throws Exception {
        Portal portal = new Portal();
        portal.users.put("alice", "secret");
        portal.post("alice", "wrong");
        portal.post("alice", null);
        assertNull(portal.loggedIn);
        portal.post("alice", "secret");
        assertEquals("alice", portal.loggedIn);
    }

}
