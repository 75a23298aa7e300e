package forms;

/** The state of a form: being edited, being sent, sent, or failed with a message. */
public abstract class FormState {

    public static final class Editing extends FormState {
    }

    public static final class Sending extends FormState {
    }

    public static final class Sent extends FormState {
    }

    public static final class Error extends FormState {
        public final String message;

        public Error(String message) {
            this.message = message;
        }
    }
}
