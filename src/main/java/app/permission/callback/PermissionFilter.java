package app.permission.callback;

/**
 * the permission request list filter
 */
public interface PermissionFilter {


    /**
     * @param permission the permission to check
     * @return the filter result
     */
    boolean isGranted(int permission);
}
