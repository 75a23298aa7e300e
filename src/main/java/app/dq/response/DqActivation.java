/*
 * Immutable value holding one activation record: a required service name, an optional user name,
 * activation number and server URL, and a validity flag. equals, hashCode and toString all read
 * the same five fields in declaration order.
 */
package app.dq.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.h0_2;

import pp.Intrinsics;

import util.StringBuilderFactory;

public final class DqActivation {
    @NonNull
    public final String serviceName;
    @Nullable
    public final String userName;
    @Nullable
    public final String activationNumber;
    @Nullable
    public final String serverUrl;
    public final boolean isValid;

    public DqActivation(@NonNull String serviceName, @Nullable String userName,
            @Nullable String activationNumber, @Nullable String serverUrl, boolean isValid) {
        this.serviceName = serviceName;
        this.userName = userName;
        this.activationNumber = activationNumber;
        this.serverUrl = serverUrl;
        this.isValid = isValid;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds text like DqActivation(serviceName=..., userName=..., activationNumber=...,
        // serverUrl=..., isValid=, then hands that builder, the flag and ')' to h0_2.e and returns
        // its result.
        return h0_2.e(StringBuilderFactory.create("DqActivation(serviceName=")
                .append(this.serviceName)
                .append(", userName=")
                .append(this.userName)
                .append(", activationNumber=")
                .append(this.activationNumber)
                .append(", serverUrl=")
                .append(this.serverUrl)
                .append(", isValid="), this.isValid, ')');
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        // Because this uses instanceof, a null argument returns false here and the cast below
        // cannot fail.
        if (!(other instanceof DqActivation)) return false;
        DqActivation activation = (DqActivation) other;
        if (!Intrinsics.areEqual(this.serviceName, activation.serviceName)) return false;
        if (!Intrinsics.areEqual(this.userName, activation.userName)) return false;
        if (!Intrinsics.areEqual(this.activationNumber, activation.activationNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serverUrl, activation.serverUrl)) return false;
        return this.isValid == activation.isValid;
    }

    @Override
    public int hashCode() {
        // A fold with multiplier 31 over the fields in declaration order, where a null field adds
        // 0 and int overflow simply wraps. Example: with only serviceName set (hash h) and isValid
        // true, the steps give h*31, h*31^2, h*31^3, h*31^4, and then h*31^4 + 1.
        int result = this.serviceName.hashCode() * 31;
        String userName = this.userName;
        result = (result + (userName == null ? 0 : userName.hashCode())) * 31;
        String activationNumber = this.activationNumber;
        result = (result + (activationNumber == null ? 0 : activationNumber.hashCode())) * 31;
        String serverUrl = this.serverUrl;
        result = (result + (serverUrl != null ? serverUrl.hashCode() : 0)) * 31;
        int isValid = this.isValid ? 1 : 0;
        // Adds 1 when the flag is true and 0 when it is false.
        return result + (isValid != 0 ? 1 : isValid);
    }
}
