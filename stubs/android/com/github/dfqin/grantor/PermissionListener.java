// Stand-in for grantor (com.github.dfqin.grantor): only the members this app calls.
package com.github.dfqin.grantor;

public interface PermissionListener {
    void permissionGranted(String[] permission);

    void permissionDenied(String[] permission);
}
