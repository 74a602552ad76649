// Stands in for the portal server's API.
package com.ibm.portal.portlet.service.login;

import java.util.Map;

import javax.security.auth.login.LoginException;

public interface LoginService {
    void login(String userId, char[] password, Map contextMap, Object reserved) throws LoginException;
}
