package com.evsanor.pressreader.android.core.analytics.customprofiles;

/** The custom-profile service as the app container hands it out (one for the app). */
public final class CustomProfiles extends CustomProfilesService {
}
