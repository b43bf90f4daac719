// Stand-in for Gota's permission response.
package net.alhazmy13.gota;

import java.util.List;

public class GotaResponse {
    final String[] permissions;
    final List<String> refused;

    GotaResponse(String[] permissions, List<String> refused) {
        this.permissions = permissions;
        this.refused = refused;
    }

    /** The permissions asked for. */
    public String[] getPermissions() {
        return permissions;
    }

    /** True when all are granted. */
    public boolean isAllGranted() {
        return refused.isEmpty();
    }

    /** True when any is refused. */
    public boolean hasDeniedPermission() {
        return !refused.isEmpty();
    }
}
