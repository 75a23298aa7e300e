package formatting;

import java.text.DateFormat;

import javax.inject.Provider;

/** Makes a new medium date format of the device's locale on every get() (issue dates of the publications). */
public final class FormatterFactory implements Provider<DateFormat> {

    public static final class InstanceHolder {
        public static final FormatterFactory INSTANCE = new FormatterFactory();
    }

    @Override
    public DateFormat get() {
        return DateFormat.getDateInstance(DateFormat.MEDIUM);
    }
}
