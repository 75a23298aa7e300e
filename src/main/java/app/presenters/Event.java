package app.presenters;

import android.util.SparseArray;

import forms.FormField;
import presenter.BaseEvent;

/** The registration screen's events: the filled-in form, or a retry after a failure. */
public abstract class Event implements BaseEvent {

    /** The form's fields by their position on the form. */
    public static final class DataEvent extends Event {
        public final SparseArray<FormField> fields;

        public DataEvent(SparseArray<FormField> fields) {
            this.fields = fields;
        }
    }

    public static final class RetryEvent extends Event {
        public static final RetryEvent INSTANCE = new RetryEvent();

        private RetryEvent() {
        }
    }
}
