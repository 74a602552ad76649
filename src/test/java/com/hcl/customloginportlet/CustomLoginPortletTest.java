/*
 * Drives CustomLoginPortlet through the Portal harness. post returns the loginFailed render
 * parameter, so non-null means the login was refused, and loggedIn shows whom the login service
 * accepted. render returns the JSP URL the portlet included for a given request.
 */
package com.hcl.customloginportlet;

import static org.junit.Assert.*;

import java.io.File;

import org.junit.Test;
import org.springframework.mock.web.portlet.MockRenderRequest;

import portal.Portal;

public class CustomLoginPortletTest {

    @Test
    public void logsInOnlyWithTheRightPassword() throws Exception {
        Portal portal = new Portal();
        portal.users.put("alice", "secret");
        assertNotNull(portal.post("alice", "wrong"));
        // A null password leaves the password parameter unset rather than empty.
        assertNotNull(portal.post("alice", null));
        assertNull(portal.loggedIn);
        assertNull(portal.post("alice", "secret"));
        assertEquals("alice", portal.loggedIn);
    }

    @Test
    public void viewIncludesTheJspOfTheMarkup() throws Exception {
        Portal portal = new Portal();
        MockRenderRequest request = new MockRenderRequest();
        assertJsp("html", portal.render(request));
        request.addPreferredResponseContentType("text/vnd.wap.wml");
        assertJsp("wml", portal.render(request));
        // The wps.markup property is expected to override the WML content type added above.
        request.setProperty("wps.markup", "html");
        assertJsp("html", portal.render(request));
    }

    private static void assertJsp(String markup, String included) {
        assertEquals("/jsp/" + markup + "/CustomLoginPortletView.jsp", included);
        // The path resolves against the working directory, so these tests must run from the
        // project root.
        assertTrue(new File("src/main/webapp" + included).isFile());
    }
}
