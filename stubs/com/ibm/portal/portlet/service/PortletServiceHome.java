// Stands in for the portal server's API.
package com.ibm.portal.portlet.service;

public interface PortletServiceHome {
    Object getPortletService(Class service);
}
