package lj;

import java.util.List;

import hj.Section;

/** The sections the radio goes through, and which one it is in. */
public interface SectionProvider {
    int currentIndex();

    /** The sections, or null before they are known. */
    List<Section> sections();
}
