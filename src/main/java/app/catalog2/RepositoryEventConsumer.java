package app.catalog2;

/** Kind 0: after a sign-out, drops the cached issues of services that are gone. */
public final class RepositoryEventConsumer implements fo.e_2<Object> {
    public final LatestIssuesRepository owner;
    public final int kind;

    public RepositoryEventConsumer(LatestIssuesRepository owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void accept(Object event) {
        this.owner.removeStaleEntries();
    }
}
