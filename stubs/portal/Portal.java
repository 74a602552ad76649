// Stands in for the portal.
package portal;

import com.hcl.customloginportlet.CustomLoginPortlet;
import com.ibm.portal.portlet.service.PortletServiceHome;
import com.ibm.portal.portlet.service.login.*;

import java.io.StringReader;
import java.lang.reflect.Proxy;
import java.util.*;

import javax.naming.*;
import javax.naming.spi.NamingManager;
import javax.portlet.*;
import javax.security.auth.login.LoginException;

import org.springframework.mock.web.portlet.*;

/**
 * Runs CustomLoginPortlet in-process; JNDI lookups, the service home and the login service all
 * resolve to this one instance, with logins checked against the users map.
 */
public class Portal implements PortletServiceHome, LoginHome, LoginService {

    private static Portal current; // JNDI's builder can be set once a JVM
    public final Map<String, String> users = new HashMap<>();
    public String loggedIn;
    private final CustomLoginPortlet portlet = new CustomLoginPortlet();

    public Portal() throws Exception {
        current = this;
        if (!NamingManager.hasInitialContextFactoryBuilder()) {
            Object context = Proxy.newProxyInstance(null, new Class<?>[] {Context.class}, (proxy, method, args) -> {
                if (!args[0].equals("portletservice/" + LoginHome.class.getName())) {
                    throw new NameNotFoundException();
                }
                return current;
            });
            NamingManager.setInitialContextFactoryBuilder(environment -> env -> (Context) context);
        }
        MockPortletConfig config = new MockPortletConfig();
        config.setResourceBundle(Locale.ENGLISH, new PropertyResourceBundle(new StringReader("javax.portlet.title=Login")));
        portlet.init(config);
    }

    public Object getPortletService(Class service) {
        // Ignores the requested class and returns this, whereas the portal returns an
        // implementation of that service.
        return this;
    }

    public LoginService getLoginService(PortletRequest request, PortletResponse response) {
        return this;
    }

    public void login(String userId, char[] password, Map contextMap, Object reserved) throws LoginException {
        if (!new String(password).equals(users.get(userId))) {
            throw new LoginException("refused: " + userId);
        }
        loggedIn = userId;
    }

    public String render(MockRenderRequest request) throws Exception {
        MockRenderResponse response = new MockRenderResponse();
        portlet.render(request, response);
        return response.getIncludedUrl();
    }

    public String post(String userId, String password) throws Exception {
        MockActionRequest request = new MockActionRequest();
        request.setParameter(CustomLoginPortlet.FORM_ID, userId);
        if (password != null) {
            request.setParameter(CustomLoginPortlet.FORM_PASSWORD, password);
        }
        MockActionResponse response = new MockActionResponse();
        portlet.processAction(request, response);
        return response.getRenderParameter("loginFailed");
    }

    public static void main(String[] args) throws Exception {
        Portal portal = new Portal();
        portal.users.put("alice", "secret");
        System.out.println("view: " + portal.render(new MockRenderRequest()));
        portal.post(args[0], args.length > 1 ? args[1] : null);
        System.out.println(portal.loggedIn == null ? "nobody is logged in" : "logged in: " + portal.loggedIn);
    }
}
