<%@ page import="com.hcl.customloginportlet.CustomLoginPortlet"%>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet"%>
<p>
<% if (request.getParameter("loginFailed") != null) { %>Login failed.<br/><% } %>
User ID: <input name="<%=CustomLoginPortlet.FORM_ID%>"/>
Password: <input type="password" name="<%=CustomLoginPortlet.FORM_PASSWORD%>"/>
<anchor>Log in
<go method="post" href="<portlet:actionURL/>">
<postfield name="<%=CustomLoginPortlet.FORM_ID%>" value="$(<%=CustomLoginPortlet.FORM_ID%>)"/>
<postfield name="<%=CustomLoginPortlet.FORM_PASSWORD%>" value="$(<%=CustomLoginPortlet.FORM_PASSWORD%>)"/>
</go>
</anchor>
</p>
