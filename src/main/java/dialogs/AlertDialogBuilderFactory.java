package dialogs;

import javax.inject.Provider;

/** Makes a new AlertDialogBuilder on every get(); it needs no arguments, so one instance serves all. */
public final class AlertDialogBuilderFactory implements Provider<AlertDialogBuilder> {

    public static final class InstanceHolder {
        public static final AlertDialogBuilderFactory INSTANCE = new AlertDialogBuilderFactory();
    }

    @Override
    public AlertDialogBuilder get() {
        return new AlertDialogBuilder();
    }
}
