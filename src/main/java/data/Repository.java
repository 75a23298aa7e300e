package data;

/** The data source the radio component hands to the radio screen (no member of it is called here). */
public interface Repository {
}
