package app.permission.api;

import android.content.Context;

import app.permission.callback.PermissionFilter;

/**
 * the PermissionRequest interface
 */
public interface PermissionRequest {

    /**
     * @param permission, the request permission
     * @return the PermissionRequest object
     */
    PermissionRequest withPermissions(String... permission);

    /**
     * @param requestCode the permission request Code
     * @return the PermissionRequest object
     */
    PermissionRequest withRequestCode(int requestCode);


    /**
     * @param filter the permission filter
     * @return the PermissionRequest object
     */
    PermissionRequest withFilter(PermissionFilter filter);


    /**
     * @param context the context used for the request
     */
    void request(Context context);

    /**
     * @param context            the context used for the request
     * @param withRequestContext flag controlling how the rationale is delivered
     */
    void requestWithRationale(Context context, boolean withRequestContext);
}
