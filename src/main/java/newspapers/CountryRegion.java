package newspapers;

/** A region of a country that the catalog can be filtered by. */
public class CountryRegion {
    public String name;
    public String code;
    public String key;

    public CountryRegion(String name, String code, String key) {
        this.name = name;
        this.code = code;
        this.key = key;
    }
}
