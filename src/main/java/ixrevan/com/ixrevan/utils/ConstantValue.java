/*
 * Holds the device ID read at application start. It stays empty if that read was skipped.
 */
package ixrevan.com.ixrevan.utils;

public class ConstantValue {
    public static String IMEI = "";
}
