package updates;

/** Work that brings stored data up to date; run again each time an issue is updated. */
public abstract class UpdateTask {
    public abstract void execute() throws Exception;
}
