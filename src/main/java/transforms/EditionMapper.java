package transforms;

import app.download.Edition;

/**
 * Maps the library's record of a local edition to the edition to open: the record, reading from the
 * local edition's files when the record has no directory of its own.
 */
public final class EditionMapper implements fo.i_2<Edition, Edition> {
    public final Edition local;
    public final int kind;

    public EditionMapper(Edition local, int kind) {
        this.local = local;
        this.kind = kind;
    }

    @Override
    public Edition apply(Edition record) {
        if (record.directory == null) {
            record.directory = local.directory;
        }
        return record;
    }
}
