package app.permission.callback;

/**
 * permission request callback
 */
public interface PermissionCallback {

    /**
     * permission granted callback
     *
     * @param requestCode the permission request code
     * @param permissions the permissions
     */
    void onGranted(int requestCode, String[] permissions);

    /**
     * permission denied callback
     *
     * @param requestCode the permission request code
     */
    void onDenied(int requestCode);

    /**
     * permission request result
     *
     * @param requestCode      the permission request code
     * @param permissionStatus the permission status detail information
     * @param permissionInfo   the permission detail information
     */
    void onResult(int requestCode, String[] permissionStatus,String[] permissionInfo);
}
