package experiments;

/** An experiment's assignment changed; state names the group the device is now in. */
public final class ExperimentUpdate {
    public final String state;

    public ExperimentUpdate(String state) {
        this.state = state;
    }
}
