// Stand-in for Gota's permission response.
package net.alhazmy13.gota;

import java.util.List;

public class c {
    final String[] permissions;
    final List<String> refused;

    c(String[] permissions, List<String> refused) {
        this.permissions = permissions;
        this.refused = refused;
    }

    /** The permissions asked for. */
    public String[] a() {
        return permissions;
    }

    /** True when all are granted. */
    public boolean b() {
        return refused.isEmpty();
    }

    /** True when any is refused. */
    public boolean c() {
        return !refused.isEmpty();
    }
}
