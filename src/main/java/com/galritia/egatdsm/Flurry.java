/*
 * Holds the Flurry key that the activities pass to FlurryAgent.init and onStartSession.
 */
package com.galritia.egatdsm;

public class Flurry {
    public static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";
}
