/*
 * Holds a user's social login profile, every field nullable and mutable.
 */
package app.auth2

data class UserSocialProfile(var logonName: String? = null,
                             var fullName: String? = null,
                             var profilePhotoUrl: String? = null,
                             @JvmField var userName: String? = null,
                             var userRegisteredCountry: String? = null) {
    /**
     * Declared in the class body, so firstName and lastName are left out of equals, hashCode,
     * toString and copy.
     */
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
}
