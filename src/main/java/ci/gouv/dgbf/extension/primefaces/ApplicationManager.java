/*
 * Declares what session setup reads: a default home page, the application's ordered role codes,
 * and a per-role home page lookup.
 */
package ci.gouv.dgbf.extension.primefaces;

import java.util.List;

/**
 * The application's bean: its home pages and its role codes, in order of precedence.
 */
public interface ApplicationManager {

    String getHomePagePath();

    List<String> getRolesCodes();

    String getHomePagePathByUserRoleCode(String roleCode);
}
