/*
 * Checks that a new session stores, as urlPageAccueil, the context path joined to the home page of
 * the first ApplicationManager role the user holds, else to the default page; dynamic proxies
 * implement the collaborators.
 */
package ci.gouv.dgbf.extension.primefaces.interceptor;

import static org.junit.Assert.assertEquals;

import ci.gouv.dgbf.extension.primefaces.ApplicationManager;

import jakarta.servlet.ServletContext;
import jakarta.servlet.http.HttpSession;
import jakarta.servlet.http.HttpSessionEvent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class AbstractSessionListenerTest {

    static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }

    static void assertStored(String url, String contextPath, Set<String> userRoles) {
        AbstractSessionListener listener = new AbstractSessionListener() {
            protected Set<String> getRolesCodes() {
                return userRoles;
            }
        };
        // Calls with arguments are per-role lookups returning pages/ plus the role; without
        // arguments, a List-returning call gives ADMIN before AGENT and any other gives the
        // default page.
        listener.applicationManager = proxy(ApplicationManager.class, (p, method, args) -> args != null
                ? "pages/" + args[0]
                : method.getReturnType() == List.class ? List.of("ADMIN", "AGENT") : "/index.xhtml");
        Object[] attribute = new Object[1];
        // A call without arguments is taken as the servlet context request, whose every method
        // returns contextPath; a call with arguments is recorded as name=value.
        listener.sessionCreated(new HttpSessionEvent(proxy(HttpSession.class, (p, method, args) -> args == null
                ? proxy(ServletContext.class, (q, m, a) -> contextPath) : (attribute[0] = args[0] + "=" + args[1]))));
        assertEquals("urlPageAccueil=" + url, attribute[0]);
    }

    @Test
    public void sessionCreatedStoresHomePageOfFirstApplicationRoleHeld() {
        assertStored("/app/pages/ADMIN", "/app", Set.of("AGENT", "ADMIN"));
        assertStored("/pages/AGENT", "", Set.of("AGENT"));
        assertStored("/app/index.xhtml", "/app", Set.of("GUEST"));
    }
}
