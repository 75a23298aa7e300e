/*
 * Failure variant of DqResult that wraps the exception behind the failure. equals and hashCode
 * depend only on that exception, and the text form is Error(exception=...). The exception is
 * declared non-null, and hashCode calls it directly.
 */
package app.dq.response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import c9.DqResult;

import pp.Intrinsics;

import util.StringBuilderFactory;

/** Error result carrying the exception. */
public final class DqError extends DqResult {

  @NonNull
  public final Exception exception;

  public DqError(@NonNull final Exception exception) {
    this.exception = exception;
  }

  @NonNull
  @Override
  public String toString() {
    return StringBuilderFactory.create("Error(exception=").append(this.exception).append(')').toString();
  }

  @Override
  public boolean equals(@Nullable Object other) {
    if (this == other){return true;}
    if (!(other instanceof DqError)){return false;}
    return Intrinsics.areEqual(this.exception, ((DqError) other).exception);
  }

  @Override
  public int hashCode() {
    return this.exception.hashCode();
  }
}
