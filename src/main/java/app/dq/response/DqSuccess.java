/*
 * Success variant of DqResult that carries an XmlDocument, and DqResponse wraps it the same way as
 * a DqError. Equality and hashing rest only on the document's own equals and hashCode, and the
 * text form is Success(xml=...).
 */
package app.dq.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c9.DqResult;

import app.xml.XmlDocument;

import pp.Intrinsics;

import util.StringBuilderFactory;

/** Success result carrying the XML document. */
public final class DqSuccess extends DqResult {

    @NonNull
    public final XmlDocument xml;

    public DqSuccess(@NonNull final XmlDocument xml) {
        this.xml = xml;
    }

    @NonNull
    @Override
    public String toString() {
        return StringBuilderFactory.create("Success(xml=").append(this.xml).append(')').toString();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof DqSuccess)) return false;
        return Intrinsics.areEqual(this.xml, ((DqSuccess) other).xml);
    }

    @Override
    public int hashCode() {
        return this.xml.hashCode();
    }
}
