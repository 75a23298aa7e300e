package components;

/** The state of a page component (for example a social profile after a follow), as ComponentEvent carries it. */
public interface ComponentState {
}
