package app.actions;

/** An action to run when its event arrives. */
public interface ActionRunner {
    void execute();
}
