package profile

import com.evsanor.pressreader.android.view.model.UserInfo

/** What the profile screen shows: the account's name and the user info the server gave. */
data class ProfileViewState(
    @JvmField val displayName: String? = null,
    @JvmField val userInfo: UserInfo? = null,
) {
    companion object {
        /**
         * The positional copy the Java callbacks call (18 values, then a mask whose set bits keep
         * the current value). Of those values this state holds displayName
         * (value 12, bit 13) and userInfo (value 14, bit 15); the others belong to screen states
         * this one does not carry.
         */
        @JvmStatic
        fun copy(
            state: ProfileViewState?,
            p0: Boolean, p1: Any?, p2: Boolean, p3: Boolean, p4: Boolean, p5: Boolean, p6: Boolean,
            p7: Boolean, p8: Boolean, p9: Boolean, p10: Boolean, p11: Any?, displayName: String?, p13: Any?,
            userInfo: UserInfo?, p15: Any?, p16: Any?, p17: Any?, mask: Int
        ): ProfileViewState {
            val current = state ?: ProfileViewState()
            return current.copy(
                displayName = if (mask and (1 shl 13) == 0) displayName else current.displayName,
                userInfo = if (mask and (1 shl 15) == 0) userInfo else current.userInfo,
            )
        }
    }
}
