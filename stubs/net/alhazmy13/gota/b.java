// Stand-in for Gota's permission listener.
package net.alhazmy13.gota;

public interface b {
    /** onRequestBack */
    void a(c response);
}
