package holders;

/** The user bundle being read while get-active-user-bundles is parsed, for its item listener. */
public final class DateHolder {
    public model.UserBundle value;
}
