/*
 * Envelope around one DqResult, such as a DqSuccess carrying an XmlDocument or a DqError carrying
 * an exception. Equality, hash and text form all go through the wrapped result, so two envelopes
 * are compared only by the results they hold.
 */
package app.dq.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c9.DqResult;

import pp.Intrinsics;

import util.StringBuilderFactory;

public final class DqResponse {
    @NonNull
    public final DqResult response;

    @NonNull
    @Override
    public String toString() {
        return StringBuilderFactory.create("DqResponse(response=").append(this.response).append(')').toString();
    }

    public DqResponse(@NonNull final DqResult response) {
        this.response = response;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DqResponse)) return false;
        return Intrinsics.areEqual(this.response, ((DqResponse) other).response);
    }

    @Override
    public int hashCode() {
        return this.response.hashCode();
    }
}
