package flow;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * The languages that articles can be shown or translated in, as the server lists them. Each
 * title has its code and display name and, in items, the titles it can be translated into.
 */
public final class FlowTitles {
    public final List<FlowTitle> all;

    public FlowTitles(List<FlowTitle> all) {
        this.all = all;
    }

    /** The title with this code (case is ignored), or null. */
    public FlowTitle findTitle(String code) {
        if (code == null) {
            return null;
        }
        for (FlowTitle title : all) {
            if (code.equalsIgnoreCase(title.code)) {
                return title;
            }
        }
        return null;
    }

    public static class FlowTitle {
        /** The language code as the server gives it. */
        public final String code;
        /** The ISO 639 code, used to match translation pairs. */
        public final String name2ISO;
        public final String name;
        public final String displayName;
        /** Codes of the languages this one can be translated into. */
        public final String[] translations;
        /** The titles of those languages, once resolved against the full list. */
        public final LinkedList<FlowTitle> items = new LinkedList<>();

        public FlowTitle(String code, String name, String[] translations) {
            this.code = code;
            this.name2ISO = code == null ? null : code.toLowerCase(Locale.ROOT);
            this.name = name;
            this.displayName = name;
            this.translations = translations;
        }

        @Override
        public boolean equals(Object o) {
            return this == o || (o instanceof FlowTitle && getClass() == o.getClass()
                    && code != null && code.equalsIgnoreCase(((FlowTitle) o).code));
        }

        @Override
        public int hashCode() {
            return code == null ? 0 : code.toLowerCase(Locale.ROOT).hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Several languages offered as one source (the reader's own languages): the codes and names
     * joined, and items the union of their translation targets.
     */
    public static final class Group extends FlowTitle {
        public final List<FlowTitle> titles;

        public Group(Collection<FlowTitle> titles) {
            super(join(titles, true), join(titles, false), new String[0]);
            this.titles = new ArrayList<>(titles);
            LinkedHashSet<FlowTitle> targets = new LinkedHashSet<>();
            for (FlowTitle title : titles) {
                targets.addAll(title.items);
            }
            items.addAll(targets);
        }

        private static String join(Collection<FlowTitle> titles, boolean codes) {
            StringBuilder sb = new StringBuilder();
            for (FlowTitle title : titles) {
                if (sb.length() > 0) sb.append(codes ? "," : ", ");
                sb.append(codes ? title.code : title.name);
            }
            return sb.toString();
        }
    }
}
