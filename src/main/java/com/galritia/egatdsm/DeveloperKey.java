/*
 * Exposes one public constant string for other code to read.
 */
package com.galritia.egatdsm;

public class DeveloperKey {

    public static final String DEVELOPER_KEY = "YOUR_DEVELOPER_KEY";

}
