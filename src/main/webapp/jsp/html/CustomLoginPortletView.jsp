<%@ page import="com.hcl.customloginportlet.CustomLoginPortlet"%>
<%@ taglib uri="http://java.sun.com/portlet_2_0" prefix="portlet"%>
<% if (request.getParameter("loginFailed") != null) { %><p>Login failed.</p><% } %>
<form method="post" action="<portlet:actionURL/>">
<label>User ID <input type="text" name="<%=CustomLoginPortlet.FORM_ID%>"/></label>
<label>Password <input type="password" name="<%=CustomLoginPortlet.FORM_PASSWORD%>"/></label>
<input type="submit" name="<%=CustomLoginPortlet.FORM_SUBMIT%>" value="Log in"/>
</form>
