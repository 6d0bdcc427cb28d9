/*
 * Reports the mod loader target for the common code, always the string "forge".
 */
package architectury_inject_mineconfigured_common_d9c03bc6911a499e9e4f668956502ef9_b83a56b46fb492b371c9aeb503a753c6da1ad4deac4d5524cffa278b7327f890mineconfiguredcommon1194100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
