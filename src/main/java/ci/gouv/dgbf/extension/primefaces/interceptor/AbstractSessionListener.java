package ci.gouv.dgbf.extension.primefaces.interceptor;

import ci.gouv.dgbf.extension.core.Core;
import ci.gouv.dgbf.extension.core.UriPathBuilder;
import ci.gouv.dgbf.extension.primefaces.ApplicationManager;

import jakarta.inject.Inject;
import jakarta.servlet.http.HttpSessionEvent;
import jakarta.servlet.http.HttpSessionListener;

import java.util.Optional;
import java.util.Set;

/**
 * The session listener used to save the actual home page url in a session attribute.
 */
public abstract class AbstractSessionListener implements HttpSessionListener {

    /**
     * The PrimeFaces application manager injected implementation.
     */
    @Inject
    ApplicationManager applicationManager;

    @Override
    public void sessionCreated(HttpSessionEvent sessionEvent) {
        HttpSessionListener.super.sessionCreated(sessionEvent);
        UriPathBuilder uriPathBuilder = new UriPathBuilder();
        // The context path goes first so the stored url carries the application prefix.
        uriPathBuilder.list().add(sessionEvent.getSession().getServletContext().getContextPath());
        // Falls back to the default home page when no role matches; orElse still calls
        // getHomePagePath on every session.
        String path = Optional.ofNullable(getPath()).orElse(applicationManager.getHomePagePath());
        uriPathBuilder.list().add(path);
        sessionEvent.getSession().setAttribute("urlPageAccueil", uriPathBuilder.build());
    }

    /**
     * @return the home page path of the first application role held by the user, or null if none matches.
     */
    String getPath() {
        // The application's role order, not the user's, decides which page wins when the user
        // holds several roles.
        for (String roleCode : applicationManager.getRolesCodes()) {
            if (Core.isCollectionContains(getRolesCodes(), roleCode))
                return applicationManager.getHomePagePathByUserRoleCode(roleCode);
        }
        return null;
    }

    /**
     * Get roles code list.
     *
     * @return roles code list abstract implementation.
     */
    protected abstract Set<String> getRolesCodes();
}
