package radiodata;

import java.util.List;

/** The content the radio reads aloud: its kind and its sections of articles, in reading order. */
public interface RadioData {
    DataType getDataType();

    List<SectionArticles> getSections();
}
