package hj;

/** A section of the radio's issue (its articles in reading order); name = its title. */
public class Section extends radiodata.SectionArticles {
    public final String name;

    public Section(String name) {
        super(name);
        this.name = name;
    }
}
