/*
 * Carries an error for the UI as a value: a title, a message and two actions, with equality,
 * hashing and text built from those four fields.
 */
package app.auth2;

public final class ErrorEvent extends UiEvent {
    public final String title;
    public final String message;
    public final ErrorAction positiveAction;
    public final ErrorAction negativeAction;

    /** The error the event reports (its message); null when it carries none. */
    public final String getError() {
        return message;
    }

    public ErrorEvent(String title, String message, ErrorAction positiveAction, ErrorAction negativeAction) {
        this.title = title;
        this.message = message;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
    }

    /**
     * Folds the fields in the order title, message, positive, negative with multiplier 31; e.g. a
     * title hash of 1 and other hashes of 0 give ((0 + 1*31)*31 + 0)*31 + 0 = 29791.
     */
    public final int hashCode() {
        return this.negativeAction.hashCode() + ((this.positiveAction.hashCode() + ((this.message.hashCode() + this.title.hashCode() * 31) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ErrorEvent(title=");
        sb.append(this.title);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", positiveAction=");
        sb.append(this.positiveAction);
        sb.append(", negativeAction=");
        sb.append(this.negativeAction);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Two events are equal only when each of the four fields passes pp.i_2.a against the other
     * event's field, checked in the same order hashCode uses.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEvent)) {
            return false;
        }
        ErrorEvent errorEvent = (ErrorEvent) obj;
        if (!pp.i_2.a(this.title, errorEvent.title)) {
            return false;
        }
        if (!pp.i_2.a(this.message, errorEvent.message)) {
            return false;
        }
        if (!pp.i_2.a(this.positiveAction, errorEvent.positiveAction)) {
            return false;
        }
        return pp.i_2.a(this.negativeAction, errorEvent.negativeAction);
    }
}
