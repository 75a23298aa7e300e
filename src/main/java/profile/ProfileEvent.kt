package profile

import com.evsanor.pressreader.android.core.Service

/** What the profile view model tells its screen once. */
sealed class ProfileEvent {
    /** The profile now belongs to another service (after a sign-in). */
    class ServiceUpdated(@JvmField val service: Service?) : ProfileEvent()
}
