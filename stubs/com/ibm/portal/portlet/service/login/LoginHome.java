// Stands in for the portal server's API.
package com.ibm.portal.portlet.service.login;

import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;

public interface LoginHome {
    LoginService getLoginService(PortletRequest request, PortletResponse response);
}
