package com.hcl.customloginportlet;

import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.login.LoginHome;
import com.ibm.portal.portlet.service.login.LoginService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.GenericPortlet;
import javax.portlet.PortletException;
import javax.portlet.PortletRequestDispatcher;
import javax.portlet.RenderRequest;
import javax.portlet.RenderResponse;

/**
 * Portlet implementation class CustomLoginPortlet
 */
public class CustomLoginPortlet extends GenericPortlet {

    public static final String JSP_FOLDER = "/jsp/"; // JSP folder name
    public static final String VIEW_JSP = "CustomLoginPortletView"; // JSP file name to be rendered on the view mode
    public static final String FORM_SUBMIT = "LoginPortletFormSubmit"; // action name for submit form
    public static final String FORM_ID = "LoginPortletFormID"; // parameter name for the user id
    public static final String FORM_PASSWORD = "LoginPortletFormPassword"; // parameter name for the password

    private LoginHome loginHome = null;
    
    /**
     * @see Portlet#init()
     */
    public void init() 
        throws PortletException{
        // If the lookup fails, the exception is only printed and init still completes, leaving
        // loginHome null.
        try {
            Context ctx = new InitialContext();
            PortletServiceHome psh = (PortletServiceHome)ctx.lookup("portletservice/com.ibm.portal.portlet.service.login.LoginHome");
            loginHome = (LoginHome)psh.getPortletService(LoginHome.class);
        } catch (Exception ex) {
            System.err.println("There was a problem getting the login home = " + ex);
        }
        super.init();
    }

    /**
     * @see Portlet#doView(RenderRequest, RenderResponse)
     */
    public void doView(RenderRequest request, RenderResponse response)
            throws PortletException, IOException {
        // This is the same content type that picks the markup folder when the request has no
        // wps.markup property.
        response.setContentType(request.getResponseContentType());

        PortletRequestDispatcher rd = 
            getPortletContext().getRequestDispatcher(getJspFilePath(request, VIEW_JSP));
        rd.include(request, response);
    }
    
    public void processAction(ActionRequest request, ActionResponse response)
            throws PortletException, IOException {
        // The userId and password are read from the form fields named by FORM_ID and
        // FORM_PASSWORD.
        LoginService loginService = loginHome.getLoginService(request, response);
        String userId = request.getParameter(FORM_ID);
        String password = request.getParameter(FORM_PASSWORD);
        Map contextMap = new HashMap();
        contextMap.put("DO_RESUME_SESSION", new Boolean(false)); // Portal login should not resume any native session.
        // Any failure, including a missing password parameter, is logged and shown on the view.
        try {
            // Portal Login with new user id
            loginService.login(userId, password.toCharArray(), contextMap, null);
        } catch (Exception ex) {
            System.out.println("this login failed with = " + ex.getMessage());
            ex.printStackTrace();
            response.setRenderParameter("loginFailed", "true");
        }
    }
    
    /**
     * Get jsp file by markup.
     */
    
    private static String getJspFilePath(RenderRequest request, String jspFile) {
        // The wps.markup property takes precedence over the content type. For example, "html"
        // gives "/jsp/html/CustomLoginPortletView.jsp".
        String markup = request.getProperty("wps.markup");
        if(markup == null) {
            markup = getMarkup(request.getResponseContentType());
        }
        return JSP_FOLDER + markup + "/" + jspFile + "." + getJspExtension(markup);
    }
    
    /**
     * Convert response content type to markup name.
     */
    
    private static String getMarkup(String contentType) {
        // Any other content type, including null, maps to "html".
        if ("text/vnd.wap.wml".equals(contentType)) {
            return "wml";
        } else {
            return "html";
        }
    }
    
    /**
     * Convert markup name to JSP extension.
     */
    
    private static String getJspExtension(String markupName) {
        // This returns "jsp" for every markup name.
        return "jsp";
    }    
    
}
