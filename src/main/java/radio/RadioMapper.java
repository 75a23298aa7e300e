package radio;

import java.util.ArrayList;
import java.util.List;

import app.hub.PublicationViewModel;
import app.reader.newspaper.IssueInfo;

import io.reactivex.functions.Function;

/** Maps a list of titles for a screen; kind says which. */
public final class RadioMapper implements Function<List<IssueInfo>, List<IssueInfo>> {
    public final Object target;
    public final int kind;

    public RadioMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public List<IssueInfo> apply(List<IssueInfo> newspapers) {
        switch (kind) {
            case 10: {
                // The related titles of the publication screen: the publication itself is left out.
                String cid = ((PublicationViewModel) target).currentCid;
                List<IssueInfo> related = new ArrayList<>();
                for (IssueInfo newspaper : newspapers) {
                    if (cid == null || !cid.equals(newspaper.cid)) {
                        related.add(newspaper);
                    }
                }
                return related;
            }
            default:
                throw new IllegalStateException("RadioMapper: unknown kind " + kind);
        }
    }
}
