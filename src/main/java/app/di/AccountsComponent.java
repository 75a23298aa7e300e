package app.di;

/** The dependency component of the account screens; {@link #holder} gives the one instance. */
public interface AccountsComponent {
    Holder holder = new Holder();

    /** Creates the component on first use, from the app container. */
    final class Holder {
        private AccountsComponent component;

        public synchronized AccountsComponent get() {
            if (this.component == null) {
                this.component = new AccountsComponentImpl(app.component2.AppContainer.getInstance());
            }
            return this.component;
        }
    }
}
