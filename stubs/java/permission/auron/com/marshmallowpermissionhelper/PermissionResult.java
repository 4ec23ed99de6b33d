package permission.auron.com.marshmallowpermissionhelper;

/**
 * Replacement for the permission helper library's callback: the outcome of one askCompactPermissions call.
 */
public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
