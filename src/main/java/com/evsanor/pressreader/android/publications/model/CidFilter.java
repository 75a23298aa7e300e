package com.evsanor.pressreader.android.publications.model;

import java.util.Collections;
import java.util.List;

/** Which titles (cids) a hub section shows: all of them, or the listed ones. */
public abstract class CidFilter {
    public abstract boolean accepts(String cid);

    public static final class All extends CidFilter {
        public static final All INSTANCE = new All();

        @Override
        public boolean accepts(String cid) {
            return true;
        }
    }

    public static final class Only extends CidFilter {
        public final List<String> cids;

        public Only(List<String> cids) {
            this.cids = cids == null ? Collections.emptyList() : cids;
        }

        @Override
        public boolean accepts(String cid) {
            return this.cids.contains(cid);
        }
    }
}
